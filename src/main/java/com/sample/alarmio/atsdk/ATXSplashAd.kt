package com.sample.alarmio.atsdk

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.view.ViewGroup
import coder.apps.space.library.extension.log
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATShowConfig
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdEZListener
import com.anythink.splashad.api.ATSplashAdExtraInfo

private const val TAG = "ATSplashAd"
/**
 * Shared by every function in this file, so there is one splash ad object for the whole process.
 */
private var aTSplashAd: ATSplashAd? = null
/**
 * While set, loadATXSplashAd returns without building or loading another ad. A failed load or a
 * dismissed ad clears it.
 */
private var isSplashLoadingAd = false

fun Context.loadATXSplashAd() {
    if (isSplashLoadingAd) return
    // The 6000 matches the six-second wait timers used when showing.
    aTSplashAd = ATSplashAd(this, splashId, object : ATSplashAdEZListener() {
        override fun onAdLoaded() {
            // Called back when the ad material loading is completed
        }

        override fun onNoAdError(adError: AdError?) {
            // Called when ad failed to load
            log(TAG, adError?.fullErrorInfo.toString())
            isSplashLoadingAd = false
        }

        override fun onAdShow(entity: ATAdInfo?) {
            // Called when an ad is shown
        }

        override fun onAdClick(entity: ATAdInfo?) {
            // Called when an ad click occurs
        }

        override fun onAdDismiss(entity: ATAdInfo?, splashAdExtraInfo: ATSplashAdExtraInfo?) {
            // Called when an ad is dismissed
        }
    }, 6000)

    isSplashLoadingAd = true
    aTSplashAd?.loadAd()
}


/**
 * Shows the ad if it is ready. The listener gets false after dismissal and true when no ad appears
 * within the wait. If the activity is finishing or destroyed, nothing is shown and the listener is
 * not called.
 */
private fun Activity.displayATXSplash(container: ViewGroup, listener: ((Boolean) -> Unit)? = null) {
    // Checks if the activity is not finishing or destroyed
    if (!isFinishing && !isDestroyed) {
        if (aTSplashAd != null && aTSplashAd?.isAdReady() == true) {
            // Replaces the load-time listener so the caller learns of the dismissal.
            aTSplashAd?.setAdListener(object : ATSplashAdEZListener() {
                override fun onAdLoaded() {
                    // Called back when the ad material loading is completed
                }

                override fun onNoAdError(adError: AdError?) {
                    // Called when ad failed to load
                    log(TAG, adError?.fullErrorInfo.toString())

                }

                override fun onAdShow(entity: ATAdInfo?) {
                    // Called when an ad is shown
                }

                override fun onAdClick(entity: ATAdInfo?) {
                    // Called when an ad click occurs
                }

                override fun onAdDismiss(
                    entity: ATAdInfo?,
                    splashAdExtraInfo: ATSplashAdExtraInfo?
                ) {
                    // Called when an ad is dismissed
                    isSplashLoadingAd = false
                    listener?.invoke(false)
                }
            })

            val config = ATShowConfig.Builder()
                .scenarioId(null)
                .build()

            aTSplashAd?.show(this, container, null, config)
        } else {
            // Ticks each second for six seconds, with the first tick at start.
            object : CountDownTimer(6000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // If the ad has been created, cancel the timer and call onFinish
                    if (aTSplashAd != null) {
                        // Cancel first so onFinish runs only once.
                        cancel()
                        onFinish()
                    }
                }

                override fun onFinish() {
                    // If the ad has been created, try to display it
                    if (aTSplashAd != null) {
                        displayATXSplash(container, listener)
                    } else {
                        listener?.invoke(true)
                    }
                }
            }.start()
        }
    }
}


/**
 * Starts a load if needed, then checks readiness each second for up to six seconds before
 * reporting true.
 */
fun Activity.viewATXSplashAdWait(container: ViewGroup, listener: ((Boolean) -> Unit)? = null) {
    // Checks if the splash ad is ready to be displayed
    if (aTSplashAd != null && aTSplashAd?.isAdReady() == true) {
        displayATXSplash(container, listener)
    } else {
        loadATXSplashAd()
        object : CountDownTimer(6000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // If the ad is loaded, cancel the timer and call onFinish
                if (aTSplashAd != null && aTSplashAd?.isAdReady() == true) {
                    cancel()
                    onFinish()
                }
            }

            override fun onFinish() {
                // If the ad is loaded, display it
                if (aTSplashAd != null && aTSplashAd?.isAdReady() == true) {
                    displayATXSplash(container, listener)
                } else {
                    listener?.invoke(true)
                }
            }
        }.start()
    }
}
