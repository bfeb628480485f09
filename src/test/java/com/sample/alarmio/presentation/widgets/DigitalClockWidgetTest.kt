/*
 * Configures a digital clock widget through its config activity and checks the RemoteViews that
 * Robolectric renders for it. configure launches the activity for a result, passing the widget id,
 * and the empty Compose rule drives that activity's Compose content. After Save, the widget's
 * TextClock, second clock and city name reflect the choices. Reopening the activity shows those
 * choices read back.
 */
package com.sample.alarmio.presentation.widgets

import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.widget.TextClock
import android.widget.TextView
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.sample.alarmio.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class DigitalClockWidgetTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun configure(id: Int) = ActivityScenario.launchActivityForResult<DigitalClockWidgetConfigActivity>(
        Intent(app, DigitalClockWidgetConfigActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
    )

    @Test
    fun configuredWidgetShowsTokyoTimeWithoutDate() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(DigitalClockWidget::class.java, R.layout.digital_clock)

        val scenario = configure(id)
        // The first switch is turned off. After Save, the second clock view is GONE.
        compose.onAllNodes(isToggleable())[0].performClick()
        compose.onNodeWithText("48 sp").performClick()
        compose.onNodeWithText("64 sp").performClick()
        compose.onNodeWithText("Time zone").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Tokyo")
        // The search field also contains Tokyo, so excluding nodes with a set-text action makes
        // the click land on the list entry instead.
        compose.onNode(hasText("Tokyo") and hasClickAction() and !hasSetTextAction()).performClick()
        compose.onNodeWithText("Save").performClick()

        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        // The widget id comes back in the result intent. 0 is only the default used when the extra
        // is missing.
        assertEquals(id, scenario.result.resultData.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        scenario.close()
        val view = widgets.getViewFor(id)
        val time = view.findViewById<TextClock>(R.id.textClock)
        assertEquals("Asia/Tokyo", time.timeZone)
        // 64 sp converted to pixels with the app's display metrics, which is the unit
        // TextClock.getTextSize reports in.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 64f, app.resources.displayMetrics), time.textSize)
        assertEquals(View.GONE, view.findViewById<View>(R.id.textClock2).visibility)
        assertEquals("Tokyo", view.findViewById<TextView>(R.id.cityName).text.toString())

        configure(id)
        val switches = compose.onAllNodes(isToggleable())
        switches[0].assertIsOff()
        // Reopened for the same id, the activity shows the saved state: the first switch off, the
        // fourth switch on and 64 sp selected.
        switches[3].assertIsOn()
        compose.onNodeWithText("64 sp").assertExists()
    }
}
