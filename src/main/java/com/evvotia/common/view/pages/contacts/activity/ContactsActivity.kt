/*
 * Hosts the contacts page in one of two modes chosen in onCreate from the navigation data: with a
 * back button, where the plain layout is shown and the title is set directly, or inside the
 * navigation drawer, where DrawerInjector wraps the layout and a DrawerDelegate drives it. The
 * delegate exists only in drawer mode, so back presses, configuration changes, post-create syncing
 * and menu handling all reach it through null-safe calls and fall through to the default behaviour
 * otherwise. When the state model changes, a single ContactsFragment is placed into R.id.content
 * and receives the sendMessage flag read during onCreate.
 */
package com.evvotia.common.view.pages.contacts.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.evvotia.common.R
import com.evvotia.common.databinding.ActivityContactsBinding
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.drawer.DrawerDelegate
import com.evvotia.common.view.drawer.DrawerInjector
import com.evvotia.common.view.drawer.DrawerItem
import com.evvotia.common.view.navigation.PageContactsNavigationUnit
import com.evvotia.common.view.pages.contacts.fragments.ContactsFragment
import com.evvotia.common.view.utils.UiUtils

class ContactsActivity : BaseActivity<ContactsActivityPresenter, ContactsActivityStateModel, BaseViewModel>(), DrawerDelegate.DrawerOpenListener {
    override fun onCreateViewModel(): BaseViewModel = BaseViewModel()

    override fun onCreatePresenter(): ContactsActivityPresenter =
        app.presenterFactory.getFeedbackActivityPresenter()

    override fun onCreateStateModel(): ContactsActivityStateModel =
        app.stateModelFactory.getFeedbackActivityStateModel()

    private lateinit var binding: ActivityContactsBinding
    private var dd: DrawerDelegate? = null
    private var drawerLayout: DrawerLayout? = null

    /**
     * Both flags start false, so if no navigation data is found the page opens in drawer mode and
     * the fragment gets false.
     */
    var backNav = false
    var sendMessage = false

    /**
     * An open drawer is closed and the event consumed; the activity only handles back normally
     * when there is no drawer or it is closed.
     */
    override fun onBackPressed() {
        dd?.let {
            if (it.isDrawerOpen) {
                it.closeDrawers()
                return
            }
        }
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dd?.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactsBinding.inflate(layoutInflater)

        (presenter?.getNavigation()?.getData(PageContactsNavigationUnit()) as PageContactsNavigationUnit.Data?)?.let {
            // If the presenter or its navigation data is null, this block is skipped and both
            // flags keep their defaults.
            backNav = it.isBackButton
            sendMessage = it.isSendMessage
        }

        // Without back navigation the page is shown inside the navigation drawer
        if (!backNav) {
            // The drawer layout wraps binding.root, so the drawer rather than the binding root
            // becomes the content view.
            drawerLayout = DrawerInjector.inject(this, binding.root, R.layout.drawer)
            setContentView(drawerLayout!!)

            // In this branch the toolbar gets its title through ToolbarBinder, while the
            // back-button branch binds it without a title and sets the activity title instead.
            ToolbarBinder().bind(this, R.id.toolbar, R.string.contacts_activity_title, backNav)
            dd = DrawerDelegate(drawerLayout!!, this, DrawerItem.Type.CONTACTS, this)
            // The toolbar can only be found after setContentView above, because findViewById
            // searches the content that is currently set.
            dd?.initDrawer(toolbar = findViewById<Toolbar>(R.id.toolbar))
        } else {
            setContentView(binding.root)

            ToolbarBinder().bindWithoutTitle(this, R.id.toolbar, backNav)
            setTitle(R.string.contacts_activity_title)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // This runs after onCreate has finished and does nothing in back-button mode, where dd
        // stays null.
        dd?.syncState()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        dd?.let {
            if (it.onOptionsItemSelected(item)) {
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * While the drawer is open the menu is emptied, so toolbar actions are hidden behind it.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        dd?.let {
            if (it.isDrawerOpen) {
                menu.clear()
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        // When nothing has focus, a new View is created so the keyboard helper still receives a
        // non-null view.
        val view = currentFocus ?: View(this)
        UiUtils.hideSoftKeyboard(context, view)
        super.onResume()
    }

    override fun onStateChanged(stateModel: ContactsActivityStateModel) {
        super.onStateChanged(stateModel)

        supportFragmentManager.apply{
            // The fragment is added only when the container is empty, so repeated state changes or
            // a restored fragment don't stack copies; executePendingTransactions applies the
            // change at once, so the next call sees it.
            if (findFragmentById(R.id.content) == null){
                var fragment: Fragment = ContactsFragment(sendMessage)
                beginTransaction().replace(R.id.content, fragment).commit()
                executePendingTransactions()
            }
        }
    }

    override fun onDrawerOpen() {

    }
}
