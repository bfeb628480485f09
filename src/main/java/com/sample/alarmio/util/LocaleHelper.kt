/*
 * Applies the app's saved language to a single activity's resources.
 */
package com.sample.alarmio.util

import android.app.Activity
import coder.apps.space.library.helper.ContextUtils
import coder.apps.space.library.helper.getCurrentLanguage
import java.util.Locale

class LocaleHelper {
    /** Puts the saved language into the activity's own resources, before its views are inflated. */
    fun applyLanguageChanges(activity: Activity) {
        val resources = ContextUtils.updateLocale(activity, Locale(activity.getCurrentLanguage())).resources
        // Copies the configuration of the context that holds the new locale into the activity's
        // own resources.
        activity.resources.updateConfiguration(resources.configuration, resources.displayMetrics)
    }
}
