/*
 * Hosts the search screen inside a navigation drawer and decides what the back key does. onCreate
 * inflates the drawer-wrapped layout, and onPostCreate builds the DrawerDelegate that later
 * callbacks dereference with !!. onStateChanged adds a SearchFragment to R.id.content only if none
 * is there yet. A back press goes first to a visible BusFragment inside that fragment, then closes
 * an open drawer or cancels a running search, and only then falls to a two-press exit. Deep-link
 * search data arriving through onNewIntent is passed on to the fragment's presenter.
 */
package com.evvotia.common.view.stages.search.mainform.activity

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.SystemClock
import android.view.Menu
import android.view.MenuItem

import androidx.drawerlayout.widget.DrawerLayout

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.data.services.common.DoubleClickService
import com.evvotia.common.data.storage.IsEditRoute
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.mvp.OnBackPressedListener
import com.evvotia.common.view.drawer.DrawerDelegate
import com.evvotia.common.view.drawer.DrawerInjector
import com.evvotia.common.view.drawer.DrawerItem
import com.evvotia.common.view.navigation.DLSearchNavigationUnit
import com.evvotia.common.view.navigation.SearchNavigationUnit
import com.evvotia.common.view.stages.search.mainform.fragments.SearchFragment
import com.evvotia.common.view.stages.search.mainform.fragments.bus.BusFragment
import com.evvotia.common.view.stages.search.viewmodel.SearchViewModel

class SearchActivity : BaseActivity<SearchActivityPresenter, SearchActivityStateModel, BaseViewModel>(), DrawerDelegate.DrawerOpenListener {

    /**
     * Remembers the first back press so that a second press can close the app.
     */
    private val doubleClickService = DoubleClickService()

    private var drawerLayout: DrawerLayout? = null
    /**
     * Assigned in onPostCreate; methods using !! rely on it having run, while onResume guards with
     * ?. instead.
     */
    private var drawerDelegate: DrawerDelegate? = null

    /**
     * True only when the SearchFragment in R.id.content holds a visible BusFragment in
     * busContainer; a missing fragment anywhere along that chain gives false.
     */
    private fun busWebViewBackPressed(): Boolean {
        val content = supportFragmentManager
                .findFragmentById(R.id.content) as SearchFragment?
        return content?.childFragmentManager?.findFragmentById(R.id.busContainer)
                ?.let { it is BusFragment && it.isVisible }
                ?: false
    }

    /**
     * Returns true when the press was consumed. An open drawer is closed first; otherwise a search
     * in progress, per SearchViewModel.instance.isInProgress, is cancelled through the fragment's
     * preloader callback.
     */
    private fun processBackPressed(): Boolean {
        if (drawerDelegate!!.isDrawerOpen) {
            drawerDelegate!!.closeDrawers()
            return true
        }

        val content = supportFragmentManager.findFragmentById(R.id.content) as SearchFragment?
        if (content != null && SearchViewModel.instance.isInProgress) {
            content.onPreloaderCancelled()
            return true
        }

        return false
    }

    /**
     * The order matters: bus web content steps back a page before the drawer and progress checks,
     * and the exit logic runs only when nothing else consumed the press.
     */
    override fun onBackPressed() {
        if (busWebViewBackPressed()) {
            val content = supportFragmentManager.findFragmentById(R.id.content)
            val busFragment = content?.childFragmentManager?.findFragmentById(R.id.busContainer)

            if (busFragment is OnBackPressedListener) {
                // When the bus view cannot go back, the press falls through to the checks below
                // instead of returning.
                if ((busFragment as BusFragment).canGoBack()) {
                    busFragment.onBackPressed()
                    return
                }
            }
        }

        if (processBackPressed()) {
            return
        }

        // On the second press, while the service still reports the first one, this marks the app
        // as running, blocks this thread for one second, then finishes this activity and all
        // affine ones beneath it.
        if (doubleClickService.isDoubleBackToExitPressedOnce) {
            MTicketingApplication.getInstance().isAppRunning = true
            SystemClock.sleep(1000L)
            super.finishAffinity()
            return
        }
        // The first press only arms the service and shows a hint toast.
        doubleClickService.setDoubleBackToExitPressedOnce()
        showToast(app.getString(R.string.tap_back_twice))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Keeps the drawer toggle in step with the new configuration.
        drawerDelegate!!.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DrawerInjector combines the search layout and the drawer layout into one DrawerLayout.
        // It becomes the content view and is kept for the delegate.
        drawerLayout = DrawerInjector.inject(this, R.layout.activity_search, R.layout.drawer)
        setContentView(drawerLayout!!)
        app.searchAnalyticsService.trackPageOpen()
    }

    override fun onCreateViewModel(): BaseViewModel = BaseViewModel()

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // When EXTRA_SEARCH does not hold NavigationData, DLSearchData under DLSEARCH_DATA_EXTRA
        // goes to processDeepLink on the presenter of the fragment in R.id.content. If no fragment
        // is attached, the data is dropped.
        intent.extras?.let { extras ->
            if (extras.getSerializable("EXTRA_SEARCH") is SearchNavigationUnit.NavigationData) {
                extras.getSerializable("EXTRA_SEARCH") as SearchNavigationUnit.NavigationData
            } else {
                if (extras.getSerializable("DLSEARCH_DATA_EXTRA") is DLSearchNavigationUnit.DLSearchData) {
                    val dlSearchNavigationData = extras.getSerializable("DLSEARCH_DATA_EXTRA") as DLSearchNavigationUnit.DLSearchData?
                    dlSearchNavigationData?.let { data ->
                        val ff = supportFragmentManager.findFragmentById(R.id.content)
                        ff?.let { (it as SearchFragment).presenter.processDeepLink(data) }
                    }
                }
            }
        }
    }

    /**
     * The drawer toggle gets the first chance to claim the item; otherwise the default handling
     * applies.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when {
        drawerDelegate!!.onOptionsItemSelected(item) -> true
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Built after onCreate has set the content view. initDrawer and syncState then match the
        // toggle to the drawer's current state.
        drawerDelegate = DrawerDelegate(drawerLayout!!, this, DrawerItem.Type.SEARCH, this)
        drawerDelegate!!.initDrawer()
        drawerDelegate!!.syncState()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        run {
            // Hides all menu items while the drawer is open.
            if (drawerDelegate!!.isDrawerOpen)
                menu.clear()
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // Each return to this screen resets the global edit-route flag and initialises the drawer
        // again.
        IsEditRoute.isEditRoute = false
        drawerDelegate?.initDrawer()
    }

    override fun onDrawerOpen() {}

    override fun onCreatePresenter(): SearchActivityPresenter = app.presenterFactory.searchActivityPresenter
    override fun onCreateStateModel(): SearchActivityStateModel = SearchActivityStateModel()

    override fun onStateChanged(stateModel: SearchActivityStateModel) {
        super.onStateChanged(stateModel)

        val fragment = supportFragmentManager.findFragmentById(R.id.content)

        // Adds the SearchFragment only when the container is empty, so repeated state changes
        // don't replace an existing or restored fragment. executePendingTransactions makes it
        // findable at once by the back and intent handlers.
        if (fragment == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.content, SearchFragment.newInstance())
                .commit()
            supportFragmentManager.executePendingTransactions()
        }
    }
}
