/*
 * Fetches one AppJson by GET from a URL the caller passes.
 */
package com.sample.alarmio.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface ApiService {

    @GET
    fun getConfig(@Url folder: String): Single<AppJson>
}
