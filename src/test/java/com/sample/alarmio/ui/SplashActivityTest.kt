/*
 * Checks how the splash screen routes and how it handles the remote ad config. routeOf sets a
 * config URL system property and builds the splash. It then alternates short real sleeps with
 * one-second idles of the main looper until a started activity is recorded. By default the URL
 * points at port 1 on localhost, and failedFetchAppliesTheStoredConfig relies on that fetch
 * failing. One test starts a local Python server instead, and @After clears the property so later
 * tests fall back to the default.
 */
package com.sample.alarmio.ui

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.anythink.nativead.api.ATNative
import com.sample.alarmio.ad.PreloadNewNative
import com.sample.alarmio.ad.TinyDB
import com.sample.alarmio.api.AppJson
import com.sample.alarmio.api.NATIVE_ID1
import com.sample.alarmio.api.getWallJson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class SplashActivityTest {
    private val db = TinyDB(ApplicationProvider.getApplicationContext())

    @After
    fun clearServer() {
        System.clearProperty("alarmio.config_url")
    }

    /** Runs the splash until it routes (the fetch answers on a real thread, the ad wait on the clock). */
    private fun routeOf(): Class<*> {
        // The Elvis keeps a URL that the caller set beforehand; the port-1 default goes in only
        // when none is set.
        System.getProperty("alarmio.config_url") ?: System.setProperty("alarmio.config_url", "http://127.0.0.1:1/")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // 500 rounds of a 10 ms sleep plus 1 s of looper time give the fetch thread about 5 s of
        // wall time. The ad wait gets up to 500 s of clock time before the test fails.
        repeat(500) {
            shadowOf(splash).nextStartedActivity?.let {
                assertTrue(splash.isFinishing)
                return Class.forName(it.component!!.className)
            }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        fail("the splash never routed")
        return Activity::class.java
    }

    @Test
    fun routesByTheSavedFlags() {
        // With nothing stored, the language picker comes first. Turning each flag off moves the
        // route one step along, to onboarding and then to main.
        assertEquals(AppLanguageActivity::class.java, routeOf())
        db.putBoolean("is_language_enabled", false)
        assertEquals(OnboardingActivity::class.java, routeOf())
        db.putBoolean("is_intro_enabled", false)
        assertEquals(MainActivity::class.java, routeOf())
    }

    @Test
    fun fetchedConfigIsStoredAppliedAndPreloaded() {
        // Port 0 lets the server pick a free port, which the test reads from the first line of its
        // output; readLine blocks until that line arrives.
        val server = ProcessBuilder("python3", "stubs/config-server/server.py", "0").start()
        try {
            val port = server.inputStream.bufferedReader().readLine()
            System.setProperty("alarmio.config_url", "http://127.0.0.1:$port/")
            routeOf()
        } finally {
            // The server process is destroyed whether or not routing succeeded, so it never
            // outlives the test.
            server.destroy()
        }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The fetched native id must be stored, copied into NATIVE_ID1 and used for one NATIVE_ALL
        // preload, and ATNative must have recorded a request for it.
        assertEquals("local-native-1", context.getWallJson()?.native1)
        assertEquals("local-native-1", NATIVE_ID1)
        assertEquals(1, PreloadNewNative.natives.getValue("NATIVE_ALL").size)
        assertTrue(ATNative.requests.contains("local-native-1"))
    }

    @Test
    fun failedFetchAppliesTheStoredConfig() {
        // A stored config exists and the fetch fails. The stored ids must therefore be applied,
        // and the stored object must be left as it was.
        db.putObject("appJson", AppJson(native1 = "stored-native", inter1 = "stored-inter"))
        routeOf()
        assertEquals("stored-native", NATIVE_ID1)
        assertEquals("stored-inter", db.getObject("appJson", AppJson::class.java)?.inter1)
    }
}
