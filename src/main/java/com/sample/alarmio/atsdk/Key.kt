/*
 * Declares the app credentials and per-format ad placement identifiers; the splash loader passes
 * splashId to ATSplashAd.
 */
package com.sample.alarmio.atsdk

const val appId = "YOUR_APP_ID"
const val appKey = "YOUR_APP_KEY"

const val splashId = "YOUR_SPLASH_PLACEMENT_ID"
const val bannerId = "YOUR_BANNER_PLACEMENT_ID"
const val nativeId = "YOUR_NATIVE_PLACEMENT_ID"
const val interId = "YOUR_INTERSTITIAL_PLACEMENT_ID"
