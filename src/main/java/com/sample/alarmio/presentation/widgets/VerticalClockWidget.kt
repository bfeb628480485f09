/*
 * Home-screen widget provider that runs on each update. For every widget id it builds the vertical
 * clock layout, makes tapping its container open MainActivity, and pushes the views to that
 * widget.
 */
package com.sample.alarmio.presentation.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews

import com.sample.alarmio.R
import com.sample.alarmio.ui.MainActivity
import com.sample.alarmio.util.`SecureKt$$ExternalSyntheticApiModelOutline0`

class VerticalClockWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (id in appWidgetIds) {
            val intent = Intent(context, MainActivity::class.java)
            // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
            // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take this intent's
            // extras.
            val pendingFlags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            // The request code is always 0 and the intent is always the same, so every widget id
            // shares one PendingIntent.
            val pendingIntent = PendingIntent.getActivity(context, 0, intent, pendingFlags)

            var views = RemoteViews(context.packageName, R.layout.vertical_clock)
            views.setOnClickPendingIntent(R.id.container, pendingIntent)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // On API 31 and newer, the views are replaced by whatever the helper returns
                // before the update.
                views = `SecureKt$$ExternalSyntheticApiModelOutline0`.m(views)
            }
            appWidgetManager.updateAppWidget(id, views)
        }
    }

}
