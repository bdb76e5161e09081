/*
 * Hosts the promo actions list screen inside a navigation drawer and shows a preloader while the
 * repository checks whether any actions exist. onCreate inflates the page binding, places it in
 * the drawer layout, binds the toolbar and builds the DrawerDelegate; the back, configuration,
 * options-menu and post-create callbacks then forward to that delegate. Each onResume subscribes
 * to actionsExists on the io scheduler, observes results on the ui scheduler and maps Loading,
 * Success and Failure to showing or hiding the preloader. A state change adds the list fragment to
 * R.id.content only when that container is empty. The lateinit schedulersProvider and
 * promoActionsRepository must be set before onResume reads them.
 */
package com.evvotia.common.view.pages.promo_actions.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.evvotia.common.R
import com.evvotia.common.databinding.ActivityPromoActionsListBinding
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.repository.promo_actions.PromoActionsRepository
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.mvp.common.disposeOnDestroyWith
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.drawer.DrawerDelegate
import com.evvotia.common.view.drawer.DrawerInjector
import com.evvotia.common.view.drawer.DrawerItem
import com.evvotia.common.view.pages.promo_actions.fragment.PromoActionsListFragment
import dagger.android.AndroidInjection

class PromoActionsListActivity :
    BaseActivity<PromoActionsListActivityPresenter, PromoActionsListActivityStateModel, BaseViewModel>(),
    DrawerDelegate.DrawerOpenListener {

    var startedFromDrawer = false
    /**
     * Stays null until onCreate builds it, so the callbacks below null-check it and do nothing
     * before then.
     */
    private var drawerDelegate: DrawerDelegate? = null
    private var drawerLayout: DrawerLayout? = null
    private lateinit var binding: ActivityPromoActionsListBinding
    lateinit var schedulersProvider: SchedulersProvider
    lateinit var promoActionsRepository: PromoActionsRepository

    private fun initToolbarValues(activity: AppCompatActivity, toolbar: Toolbar?) {
        if (toolbar == null) return

        activity.setSupportActionBar(toolbar)

        //noinspection ConstantConditions
        activity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        //noinspection ConstantConditions
        activity.supportActionBar!!.setHomeButtonEnabled(true)
    }

    /**
     * Each branch checks isShown first, so repeated Loading results do not stack a second
     * preloader and hide is only called when one is shown.
     */
    private fun showPreloader(show: Boolean) {

        if (show) {
            if (!app.preloadController.isShown(supportFragmentManager)) {
                app.preloadController.show(
                    getString(R.string.promo_actions_preloader_text),
                    null, null,
                    supportFragmentManager,
                    null,
                    true, false
                )
            }
        } else {
            if (app.preloadController.isShown(supportFragmentManager)) {
                app.preloadController.hide(supportFragmentManager)
            }
        }
    }

    /**
     * While the drawer is open, back closes it instead of leaving the activity.
     */
    override fun onBackPressed() {
        val delegate = drawerDelegate
        if (delegate != null && delegate.isDrawerOpen) {
            delegate.closeDrawers()
        } else {
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        drawerDelegate?.onConfigurationChanged(newConfig)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields are set before any base-class
        // code that runs during creation.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = ActivityPromoActionsListBinding.inflate(layoutInflater)
        initToolbarValues(
            this,
            findViewById(R.id.toolbar)
        )

        // The layout that DrawerInjector returns for the binding root and R.layout.drawer becomes
        // the content view, so later findViewById calls search it.
        drawerLayout = DrawerInjector.inject(this, binding.root, R.layout.drawer)
        setContentView(drawerLayout!!)

        ToolbarBinder().bind(
            this,
            R.id.toolbar,
            R.string.promo_actions_list_title,
            false
        )

        // This activity is passed as the open listener; onDrawerOpen is empty, so opening the
        // drawer triggers nothing here.
        drawerDelegate = DrawerDelegate(
            drawerLayout!!,
            this,
            DrawerItem.Type.ACTIONS,
            this
        )
        drawerDelegate!!.initDrawer(toolbar = findViewById(R.id.toolbar))
        startedFromDrawer = true
    }

    override fun onCreatePresenter(): PromoActionsListActivityPresenter {
        return app.presenterFactory.promoActionsListActivityPresenter
    }

    override fun onCreateStateModel(): PromoActionsListActivityStateModel {
        return app.stateModelFactory.promoActionsListActivityStateModel
    }

    override fun onCreateViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun onDrawerOpen() {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val delegate = drawerDelegate
        if (delegate != null && delegate.onOptionsItemSelected(item)) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs after super.onPostCreate, so the delegate syncs once creation, including any restored
     * state, has finished.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        drawerDelegate?.syncState()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val delegate = drawerDelegate
        if (delegate != null && delegate.isDrawerOpen) {
            // if nav drawer is opened, hide the action items
            menu.clear()
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()

        // Loading shows the preloader; Success and Failure hide it, so an error never leaves it on
        // screen.
        promoActionsRepository.actionsExists()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            ?.subscribe(
                { result ->
                    if (result is Resource.Loading) {
                        showPreloader(true)
                    } else if (result is Resource.Success) {
                        // Success(true) hides the preloader at once, while Success(false) or
                        // Success(null) posts the hide on the root view 500 ms later.
                        when (result.data == true) {
                            true -> showPreloader(false)
                            else -> {
                                binding.root.postDelayed({
                                    showPreloader(false)
                                }, 500)
                            }
                        }
                    } else if (result is Resource.Failure) {
                        showPreloader(false)
                    }
                },
                { throwable ->
                    ThrowableHelper.logError(throwable, true)
                    showPreloader(false)
                }
            )?.disposeOnDestroyWith(this)


        // The drawer is initialised again against the current toolbar on every resume, not only in
        // onCreate.
        drawerDelegate!!.initDrawer(toolbar = findViewById(R.id.toolbar))
    }

    override fun onStateChanged(stateModel: PromoActionsListActivityStateModel) {
        super.onStateChanged(stateModel)

        // The empty-container check keeps repeated state changes, or a recreated activity that
        // restored its fragment, from adding a second list fragment.
        if (supportFragmentManager.findFragmentById(R.id.content) == null) {
            val fragment = PromoActionsListFragment()

            supportFragmentManager.beginTransaction()
                .replace(R.id.content, fragment)
                .commit()
            // Running pending transactions now attaches the fragment at once, so the next
            // findFragmentById call sees it and skips the add.
            supportFragmentManager.executePendingTransactions()
        }
    }
}
