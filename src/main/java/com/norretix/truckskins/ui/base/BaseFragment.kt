/*
 * Gives fragments the same resource shortcuts as BaseActivity. pickColor needs the fragment to be
 * attached, because a null context throws at the !!.
 */
package com.norretix.truckskins.ui.base

import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat

abstract class BaseFragment : Fragment() {
    protected fun getInteger(resId: Int) = resources.getInteger(resId)

    protected fun getDimension(resId: Int) = resources.getDimensionPixelSize(resId)

    protected fun pickColor(resId: Int) = ContextCompat.getColor(context!!, resId)
}
