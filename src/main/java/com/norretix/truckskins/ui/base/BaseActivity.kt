/*
 * Gives activities shortcuts for reading resources and for driving a custom header made of a home
 * icon, a title and a secondary title, each found by id in the current layout. Every header method
 * uses a safe call, so it does nothing in a layout that lacks that view.
 */
package com.norretix.truckskins.ui.base

import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.norretix.truckskins.R

abstract class BaseActivity : AppCompatActivity() {
    protected fun getInteger(resId: Int) = resources.getInteger(resId)

    protected fun pickColor(resId: Int) = ContextCompat.getColor(this, resId)

    protected fun getDimension(resId: Int) = resources.getDimensionPixelSize(resId)

    /**
     * Hiding uses INVISIBLE and also sets the width to the collapsed dimension, which frees space
     * for neighbouring constrained views. The cast requires the icon's parent to be a
     * ConstraintLayout.
     */
    protected fun setHomeVisible(visible: Boolean) {
        findViewById<ImageView>(R.id.image_home)?.apply {
            visibility = if (visible) View.VISIBLE else View.INVISIBLE

            (layoutParams as ConstraintLayout.LayoutParams).width = getDimension(
                    if (visible) R.dimen.ab_button_expanded
                    else R.dimen.ab_button_collapsed
            )

            // Changing the existing layoutParams object does not start a layout pass, so one is
            // requested here.
            requestLayout()
        }
    }

    protected fun setHomeClickListener(onClick: () -> Unit) {
        findViewById<ImageView>(R.id.image_home)?.setOnClickListener { _ ->
            onClick()
        }
    }

    /**
     * super is not called, so only the header text changes, not the window title.
     */
    override fun setTitle(title: CharSequence?) {
        findViewById<TextView>(R.id.text_title)?.text = title
    }

    override fun setTitle(titleId: Int) {
        findViewById<TextView>(R.id.text_title)?.setText(titleId)
    }

    protected fun setSecondTitle(title: CharSequence?) {
        findViewById<TextView>(R.id.text_secondary)?.text = title
    }
}
