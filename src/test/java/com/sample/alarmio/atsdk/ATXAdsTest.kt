/*
 * Robolectric tests of the ad helpers. They cover banner and native views placed into a container,
 * the splash wait and its timeout, the interstitial's showInsert callback, and native preloading.
 * Calling serveNext on an SDK class gives the next load an ad. Without it, the tests expect the
 * load to get none.
 */
package com.sample.alarmio.atsdk

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.anythink.banner.api.ATBannerView
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeMaterial
import com.anythink.splashad.api.ATSplashAd
import com.sample.alarmio.R
import com.sample.alarmio.ad.PreloadNewNative
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class ATXAdsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The container starts with one plain child, so a test can tell whether an ad replaced it or
     * left it alone.
     */
    private val container = FrameLayout(activity).apply { addView(View(activity)) }

    /**
     * Runs the main looper's queued tasks, so load callbacks have run before the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun bannerReplacesContainerContentWithFullWidthBanner() {
        activity.viewATXBanner(container)
        idle()

        // The placeholder is gone and only the banner remains, sized to the full screen width.
        assertEquals(1, container.childCount)
        val banner = container.getChildAt(0) as ATBannerView
        assertEquals(activity.resources.displayMetrics.widthPixels, banner.layoutParams.width)
    }

    @Test
    fun servedNativeAdFillsContainerWithMediumLayout() {
        ATNative.serveNext(ATNativeMaterial("Wake up", "Try the new sound", "Install"))
        activity.viewATXNative(container)
        idle()

        val ad = container.getChildAt(0)
        assertTrue(ad is ATNativeAdView)
        assertEquals("Wake up", ad.findViewById<TextView>(R.id.native_ad_title).text)
        assertEquals("Try the new sound", ad.findViewById<TextView>(R.id.native_ad_desc).text)
        val button = ad.findViewById<TextView>(R.id.native_ad_install_btn)
        assertEquals("Install", button.text)
        assertEquals(View.VISIBLE, button.visibility)
    }

    @Test
    fun nativeAdWithoutTextHidesTheTextView() {
        ATNative.serveNext(ATNativeMaterial("Wake up", null, "Install"))
        activity.viewATXNative(container)
        idle()

        assertEquals(View.GONE, container.findViewById<TextView>(R.id.native_ad_desc).visibility)
    }

    @Test
    fun nativeNoFillLeavesContainerAsItWas() {
        // With nothing served the load gets no fill, and the original child must still be the very
        // same object.
        val before = container.getChildAt(0)
        activity.viewATXNative(container)
        idle()

        assertEquals(1, container.childCount)
        assertSame(before, container.getChildAt(0))
    }

    @Test
    fun splashWaitEndsWithTrueAfterSixSecondsWithoutAd() {
        var result: Boolean? = null
        activity.viewATXSplashAdWait(container) { result = it }
        // At 5.5 s there is still no result, and by 6.5 s it is true, so the timeout lies between
        // the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500))
        assertNull(result)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(true, result)
    }

    @Test
    fun splashWaitEndsWithFalseAfterServedSplashCloses() {
        // With a splash served, the callback comes within a second and gives false once the splash
        // closes.
        ATSplashAd.serveNext()
        var result: Boolean? = null
        activity.viewATXSplashAdWait(container) { result = it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(false, result)
    }

    @Test
    fun showInsertGivesTrueAtOnceWhenNoAdIsReady() {
        ATXInterstitial.getInstance().init(activity)
        idle()
        var result: Boolean? = null
        // With no ad ready, the callback has already run by the time showInsert returns.
        ATXInterstitial.getInstance().showInsert { result = it }

        assertEquals(true, result)
    }

    @Test
    fun showInsertGivesFalseAfterServedInterstitialCloses() {
        ATInterstitialAutoAd.serveNext()
        ATXInterstitial.getInstance().init(activity)
        idle()
        var result: Boolean? = null
        ATXInterstitial.getInstance().showInsert { result = it }
        // With an ad ready, nothing is delivered until the looper runs and the ad closes; then the
        // result is false.
        assertNull(result)

        idle()
        assertEquals(false, result)
    }

    @Test
    fun preloadMakesOneATNativeRequestPerIdKeptUnderItsKey() {
        ATNative.serveNext(ATNativeMaterial("Wake up", "Try the new sound", "Install"))
        // There is one served ad and two ids. The first request gets the ad and the second gets
        // none, and both natives are kept in order under "NATIVE_ALL".
        PreloadNewNative.loadNativeAd(activity, "NATIVE_ALL", mutableListOf("native-a", "native-b"))
        idle()

        val kept = PreloadNewNative.natives.getValue("NATIVE_ALL")
        assertEquals(listOf(true, false), kept.map { it.checkAdStatus().isReady })
    }
}
