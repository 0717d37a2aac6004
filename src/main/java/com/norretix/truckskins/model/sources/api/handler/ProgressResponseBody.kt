/*
 * Decorates a response body so that every read counts the bytes consumed and, when the total
 * length is known, turns them into a percent passed to the listener. The wrapped source is built
 * once and reused, and the last reported percent is kept so the listener fires only when the
 * percent changes.
 */
package com.norretix.truckskins.model.sources.api.handler

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio
import okio.Source
import java.io.IOException

internal class ProgressResponseBody(private val responseBody: ResponseBody?, private val listener: (Int) -> Unit) :
    ResponseBody() {
    private var bufferedSource: BufferedSource? = null
    private var mProgress = 0

    override fun contentType(): MediaType? {
        return responseBody?.contentType()
    }

    override fun contentLength(): Long {
        return responseBody?.contentLength() ?: 0
    }

    /**
     * Built lazily once, and later calls return the same source so the byte count is not reset.
     */
    override fun source(): BufferedSource? {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody!!.source()))
        }
        return bufferedSource
    }

    private fun source(source: Source): Source {
        return object : ForwardingSource(source) {
            internal var totalBytesRead = 0L

            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // A read of -1 marks the end of the stream and adds nothing to the total.
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0
                val contentLength = responseBody!!.contentLength()
                // Progress is only known when the body length is
                if (contentLength > 0) {
                    // For example, 500 of 2000 bytes gives 500 * 100 / 2000 = 25; integer division
                    // rounds down, so 100 is reached only at the last byte.
                    val progress = (totalBytesRead * 100 / contentLength).toInt()

                    if (progress != mProgress) {
                        mProgress = progress
                        listener(mProgress)
                    }
                }
                return bytesRead
            }
        }
    }
}
