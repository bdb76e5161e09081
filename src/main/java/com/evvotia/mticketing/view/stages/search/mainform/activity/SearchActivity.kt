/*
 * Hosts the search screen: it inflates the drawer-wrapped layout, attaches a single SearchFragment
 * to R.id.content when the state model first reports, and sets up the navigation drawer after
 * creation. onPostCreate builds the DrawerDelegate, so every later drawerDelegate!! depends on it
 * having run first. It then checks Google Play services, and either starts Firebase and FCM
 * registration or shows the services error dialog. New intents that carry deep-link search data
 * are passed to the SearchFragment presenter and set isFromPromo, which changes both back handling
 * and whether onDestroy ends the process. Back presses go through a fixed chain: promo
 * passthrough, bus web view history, closing the drawer, cancelling a running search, then a
 * two-tap exit.
 */
package com.evvotia.mticketing.view.stages.search.mainform.activity

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Process
import android.view.Menu
import android.view.MenuItem
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesUtil
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.data.services.common.DoubleClickService
import com.evvotia.mticketing.data.services.web.FcmRegistrationJobIntentService
import com.evvotia.mticketing.data.storage.IsEditRoute
import com.evvotia.mticketing.view.drawer.DrawerDelegate
import com.evvotia.mticketing.view.drawer.DrawerInjector
import com.evvotia.mticketing.view.drawer.DrawerItem
import com.evvotia.mticketing.view.mvp.BaseActivity
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.mvp.OnBackPressedListener
import com.evvotia.mticketing.view.navigation.DLSearchNavigationUnit
import com.evvotia.mticketing.view.navigation.SearchNavigationUnit
import com.evvotia.mticketing.view.stages.search.mainform.fragments.SearchFragment
import com.evvotia.mticketing.view.stages.search.mainform.fragments.bus.BusFragment
import com.evvotia.mticketing.view.stages.search.viewmodel.SearchViewModel
import androidx.drawerlayout.widget.DrawerLayout

class SearchActivity : BaseActivity(), DrawerDelegate.DrawerOpenListener {
    private var drawerDelegate: DrawerDelegate? = null
    private var drawerLayout: DrawerLayout? = null
    private var isFromPromo = false
    private val doubleClickService = DoubleClickService()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // drawerDelegate is only created in onPostCreate, so this assumes no configuration change
        // arrives before that, or the !! throws.
        drawerDelegate!!.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        drawerLayout = DrawerInjector.inject(this, R.layout.activity_search, R.layout.drawer)

