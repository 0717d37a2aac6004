/*
 * Wraps each response body in a ProgressResponseBody so that reading it reports progress to the
 * listener, and leaves the request itself unchanged.
 */
package com.norretix.truckskins.model.sources.api.handler

import okhttp3.Interceptor
import okhttp3.Response

internal class ProgressInterceptor(private val listener: (Int) -> Unit) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        return originalResponse.newBuilder()
            .body(ProgressResponseBody(originalResponse.body(), listener))
            .build()
    }
}
