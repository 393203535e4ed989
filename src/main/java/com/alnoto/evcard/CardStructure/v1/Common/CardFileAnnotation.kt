package com.alnoto.evcard.CardStructure.v1.Common

/** Names the card store file of a CardBase class. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class CardFileAnnotation(val fileName: String)
