/*
 * Shows the settings screen, with buttons that open help, privacy and terms pages, share the app,
 * and offer a purchase dialog. onViewCreated creates a BillingManager, attaches the click
 * listeners, copies the billing purchase state into the view model, and then calls start so the
 * premium text matches that state. A successful subscription in the dialog calls setPremium to
 * update the shown state. onResume sends title and up-button settings to the host activity when it
 * implements ActivityActionListener.
 */
package com.norretix.truckskins.ui.main.settings

import android.content.Context
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norretix.truckskins.R
import com.norretix.truckskins.databinding.FragmentSettingsBinding
import com.norretix.truckskins.ui.base.AnimatedDialog
import com.norretix.truckskins.ui.base.BaseFragment
import com.norretix.truckskins.ui.main.ActivityActionListener
import com.norretix.truckskins.ui.usage.UsageActivity
import com.norretix.truckskins.ui.web.WebActivity
import com.norretix.truckskins.util.billing.BillingManager
import com.norretix.truckskins.util.shareApp
import org.koin.android.viewmodel.ext.android.viewModel

class SettingsFragment : BaseFragment() {

    /**
     * Set only when the attached context implements ActivityActionListener; otherwise it stays
     * null and the title updates in onResume are skipped.
     */
    private var activityActionListener: ActivityActionListener? = null

    private lateinit var binding: FragmentSettingsBinding

    internal val viewModel: SettingsViewModel by viewModel()
    internal var billingManager: BillingManager? = null

    companion object {
        fun newInstance() : SettingsFragment {
            return SettingsFragment()
        }
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is ActivityActionListener) {
            activityActionListener = context
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)

        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new manager is created each time the view is created; activity!! throws if the
        // fragment is not attached.
        billingManager = BillingManager(activity!! as AppCompatActivity, null)

        observeEvents()

        // Must run before start(), which reads purchased to choose the message; a null manager
        // counts as not purchased.
        viewModel.purchased.set(billingManager?.isPurchased() ?: false)
        viewModel.start()
    }

    private fun observeEvents() {
        binding.btHelp.setOnClickListener {
            UsageActivity.start(activity!!)
        }

        binding.btPolicy.setOnClickListener {
            WebActivity.start(activity!!, getString(R.string.privacy), viewModel.getPrivacy())
        }

        binding.btTerms.setOnClickListener {
            WebActivity.start(activity!!, getString(R.string.terms_of_use), viewModel.getTerms())
        }

        binding.imageArrows.setOnClickListener {
            shareApp()
        }

        binding.imagePremium.setOnClickListener {
            showPurchaseDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        activityActionListener?.setHomeAsUpEnabled(false)
        activityActionListener?.setPrimaryTitle(getString(R.string.title_settings))
        activityActionListener?.setSecondaryTitle("")
    }

    private fun showPurchaseDialog() {
        val dialog = AnimatedDialog.Builder(activity!!)
                .setPurchaseInfo(viewModel.getPurchaseInfo())
                .setActionListener {
                    // Only a true result marks the view model premium; false leaves the displayed
                    // state unchanged.
                    billingManager?.subscribe {
                        if (it) {
                            viewModel.setPremium()
                        }
                    }
                }
                .build()

        dialog.setCancelable(true)
        dialog.show()
    }

}
