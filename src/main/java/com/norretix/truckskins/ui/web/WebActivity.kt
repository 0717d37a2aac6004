/*
 * Shows a web page whose URL and title arrive as intent extras. start() is the entry point that
 * packs both extras and launches the screen for a result. onCreate sets the toolbar title and a
 * home button that closes the screen, then loads the page.
 */
package com.norretix.truckskins.ui.web

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.webkit.WebView
import com.norretix.truckskins.R
import com.norretix.truckskins.ui.base.BaseActivity

class WebActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        setupViews()
    }

    private fun setupViews() {
        setTitle(intent.getStringExtra(TITLE_EXTRAS))
        setHomeVisible(true)
        setHomeClickListener { finish() }

        // A transparent background lets the layout behind the WebView show through while the page
        // draws.
        findViewById<WebView>(R.id.web).setBackgroundColor(Color.TRANSPARENT)
        findViewById<WebView>(R.id.web).loadUrl(intent.getStringExtra(URL_EXTRAS))
    }

    companion object {

        private const val REQUEST_CODE = 102

        private const val URL_EXTRAS = "url"
        private const val TITLE_EXTRAS = "title"

        fun start(activity: Activity, title: String, url: String) {
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtra(URL_EXTRAS, url)
            intent.putExtra(TITLE_EXTRAS, title)
            // REQUEST_CODE lets the caller's onActivityResult recognise this screen's return.
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

}
