/*
 * Looks up a content URI's display name, giving null when the query returns no cursor or no row.
 */
package com.sample.alarmio.util.extensions

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

fun Context.getContentFileName(uri: Uri): String? =
    contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
        if (it.moveToFirst()) it.getString(0) else null
    }
