/*
 * Does app-wide setup once per process inside a content provider, whose onCreate Android calls
 * before Application.onCreate. The provider's data methods all return null or 0.
 */
package com.alnoto.tcoev

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.PowerManager
import app.device.BugfenderLogger
import com.alnoto.evcard.Service.Receivers.PowerSaveReceiver
import com.evernote.android.job.JobManager

/**
 * Started by Android with the app's process, before any activity or service: it keeps the
 * application context for the card store, starts the logger and the job manager, and registers
 * the power save receiver (Android sends that change to run-time receivers only). It serves no data.
 */
class TCOEvInitProvider : ContentProvider() {
    companion object {
        /**
         * Because it is lateinit, reading it before onCreate throws
         * UninitializedPropertyAccessException.
         */
        lateinit var context: Context
    }

    override fun onCreate(): Boolean {
        // Uses the application context, not the provider's, so the stored reference and the
        // receiver live as long as the process.
        val app = getContext()!!.applicationContext
        Companion.context = app
        BugfenderLogger.init(app)
        JobManager.create(app)
        // Registered on the application context and not unregistered here, so it stays active for
        // the life of the process.
        app.registerReceiver(PowerSaveReceiver(), IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED))
        // Returning true reports a successful start to Android.
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0
}
