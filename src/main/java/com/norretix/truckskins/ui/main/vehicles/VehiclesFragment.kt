/*
 * Lists either trucks or trailers, chosen by a Boolean argument, and opens the skins screen for a
 * tapped vehicle. newInstance stores the flag in the arguments. onViewCreated wires the adapter
 * and asks the view model to load vehicles for that flag. Taps are passed to the parent fragment's
 * listener, and onResume sets the activity's titles. setupAdapter relies on the binding created in
 * onCreateView, so it has to run after onCreateView.
 */
package com.norretix.truckskins.ui.main.vehicles

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norretix.truckskins.R
import com.norretix.truckskins.databinding.FragmentVehiclesBinding
import com.norretix.truckskins.ui.base.BaseFragment
import com.norretix.truckskins.ui.main.ActivityActionListener
import com.norretix.truckskins.ui.main.ParentActionListener
import com.norretix.truckskins.ui.main.skins.SkinsFragment
import org.koin.android.viewmodel.ext.android.viewModel

class VehiclesFragment : BaseFragment() {

    companion object {
        private const val SKINS_TAG = "skins"
        private const val HAS_MOTOR_EXTRAS = "has_motor"

        fun newInstance(hasMotor: Boolean): VehiclesFragment {
            val fragment = VehiclesFragment()
            val bundle = Bundle()
            bundle.putBoolean(HAS_MOTOR_EXTRAS, hasMotor)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FragmentVehiclesBinding
    private var activityActionListener: ActivityActionListener? = null
    private var parentActionListener: ParentActionListener? = null
    private val viewModel by viewModel<VehiclesViewModel>()
    /**
     * If the arguments or the key are missing, this defaults to true, so the fragment then behaves
     * as the trucks list.
     */
    private val hasMotor: Boolean
            by lazy { arguments?.getBoolean(HAS_MOTOR_EXTRAS, true) ?: true }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // If the host or the parent does not implement a listener, that listener stays null, and
        // the later ?. calls skip the action.
        if (context is ActivityActionListener) {
            activityActionListener = context
        }
        if (parentFragment is ParentActionListener) {
            parentActionListener = parentFragment as ParentActionListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVehiclesBinding.inflate(inflater, container, false)
        // The layout's bindings read from the view model, so rows appear once start fills its
        // list.
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        viewModel.start(hasMotor)
    }

    private fun setupAdapter() {
        binding.recyclerVehicles.adapter = VehiclesAdapter {
            // Passes the tapped vehicle's id, title and hasMotor to SkinsFragment, then asks the
            // parent to swap that fragment in under the skins tag.
            parentActionListener?.replaceFragment(SkinsFragment.newInstance(it.id, it.title, it.hasMotor), SKINS_TAG)
        }
    }

    override fun onResume() {
        super.onResume()
        // This list is a top-level screen, so it shows no up arrow.
        activityActionListener?.setHomeAsUpEnabled(false)
        activityActionListener?.setPrimaryTitle(
            if (hasMotor) {
                getString(R.string.title_trucks)
            } else {
                getString(R.string.title_trailers)
            }
        )
        // Blanks the secondary title, because this screen sets only a primary one.
        activityActionListener?.setSecondaryTitle("")
    }

}
