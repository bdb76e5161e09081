/*
 * Shows the passengers list in one of two modes, chosen by the presenter. When opened from the
 * navigation drawer, the layout is wrapped in a drawer and the toolbar gets a string-resource
 * title; otherwise the plain layout is used with an empty title. Injected dependencies are copied
 * onto the presenter when it is created, the view model comes from ViewModelProvider, and the list
 * fragment is added only once. Lifecycle, back, menu and option events reach the DrawerDelegate
 * only when one was built, so the plain mode falls through to the default behaviour.
 */
package com.evvotia.common.view.stages.passengers.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.evvotia.common.R
import com.evvotia.common.model.common.ErrorHandler
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.user.UserInteractor
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.drawer.DrawerDelegate
import com.evvotia.common.view.drawer.DrawerInjector
import com.evvotia.common.view.drawer.DrawerItem
import com.evvotia.common.view.stages.passengers.fragments.PassengersListFragment
import com.evvotia.common.view.stages.passengers.viewmodel.PassengersListViewModel
import dagger.android.AndroidInjection
import androidx.drawerlayout.widget.DrawerLayout

class PassengersListActivity : BaseActivity<PassengersListActivityPresenter, PassengersListActivityStateModel, PassengersListViewModel>(), DrawerDelegate.DrawerOpenListener {

    /**
     * Set by AndroidInjection.inject at the start of onCreate; onCreatePresenter reads all three,
     * so the presenter must not be created before injection.
     */
    lateinit var errorHandler: ErrorHandler
    lateinit var schedulersProvider: SchedulersProvider
    lateinit var userInteractor: UserInteractor

    private var drawerLayout: DrawerLayout? = null
    /**
     * Built only in drawer mode and only when inflation returns a layout; while it is null, every
     * drawer hook below does nothing.
     */
    private var dd: DrawerDelegate? = null


    public override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        if (isStartedFromDrawer) {
            drawerLayout = DrawerInjector.inject(this, R.layout.activity_passengers_list, R.layout.drawer)
            // If DrawerInjector returns null, this branch sets no content view and builds no
            // delegate.
            if (drawerLayout != null) {
                setContentView(drawerLayout)
                ToolbarBinder().bind(this, R.id.toolbar, R.string.passengers_list_title, false)
                dd = DrawerDelegate(drawerLayout!!, this, DrawerItem.Type.PASSENGERS, this)
                dd!!.initDrawer(toolbar = findViewById<Toolbar>(R.id.toolbar))
            }
        } else {
            setContentView(R.layout.activity_passengers_list)
            ToolbarBinder().bind(this, R.id.toolbar, "", true)
        }

        // Checking the container first keeps a fragment restored after recreation instead of
        // replacing it with a new one.
        if (supportFragmentManager.findFragmentById(R.id.content) == null) {
            val passengersListFragment = PassengersListFragment.newInstance()
            supportFragmentManager.beginTransaction().replace(R.id.content, passengersListFragment).commit()
            supportFragmentManager.executePendingTransactions()
        }
    }

    /**
     * Each read asks the presenter and stores the answer in the view model's calledFromDrawer, so
     * this getter has a side effect; it is read once, in onCreate.
     */
    private val isStartedFromDrawer: Boolean
        get() {
            presenter.viewModel.calledFromDrawer = presenter.isFromDrawer()
            return presenter.viewModel.calledFromDrawer
        }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (dd != null) {
            // Lets the delegate sync once onCreate and state restoration have finished.
            dd!!.syncState()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (dd != null) {
            dd!!.onConfigurationChanged(newConfig)
        }
    }

    public override fun onResume() {
        super.onResume()
        if (dd != null) {
            // Drawer setup runs again on every resume, this time without a toolbar argument.
            dd!!.initDrawer()
        }
    }

    override fun onBackPressed() {
        if (dd != null) {
            // With the drawer open, back only closes the drawer; the next press goes to the
            // default handling and leaves the screen.
            if (dd!!.isDrawerOpen) {
                dd!!.closeDrawers()
                return
            }
        }
        super.onBackPressed()
    }

    override fun onDrawerOpen() {}
    override fun onCreatePresenter(): PassengersListActivityPresenter {
        val presenter = app.presenterFactory.passengersListActivityPresenter
        presenter.errorHandler = errorHandler
        presenter.schedulersProvider = schedulersProvider
        presenter.userInteractor = userInteractor
        return presenter!!
    }

    override fun onCreateViewModel(): PassengersListViewModel {
        return ViewModelProvider(this).get(PassengersListViewModel::class.java)
    }

    override fun onCreateStateModel(): PassengersListActivityStateModel {
        return app.stateModelFactory.passengersListActivityStateModel
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        if (dd != null) {
            if (dd!!.isDrawerOpen) {
                // While the drawer covers the screen, the activity's items are hidden before the
                // superclass prepares the menu.
                menu.clear()
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (dd != null) {
            // The delegate gets the first claim on a selected item, and returning true stops any
            // further handling.
            if (dd!!.onOptionsItemSelected(item)) {
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
