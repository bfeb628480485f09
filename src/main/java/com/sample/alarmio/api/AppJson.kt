/*
 * Holds the fetched config. Gson fills each field from its SerializedName key and leaves it null
 * when that key is absent, and Parcelize lets the object be passed in a Bundle or Intent.
 */
package com.sample.alarmio.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppJson(
    @SerializedName("app_name") val appName: String? = null,
    @SerializedName("native_1") val native1: String? = null,
    @SerializedName("package_name") val packageName: String? = null,
    @SerializedName("inter_1") val inter1: String? = null,
    @SerializedName("open_1") val open1: String? = null,

) : Parcelable
