/*
 * Compose tests of BannerAdView: a placeholder text shows until a banner loads, and a served
 * banner replaces it.
 */
package com.sample.alarmio.atsdk

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.anythink.banner.api.ATBannerView
import com.sample.alarmio.ad.view.BannerAdView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class BannerAdViewTest {
    /**
     * An empty rule, because each test builds its own activity with Robolectric and sets the
     * content itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun showBanner() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { BannerAdView(activity) }
        // Waits until composition and the main looper are idle before the placeholder is checked.
        compose.waitForIdle()
    }

    @Test
    fun placeholderStaysWhenNoBannerLoads() {
        showBanner()

        compose.onNodeWithText("Ad will be displayed here").assertExists()
    }

    @Test
    fun servedBannerHidesThePlaceholder() {
        // Queued before showBanner, so the load made while showing gets a banner.
        ATBannerView.serveNext()
        showBanner()

        compose.onNodeWithText("Ad will be displayed here").assertDoesNotExist()
    }
}
