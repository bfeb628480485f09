/*
 * Robolectric tests of AdReceiver. A broadcast with the configured action and event_type 4 either
 * passes adx_extra_info straight to the info listener, or loads an ad, reports it and passes a
 * JSON summary on. The settings must list the action, or the receiver ignores the broadcast.
 */
package com.sample.alarmio.atsdk

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorvalor.plugin.ads.AdReceiver
import com.dorvalor.plugin.ads.model.AdResponse
import com.dorvalor.plugin.ads.report.EventReporter
import com.dorvalor.plugin.ads.util.AdLoader
import com.dorvalor.plugin.api.DorvalorConfig
import com.dorvalor.plugin.api.DorvalorInfoListener
import com.dorvalor.plugin.settings.AdSettings
import com.dorvalor.plugin.settings.AdSettingsProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class AdReceiverTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val shown = mutableListOf<String>()

    @Before
    fun setUp() {
        // Registers ACTION as the accepted action. The last test clears this to check that the
        // receiver then does nothing.
        AdSettingsProvider.getInstance(context).setSettings(AdSettings(listOf(ACTION)))
        DorvalorConfig.setDorvalorInfoListener(object : DorvalorInfoListener {
            override fun dorvalorInfoOnShow(info: String) {
                shown.add(info)
            }

            override fun dorvalorInfoOnClick(info: String) {}
        })
    }

    private fun broadcast(vararg extras: Pair<String, String>) {
        // setClassName makes the intent explicit, so it is delivered to AdReceiver whatever
        // filters are declared.
        val intent = Intent(ACTION).setClassName(context, AdReceiver::class.java.name).putExtra("event_type", 4)
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        context.sendBroadcast(intent)
        // Runs the main looper so onReceive and anything it posts finish before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun adxExtraInfoReachesTheInfoListener() {
        broadcast("adx_extra_info" to "{\"adx\":1}")

        assertEquals(listOf("{\"adx\":1}"), shown)
    }

    @Test
    fun loadedResponseIsReportedAndReachesTheInfoListener() {
        AdLoader.serveNext(AdResponse().apply { data = JSONObject().put("i_t", "Wake up") })
        // The loaded title comes back in the listener's JSON as ad_title, and extra_info comes
        // back as info_string. The reporter keeps the ad id, the response and the parsed
        // request_data.
        broadcast("request_id" to "r-3", "ad_id" to "ad-7", "ad_extra_id" to "x-9", "request_data" to "{\"req\":1}", "extra_info" to "slot")

        val info = JSONObject(shown.single())
        assertEquals("Wake up", info.getString("ad_title"))
        assertEquals("slot", info.getString("info_string"))
        val reporter = EventReporter.getInstance()
        assertEquals("ad-7", reporter.adId)
        assertEquals("Wake up", reporter.response.getString("i_t"))
        assertEquals(1, reporter.request.getInt("req"))
    }

    @Test
    fun withoutSettingsTheBroadcastIsIgnored() {
        // Null settings must stop the broadcast before either path, so the listener sees nothing.
        AdSettingsProvider.getInstance(context).setSettings(null)
        broadcast("adx_extra_info" to "{\"adx\":1}")

        assertTrue(shown.isEmpty())
    }

    private companion object {
        const val ACTION = "com.clock.alarmio.stopwatch.AD"
    }
}
