/*
 * Shows the splash layout and starts the view model's work with the app's package name. When the
 * view model signals completion, it waits 300 ms, opens the main screen and closes itself.
 */
package com.norretix.truckskins.ui.splash

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.os.Handler
import com.norretix.truckskins.R
import com.norretix.truckskins.ui.base.BaseActivity
import com.norretix.truckskins.ui.main.MainActivity
import org.koin.android.viewmodel.ext.android.viewModel

class SplashActivity : BaseActivity() {
    private val viewModel by viewModel<SplashViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Observing before start() means the completion event has a listener before any work
        // begins.
        observeEvents()
        viewModel.start(packageName)
    }

    private fun observeEvents() {
        with(viewModel) {
            finishEvent.observe(this@SplashActivity, Observer {
                Handler().postDelayed({
                    MainActivity.start(this@SplashActivity)
                    finish()
                }, 300)
            })
        }
    }
}
