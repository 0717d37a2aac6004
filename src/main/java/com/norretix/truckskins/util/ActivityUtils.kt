/*
 * Extension helpers for fragment swaps and runtime permission checks on activities and fragments.
 * replaceFragment runs one animated commit through the private inTransaction wrapper.
 */
package com.norretix.truckskins.util

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.support.annotation.IdRes
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import com.norretix.truckskins.R

private inline fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
    beginTransaction()
            .setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit)
            .func()
            .commit()
}

@JvmOverloads
fun AppCompatActivity.replaceFragment(@IdRes containerId: Int, fragment: Fragment, tag: String? = null) {
    supportFragmentManager.inTransaction {
        // A null or empty tag replaces the fragment without a back stack entry, so Back will not
        // restore the previous fragment.
        if (tag.isNullOrEmpty()) {
            replace(containerId, fragment)
        } else {
            replace(containerId, fragment, tag).addToBackStack(tag)
        }
    }
}

fun Activity.hasPermissions(permissions: Array<String>): Boolean {
    // Below Android M, permissions are granted at install time, so the check always passes. An
    // empty permissions array also returns true.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        return true
    }
    for (permission in permissions) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
    }
    return true
}

/**
 * Checks the results passed to onRequestPermissionsResult.
 */
fun areAllPermissionsGranted(grantResults: IntArray): Boolean {
    // An empty result array, as when the request is interrupted, counts as not granted. For
    // example, [GRANTED, DENIED] gives false.
    if (grantResults.isNotEmpty()) {
        for (result in grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    } else {
        return false
    }
}

fun Fragment.hasPermissions(permissions: Array<String>): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        return true
    }
    for (permission in permissions) {
        // Checks against the host activity, so this must run only while the fragment is attached.
        if (ContextCompat.checkSelfPermission(activity!!, permission) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
    }
    return true
}
