package com.norretix.truckskins.ui.main

/**
 * Interface provides communication from fragment to host activity
 */
interface ActivityActionListener {
    /**
     * Called by fragments to set the host's titles and toolbar behaviour.
     */
    fun setPrimaryTitle(title: String)
    fun setSecondaryTitle(title: String)
    fun setHomeAsUpEnabled(isEnabled: Boolean)
    fun setBackClickListener(listener: () -> Unit)
}
