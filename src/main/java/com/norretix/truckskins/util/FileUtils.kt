/*
 * Copies a stream into a file and closes both streams.
 */
package com.norretix.truckskins.util

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

@Throws(IOException::class)
fun copyInputStreamToFile(file: File?, inputStream: InputStream): Boolean {
    inputStream.use { input ->
        val output: FileOutputStream = file?.outputStream() ?: return false
        output.use {
            input.copyTo(output)
        }
        return true
    }
}
