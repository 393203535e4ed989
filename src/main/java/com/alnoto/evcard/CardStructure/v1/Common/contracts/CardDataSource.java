/*
 * Contract for a card that reports its id and type and answers an APDU command with a string
 * response.
 */
package com.alnoto.evcard.CardStructure.v1.Common.contracts;

import com.alnoto.evcard.APDU.APDUException;
import com.alnoto.evcard.APDU.ApduCommand;

public interface CardDataSource {
    String getCardId();

    String sendCommand(ApduCommand command) throws APDUException;

    String getCardType();
}
