/*
 * Walks the three intro pages by tapping Next. The last tap must record the intro as seen and move
 * on to the main screen. Body text and button label are compared with string resources, so the
 * test follows whatever those strings hold. On the third page the button must read button_start
 * and the native ad view must be visible.
 */
package com.sample.alarmio.ui

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.sample.alarmio.R
import com.sample.alarmio.ad.TinyDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class OnboardingActivityTest {
    @Test
    fun nextNextStartMarksIntroDoneAndOpensMain() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val next = activity.findViewById<TextView>(R.id.button_next)
        val body = activity.findViewById<TextView>(R.id.text_body)
        assertEquals(activity.getString(R.string.intro_1), body.text)

        next.performClick()
        assertEquals(activity.getString(R.string.intro_2), body.text)
        next.performClick()
        assertEquals(activity.getString(R.string.intro_3), body.text)
        assertEquals(activity.getString(R.string.button_start), next.text)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ad_native).visibility)

        next.performClick()
        // The default of true makes this fail unless false was written.
        assertFalse(TinyDB(activity).getBoolean("is_intro_enabled", true))
        // The started intent must name MainActivity, and the onboarding must be finishing so it
        // drops out of the back stack.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
