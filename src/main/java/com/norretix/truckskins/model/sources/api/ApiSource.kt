/*
 * Callers use this interface for network access, and the downloadFile listener receives
 * whole-number percent progress.
 */
package com.norretix.truckskins.model.sources.api

import com.norretix.truckskins.model.entities.RegisterResult
import com.norretix.truckskins.model.entities.Root
import com.norretix.truckskins.model.entities.State
import io.reactivex.Single
import okhttp3.ResponseBody

interface ApiSource {

    fun getUpdate(url: String): Single<State>

    fun getContent(url: String): Single<Root>

    fun register(id: String): Single<RegisterResult>

    /**
     * The listener is called from inside body reads, so it runs on whatever thread consumes the
     * returned body.
     */
    fun downloadFile(url: String, listener: (Int) -> Unit): Single<ResponseBody>
}
