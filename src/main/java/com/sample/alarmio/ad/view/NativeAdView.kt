/*
 * Shows a banner ad inside Compose by wrapping an ATBannerView in an AndroidView that configures
 * it, attaches a listener and starts a load when first created. A remembered flag records whether
 * a banner has loaded, and the load and failure callbacks set it. That flag decides whether a dark
 * 50dp overlay is drawn over the banner. The banner view is destroyed when Compose releases it.
 */
package com.sample.alarmio.ad.view

import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.sample.alarmio.atsdk.dip2px
import coder.apps.space.library.extension.log

@Composable
fun BannerAdView(
    context: Context,
) {

    // The flag starts false, so the overlay shows until onBannerLoaded fires, and remember keeps
    // its value across recompositions.
    var isAdLoaded by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxWidth(),
    ) {

        AndroidView(
            modifier = Modifier
                .fillMaxWidth(),
            factory = { ctx ->
                ATBannerView(ctx).apply {
                    setPlacementId("YOUR_PLACEMENT_ID")
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    val map = mutableMapOf<String, Any>()
                    // The width and height extras are computed by dip2px from 320 and 50 using the
                    // composable's context parameter, not the factory's ctx.
                    map["key_width"] = context.dip2px(320)
                    map["key_height"] = context.dip2px(50)
                    setLocalExtra(map)
                    // The listener is attached before loadAd is called, so the load result reaches
                    // these callbacks.
                    setBannerAdListener(object : ATBannerListener {
                        override fun onBannerLoaded() {
                            isAdLoaded = true
                        }

                        // A failure clears the flag so the overlay covers the slot again, and the
                        // error is only logged.
                        override fun onBannerFailed(error: AdError?) {
                            isAdLoaded = false
                            "TAG".log(error?.fullErrorInfo.toString())
                        }

                        override fun onBannerClicked(info: ATAdInfo?) {

                        }

                        override fun onBannerShow(info: ATAdInfo?) {

                        }

                        override fun onBannerClose(info: ATAdInfo?) {

                        }

                        override fun onBannerAutoRefreshed(info: ATAdInfo?) {

                        }

                        override fun onBannerAutoRefreshFail(info: AdError?) {

                        }

                    })
                    // The load runs inside factory, so it happens once when the view is created
                    // and recomposition does not repeat it.
                    loadAd()
                }
            },
            onRelease = { it.destroy() }
        )

        // Placeholder shown until the banner has loaded
        if (!isAdLoaded) {
            // The overlay is declared after the AndroidView in the same Box, so it is drawn over
            // the banner's top edge rather than beside it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(Color.Black.copy(alpha = 0.7f)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    "Ad will be displayed here",
                    color = Color.White
                )
            }
        }
    }
}
