/*
 * Picks a document with the system picker and keeps read access to it after the result returns. It
 * wraps the standard OpenDocument contract, adds the persistable-grant flag to its intent, and
 * takes the read permission once a Uri comes back.
 */
package com.sample.alarmio.util

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Opens a document and keeps the read permission on it, so the file can still be played later.
 */
class PickPersistentFileContract : ActivityResultContract<Array<String>, Uri?>() {
    private val openDocument = ActivityResultContracts.OpenDocument()
    private var resolver: ContentResolver? = null

    override fun createIntent(context: Context, input: Array<String>): Intent {
        // Kept for parseResult; the permission is taken only if createIntent ran on this same
        // instance.
        resolver = context.contentResolver
        // The picker grants the permission as persistable only if this flag is on the request.
        return openDocument.createIntent(context, input).addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        openDocument.parseResult(resultCode, intent)?.also {
            // A cancelled pick gives null, and no permission is taken.
            resolver?.takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
}
