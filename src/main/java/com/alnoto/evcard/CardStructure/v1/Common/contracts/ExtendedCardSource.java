/*
 * Widens CardDataSource with a raw APDU send that may throw APDUException, plus issuer and version
 * strings.
 */
package com.alnoto.evcard.CardStructure.v1.Common.contracts;

import com.alnoto.evcard.APDU.APDUException;
import com.alnoto.evcard.APDU.ApduCommand;

public interface ExtendedCardSource extends CardDataSource {

    String sendRawCommand(final ApduCommand command) throws APDUException;

    String getIssuer();

    String getVersion() ;
}
