/*
 * Keeps ad requests started ahead of display in a process-wide map. Loading a key again replaces
 * its list, and failures are only logged.
 */
package com.sample.alarmio.ad

import android.content.Context
import coder.apps.space.library.extension.log
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeNetworkListener

/**
 * Starts one TopOn native request per placement id and keeps the requests under their slot key.
 */
object PreloadNewNative {
    val natives = HashMap<String, List<ATNative>>()

    fun loadNativeAd(context: Context, key: String, ids: MutableList<String>) {
        // Each request holds the application context, not the calling screen. The list keeps the
        // order of ids.
        natives[key] = ids.map { id ->
            ATNative(context.applicationContext, id, object : ATNativeNetworkListener {
                override fun onNativeAdLoaded() {}

                override fun onNativeAdLoadFail(error: AdError?) {
                    log("PreloadNewNative", "$id: ${error?.fullErrorInfo}")
                }
            }).apply { makeAdRequest() }
        }
    }
}
