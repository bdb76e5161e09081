/*
 * Shows the about screen inside a navigation drawer. onCreate wraps the activity layout in a
 * drawer layout, binds the toolbar and builds a DrawerDelegate. The back, configuration,
 * post-create and options-menu callbacks then forward to that delegate. The presenter and state
 * model come from the app-wide factories, and each state change adds an AboutFragment to the
 * content container if none is there yet. drawerDelegate is only assigned in onCreate, so every
 * callback that dereferences it with !! relies on onCreate having run first.
 */
package com.evvotia.mticketing.view.pages.about.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.ToolbarBinder
import com.evvotia.mticketing.view.drawer.DrawerDelegate
import com.evvotia.mticketing.view.drawer.DrawerInjector
import com.evvotia.mticketing.view.drawer.DrawerItem
import com.evvotia.mticketing.view.mvp.BaseActivity
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.pages.about.fragments.AboutFragment
import androidx.drawerlayout.widget.DrawerLayout

class AboutActivity : BaseActivity<AboutActivityPresenter, AboutActivityStateModel, BaseViewModel>(), DrawerDelegate.DrawerOpenListener {

    override fun onBackPressed() {
        // Back first closes an open drawer and only leaves the screen when no drawer is open.
        if (drawerDelegate!!.isDrawerOpen()) {
            drawerDelegate!!.closeDrawers()
        } else {
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        drawerDelegate!!.onConfigurationChanged(newConfig)
    }

    private var drawerLayout: DrawerLayout? = null
    private var drawerDelegate: DrawerDelegate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        drawerLayout = DrawerInjector.inject(
                this, R.layout.activity_about, R.layout.drawer)

        // The toolbar lookup below needs this first, since the drawer layout already holds the
        // inflated activity layout.
        setContentView(drawerLayout!!)

        ToolbarBinder().bind(this, R.id.toolbar, R.string.about_activity_title, false)

        drawerDelegate = DrawerDelegate(
                drawerLayout!!,
                this,
                DrawerItem.Type.ABOUT,
                this)
        // Only the toolbar is passed; the other drawer options keep their defaults
        drawerDelegate!!.initDrawer(
                toolbar = findViewById<Toolbar>(R.id.toolbar))
    }

    override fun onDrawerOpen() {

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // This runs after onCreate and after any saved state is restored, so the delegate syncs
        // against the drawer's restored open or closed state.
        drawerDelegate!!.syncState()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // While the drawer covers the screen, the toolbar actions are removed.
        if (drawerDelegate!!.isDrawerOpen()) menu.clear()

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The delegate gets the first chance at the item; the superclass is asked only when it
        // returns false.
        return (drawerDelegate!!.onOptionsItemSelected(item)
                || super.onOptionsItemSelected(item))
    }

    override fun onCreatePresenter(): AboutActivityPresenter {
        return app.presenterFactory.aboutActivityPresenter
    }

    override fun onCreateStateModel(): AboutActivityStateModel {
        return app.stateModelFactory.aboutActivityStateModel
    }

    override fun onCreateViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun onStateChanged(stateModel: AboutActivityStateModel) {
        super.onStateChanged(stateModel)

        val fragmentManager = supportFragmentManager

        // The check keeps repeated state changes, or a fragment the manager restored after
        // recreation, from adding a second AboutFragment.
        if (fragmentManager.findFragmentById(R.id.content) == null) {
            val fragment = AboutFragment()
            fragmentManager.beginTransaction()
                    .replace(R.id.content, fragment)
                    .commit()
            // Running the commit right away means the next state change already finds the fragment
            // in R.id.content.
            fragmentManager.executePendingTransactions()
        }
    }
}
