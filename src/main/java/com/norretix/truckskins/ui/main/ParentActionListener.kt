package com.norretix.truckskins.ui.main

import android.support.v4.app.Fragment

/**
 * Interface provides communication from fragment to its parent
 */
interface ParentActionListener {
    /**
     * Lets a child fragment ask its parent to show another fragment under a tag.
     */
    fun replaceFragment(fragment: Fragment, tag: String)
    /**
     * Returns true when a child entry was popped, meaning back was handled.
     */
    fun finishLast(): Boolean
}
