/*
 * Inflates the usage list through data binding and binds it to the view model shared with the host
 * activity. It then attaches a UsageAdapter to the recycler and calls start() on the view model.
 */
package com.norretix.truckskins.ui.usage

import android.arch.lifecycle.ViewModelStoreOwner
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norretix.truckskins.databinding.FragmentUsageBinding
import com.norretix.truckskins.ui.base.BaseFragment
import com.norretix.truckskins.ui.usage.adapter.UsageAdapter
import org.koin.android.viewmodel.ext.android.sharedViewModel

class UsageFragment : BaseFragment() {

    private lateinit var binding: FragmentUsageBinding
    /**
     * Resolved from the host activity's store, so this fragment and UsageActivity use one
     * instance. Reading it while detached fails the cast on a null activity.
     */
    private val viewModel by sharedViewModel<UsageViewModel>(from = { activity as ViewModelStoreOwner })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUsageBinding.inflate(inflater, container, false).apply {
            // Giving the binding the view model lets the layout's expressions read from it.
            viewModel = this@UsageFragment.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        viewModel.start()
    }

    private fun setupAdapter() {
        binding.recyclerUsages.adapter = UsageAdapter()
    }

}
