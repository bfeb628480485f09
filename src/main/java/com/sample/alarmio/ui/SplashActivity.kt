/*
 * Shows the splash screen, then routes the user to the first setup screen they still need. Once
 * the init callback runs, it loads the splash ad, initializes the shared interstitial and waits
 * three seconds. After the splash ad step finishes, it opens one of three activities.
 */
package com.sample.alarmio.ui

import android.content.Intent
import coder.apps.space.library.base.BaseActivity
import coder.apps.space.library.extension.delayed
import com.sample.alarmio.ad.TinyDB
import com.sample.alarmio.api.init
import com.sample.alarmio.atsdk.ATXInterstitial
import com.sample.alarmio.atsdk.loadATXSplashAd
import com.sample.alarmio.atsdk.viewATXSplashAdWait
import com.sample.alarmio.databinding.ActivitySplashBinding

class SplashActivity : BaseActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate, enableBackPress = true) {

    override fun initExtra(binding: ActivitySplashBinding) {
        this.init {
            loadATXSplashAd()
            ATXInterstitial.getInstance().init(this)
            delayed(3000) {
                viewATXSplashAdWait(binding.root) {
                    // Both flags default to true. A first launch goes to language selection, and
                    // later launches go to onboarding until OnboardingActivity clears
                    // is_intro_enabled, then to MainActivity. Each branch finishes the splash so
                    // that Back never returns to it.
                    if (TinyDB(this).getBoolean("is_language_enabled", true)) {
                        startActivity(Intent(this, AppLanguageActivity::class.java))
                        finish()
                    } else if (TinyDB(this).getBoolean("is_intro_enabled", true)) {
                        startActivity(Intent(this, OnboardingActivity::class.java))
                        finish()
                    } else {
                        startActivity(Intent(this, MainActivity::class.java))
                        finish()
                    }
                }
            }
        }
    }

    override fun initView(binding: ActivitySplashBinding) {
        updateStatusBarColor(colorRes = coder.apps.space.library.R.color.colorTransparent)
        updateNavigationBarColor(colorRes = coder.apps.space.library.R.color.colorBlack)
    }

    override fun initListeners(binding: ActivitySplashBinding) {

    }

}
