/*
 * Builds a banner as wide as the screen and makes it the container's only child. It asks the SDK
 * for a 320x50 dp fill size and then loads the ad. dip2px turns those dp sizes into pixels, and
 * the only listener callback that does anything is the failure, which is logged.
 */
package com.sample.alarmio.atsdk

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import coder.apps.space.library.extension.log

private const val TAG = "ATXBanner"

fun Activity.viewATXBanner(container: ViewGroup) {
    val atBannerView = ATBannerView(this)
    var placementID = "n67ecd2bf19728"
    atBannerView.setPlacementId(placementID)
    // This is the full display width in pixels, not the container's width.
    val width: Int = resources.displayMetrics.widthPixels
    atBannerView.layoutParams =
        ViewGroup.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT)
    // Clearing the container first means repeated calls leave one banner instead of stacking
    // several.
    container.removeAllViews()
    container.addView(atBannerView)

    // Desired width and height, used as the main reference for the filling.
    var localMap: MutableMap<String, Any> = LinkedHashMap<String, Any>()
    // The size goes in as pixels, not dp. At density 2.0, 320 dp becomes 640.
    localMap.put(
        "key_width",
        dip2px(320)
    )
    localMap.put(
        "key_height",
        dip2px(50)
    )
    atBannerView.setLocalExtra(localMap)

    //Load ad
    atBannerView.loadAd()

    //Used to monitor the status of Banner's delivery and display.
    atBannerView.setBannerAdListener(object : ATBannerListener {
        override fun onBannerLoaded() {

        }

        override fun onBannerFailed(adError: AdError?) {
            // When adError is null, the string "null" is logged.
            log(TAG, adError?.fullErrorInfo.toString())
        }

        override fun onBannerClicked(entity: ATAdInfo?) {

        }

        override fun onBannerShow(entity: ATAdInfo?) {

        }

        override fun onBannerClose(entity: ATAdInfo?) {

        }

        override fun onBannerAutoRefreshed(entity: ATAdInfo?) {

        }

        override fun onBannerAutoRefreshFail(adError: AdError?) {

        }
    })
}

fun Context.dip2px(dipValue: Int): Int {
    val scale = resources.displayMetrics.density
    // Adding 0.5 before truncation rounds to the nearest pixel. At density 0.75, 50 dp gives 37.5,
    // then 38.0, so the result is 38.
    return (dipValue * scale + 0.5f).toInt()
}
