/*
 * Declares the Retrofit endpoints. The three GET methods take their URL at call time through @Url,
 * while register posts form data to a fixed path.
 */
package com.norretix.truckskins.model.sources.api

import com.norretix.truckskins.model.entities.RegisterResult
import com.norretix.truckskins.model.entities.Root
import com.norretix.truckskins.model.entities.State
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {

    @GET
    fun getUpdate(@Url url: String): Single<State>

    @GET
    fun getContent(@Url url: String): Single<Root>

    @Streaming
    @GET
    fun getFile(@Url url: String): Single<ResponseBody>

    @FormUrlEncoded
    @POST("analytics")
    fun register(
        @Field("bundle")
        id: String
    ): Single<RegisterResult>
}
