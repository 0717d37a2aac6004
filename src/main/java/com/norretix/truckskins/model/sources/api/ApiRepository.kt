/*
 * Serves the ApiSource calls over the network. Update and content requests go through an injected
 * ApiService, while registration and file downloads each build a fresh Retrofit service on every
 * call. Downloads get their own OkHttp client, whose interceptor reports read progress to that
 * call's listener, so each download has its own listener.
 */
package com.norretix.truckskins.model.sources.api

import com.norretix.truckskins.model.entities.RegisterResult
import com.norretix.truckskins.model.entities.Root
import com.norretix.truckskins.model.entities.State
import com.norretix.truckskins.model.sources.api.handler.ProgressInterceptor
import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.koin.core.KoinComponent
import org.koin.core.inject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class ApiRepository :
    KoinComponent,
    ApiSource {

    /**
     * Resolved lazily from Koin on first use, so a binding for ApiService must exist before
     * getUpdate or getContent runs.
     */
    private val apiService: ApiService by inject()

    override fun getUpdate(url: String): Single<State> = apiService.getUpdate(url)

    override fun getContent(url: String): Single<Root> = apiService.getContent(url)

    override fun register(id: String): Single<RegisterResult> {
        // The Gson converter from initSimpleRetrofit parses the reply into RegisterResult, and
        // "analytics" resolves against this base URL.
        return initSimpleRetrofit("http://stats-host.example:6658").create(ApiService::class.java).register(id)
    }

    override fun downloadFile(url: String, listener: (Int) -> Unit): Single<ResponseBody> {
        return createDownloadService(listener).getFile(url)
    }

    private fun createDownloadService(listener: (Int) -> Unit): ApiService {
        val client = OkHttpClient.Builder()
            .addInterceptor(ProgressInterceptor(listener))
            .retryOnConnectionFailure(true)
            .connectTimeout(15, TimeUnit.SECONDS)
            .build()

        // No converter factory is added because getFile returns a raw ResponseBody, which Retrofit
        // passes through without conversion.
        val retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(BASE_URL)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        return retrofit.create(ApiService::class.java)
    }

    private fun initSimpleRetrofit(url: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl(url)
            .client(OkHttpClient.Builder().build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
