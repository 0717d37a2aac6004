/*
 * Lists the skins of one vehicle. Arguments built by newInstance carry the vehicle id, a title and
 * a motor flag. The view model loads the skins for that id and the layout binds to it. Tapping a
 * skin opens PreviewActivity with the title and motor flag. The host activity and parent fragment
 * are captured as listeners in onAttach and used to set the toolbar titles and to send the back
 * button to the parent.
 */
package com.norretix.truckskins.ui.main.skins

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.norretix.truckskins.R
import com.norretix.truckskins.databinding.FragmentSkinsBinding
import com.norretix.truckskins.ui.base.BaseFragment
import com.norretix.truckskins.ui.main.ActivityActionListener
import com.norretix.truckskins.ui.main.ParentActionListener
import com.norretix.truckskins.ui.preview.PreviewActivity

import org.koin.android.viewmodel.ext.android.viewModel

class SkinsFragment : BaseFragment() {

    companion object {
        private const val VEHICLE_ID_EXTRAS = "vehicle_id"
        private const val TITLE_EXTRAS = "title"
        private const val HAS_MOTOR_EXTRAS = "has_motor"

        /**
         * The values go into the arguments Bundle so they are still there when the system
         * recreates the fragment.
         */
        fun newInstance(vehicleId: Int, title: String, hasMotor: Boolean) = SkinsFragment().apply {
            arguments = Bundle().also {
                it.putInt(VEHICLE_ID_EXTRAS, vehicleId)
                it.putString(TITLE_EXTRAS, title)
                it.putBoolean(HAS_MOTOR_EXTRAS, hasMotor)
            }
        }
    }

    private val viewModel: SkinsViewModel by viewModel()

    private var activityActionListener: ActivityActionListener? = null

    private var parentActionListener: ParentActionListener? = null

    private lateinit var binding: FragmentSkinsBinding

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Each listener stays null if the host or parent does not implement it, and every later
        // use is a safe call.
        if (context is ActivityActionListener)
            activityActionListener = context
        if (parentFragment is ParentActionListener)
            parentActionListener = parentFragment as ParentActionListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSkinsBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityActionListener?.setBackClickListener { parentActionListener?.finishLast() }
        setupAdapter()
        // Without arguments, or without the key, the vehicle id is 0.
        viewModel.start(arguments?.getInt(VEHICLE_ID_EXTRAS) ?: 0)
    }

    private fun setupAdapter() {
        // activity!! throws if a tap arrives after the fragment is detached. Missing arguments
        // give an empty title and a motor flag of true.
        binding.recyclerSkins.adapter = SkinsAdapter(onClick = {
            PreviewActivity.start(
                activity!!,
                it,
                arguments?.getString(TITLE_EXTRAS) ?: "",
                arguments?.getBoolean(HAS_MOTOR_EXTRAS) ?: true
            )
        })
    }

    override fun onResume() {
        super.onResume()
        activityActionListener?.setPrimaryTitle(getString(R.string.skins))
        activityActionListener?.setSecondaryTitle(arguments?.getString(TITLE_EXTRAS) ?: "")
        activityActionListener?.setHomeAsUpEnabled(true)
    }
}
