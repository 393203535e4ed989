package com.alnoto.tcoev

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

/**
 * Started by Android with the app's process, before any activity or service: it keeps the
 * application context for the card store. It serves no data.
 */
class TCOEvInitProvider : ContentProvider() {
    companion object {
        lateinit var context: Context
    }

    override fun onCreate(): Boolean {
        Companion.context = getContext()!!.applicationContext
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0
}
