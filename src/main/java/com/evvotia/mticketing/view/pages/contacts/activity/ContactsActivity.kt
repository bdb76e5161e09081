/*
 * Shows the contacts screen in one of two forms: a top-level page with a navigation drawer, or a
 * pushed page with a back button. The form is chosen once in onCreate from navigation data. When
 * backNav is false a DrawerDelegate is created, and the options, menu, configuration, post-create
 * and back callbacks forward to it. When backNav is true the delegate stays null and those calls
 * fall through to BaseActivity. The content fragment is added on a state change, carrying the
 * sendMessage flag.
 */
package com.evvotia.mticketing.view.pages.contacts.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import butterknife.ButterKnife
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.ToolbarBinder
import com.evvotia.mticketing.view.drawer.DrawerDelegate
import com.evvotia.mticketing.view.drawer.DrawerInjector
import com.evvotia.mticketing.view.drawer.DrawerItem
import com.evvotia.mticketing.view.mvp.BaseActivity
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.navigation.PageContactsNavigationUnit
import com.evvotia.mticketing.view.pages.contacts.fragments.ContactsFragment
import com.evvotia.mticketing.view.utils.UiUtils
import androidx.drawerlayout.widget.DrawerLayout

class ContactsActivity : BaseActivity(), DrawerDelegate.DrawerOpenListener {

    private var drawerDelegate: DrawerDelegate? = null
    private var drawerLayout: DrawerLayout? = null
    /**
     * Both flags are filled from navigation data in onCreate; a missing entry leaves them false.
     */
    var backNav: Boolean = false
    var sendMessage: Boolean = false

    public override fun onCreateViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun onCreatePresenter(): ContactsActivityPresenter {
        // The presenter and state model come from the app-wide factories rather than being built
        // here.
        return getApp().presenterFactory.feedbackActivityPresenter
    }

    override fun onCreateStateModel(): ContactsActivityStateModel {
        return getApp().stateModelFactory.feedbackActivityStateModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read before any layout is set, because backNav decides which layout and toolbar setup
        // follow.
        getPresenter()?.navigation?.let {
            val data = it.getData(PageContactsNavigationUnit()) as PageContactsNavigationUnit.Data?
            data?.let {data->
                backNav = data.isBackButton
                sendMessage = data.isSendMessage
            }
        }

        if (!backNav) {
            // The drawer layout wraps activity_contacts, so the toolbar and content container
            // still exist inside it.
            drawerLayout = DrawerInjector.inject(this, R.layout.activity_contacts, R.layout.drawer)
            setContentView(drawerLayout!!)
            ToolbarBinder().bind(this, R.id.toolbar, R.string.contacts_activity_title, backNav)
            drawerDelegate = DrawerDelegate(drawerLayout!!, this, DrawerItem.Type.CONTACTS, this)
            // only the toolbar is passed; the other drawer options keep their defaults
            drawerDelegate!!.initDrawer(toolbar = findViewById<View>(R.id.toolbar) as Toolbar)
        } else {
            // The back-button form uses the plain layout with no drawer, and its title is set on
            // the activity.
            setContentView(R.layout.activity_contacts)
            ButterKnife.bind(this)
            ToolbarBinder().bindWithoutTitle(this, R.id.toolbar, backNav)
            setTitle(R.string.contacts_activity_title)
        }
    }

    override fun onStateChanged(stateModel: ContactsActivityStateModel) {
        super.onStateChanged(stateModel)
        val fragmentManager: FragmentManager = supportFragmentManager
        // The fragment is added only when the container is empty, so repeated state changes or a
        // restored fragment do not stack copies.
        if (fragmentManager.findFragmentById(R.id.content) == null) {
            val fragment = ContactsFragment(sendMessage)
            fragmentManager.beginTransaction().replace(R.id.content, fragment).commit()
            // Runs the commit immediately, so a later findFragmentById call in this callback
            // already sees the fragment.
            fragmentManager.executePendingTransactions()
        }
    }

    override fun onDrawerOpen() {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // In the back-button form drawerDelegate is null, so the item goes straight to the base
        // handler.
        return if (drawerDelegate != null && drawerDelegate!!.onOptionsItemSelected(item)) {
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Syncs the drawer toggle after restoration has finished.
        if (drawerDelegate != null) drawerDelegate!!.syncState()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Hides the toolbar menu items while the drawer covers the screen.
        if (drawerDelegate != null && drawerDelegate!!.isDrawerOpen) {
            menu.clear()
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (drawerDelegate != null) drawerDelegate!!.onConfigurationChanged(newConfig)
    }

    override fun onResume() {
        // When nothing has focus, a new unattached View is passed so the keyboard helper still
        // gets a view.
        UiUtils.hideSoftKeyboard(getContext(), if (currentFocus != null) currentFocus!! else View(this))
        super.onResume()
    }

    override fun onBackPressed() {
        // Back first closes an open drawer; only a second press leaves the screen.
        if (drawerDelegate != null) {
            if (drawerDelegate!!.isDrawerOpen) {
                drawerDelegate!!.closeDrawers()
                return
            }
        }
        super.onBackPressed()
    }
}
