/*
 * Shows a skin preview screen. Callers open it through the companion start, which packs the skin,
 * title and motor flag into intent extras. onCreate hosts a PreviewFragment and passes either the
 * intent's data URI or those extras to the PreviewViewModel. After that the activity only reacts
 * to the view model: title changes set the toolbar's second title, and snackbar and share events
 * become a Snackbar and a send chooser.
 */
package com.norretix.truckskins.ui.preview

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.databinding.Observable
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v7.widget.Toolbar
import com.norretix.truckskins.R
import com.norretix.truckskins.model.entities.Skin
import com.norretix.truckskins.ui.base.BaseActivity
import com.norretix.truckskins.util.replaceFragment
import org.koin.android.viewmodel.ext.android.viewModel

class PreviewActivity : BaseActivity() {

    private val viewModel by viewModel<PreviewViewModel>()

    companion object {

        // onCreate reads these extras back under the same keys, with the skin read through
        // getParcelableExtra.
        fun start(context: Context, skin: Skin, title: String, hasMotor: Boolean) {
            Intent(context, PreviewActivity::class.java)
                    .apply {
                        putExtra(SKIN_EXTRAS, skin)
                        putExtra(TITLE_EXTRAS, title)
                        putExtra(HAS_MOTOR_EXTRAS, hasMotor)
                    }
                    .also {
                        context.startActivity(it)
                    }
        }

        private const val SKIN_EXTRAS = "skin"
        const val TITLE_EXTRAS = "title"
        const val HAS_MOTOR_EXTRAS = "has_motor"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview)
        setupViews()
        // Observers are attached before the view model is started, so a title set synchronously
        // inside start still reaches the property callback.
        observeEvents()
        startPreviewFragment()
        // Opened through a link: the view model loads the skin from the URI
        intent?.data?.let {
            viewModel.start(it)
            // Returning here means any extras are ignored once a data URI is present.
            return
        }
        // A missing has_motor extra counts as true, so the title is shown without the trailer
        // wording.
        viewModel.start(intent.getParcelableExtra(SKIN_EXTRAS),
                intent.getStringExtra(TITLE_EXTRAS),
                intent.getBooleanExtra(HAS_MOTOR_EXTRAS, true))
    }

    private fun setupViews() {
        setHomeVisible(true)
        setHomeClickListener { finish() }
        setTitle(getString(R.string.info))
    }

    private fun observeEvents() {
        viewModel.title.apply {
            addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                // hasMotor is read only when the title changes. With hasMotor false and title "X",
                // the second title is the trailer string formatted with "X", but changing hasMotor
                // alone does not refresh it.
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val title = if (viewModel.hasMotor.get()) {
                        viewModel.title.get()
                    } else {
                        getString(R.string.trailer, viewModel.title.get())
                    }
                    setSecondTitle(title)
                }
            })
        }
        viewModel.snackBarEvent.observe(this, Observer {
            Snackbar.make(findViewById<Toolbar>(R.id.toolbar), it!!, Snackbar.LENGTH_SHORT).show()
        })
        viewModel.shareEvent.observe(this, Observer {
            Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject))
                putExtra(Intent.EXTRA_TEXT, it)
            }.also {
                // When no installed app handles ACTION_SEND, the share event is dropped without
                // any message.
                if (it.resolveActivity(packageManager) != null) {
                    startActivity(Intent.createChooser(it, getString(R.string.share_via)))
                }
            }
        })
    }

    private fun startPreviewFragment() {
        replaceFragment(R.id.frame_container, PreviewFragment.newInstance())
    }
}
