/*
 * Draws the home-screen digital clock from options kept per widget id. The options are stored as
 * Gson JSON in Preferences, under a key built from the id. onUpdate redraws every id the system
 * passes in. The configure activity calls saveOptions and then update, and update reads the
 * options back through loadOptions.
 */
package com.sample.alarmio.presentation.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import com.google.gson.Gson
import com.sample.alarmio.R
import com.sample.alarmio.util.DigitalClockWidgetOptions
import com.sample.alarmio.util.Preferences

class DigitalClockWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (id in appWidgetIds) {
            update(context, appWidgetManager, id)
        }
    }

    companion object {
        /**
         * One key per widget: id 7 gives "digitalClockWidg" + "et7", which is digitalClockWidget7.
         */
        private fun key(id: Int) = "digitalClockWidget$id"

        /**
         * A widget with nothing saved is drawn with the default options.
         */
        fun loadOptions(id: Int): DigitalClockWidgetOptions =
            Preferences.getInstance().getString(key(id), null)
                ?.let { Gson().fromJson(it, DigitalClockWidgetOptions::class.java) }
                ?: DigitalClockWidgetOptions()

        fun saveOptions(id: Int, options: DigitalClockWidgetOptions) {
            Preferences.edit { putString(key(id), Gson().toJson(options)) }
        }

        /** Draws the widget: textClock is the time, textClock2 the date, cityName the custom zone's name. */
        fun update(context: Context, appWidgetManager: AppWidgetManager, id: Int) {
            val options = loadOptions(id)
            val views = RemoteViews(context.packageName, R.layout.digital_clock)
            views.setViewVisibility(R.id.textClock, if (options.showTime) View.VISIBLE else View.GONE)
            views.setViewVisibility(R.id.textClock2, if (options.showDate) View.VISIBLE else View.GONE)
            views.setTextViewTextSize(R.id.textClock, TypedValue.COMPLEX_UNIT_SP, options.timeTextSize)
            views.setTextViewTextSize(R.id.textClock2, TypedValue.COMPLEX_UNIT_SP, options.dateTextSize)
            // RemoteViews calls the TextClock method named setTimeZone with this value, so both
            // the time and the date follow the chosen zone.
            views.setString(R.id.textClock, "setTimeZone", options.customTimeZone)
            views.setString(R.id.textClock2, "setTimeZone", options.customTimeZone)
            views.setTextViewText(R.id.cityName, options.customTimeZoneName)
            // The city label shows only when a custom zone is set.
            views.setViewVisibility(R.id.cityName, if (options.customTimeZone != null) View.VISIBLE else View.GONE)
            // Resource 0 clears the background, so the frame is drawn without the shape.
            views.setInt(R.id.frameLayout, "setBackgroundResource", if (options.showBackground) R.drawable.widget_shape else 0)
            appWidgetManager.updateAppWidget(id, views)
        }
    }
}
