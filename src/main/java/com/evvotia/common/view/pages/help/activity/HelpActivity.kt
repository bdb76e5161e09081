/*
 * Hosts the help page and chooses between a drawer layout and a plain layout with a back button.
 * onCreate first copies the back-navigation flag and section from the presenter's navigation data
 * into HelpViewModel. It then reads that flag back to decide whether to inject the drawer and
 * build a DrawerDelegate. Back presses, configuration changes, post-create sync, option clicks and
 * menu preparation are passed to the delegate. HelpFragment is added once a state change arrives
 * and the content container is empty.
 */
package com.evvotia.common.view.pages.help.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import com.evvotia.common.R
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.drawer.DrawerDelegate
import com.evvotia.common.view.drawer.DrawerInjector
import com.evvotia.common.view.drawer.DrawerItem
import com.evvotia.common.view.navigation.PageHelpNavigationUnit
import com.evvotia.common.view.pages.help.fragments.HelpFragment
import com.evvotia.common.view.pages.help.viewmodel.HelpViewModel

class HelpActivity : BaseActivity<HelpActivityPresenter, BaseStateModel, HelpViewModel>(), DrawerDelegate.DrawerOpenListener {

    /**
     * Both drawer fields stay null when the page is opened with back navigation, because only the
     * drawer branch of onCreate sets them.
     */
    private var drawerLayout: DrawerLayout? = null
    private var drawerDelegate: DrawerDelegate? = null

    /**
     * An open drawer is closed first, and the back press then returns without leaving the page.
     */
    override fun onBackPressed() {
        if (drawerDelegate?.isDrawerOpen.defaultValueIfNull()) {
            drawerDelegate?.closeDrawers()
            return
        }

        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        drawerDelegate?.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (presenter?.navigation?.getData(PageHelpNavigationUnit()) as PageHelpNavigationUnit.Data?)?.let {
            // This must run before the getBackNav check below, since that check picks the layout
            // from the value set here. With no navigation data the setters are skipped and the
            // view model keeps its current values.
            presenter!!.viewModel!!.setBackNav(it.isBackButton)
            presenter!!.viewModel!!.setSection(it.section)
        }

        if (!presenter!!.viewModel!!.getBackNav()) {
            drawerLayout = DrawerInjector.inject(this, R.layout.activity_help, R.layout.drawer)
            setContentView(drawerLayout!!)

            ToolbarBinder().bind(
                this, R.id.toolbar, R.string.dialog_title_help,
                presenter!!.viewModel!!.getBackNav()
            )

            drawerDelegate =
                DrawerDelegate(drawerLayout!!, this, DrawerItem.Type.HELP, this)
            // The toolbar is looked up only after setContentView, since findViewById searches the
            // content that has just been set.
            drawerDelegate?.initDrawer(toolbar = findViewById<Toolbar>(R.id.toolbar))

        } else {
            setContentView(R.layout.activity_help)

            ToolbarBinder().bind(
                this, R.id.toolbar, R.string.dialog_title_help,
                presenter!!.viewModel!!.getBackNav()
            )
        }

    }

    override fun onStateChanged(stateModel: BaseStateModel) {
        super.onStateChanged(stateModel)

        // The fragment is added only when the container is empty, so no second HelpFragment
        // appears when the fragment manager has restored one after recreation.
        // executePendingTransactions makes the fragment present before this method returns.
        if (supportFragmentManager.findFragmentById(R.id.content) == null) {
            val info = HelpFragment()
            supportFragmentManager.beginTransaction().replace(R.id.content, info).commit()
            supportFragmentManager.executePendingTransactions()
        }
    }

    override fun onDrawerOpen() {

    }

    override fun onTitleChanged(title: CharSequence, color: Int) {

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        // onPostCreate runs after the activity's saved state is restored, so the delegate syncs
        // after that point.
        super.onPostCreate(savedInstanceState)
        drawerDelegate?.syncState()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (drawerDelegate!!.onOptionsItemSelected(item)) true else super.onOptionsItemSelected(
            item
        )
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The menu items are cleared while the drawer is open.
        if (drawerDelegate?.isDrawerOpen.defaultValueIfNull()) {
            menu.clear()
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreatePresenter(): HelpActivityPresenter {
        return app.presenterFactory.helpActivityPresenter
    }

    override fun onCreateStateModel(): BaseStateModel {
        return BaseStateModel()
    }

    override fun onCreateViewModel(): HelpViewModel {
        // Scoped to this activity, so the same HelpViewModel survives configuration changes and
        // keeps the back flag and the section.
        return ViewModelProvider(this).get(HelpViewModel::class.java)
    }

}
