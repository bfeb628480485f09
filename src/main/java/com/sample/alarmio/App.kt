/*
 * Sets up the application process once at start: it records itself in static fields, starts the
 * tracking and ad SDKs, opens the database, preferences and notification channels, then builds a
 * ViewModel store. It registers itself for activity lifecycle callbacks, so each activity created
 * afterwards gets its language applied. It also owns a ViewModelStore, so view models scoped to
 * App live as long as the process.
 */
package com.sample.alarmio

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.multidex.MultiDexApplication
import coder.apps.space.library.helper.setLanguagePrefKey
import com.anythink.core.api.ATSDK
import com.kochava.tracker.Tracker
import com.sample.alarmio.data.database.DatabaseHolder
import com.sample.alarmio.util.LocaleHelper
import com.sample.alarmio.util.NotificationHelper
import com.sample.alarmio.util.Preferences

class App : MultiDexApplication(),Application.ActivityLifecycleCallbacks, ViewModelStoreOwner, HasDefaultViewModelProviderFactory {

    /**
     * Assigned only at the end of onCreate, so reading viewModelStore before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var store: ViewModelStore
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory
        private set


    companion object {
        /**
         * Both stay null until onCreate runs, so code reading them must handle null.
         */
        var context: Context? = null
        var app: App? = null
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        app = this

        setLanguagePrefKey("alarmio_language")
        Tracker.getInstance().startWithAppGuid(applicationContext, "YOUR_KOCHAVA_APP_GUID")
        ATSDK.init(this, "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY")
        DatabaseHolder.init(this)
        Preferences.init(this)
        NotificationHelper.createNotificationChannels(this)

        // Activities created after this call reach onActivityCreated during their own creation,
        // which is where the locale is applied.
        registerActivityLifecycleCallbacks(this)
        store = ViewModelStore()
        // The factory is bound to this Application, so AndroidViewModel subclasses get it as their
        // constructor argument.
        viewModelProviderFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        applyLanguageChanges(activity)
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    /**
     * Creates a new LocaleHelper on every call and keeps no instance between activities.
     */
    private fun applyLanguageChanges(activity: Activity) {
        LocaleHelper().applyLanguageChanges(activity)
    }

    override val viewModelStore: ViewModelStore get() = store

    // Models made in App's store get its factory and the Application their factories ask for.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = viewModelProviderFactory
    override val defaultViewModelCreationExtras get() = MutableCreationExtras().apply { set(APPLICATION_KEY, this@App) }

}
