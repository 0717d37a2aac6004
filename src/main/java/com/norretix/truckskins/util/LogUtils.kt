/*
 * Logs messages at error level through Timber, converting non-strings with toString().
 */
package com.norretix.truckskins.util

import timber.log.Timber

inline fun showLog(message: String) = Timber.e(message)
inline fun showLog(message: Any) = Timber.e(message.toString())
