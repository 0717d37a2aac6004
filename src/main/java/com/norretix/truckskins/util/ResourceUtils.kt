/*
 * Reads a raw resource fully into a String. The reader closes through use, even when reading
 * throws.
 */
package com.norretix.truckskins.util

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

@Throws(IOException::class)
fun getTextFromRawResource(context: Context, resId: Int): String {
    BufferedReader(InputStreamReader(
            context.resources.openRawResource(resId))
    )
            .use { return it.readText() }
}
