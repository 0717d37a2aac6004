/*
 * Hosts a bottom navigation bar whose selected item decides which top-level fragment fills the
 * frame container: trucks and trailers each get a RootFragment, and any other item gets the
 * settings screen. Each selection moves its item id to the head of a deque, and onBackPressed pops
 * it to walk back through earlier tabs after first letting the current RootFragment unwind its own
 * child stack. The selected id survives recreation through the saved state bundle. Title and
 * home-button calls from fragments are forwarded to the base activity.
 */
package com.norretix.truckskins.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.BottomNavigationView
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import com.norretix.truckskins.R
import com.norretix.truckskins.ui.base.AnimatedDialog
import com.norretix.truckskins.ui.base.BaseActivity
import com.norretix.truckskins.ui.main.settings.SettingsFragment
import com.norretix.truckskins.util.billing.BillingManager
import com.norretix.truckskins.util.replaceFragment
import java.util.ArrayDeque
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Activity that contains [BottomNavigationView] and provides [Fragment]s
 */
class MainActivity : BaseActivity(), ActivityActionListener {

    private val viewModel: MainViewModel by viewModel()

    private var billingManager: BillingManager? = null

    private var selectedId = R.id.navigation_trucks

    /**
     * Tab history with the latest id at the head; each id appears at most once. Selecting trucks,
     * trailers, then trucks leaves [trucks, trailers].
     */
    private val backStack = ArrayDeque<Int>()

    private val mOnNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener {
        selectedId = it.itemId
        setFragment(it.itemId)
        // Removing before pushing moves a reselected id to the head instead of duplicating it.
        backStack.remove(it.itemId)
        backStack.push(it.itemId)
        true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        savedInstanceState?.let {
            selectedId = it.getInt(SELECTED_EXTRAS)
        }

        findViewById<BottomNavigationView>(R.id.navigation).setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        // Setting the selected item runs the listener above, which loads the fragment and seeds
        // the history.
        findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = selectedId

        initBilling()
        viewModel.start()
    }

    /**
     * Init billing manager
     */
    private fun initBilling() {
        billingManager = BillingManager(this) {
            // A false result from the billing callback schedules the purchase dialog on the main
            // thread 400 ms later.
            if (!it) {
                Handler().postDelayed({
                    showPurchaseDialog()
                }, 400)
            }
        }
    }

    /**
     * Replace fragment
     */
    private fun setFragment(newId: Int) {
        val fragmentManager = supportFragmentManager
        // Fragments are tagged with their item id as a string, so a tab that already has a
        // fragment reuses it.
        val selectedFragment = fragmentManager.findFragmentByTag(newId.toString())
        if (selectedFragment == null) {
            replaceFragment(
                    R.id.frame_container,
                    createNewFragment(newId),
                    newId.toString()
            )
        } else {
            val currentFragment = fragmentManager
                    .findFragmentById(R.id.frame_container)
            // Nothing is replaced when the tab's fragment is already in the container.
            if (selectedFragment != currentFragment) {
                replaceFragment(R.id.frame_container, selectedFragment)
            }
        }
    }

    /**
     * Provides [Fragment] by id
     */
    private fun createNewFragment(itemId: Int): Fragment = when (itemId) {
        R.id.navigation_trucks -> RootFragment.newInstance(true)
        R.id.navigation_trailers -> RootFragment.newInstance(false)
        else -> SettingsFragment.newInstance()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate to reselect the same tab after recreation.
        outState?.putInt(SELECTED_EXTRAS, selectedId)
    }

    override fun onBackPressed() {
        val rootFragment = supportFragmentManager.findFragmentById(R.id.frame_container) as? RootFragment
        // The activity handles back itself when the container holds no RootFragment or finishLast
        // returns false.
        if (true != rootFragment?.finishLast()) {
            // With one or no tabs left in history, back closes the activity.
            if (1 >= backStack.size) {
                finish()
            } else {
                // Dropping the current tab and reselecting the next one fires the listener, which
                // pushes that id back to the head.
                backStack.pop()
                backStack.peek()?.let {
                    findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = it
                }
            }
        }
    }

    /**
     * Open purchase dialog
     */
    private fun showPurchaseDialog() {
        AnimatedDialog.Builder(this)
                .setPurchaseInfo(viewModel.getPurchaseInfo())
                .setActionListener { billingManager?.subscribe { } }
                .build().show()
    }

    companion object {
        private const val SELECTED_EXTRAS = "selected"

        /**
         * Open activity
         */
        fun start(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun setPrimaryTitle(title: String) {
        setTitle(title)
    }

    override fun setSecondaryTitle(title: String) {
        setSecondTitle(title)
    }

    override fun setHomeAsUpEnabled(isEnabled: Boolean) {
        setHomeVisible(isEnabled)
    }

    override fun setBackClickListener(listener: () -> Unit) {
        setHomeClickListener(listener)
    }

}
