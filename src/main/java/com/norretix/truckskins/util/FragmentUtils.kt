/*
 * Fragment helpers that swap child fragments with animation and share the app's store link.
 */
package com.norretix.truckskins.util

import android.content.Intent
import android.support.annotation.IdRes
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import com.norretix.truckskins.R

private inline fun FragmentManager.inTransaction(hasAnimation: Boolean = true, func: FragmentTransaction.() -> FragmentTransaction) {
    beginTransaction()
            .apply {
                if (hasAnimation) {
                    val enter = R.anim.fragment_enter
                    val exit = R.anim.fragment_exit
                    setCustomAnimations(enter, exit, enter, exit)
                }
            }
            .func()
            .commit()
}

@JvmOverloads
fun Fragment.replaceFragment(@IdRes containerId: Int, fragment: Fragment, tag: String? = null) {
    // Uses the child manager, so containerId must be a view inside this fragment.
    with(childFragmentManager.beginTransaction()) {
        val enter = R.anim.fragment_enter
        val exit = R.anim.fragment_exit
        // The four-argument form also animates pops, so going back uses the same enter and exit
        // animations.
        setCustomAnimations(enter, exit, enter, exit)

        if (tag.isNullOrEmpty()) {
            replace(containerId, fragment)
        } else {
            // With a tag, the swap is added to the back stack under that tag.
            replace(containerId, fragment, tag).addToBackStack(tag)
        }

        commit()
    }
}

fun Fragment.shareApp() {
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "text/plain"
    val shareLinkText = "https://play.google.com/store/apps/details?id=" +
            activity!!.packageName
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_body))
    shareIntent.putExtra(Intent.EXTRA_TEXT, shareLinkText)
    startActivity(Intent.createChooser(shareIntent, getString(R.string.share_via)))
}
