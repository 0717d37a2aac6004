/*
 * Lets a plain Kotlin lambda act as an ObservableField change listener by wrapping it in a
 * callback object.
 */
package com.norretix.truckskins.util

import android.databinding.Observable
import android.databinding.ObservableField

inline fun <T : Any> ObservableField<T>.addOnPropertyChangedCallback(crossinline onPropertyChanged: () -> Unit) {
    val listener = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // The sender and property id are ignored.
            onPropertyChanged.invoke()
        }
    }
    this.addOnPropertyChangedCallback(listener)
}
