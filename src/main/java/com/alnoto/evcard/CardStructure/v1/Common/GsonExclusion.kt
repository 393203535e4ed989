/*
 * A Gson ExclusionStrategy that drops fields declared on CardBase itself. Subclass fields and all
 * classes are still serialized.
 */
package com.alnoto.evcard.CardStructure.v1.Common

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

/** Keeps CardBase's own fields out of the stored JSON. */
class GsonExclusion : ExclusionStrategy {
    /**
     * Compares the declaring class exactly, so a field inherited from CardBase is skipped, but a
     * subclass's own fields are not.
     */
    override fun shouldSkipField(f: FieldAttributes): Boolean = f.declaringClass == CardBase::class.java

    override fun shouldSkipClass(clazz: Class<*>): Boolean = false
}
