/*
 * Robolectric tests for the language picker: a tap checks only the tapped row, Go stores the
 * choice and opens onboarding, and Back leaves the stored language unchanged. Each test first
 * stores a language through the library helper, because the row that starts out checked follows
 * that stored value. Rows are found by their position in the languages() list. A row counts as
 * checked when its button_selected view is visible.
 */
package com.sample.alarmio.ui

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import coder.apps.space.library.extension.languages
import coder.apps.space.library.helper.getCurrentLanguage
import coder.apps.space.library.helper.setCurrentLanguage
import com.sample.alarmio.R
import com.sample.alarmio.ad.TinyDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class AppLanguageActivityTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    private fun open() = Robolectric.buildActivity(AppLanguageActivity::class.java).setup().get()

    private fun AppLanguageActivity.row(code: String): View {
        // The main looper is idled for 100 ms first, so posted work such as the layout pass after
        // a click runs before the row is looked up. The `!!` fails the test if the code is not in
        // languages(), where indexOfFirst gives -1, or if its row is not bound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return findViewById<RecyclerView>(R.id.recycler_view)
            .findViewHolderForAdapterPosition(languages().indexOfFirst { it.languageCode == code })!!.itemView
    }

    private fun View.checked() = findViewById<View>(R.id.button_selected).visibility == View.VISIBLE

    @Test
    fun tapPicksAndGoSavesThenOpensOnboarding() {
        context.setCurrentLanguage("en")
        val activity = open()
        assertTrue(activity.row("en").checked())

        // After this tap the es row must be checked and the en row unchecked, so picking is
        // exclusive.
        activity.row("es").performClick()
        assertTrue(activity.row("es").checked())
        assertFalse(activity.row("en").checked())
        activity.findViewById<View>(R.id.button_go).performClick()

        assertEquals("es", context.getCurrentLanguage())
        // The default of true means this check passes only if Go actually wrote false.
        assertFalse(TinyDB(context).getBoolean("is_language_enabled", true))
        assertEquals(OnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // A freshly built activity must check es as well, so the choice outlives the instance that
        // made it.
        assertTrue(open().row("es").checked())
    }

    @Test
    fun backClosesWithoutSaving() {
        context.setCurrentLanguage("en")
        val activity = open()
        // The fr row is tapped but never confirmed with Go, so Back must finish without storing
        // it.
        activity.row("fr").performClick()
        activity.onBackPressedDispatcher.onBackPressed()

        assertTrue(activity.isFinishing)
        assertEquals("en", context.getCurrentLanguage())
    }
}
