/*
 * Creates a vertical clock widget through Robolectric's AppWidgetManager shadow, clicks its
 * container view, and checks that the click starts MainActivity by reading the application's next
 * started activity.
 */
package com.sample.alarmio.presentation.widgets

import android.app.Application
import android.appwidget.AppWidgetManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.sample.alarmio.R
import com.sample.alarmio.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class VerticalClockWidgetTest {

    @Test
    fun tapOnWidgetOpensMainActivity() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(VerticalClockWidget::class.java, R.layout.vertical_clock)

        // Clicking the rendered view triggers the click handler set on the container.
        widgets.getViewFor(id).findViewById<View>(R.id.container).performClick()

        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
