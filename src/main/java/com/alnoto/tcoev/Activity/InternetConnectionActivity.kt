/*
 * Shows one padded TextView filled from an intent extra.
 */
package com.alnoto.tcoev.Activity

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.taltedex.Native

/**
 * Tells the user that the card service has no internet connection, with the text it was opened
 * with.
 */
class InternetConnectionActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val message = TextView(this)
        // The extra's key comes from Native.a at run time; without that extra, the text is empty.
        message.text = intent.getStringExtra(Native.a("0000011ea17dc1ccdfed938aab2812fa69d4b04d"))
        // 48 on each side in raw pixels, since setPadding takes pixels, not dp.
        message.setPadding(48, 48, 48, 48)
        setContentView(message)
    }
}
