/*
 * Hosts a vehicles list in its own frame container and lets child fragments swap in further
 * screens through replaceFragment, with finishLast giving the activity a way to unwind the child
 * back stack on back press. The hasMotor flag travels in the arguments bundle set by newInstance
 * and reaches the vehicles fragment only at first creation.
 */
package com.norretix.truckskins.ui.main

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norretix.truckskins.R
import com.norretix.truckskins.ui.main.vehicles.VehiclesFragment
import com.norretix.truckskins.util.replaceFragment

/**
 * Parent [Fragment] for [VehiclesFragment]
 */
class RootFragment : Fragment(), ParentActionListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The vehicles list is shown at first creation; a recreated fragment keeps its restored
        // children. If arguments are missing, hasMotor defaults to true.
        if (savedInstanceState == null) replaceFragment(
                R.id.frame_container,
                VehiclesFragment.newInstance(arguments?.getBoolean(HAS_MOTOR_EXTRAS) ?: true),
                VEHICLES_TAG
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_root, container, false)

    /**
     * Children always replace content in this fragment's own container.
     */
    override fun replaceFragment(fragment: Fragment, tag: String) {
        replaceFragment(R.id.frame_container, fragment, tag)
    }

    override fun finishLast(): Boolean {
        // Pops only while more than one entry exists; with one or none it returns false so the
        // activity handles back.
        return if (1 < childFragmentManager.backStackEntryCount) {
            childFragmentManager.popBackStack()
            true
        } else {
            false
        }
    }

    companion object {
        private const val HAS_MOTOR_EXTRAS = "has_motor"
        private const val VEHICLES_TAG = "vehicles"

        /**
         * Build new instance of [RootFragment]
         */
        fun newInstance(hasMotor: Boolean): RootFragment {
            val rootFragment = RootFragment()
            val args = Bundle()
            // Read in onCreate to choose between the trucks and trailers list.
            args.putBoolean(HAS_MOTOR_EXTRAS, hasMotor)
            rootFragment.arguments = args
            return rootFragment
        }
    }

}
