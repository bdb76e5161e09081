/*
 * Hosts the help screen inside a navigation drawer. onCreate wraps the help layout in the drawer
 * layout, binds the toolbar and sets up a DrawerDelegate. Later lifecycle, menu, back-press and
 * configuration calls are forwarded to that delegate, so it must be created in onCreate before any
 * of them run. The presenter and state model come from the app's factories. When the state model
 * reports a change, a HelpFragment is added to the content container only if the container is
 * empty.
 */
package com.evvotia.mticketing.view.pages.help.activity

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
import com.evvotia.mticketing.view.pages.help.fragments.HelpFragment
import androidx.drawerlayout.widget.DrawerLayout

class HelpActivity : BaseActivity(), DrawerDelegate.DrawerOpenListener {

    private lateinit var drawerDelegate: DrawerDelegate

    private lateinit var drawerLayout: DrawerLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The inflated drawer layout is kept in a field because it is both the content view and
        // the DrawerDelegate's container.
        drawerLayout = DrawerInjector.inject(this, R.layout.activity_help, R.layout.drawer)
        setContentView(drawerLayout)
        ToolbarBinder().bind(this, R.id.toolbar, R.string.dialog_title_help, false)
        drawerDelegate = DrawerDelegate(drawerLayout, this, DrawerItem.Type.HELP,this)
        drawerDelegate.initDrawer(toolbar = findViewById<Toolbar>(R.id.toolbar))
    }

    override fun onCreatePresenter(): HelpActivityPresenter = app.getPresenterFactory().getHelpActivityPresenter()

    override fun onCreateStateModel(): HelpActivityStateModel = app.getStateModelFactory().getHelpActivityStateModel()

    override fun onCreateViewModel(): BaseViewModel = BaseViewModel()

    override fun onStateChanged(stateModel: HelpActivityStateModel) {
        super.onStateChanged(stateModel)
        val fragmentManager = supportFragmentManager
        // This check stops a second HelpFragment being stacked on later state changes or when the
        // fragment manager has already restored one.
        if (fragmentManager.findFragmentById(R.id.content) == null) {
            val pageFragment = HelpFragment()
            fragmentManager.beginTransaction().add(R.id.content, pageFragment).commit()
            // Forces the add to complete now, before this method returns, instead of on a later
            // main-thread pass.
            fragmentManager.executePendingTransactions()
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Done here rather than in onCreate so it runs after the activity's own creation steps
        // have finished.
        drawerDelegate.syncState()
    }

    override fun onBackPressed() {
        // An open drawer absorbs the first back press; only a closed drawer lets the activity
        // handle it normally.
        if (drawerDelegate.isDrawerOpen) {
            drawerDelegate.closeDrawers()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDrawerOpen() {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        drawerDelegate.onConfigurationChanged(newConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The delegate gets the first chance at each item, and super is skipped once it returns
        // true.
        return (drawerDelegate.onOptionsItemSelected(item) || super.onOptionsItemSelected(item))
    }

    override fun onTitleChanged(title: CharSequence, color: Int) {}

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // While the drawer is open, every toolbar menu item is removed for this preparation pass.
        if (drawerDelegate.isDrawerOpen) {
            menu.clear()
        }
        return super.onPrepareOptionsMenu(menu)
    }

}