        setContentView(drawerLayout!!)
    }

    override fun onCreateViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun onCreatePresenter(): SearchActivityPresenter {
        return app.presenterFactory.searchActivityPresenter
    }

    override fun onCreateStateModel(): SearchActivityStateModel {
        return app.stateModelFactory.searchActivityStateModel
    }

    override fun onStateChanged(stateModel: SearchActivityStateModel) {
        super.onStateChanged(stateModel)

        // When the activity is recreated, the fragment manager restores the existing
        // SearchFragment, so this check keeps a second copy from being added on every state
        // change.
        if (supportFragmentManager.findFragmentById(R.id.content) == null) {
            val fragment = SearchFragment.newInstance()
            supportFragmentManager.beginTransaction().add(R.id.content, fragment)
                .commit()
            // Runs the add now rather than later, so findFragmentById(R.id.content) in onNewIntent
            // and in back handling finds the fragment straight away.
            supportFragmentManager.executePendingTransactions()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving this screen ends the whole process, except under tests or when it was opened
        // from a promo deep link; a configuration change recreates it.
        if (isFinishing && !MTicketingApplication.INSTANCE.isRunningTest() && !isFromPromo) {
            System.runFinalizersOnExit(true)
            Process.killProcess(Process.myPid())
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // menu.clear() leaves the toolbar with no items for as long as the drawer stays open.
        if (drawerDelegate!!.isDrawerOpen) {
            menu.clear()
        }
        return super.onPrepareOptionsMenu(menu)
    }

    public override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // drawerLayout is set in onCreate, so this must run after it; initDrawer comes before
        // syncState so the drawer is set up before its toggle state is synced.
        drawerDelegate = DrawerDelegate(drawerLayout!!, this, DrawerItem.Type.SEARCH, this)
        drawerDelegate!!.initDrawer()
        drawerDelegate!!.syncState()

        val common = GoogleApiAvailability.getInstance()
        val code = common.isGooglePlayServicesAvailable(this@SearchActivity)
        // Firebase starts and FCM registration work is queued only on SUCCESS, and the work uses
        // the application instance as its context.
        if (code == ConnectionResult.SUCCESS) {
            app.initFirebase()
            val intent = Intent(MTicketingApplication.INSTANCE, FcmRegistrationJobIntentService::class.java)
            FcmRegistrationJobIntentService.doWork(MTicketingApplication.INSTANCE, intent)

        } else {
            // Any other result code goes to the services error dialog with request code 10;
            // getErrorDialog may return null, and then nothing is shown.
            val dialog = GooglePlayServicesUtil.getErrorDialog(code, this, 10)
            dialog?.show()
        }
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reset on every new intent, so a later plain search intent drops the promo state left by
        // an earlier deep link.
        this.isFromPromo = false
        val b = intent.extras
        if (b != null) {
            if (b.getSerializable("EXTRA_SEARCH") is SearchNavigationUnit.NavigationData) {
                // Plain search navigation data needs no handling here
            } else if (b.getSerializable("DLSEARCH_DATA_EXTRA") is DLSearchNavigationUnit.DLSearchData) {
                val dlData = b.getSerializable("DLSEARCH_DATA_EXTRA") as DLSearchNavigationUnit.DLSearchData
                // If no fragment is attached yet, the deep link is not processed, but isFromPromo
                // is still taken from it.
                val f = supportFragmentManager.findFragmentById(R.id.content)
                if (f != null) {
                    (f as SearchFragment).presenter.processDeepLink(dlData)
                }
                this.isFromPromo = dlData.fromPromo
            }
        }
    }

    override fun onResume() {
        super.onResume()
        IsEditRoute.setEditRoute(false)
        drawerDelegate?.initDrawer()
    }

    /**
     * Returns true when the press is used up: an open drawer is closed first; otherwise, if the
     * search view model reports a search in progress, the fragment's preloader is cancelled.
     */
    private fun processBackPressed():Boolean {
        if (drawerDelegate!!.isDrawerOpen) {
            drawerDelegate!!.closeDrawers()
            return true
        }
        val fSearch = supportFragmentManager.findFragmentById(R.id.content) as SearchFragment?
        if (fSearch != null && SearchViewModel.getInstance().isInProgress()) {
            fSearch.onPreloaderCancelled()
            return true
        }
        return false
    }

    /**
     * True only when the SearchFragment's R.id.tab_content child is a visible BusFragment; a
     * missing SearchFragment gives false through the ?. chain.
     */
    private fun busWebViewBackPressed(): Boolean{
        val fSearch = supportFragmentManager.findFragmentById(R.id.content) as SearchFragment?
        val busFragment = fSearch?.childFragmentManager?.findFragmentById(R.id.tab_content)
        return busFragment is BusFragment && busFragment.isVisible
    }

    override fun onBackPressed() {
        // A screen opened from a promo deep link skips all custom handling and takes the default
        // back action, so the two-tap exit never applies.
        if(this.isFromPromo){
            super.onBackPressed()
            return
        }
        if(busWebViewBackPressed()){
            val f = supportFragmentManager.findFragmentById(R.id.content)
            val bFragment = f?.childFragmentManager?.findFragmentById(R.id.tab_content)
            // The bus tab handles back itself only while canGoBack() is true; otherwise the press
            // falls through to the drawer and search checks below.
            if(bFragment is OnBackPressedListener && (bFragment as BusFragment).canGoBack()) {
                bFragment.onBackPressed()
                return
            }
        }
        if(processBackPressed()){
            return
        } else if (doubleClickService.isDoubleBackToExitPressedOnce) {
            MTicketingApplication.getInstance().isAppRunning = true
            super.finishAffinity()
        } else {
            doubleClickService.setDoubleBackToExitPressedOnce()

            // The first press only arms the flag and shows the hint; whether and when the flag
            // resets is decided by DoubleClickService.
            showToast(app.getString(R.string.tap_back_twice))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return if (drawerDelegate!!.onOptionsItemSelected(item)) {
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onDrawerOpen() {}
}
