/*
 * Shows a dialog that cannot be cancelled, built from a data-bound layout with an animated action
 * button and optional texts from PurchaseInfo. The constructor is private, so instances come only
 * from Builder. Builder collects the info and two optional callbacks and passes them in at
 * build(). Views are wired once in init, so changing the Builder later does not affect a dialog
 * that is already built.
 */
package com.norretix.truckskins.ui.base

import android.content.Context
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import com.norretix.truckskins.R
import com.norretix.truckskins.databinding.DialogAnimatedBinding
import com.norretix.truckskins.model.entities.PurchaseInfo

class AnimatedDialog private constructor(context: Context,
                                         private val purchaseInfo: PurchaseInfo?,
                                         private val onActionClick: (() -> Unit)?,
                                         private val onCloseClick: (() -> Unit)?) : AlertDialog(context, R.style.DialogTheme) {

    init {
        initViews(context)
        // Back presses and outside touches do nothing, so the dialog closes only through the
        // action button or the close image.
        setCancelable(false)
    }

    private fun initViews(context: Context) {
        val binding = DialogAnimatedBinding.inflate(LayoutInflater.from(context))

        // With no PurchaseInfo, the binding's info variable is left unset.
        purchaseInfo?.let(binding::setInfo)

        binding.btAction.apply {
            startAnimation(AnimationUtils.loadAnimation(context, R.anim.start))

            // The callback runs before dismiss(), so it executes while the dialog is still
            // showing.
            setOnClickListener {
                onActionClick?.invoke()
                dismiss()
            }
        }

        binding.imageClose.setOnClickListener {
            onCloseClick?.invoke()
            dismiss()
        }

        // Pending bindings are applied now, so the root view passed to setView already shows the
        // info.
        binding.executePendingBindings()
        setView(binding.root)
    }

    class Builder(val context: Context) {

        private var purchaseInfo: PurchaseInfo? = null
        private var onActionClick: (() -> Unit)? = null
        private var onCloseClick: (() -> Unit)? = null

        fun setPurchaseInfo(info: PurchaseInfo): Builder {
            this.purchaseInfo = info
            return this
        }

        fun setActionListener(listener: () -> Unit): Builder {
            this.onActionClick = listener
            return this
        }

        fun setCancelListener(listener: () -> Unit): Builder {
            this.onCloseClick = listener
            return this
        }

        fun build(): AlertDialog = AnimatedDialog(context, purchaseInfo, onActionClick, onCloseClick)
    }
}
