/*
 * Shows the preferences screen with a navigation drawer and a switch that toggles advices.
 * Injection runs before super.onCreate, so the injected fields are already set when the base
 * class's creation logic runs. Switch clicks go to the presenter, which stores the confirmed value
 * in its view model. The activity observes that LiveData to set the switch. Back presses, the
 * options menu, post-create sync and configuration changes are routed through the DrawerDelegate.
 */
package com.evvotia.mticketing.view.pages.promo_actions.activity

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.evvotia.mticketing.R
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.preference.PreferenceInteractor
import com.evvotia.mticketing.view.ToolbarBinder
import com.evvotia.mticketing.view.drawer.DrawerDelegate
import com.evvotia.mticketing.view.drawer.DrawerInjector
import com.evvotia.mticketing.view.mvp.BaseActivity
import com.evvotia.mticketing.view.pages.preferences.viewmodel.PreferencesViewModel
import dagger.android.AndroidInjection
import javax.inject.Inject
import androidx.drawerlayout.widget.DrawerLayout

class PreferencesActivity : BaseActivity(), DrawerDelegate.DrawerOpenListener {

    override fun onCreateStateModel(): PreferencesActivityStateModel =
            app.stateModelFactory.preferencesActivityStateModel

    override fun onCreatePresenter(): PreferencesActivityPresenter {
        // The presenter comes from the app factory and gets its dependencies by assignment. Both
        // lateinit fields must already be injected here, or reading them throws
        // UninitializedPropertyAccessException.
        presenter = app.presenterFactory.preferencesActivityPresenter
        (presenter as PreferencesActivityPresenter).schedulersProvider = schedulersProvider
        (presenter as PreferencesActivityPresenter).preferenceInteractor = preferenceInteractor
        return presenter as PreferencesActivityPresenter
    }

    override fun onCreateViewModel(): PreferencesViewModel {
        // ViewModelProvider keeps the same instance across configuration changes of this activity.
        // Constructing it also updates PreferencesViewModel.instance.
        return ViewModelProvider(this).get(PreferencesViewModel::class.java)
    }

    override fun onDrawerOpen() {

    }

    private var mDrawerLayout: DrawerLayout? = null
    private var dd: DrawerDelegate? = null

    @Inject
    lateinit var schedulersProvider: SchedulersProvider
    @Inject
    lateinit var preferenceInteractor: PreferenceInteractor
    lateinit var model: PreferencesViewModel

    private fun initViewModel() {
        (presenter as PreferencesActivityPresenter).viewModel.showAdvicesLiveData.observe(this) {
            if (it != null) findViewById<SwitchCompat>(R.id.sw_preferences_advice_switch).isChecked = it
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // The observer runs before setContentView without failing, because LiveData delivers
        // values only once the lifecycle is at least STARTED. By then the content view with the
        // switch exists.
        initViewModel()
        val drawerLayout = DrawerInjector.inject(
            activity = this,
            contentLayoutRes = R.layout.activity_preferences,
            drawerLayoutRes = R.layout.drawer
        )
        mDrawerLayout = drawerLayout
        // The drawer layout wraps activity_preferences content. The !! throws if DrawerInjector
        // returns null.
        setContentView(drawerLayout!!)

        ToolbarBinder().bind(
            activity = this,
            toolbarId = R.id.toolbar,
            toolbarTitleRes = R.string.preferences_title,
            showMenu = false
        )

        dd = DrawerDelegate(
                drawerLayout = mDrawerLayout!!,
                activity = this,
                toolbarToSync = null,
                drawerOpenListener = this
        )

        // Must run after setContentView and ToolbarBinder so the toolbar view can be found.
        dd!!.initDrawer(toolbar = findViewById<Toolbar>(R.id.toolbar))

        // A click listener rather than a checked-change listener, so only user taps reach the
        // presenter. The observer setting isChecked does not echo a write back.
        findViewById<SwitchCompat>(R.id.sw_preferences_advice_switch).setOnClickListener {
            (presenter as PreferencesActivityPresenter).adviceCheckedChanged(
                    findViewById<SwitchCompat>(R.id.sw_preferences_advice_switch).isChecked
            )
            dd?.initDrawer(toolbar = findViewById<Toolbar>(R.id.toolbar))
        }

    }

    override fun onBackPressed() {
        // An open drawer consumes the back press; the activity closes only when the drawer is
        // shut.
        if (dd != null && dd!!.isDrawerOpen) {
            dd!!.closeDrawers()
        } else {
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (dd != null) {
            // Forwarded so the delegate can adjust the drawer to the new configuration.
            dd!!.onConfigurationChanged(newConfig)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (dd != null) {
            // Runs after onCreate and any state restore, letting the delegate sync with the final
            // drawer state.
            dd!!.syncState()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The delegate gets first chance at the item, such as the drawer toggle. Other items fall
        // through to the base class.
        return if (dd != null && dd!!.onOptionsItemSelected(item)) {
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        if (dd != null && dd!!.isDrawerOpen) {
            // Hides all menu items while the drawer is open.
            menu.clear()
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the newest intent so later getIntent calls see it instead of the launch intent.
        setIntent(intent)
    }
}
