/*
 * One test of what the application sets up at start: the language preference key, a
 * ViewModelStore, working Preferences, and the alarm, timer and stopwatch notification channels.
 * It then stores fr as the language and builds a new activity. That activity's resources must
 * carry a French locale, so a saved language reaches activities created after the change.
 */
package com.sample.alarmio.ui

import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import coder.apps.space.library.helper.getLanguagePrefKey
import coder.apps.space.library.helper.setCurrentLanguage
import com.sample.alarmio.App
import com.sample.alarmio.util.NotificationHelper
import com.sample.alarmio.util.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class StartupTest {
    @Test
    fun appStartsAndEveryActivityGetsTheSavedLanguage() {
        val app = ApplicationProvider.getApplicationContext<App>()
        assertEquals("alarmio_language", app.getLanguagePrefKey())
        assertNotNull(app.viewModelStore)
        Preferences.edit { putBoolean("showSeconds", true) }
        // The value written through edit is read back through getInstance, so both must reach the
        // same stored preferences.
        assertEquals(true, Preferences.getInstance().getBoolean("showSeconds", false))
        val channels = app.getSystemService(NotificationManager::class.java)
        listOf(NotificationHelper.ALARM_CHANNEL, NotificationHelper.TIMER_CHANNEL, NotificationHelper.STOPWATCH_CHANNEL)
            .forEach { assertNotNull(channels.getNotificationChannel(it)) }

        app.setCurrentLanguage("fr")
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        assertEquals("fr", activity.resources.configuration.locales[0].language)
    }
}
