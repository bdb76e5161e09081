/*
 * Hosts the passengers list as a single page in a ViewPager, with an optional navigation drawer.
 * In onCreate, navigation data read through the presenter decides the layout. If the screen was
 * opened from the drawer, DrawerInjector wraps the layout and a DrawerDelegate is created.
 * Otherwise a plain layout with its own toolbar binding is used. The back, menu and lifecycle
 * overrides forward to that delegate through safe calls, so they do nothing when it is null.
 */
package com.evvotia.mticketing.view.stages.passengers.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import butterknife.ButterKnife
import com.google.android.material.tabs.TabLayout
import com.evvotia.mticketing.R
import com.evvotia.mticketing.model.common.ErrorHandler
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.user.UserInteractor
import com.evvotia.mticketing.view.ToolbarBinder
import com.evvotia.mticketing.view.drawer.DrawerDelegate
import com.evvotia.mticketing.view.drawer.DrawerInjector
import com.evvotia.mticketing.view.drawer.DrawerItem
import com.evvotia.mticketing.view.mvp.BaseActivity
import com.evvotia.mticketing.view.stages.passengers.fragments.PassengersListFragment
import com.evvotia.mticketing.view.stages.passengers.viewmodel.PassengersListViewModel
import androidx.fragment.app.FragmentPagerAdapter
import dagger.android.AndroidInjection
import androidx.drawerlayout.widget.DrawerLayout

class PassengersListActivity :
    BaseActivity<PassengersListActivityPresenter, PassengersListActivityStateModel, PassengersListViewModel>(),
        DrawerDelegate.DrawerOpenListener {

    /**
     * Passed on to the presenter in onCreatePresenter; it must be set before then, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var errorHandler: ErrorHandler
    lateinit var schedulersProvider: SchedulersProvider
    lateinit var userInteractor: UserInteractor

    /**
     * Looked up on first access, which must come after setContentView; initPagerAdapter is the
     * first user.
     */
    private val pager by lazy {
        findViewById<ViewPager>(R.id.content_pager)
    }

    private val tabLayout by lazy {
        findViewById<TabLayout>(R.id.tabs)
    }

    /**
     * Index of the page last selected, kept current by the listener added in onCreate; with a
     * single page it stays 0.
     */
    private var selectedTab = 0
    /**
     * Non-null only when onCreate took the drawer branch and DrawerInjector returned a layout.
     */
    private var drawerDelegate: DrawerDelegate? = null
    private var drawerLayout: DrawerLayout? = null

    /**
     * Backs the pager with a list holding exactly one PassengersListFragment, built once per
     * adapter; getPageTitle returns the same title for any position.
     */
    inner class PassengersTabsAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        val data = mutableListOf<Fragment>()

        init {
            data.clear()
            notifyDataSetChanged()
            data.add(PassengersListFragment.newInstance())
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return data.size
        }

        override fun getItem(position: Int): Fragment {
            return data[position]
        }

        override fun getPageTitle(position: Int): String {
            return getString(R.string.passengers_tab_private)
        }
    }

    /**
     * Links the tabs to the pager and then hides the tab strip, so the single page shows without
     * tabs.
     */
    private fun initPagerAdapter() {
        pager.adapter = PassengersTabsAdapter(supportFragmentManager)
        tabLayout.setupWithViewPager(pager)
        tabLayout.visibility = View.GONE
    }

    /**
     * As a side effect, stores the navigation flag in the view model before returning it; onCreate
     * calls it only after super.onCreate.
     */
    private fun isStartedFromDrawer(): Boolean {
        presenter.viewModel.calledFromDrawer = presenter.isFromDrawer()

        return presenter.viewModel.calledFromDrawer
    }

    fun initToolbarValues(activity: AppCompatActivity, toolbar: Toolbar?) {
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar!!.s(true)
        activity.supportActionBar!!.y(true)
    }

    override fun onBackPressed() {
        // Closes the drawer when the delegate exists and the drawer is open; otherwise default
        // back handling runs.
        drawerDelegate?.takeIf { it.isDrawerOpen }?.closeDrawers() ?: super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        drawerDelegate?.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the fields used by onCreatePresenter are filled in first.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        if (isStartedFromDrawer()) {
            drawerLayout = DrawerInjector.inject(this, R.layout.activity_passengers_list, R.layout.drawer)
            // If DrawerInjector returns null, no content view is set and drawerDelegate stays
            // null.
            drawerLayout?.let {
                setContentView(it)
                ToolbarBinder().bind(this, R.id.toolbar, R.string.passengers_list_title, false)
                drawerDelegate = DrawerDelegate(it, this, DrawerItem.Type.PASSENGERS, this)
                // Here initDrawer gets the toolbar that was just bound; the call in onResume
                // passes none.
                drawerDelegate!!.initDrawer(toolbar = findViewById(R.id.toolbar) as Toolbar)
            }
            val screenTitle: String = getString(R.string.view_passengers_list_dict)
        } else {
            setContentView(R.layout.activity_passengers_list)
            ToolbarBinder().bind(this, R.id.toolbar, "", true)
            val screenTitle: String = getString(R.string.view_passengers_list)
        }

        ButterKnife.bind(this)
        initPagerAdapter()
        // Only page selection is tracked; scroll callbacks are left empty.
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                selectedTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun onDrawerOpen() {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true when the delegate handles the item, for example the drawer toggle;
        // otherwise the base class decides.
        drawerDelegate?.takeIf { it.onOptionsItemSelected(item) }?.let { return true }
        return super.onOptionsItemSelected(item)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after onCreate, so the delegate already exists here when the screen came from the
        // drawer.
        drawerDelegate?.syncState()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // While the drawer is open, all menu items are removed before the base class prepares the
        // menu.
        drawerDelegate?.takeIf { it.isDrawerOpen }?.let {
            menu.clear()
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        drawerDelegate?.initDrawer()
    }

    override fun onCreatePresenter(): PassengersListActivityPresenter {
        // The presenter from the factory receives all three dependencies before it is returned,
        // since its lateinit fields have no other setter.
        val p = app.presenterFactory.passengersListActivityPresenter
        p.setErrorHandler(errorHandler)
        p.setSchedulersProvider(schedulersProvider)
        p.setUserInteractor(userInteractor)
        return p
    }

    override fun onCreateStateModel(): PassengersListActivityStateModel {
        return app.stateModelFactory.passengersListActivityStateModel
    }

    override fun onCreateViewModel(): PassengersListViewModel {
        return PassengersListViewModel.getInstance()
    }
}
