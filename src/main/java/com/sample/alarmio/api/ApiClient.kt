package com.sample.alarmio.api

import android.content.Context
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The system property alarmio.config_url, when set, points the config fetch at another server.
 */
val Context.BASE_URL: String
    get() = System.getProperty("alarmio.config_url") ?: "https://alarm-config.example"

class ApiClient(context: Context) {
    val client: Retrofit? = Retrofit.Builder()
        .baseUrl(context.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
}
