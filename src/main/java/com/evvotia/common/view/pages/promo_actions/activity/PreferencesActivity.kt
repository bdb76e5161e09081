/*
 * Shows the preferences screen: a switch for advices inside a navigation drawer, with a toolbar.
 * The switch's displayed state follows the presenter's view model LiveData. User taps go to the
 * presenter, which saves the value and then updates that LiveData. The rest of the lifecycle and
 * menu callbacks pass drawer state through DrawerDelegate.
 */
package com.evvotia.common.view.pages.promo_actions.activity

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.evvotia.common.R
import com.evvotia.common.databinding.ActivityPreferencesBinding
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.preference.PreferenceInteractor
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.drawer.DrawerDelegate
import com.evvotia.common.view.drawer.DrawerInjector
import com.evvotia.common.view.pages.preferences.viewmodel.PreferencesViewModel
import javax.inject.Inject
import dagger.android.AndroidInjection
import androidx.drawerlayout.widget.DrawerLayout

class PreferencesActivity : BaseActivity<PreferencesActivityPresenter, PreferencesActivityStateModel, PreferencesViewModel>(), DrawerDelegate.DrawerOpenListener {

    private lateinit var binding: ActivityPreferencesBinding
    private var drawerDelegate: DrawerDelegate? = null

    private var drawerLayout: DrawerLayout? = null

    @Inject
    lateinit var preferenceInteractor: PreferenceInteractor

    @Inject
    lateinit var model: PreferencesViewModel

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run first because onCreatePresenter copies schedulersProvider and
        // preferenceInteractor into the presenter. If they are missing, its calls return early or
        // fail.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityPreferencesBinding.inflate(layoutInflater)

        // Observes the presenter's viewModel, not the injected model field or the one from
        // onCreateViewModel. The binding must already be inflated because the observer writes to
        // its switch.
        initViewModel()

        // Wraps the inflated screen content in the drawer layout, which then becomes the whole
        // content view.
        drawerLayout = DrawerInjector.inject(this, binding.root, R.layout.drawer)
        setContentView(drawerLayout!!)

        val toolbarBinder = ToolbarBinder()
        toolbarBinder.bind(this, R.id.toolbar, R.string.preferences_title, false)

        drawerDelegate = DrawerDelegate(drawerLayout!!, this, null, this)
        // The toolbar can only be found after setContentView has attached the layout.
        drawerDelegate!!.initDrawer(toolbar = this.findViewById<Toolbar>(R.id.toolbar))

        // A click listener fires only on user taps. When the observer sets isChecked from code, it
        // does not call the presenter again, so there is no loop.
        binding.swPreferencesAdviceSwitch.setOnClickListener {
            (presenter as PreferencesActivityPresenter).adviceCheckedChanged(binding.swPreferencesAdviceSwitch.isChecked)
            // Rebuilds the drawer after each tap, right after the save request is sent.
            drawerDelegate?.initDrawer(toolbar = findViewById<Toolbar>(R.id.toolbar))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent calls see the newest one, not the one
        // that first launched the activity.
        setIntent(intent)
    }

    private fun initViewModel() {
        val viewModel = (presenter as PreferencesActivityPresenter).viewModel
        viewModel.showAdvicesLiveData.observe(this, Observer {
            // Null means the value is not loaded yet; the switch keeps its layout default until a
            // real value arrives.
            if (it != null) {
                binding.swPreferencesAdviceSwitch.isChecked = it
            }
        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        drawerDelegate?.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Hides the toolbar menu items while the drawer is open.
        if (drawerDelegate != null && drawerDelegate!!.isDrawerOpen) {
            menu.clear()
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onBackPressed() {
        // Back first closes an open drawer; only a second press leaves the screen.
        if (drawerDelegate != null && drawerDelegate!!.isDrawerOpen) {
            drawerDelegate!!.closeDrawers()
        } else {
            super.onBackPressed()
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Matches the drawer toggle icon to the drawer state once creation and any restore have
        // finished.
        drawerDelegate?.syncState()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The drawer toggle gets the first chance to handle the item, such as the home button.
        return if (drawerDelegate != null && drawerDelegate!!.onOptionsItemSelected(item)) true else super.onOptionsItemSelected(item)
    }

    override fun onDrawerOpen() {

    }

    override fun onCreatePresenter(): PreferencesActivityPresenter {
        // Takes the presenter from the app factory and then adds the injected dependencies.
        // Without them, adviceCheckedChanged and onFirstCreate return early.
        presenter = app.presenterFactory.preferencesActivityPresenter
        (presenter as PreferencesActivityPresenter).schedulersProvider =
            schedulersProvider
        (presenter as PreferencesActivityPresenter).preferenceInteractor =
            preferenceInteractor
        return presenter as PreferencesActivityPresenter
    }

    override fun onCreateStateModel(): PreferencesActivityStateModel {
        return app.stateModelFactory
            .preferencesActivityStateModel
    }

    override fun onCreateViewModel(): PreferencesViewModel {
        // Scoped to this activity, so the same instance is returned across configuration changes.
        return ViewModelProvider(this).get(PreferencesViewModel::class.java)
    }
}
