/*
 * Base for stored card records; persist hands the whole object to CardStore.save.
 */
package com.alnoto.evcard.CardStructure.v1.Common

/**
 * A record that the card store keeps in one file per class (see CardFileAnnotation). The version
 * stays out of the stored JSON.
 */
open class CardBase(@Transient val version: Int) {
    fun persist() {
        CardStore.save(this)
    }
}
