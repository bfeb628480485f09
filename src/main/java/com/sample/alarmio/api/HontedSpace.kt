package com.sample.alarmio.api

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.sample.alarmio.ad.PreloadNewNative
import com.sample.alarmio.ad.TinyDB
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

var OPEN_ID1 = "ca-app-pub-3940256099942544/9257395921"
var INTER_ID1 = "ca-app-pub-3940256099942544/1033173712"
var NATIVE_ID1 = "ca-app-pub-3940256099942544/2247696110"


val AdsKey1 get() = "02_Alarm/ad_manager.json"


/**
 * Fetches the config on the io scheduler and handles the result on the main thread. On success or
 * error, initCoder then callback run once, unless the activity was destroyed first.
 */
fun Activity.init(callback: () -> Unit) {

    val compositeDisposable = CompositeDisposable()
    var apiService = ApiClient(this).client?.create(
        ApiService::class.java
    )


    // If ApiClient yields no client, the safe calls skip the chain and callback is never called.
    apiService?.getConfig(AdsKey1)?.subscribeOn(Schedulers.io())?.observeOn(
        AndroidSchedulers.mainThread()
    )?.subscribeWith(object : DisposableSingleObserver<AppJson>() {

        override fun onSuccess(adConfig: AppJson) {

            Log.e("TAG", "onSuccess: $adConfig")

            // The fetched config is saved and its ad IDs applied before callback runs.
            this@init.setWallJson(adConfig)

            initCoder()
            callback()

        }

        // Without a stored config, the ad ID variables keep their current values.
        override fun onError(e: Throwable) {

            // Fall back to the last stored config, if any
            this@init.getWallJson()?.let { this@init.initAds(it) }

            initCoder()
            callback()

        }
    })?.let { compositeDisposable.add(it) }
    // Destroying the activity disposes a pending request, so its callback no longer runs.
    (this as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) = compositeDisposable.clear()
    })


}

/**
 * Saving first lets a later failed fetch reuse this config through getWallJson.
 */
fun Context.setWallJson(appJson: AppJson) {
    TinyDB(this).putObject("appJson", appJson)
    initAds(appJson)
}

/**
 * Reads the config that setWallJson stored under the same key.
 */
fun Context.getWallJson(): AppJson? {
    return TinyDB(this).getObject("appJson", AppJson::class.java)
}

/**
 * Each null field falls back to a built-in ID. The native preload then uses the resulting
 * NATIVE_ID1.
 */
fun Context.initAds(appJson: AppJson) {
    NATIVE_ID1 = appJson.native1 ?: "ca-app-pub-3940256099942544/2247696110"
    INTER_ID1 = appJson.inter1 ?: "ca-app-pub-3940256099942544/1033173712"
    OPEN_ID1 = appJson.open1 ?: "ca-app-pub-3940256099942544/9257395921"
    PreloadNewNative.loadNativeAd(this, "NATIVE_ALL", mutableListOf(NATIVE_ID1))
}


fun initCoder() {


}
