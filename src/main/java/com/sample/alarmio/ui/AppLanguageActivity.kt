/*
 * Language picker screen. Tapping a row in the adapter records a pending language code, and the Go
 * button saves that code, writes false under is_language_enabled, and moves on to onboarding or
 * the main screen. Until a row is tapped, the pending code is the saved language, or "en" if none
 * is saved.
 */
package com.sample.alarmio.ui

import android.content.Intent

import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.GridLayoutManager

import coder.apps.space.library.R
import coder.apps.space.library.base.BaseActivity
import coder.apps.space.library.extension.go
import coder.apps.space.library.helper.getCurrentLanguage
import coder.apps.space.library.helper.setCurrentLanguage

import com.sample.alarmio.ad.TinyDB
import com.sample.alarmio.atsdk.viewATXNative
import com.sample.alarmio.databinding.ActivityAppLanguageBinding

class AppLanguageActivity : BaseActivity<ActivityAppLanguageBinding>(ActivityAppLanguageBinding::inflate){
    private var language :String="en"
private var isChangeLanguage :Boolean=false
    override fun initExtra(binding: ActivityAppLanguageBinding) = with(binding) {
        updateNavigationBarColor(R.color.colorTransparent)
        // With no saved language this falls back to "en", so pressing Go without tapping a row
        // stores "en".
        language = getCurrentLanguage() ?: "en"
        viewATXNative(adNative)
        initAdapter(this)

    }
    private fun initAdapter(binding: ActivityAppLanguageBinding) {
        binding.recyclerView.layoutManager = GridLayoutManager(this, 1)
        binding.recyclerView.adapter = LanguageAdapter(this) {
            language = it
            isChangeLanguage=true
        }
    }

    override fun initListeners(binding: ActivityAppLanguageBinding) = with(binding) {
        buttonGo.setOnClickListener {
            setCurrentLanguage(language)
           // This write happens before routing, whichever branch follows.
           TinyDB(this@AppLanguageActivity).putBoolean("is_language_enabled", false)
            // The key defaults to true, so onboarding is shown unless is_intro_enabled was stored
            // as false.
            if(TinyDB(this@AppLanguageActivity).getBoolean("is_intro_enabled",true)){
                startActivity(Intent(this@AppLanguageActivity, OnboardingActivity::class.java))
                finish()
            }else{
                go(MainActivity::class.java, isFinish = true)
            }
        }
    }

    override fun initView(binding: ActivityAppLanguageBinding) = with(binding) {
        updateStatusBarColor(R.color.colorPrimary)
        // Back only finishes the activity, so a tapped but unconfirmed language is never saved.
        onBackPressedDispatcher.addCallback(this@AppLanguageActivity,object :OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
            finish()
            }
        })


    }
}
