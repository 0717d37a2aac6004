/*
 * Hosts the help screen. It sets the help title and a visible home button that closes the
 * activity, and other screens open it through the companion's start().
 */
package com.norretix.truckskins.ui.usage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norretix.truckskins.R
import com.norretix.truckskins.ui.base.BaseActivity
import org.koin.android.viewmodel.ext.android.viewModel

class UsageActivity : BaseActivity() {

    /**
     * UsageFragment looks up this same activity-scoped instance through sharedViewModel.
     */
    private val viewModel by viewModel<UsageViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_usage)
        setupViews()
    }

    private fun setupViews() {
        setTitle(R.string.help)
        setHomeVisible(true)
        setHomeClickListener {
            finish()
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, UsageActivity::class.java))
        }

    }
}
