/*
 * Shows a preview screen for truck skins and gates installing one behind storage permissions and a
 * purchase. A horizontal list of skins sets the selected skin on a view model shared with the
 * hosting activity. The install button checks permissions first. If they are missing, it requests
 * them and the flow resumes in onRequestPermissionsResult. Both paths then go through
 * checkPurchases before calling install.
 */
package com.norretix.truckskins.ui.preview

import android.Manifest
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.SimpleItemAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norretix.truckskins.databinding.FragmentPreviewBinding
import com.norretix.truckskins.ui.base.AnimatedDialog
import com.norretix.truckskins.ui.base.BaseFragment
import com.norretix.truckskins.ui.main.skins.SkinsAdapter
import com.norretix.truckskins.util.areAllPermissionsGranted
import com.norretix.truckskins.util.billing.BillingManager
import com.norretix.truckskins.util.hasPermissions
import org.koin.android.viewmodel.ext.android.sharedViewModel

class PreviewFragment : BaseFragment() {

    /**
     * Koin's sharedViewModel takes the instance from the activity's scope, so other fragments in
     * that activity see the same state.
     */
    internal val viewModel by sharedViewModel<PreviewViewModel>()
    /**
     * Set in onViewCreated. checkPurchases reads it, so it must not run before the view exists.
     */
    private lateinit var billingManager: BillingManager

    private lateinit var binding: FragmentPreviewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPreviewBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        billingManager = BillingManager(activity as AppCompatActivity, null)
        observeEvents()
        setupAdapter()
    }

    private fun observeEvents() {
        binding.btInstall.setOnClickListener {
            // When any permission is missing, install is deferred until the grant result arrives.
            if (hasPermissions(permissions))
                checkPurchases {
                    viewModel.install()
                }
            else
                requestPermissions(permissions, PERMISSIONS_CODE)
        }
        binding.btShare.setOnClickListener {
            viewModel.share()
        }
    }

    private fun setupAdapter() {
        activity?.let { activity ->
            binding.recyclerSkins.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

            (binding.recyclerSkins.itemAnimator as SimpleItemAnimator).changeDuration = 0
            binding.recyclerSkins.adapter = SkinsAdapter(isVertical = false) {
                viewModel.setSkin(it)
            }
            binding.recyclerSkins.animate()
        }
    }

    /**
     * Runs the listener at once if already purchased. Otherwise it runs only after the dialog
     * action starts a subscription that reports true. A false result ends the flow silently.
     */
    internal fun checkPurchases(successListener: () -> Unit) {
        if (billingManager.isPurchased())
            successListener()
        else
            AnimatedDialog.Builder(activity!!)
                    .setPurchaseInfo(viewModel.purchaseInfo)
                    .setActionListener {
                        billingManager.subscribe { result ->
                            if (result) successListener()
                        }
                    }.build().show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Install proceeds only for this request code with every permission granted. A partial
        // grant does nothing.
        if (areAllPermissionsGranted(grantResults) && requestCode == PERMISSIONS_CODE)
            checkPurchases {
                viewModel.install()
            }
    }

    companion object {
        private val permissions = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        )
        private const val PERMISSIONS_CODE = 800
        fun newInstance() = PreviewFragment()
    }
}
