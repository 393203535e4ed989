/*
 * Contract for any object that hands back a TCOEvMessage when asked.
 */
package com.alnoto.evcard.CardStructure.v1.Common.contracts;

import com.alnoto.tcoev.Model.TCOEvMessage;

public interface MessageSource {
    TCOEvMessage getMessage();
}
