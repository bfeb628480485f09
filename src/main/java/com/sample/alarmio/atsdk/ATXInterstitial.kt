/*
 * Wraps the SDK's auto-loading interstitial for one placement. init stores the activity, builds
 * the load and show listeners, and registers the placement with the load listener. After that,
 * showInsert either shows a ready ad or reports failure at once. The single pending callback lives
 * in a field, and each outcome path reads that field and clears it before invoking the callback.
 */
package com.sample.alarmio.atsdk

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoEventListener
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import coder.apps.space.library.extension.log

/**
 * One shared instance, obtained through getInstance, drives a single interstitial placement. Its
 * callback runs once at most: true on a load or video failure, false when the ad is closed.
 */
class ATXInterstitial {
    /**
     * This is built once by setAdShowListeners and handed to every show call. Later init calls
     * keep the same object because of the null check.
     */
    private var autoEventListener: ATInterstitialAutoEventListener? = null
    /**
     * This is handed to ATInterstitialAutoAd.init. Like the show listener, it is built only on the
     * first init.
     */
    private var autoInsertLoadListener: ATInterstitialAutoLoadListener? = null
    /**
     * Only one callback can be pending at a time. Calling showInsert again replaces an earlier
     * callback that has not run yet, and the replaced one is never invoked.
     */
    private var callback: ((Boolean) -> Unit)? = null
    /**
     * This is the activity from the latest init call. showInsert shows an ad only when this is
     * non-null.
     */
    private var context: Activity? = null

    /**
     * The listeners are built before the placement is registered, so registration gets a non-null
     * load listener.
     */
    fun init(mContext: Activity) {
        this.context = mContext
        try {
            setAdLoadListeners()
            setAdShowListeners()
            //Init Placement
            context?.let {
                ATInterstitialAutoAd.init(
                    it,
                    arrayOf("n67ecd2bf6d458"),
                    autoInsertLoadListener
                )
            }

        } catch (e: Exception) {
            // An exception during setup or registration is only logged, and init returns normally.
            log(TAG, e.message ?: "Unknown error")
        }
    }

    /**
     * The callback is stored before the readiness check. When no ad is ready, nothing is shown and
     * the callback is cleared and gets true at once, as a failed load would give it.
     */
    fun showInsert(callback: ((Boolean) -> Unit)? = null) {
        this.callback = callback

        // This runs on every showInsert, before the readiness check, whether or not an ad ends up
        // shown.
        ATInterstitial.entryAdScenario("n67ecd2bf6d458", null)

        if (ATInterstitialAutoAd.isAdReady("n67ecd2bf6d458")) {
            // In the ready branch, the callback stays stored until a close or video-error event
            // takes it.
            context?.let {
                ATInterstitialAutoAd.show(
                    it, "n67ecd2bf6d458", autoEventListener
                )
            }
        } else {
            log(TAG, "Insert not Ready")
            // The field is cleared before the callback runs, so a later listener event cannot
            // invoke it a second time.
            this.callback = null
            callback?.invoke(true)
        }
    }

    private fun setAdLoadListeners() {
        if (autoInsertLoadListener == null) {
            autoInsertLoadListener = object : ATInterstitialAutoLoadListener {
                // A successful load only logs. Nothing is shown until showInsert is called.
                override fun onInterstitialAutoLoaded(placementId: String) {
                    log(TAG, "PlacementId:$placementId: onInterstitialAutoLoaded")
                }

                override fun onInterstitialAutoLoadFail(placementId: String?, adError: AdError?) {
                    log(
                        TAG,
                        "PlacementId:$placementId: onInterstitialAutoLoadFail:\n${adError?.fullErrorInfo}"
                    )
                    // A load failure takes the callback that showInsert stored, if any is left.
                    callback.also { callback = null }?.invoke(true)
                }
            }
        }
    }

    private fun setAdShowListeners() {
        if (autoEventListener == null) {
            autoEventListener = object : ATInterstitialAutoEventListener {
                override fun onInterstitialAdClicked(adInfo: ATAdInfo) {
                    log(TAG, "onInterstitialAdClicked: $adInfo")
                }

                override fun onInterstitialAdShow(adInfo: ATAdInfo) {
                    log(TAG, "onInterstitialAdShow: $adInfo")
                }

                override fun onInterstitialAdClose(adInfo: ATAdInfo) {
                    log(TAG, "onInterstitialAdClose: $adInfo")
                    // The callback is taken and the field cleared in one step, so a video error
                    // arriving after the close finds nothing to call.
                    callback.also { callback = null }?.invoke(false)
                }

                override fun onInterstitialAdVideoStart(adInfo: ATAdInfo) {
                    log(TAG, "onInterstitialAdVideoStart: $adInfo")
                }

                override fun onInterstitialAdVideoEnd(adInfo: ATAdInfo) {
                    log(TAG, "onInterstitialAdVideoEnd: $adInfo")
                }

                override fun onInterstitialAdVideoError(adError: AdError) {
                    log(TAG, "onInterstitialAdVideoError: ${adError.fullErrorInfo}")
                    // True marks failure here, the same value the not-ready path and a load
                    // failure give.
                    callback.also { callback = null }?.invoke(true)
                }
            }
        }
    }

    companion object {
        private const val TAG = "ATInterstitial"

        /**
         * Volatile makes the write done inside the lock visible to threads that read instance
         * without locking.
         */
        @Volatile
        private var instance: ATXInterstitial? = null

        /**
         * The first check skips locking once an instance exists. The second check, inside the
         * lock, keeps two racing threads from each creating one. instance is only ever given a new
         * object, so it is non-null at the return.
         */
        fun getInstance(): ATXInterstitial {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = ATXInterstitial()
                    }
                }
            }
            return instance!!
        }
    }
}
