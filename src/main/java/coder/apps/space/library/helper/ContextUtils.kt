/*
 * Returns a wrapper around a context whose configuration uses the chosen locale, and also sets
 * that locale as the default locale list.
 */
package coder.apps.space.library.helper

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.LocaleList
import java.util.Locale

class ContextUtils(base: Context) : ContextWrapper(base) {

    companion object {
        fun updateLocale(c: Context, localeToSwitchTo: Locale): ContextWrapper {
            var context = c
            val resources = context.resources
            val configuration = resources.configuration
            var localeList = LocaleList(localeToSwitchTo)
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
            // From API 25 a separate configuration context is created; older versions update the
            // passed context's resources in place instead.
            if (Build.VERSION.SDK_INT >= 25) {
                context = context.createConfigurationContext(configuration)
            } else {
                resources.updateConfiguration(configuration, resources.displayMetrics)
            }
            return ContextUtils(context)
        }
    }
}
