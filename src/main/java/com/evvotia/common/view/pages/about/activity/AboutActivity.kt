/*
 * Hosts the about screen inside a navigation drawer. onCreate inflates the page binding, wraps its
 * root in the drawer layout, binds the toolbar and creates the DrawerDelegate. Later lifecycle,
 * menu and back callbacks forward to that delegate. Because dd is lateinit and assigned only in
 * onCreate, every one of those callbacks needs onCreate to have run first. The content fragment is
 * attached in onStateChanged, not in onCreate.
 */
package com.evvotia.common.view.pages.about.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.evvotia.common.R
import com.evvotia.common.databinding.ActivityAboutBinding
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.drawer.DrawerDelegate
import com.evvotia.common.view.drawer.DrawerInjector
import com.evvotia.common.view.drawer.DrawerItem
import com.evvotia.common.view.pages.about.fragments.AboutFragment
import androidx.drawerlayout.widget.DrawerLayout

class AboutActivity:
    BaseActivity<AboutActivityPresenter, AboutActivityStateModel, BaseViewModel>(), DrawerDelegate.DrawerOpenListener {
    private lateinit var dd: DrawerDelegate

    private lateinit var binding: ActivityAboutBinding
    private lateinit var drawerLayout: DrawerLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAboutBinding.inflate(layoutInflater)

        // The drawer returned here becomes the whole content view, so the toolbar lookups below
        // search this tree.
        drawerLayout = DrawerInjector.inject(this, binding.root, R.layout.drawer)
        setContentView(drawerLayout)

        ToolbarBinder().bind(this, R.id.toolbar, R.string.about_activity_title, false)

        // The activity passes itself as the DrawerOpenListener, which receives onDrawerOpen.
        dd = DrawerDelegate(drawerLayout, this, DrawerItem.Type.ABOUT, this)
        // Only the toolbar is passed; the other drawer options keep their defaults
        dd.initDrawer(toolbar = findViewById<Toolbar>(R.id.toolbar))
    }

    override fun onCreateViewModel(): BaseViewModel = BaseViewModel()
    override fun onCreatePresenter(): AboutActivityPresenter = app.getPresenterFactory().getAboutActivityPresenter()
    override fun onCreateStateModel(): AboutActivityStateModel = app.getStateModelFactory().aboutActivityStateModel

    override fun onStateChanged(stateModel: AboutActivityStateModel) {
        super.onStateChanged(stateModel)

        val fm = supportFragmentManager
        // After a recreation the fragment manager restores the previous fragment into
        // R.id.content, so a new AboutFragment is added only when none is found; this also keeps
        // repeated state changes from stacking fragments.
        var currentFragment = fm.findFragmentById(R.id.content)

        if (currentFragment == null) {
            currentFragment = AboutFragment()
            fm.beginTransaction()
                .replace(R.id.content, currentFragment)
                .commit()
            // Runs the commit at once, so the fragment is attached before this method returns
            // rather than later on the main loop.
            fm.executePendingTransactions()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        dd.onConfigurationChanged(newConfig)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Runs after onCreate has finished restoring instance state, so the delegate syncs against
        // the drawer's restored state.
        dd.syncState()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // With the drawer open the menu is emptied, so this page's toolbar actions are not shown
        // over the drawer.
        if (dd.isDrawerOpen) {
            menu.clear()
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The delegate gets the first chance at the item; true from it stops the default handling.
        if (dd.onOptionsItemSelected(item)) {
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Back closes an open drawer first; only a back press with the drawer closed leaves the
        // activity.
        if (dd.isDrawerOpen) {
            dd.closeDrawers()
            return
        }

        super.onBackPressed()
    }

    /**
     * Required by DrawerOpenListener; this page takes no action when the drawer opens.
     */
    override fun onDrawerOpen() {

    }

}
