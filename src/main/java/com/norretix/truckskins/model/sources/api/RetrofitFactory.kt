/*
 * Creates the Retrofit that talks to BASE_URL, with Gson for bodies and RxJava2 for call results.
 */
package com.norretix.truckskins.model.sources.api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the one Retrofit behind ApiService: BASE_URL, an OkHttp client, Gson and RxJava2.
 */
object RetrofitFactory {
    /**
     * Each call builds a new Retrofit with its own OkHttpClient.
     */
    fun create(): Retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(OkHttpClient.Builder().build())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
