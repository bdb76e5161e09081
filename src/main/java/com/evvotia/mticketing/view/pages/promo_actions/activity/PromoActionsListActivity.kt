/*
 * Hosts the screen that lists promo actions, with a navigation drawer around it. onCreate injects
 * the dependencies, builds a DrawerLayout as the content view, binds the toolbar and creates a
 * DrawerDelegate. The back, menu, post-create and configuration callbacks then pass through to
 * that delegate. On each resume the repository is asked, off the UI thread, whether actions exist,
 * and a full-screen preloader is shown when it reports none. State updates from the MVP base are
 * routed to one typed handler, which places the list fragment into the content container.
 */
package com.evvotia.mticketing.view.pages.promo_actions.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.evvotia.mticketing.R
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.repository.promo_actions.PromoActionsRepository
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.ToolbarBinder
import com.evvotia.mticketing.view.drawer.DrawerDelegate
import com.evvotia.mticketing.view.drawer.DrawerInjector
import com.evvotia.mticketing.view.drawer.DrawerItem
import com.evvotia.mticketing.view.mvp.BaseActivity
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.mvp.base.MvpStateModel
import com.evvotia.mticketing.view.mvp.common.disposeOnDestroyWith
import com.evvotia.mticketing.view.pages.promo_actions.fragment.PromoActionsListFragment
import androidx.drawerlayout.widget.DrawerLayout
import dagger.android.AndroidInjection
import javax.inject.Inject

class PromoActionsListActivity : BaseActivity(), DrawerDelegate.DrawerOpenListener {

    /**
     * AndroidInjection.inject in onCreate sets this field, so it must not be read before onCreate
     * runs.
     */
    @Inject
    lateinit var promoActionsRepository: PromoActionsRepository

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    /**
     * Stays null until onCreate creates it. Every callback null-checks it, except onResume.
     */
    private var drawerDelegate: DrawerDelegate? = null
    private var drawerLayout: DrawerLayout? = null
    var startedFromDrawer: Boolean = false


    /**
     * While the drawer is open, a back press only closes it and is consumed. Otherwise the default
     * back handling runs.
     */
    override fun onBackPressed() {
        if (drawerDelegate != null) {
            if (drawerDelegate!!.isDrawerOpen()) {
                drawerDelegate!!.closeDrawers()
                return
            }
        }
        super.onBackPressed()
    }

    private fun isStartedFromDrawer(): Boolean {
        val presenter: PromoActionsListActivityPresenter? = getPresenter() as PromoActionsListActivityPresenter?
        return if (presenter != null) {
            presenter.isFromDrawer()
        } else {
            false
        }
    }

    /**
     * Forwards the new configuration so the drawer and its toolbar toggle can adjust to it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (drawerDelegate != null) {
            drawerDelegate!!.onConfigurationChanged(newConfig)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, which is the order dagger.android expects for
        // activities.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        initToolbarValues(this, findViewById(R.id.promo_actions_list_toolbar))
        // The returned DrawerLayout becomes the whole content view, so later findViewById calls
        // search inside it.
        drawerLayout = DrawerInjector.inject(this, R.layout.activity_promo_actions_list, R.layout.drawer)
        setContentView(drawerLayout!!)
        ToolbarBinder().bind(this, R.id.promo_actions_list_toolbar, R.string.promo_actions_list_title, false)

        // Passes DrawerItem.Type.ACTIONS for this screen and registers the activity as the
        // DrawerOpenListener.
        drawerDelegate = DrawerDelegate(drawerLayout!!, this, DrawerItem.Type.ACTIONS, this)
        drawerDelegate!!.initDrawer(toolbar = findViewById<View>(R.id.promo_actions_list_toolbar) as Toolbar)
        startedFromDrawer = true
    }

    override fun onCreateViewModel(): BaseViewModel = BaseViewModel()

    override fun onDrawerOpen() {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (drawerDelegate != null) {
            if (drawerDelegate!!.onOptionsItemSelected(item)) {
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Calls syncState after onPostCreate, once any restored drawer state has been applied.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (drawerDelegate != null) {
            drawerDelegate!!.syncState()
        }
    }

    /**
     * While the drawer is open, the menu is cleared, so toolbar actions do not show over it.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        if (drawerDelegate != null) {
            if (drawerDelegate!!.isDrawerOpen()) {
                menu.clear()
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // Runs on the io scheduler and delivers on the ui scheduler. Success(false) shows the
        // preloader; Success(true) and any other Resource are ignored. Errors are only logged, and
        // the subscription is disposed when the activity is destroyed.
        promoActionsRepository.actionsExists()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            ?.subscribe(
                { resource ->
                    if (resource is Resource.Success) {
                        if (resource.data == false) {
                            showPreloader(true)
                        }
                    }
                },
                { throwable ->
                    ThrowableHelper.logError(throwable, true)
                }
            )?.disposeOnDestroyWith(this)

        // Re-initialises the drawer on every resume, using the !! assertion that drawerDelegate
        // was created in onCreate.
        drawerDelegate!!.initDrawer(toolbar = findViewById<View>(R.id.promo_actions_list_toolbar) as Toolbar)
    }

    /**
     * Both overrides cast to the typed model. Passing any other model type throws
     * ClassCastException.
     */
    override fun onStateChanged(model: BaseStateModel) {
        onStateChanged(model as PromoActionsListActivityStateModel)
    }

    override fun onCreatePresenter(): PromoActionsListActivityPresenter = getApp().presenterFactory.promoActionsListActivityPresenter

    override fun onCreateStateModel(): PromoActionsListActivityStateModel = getApp().stateModelFactory.promoActionsListActivityStateModel

    override fun onStateChanged(model: MvpStateModel) {
        onStateChanged(model as PromoActionsListActivityStateModel)
    }

    fun onStateChanged(stateModel: PromoActionsListActivityStateModel) {
        super.onStateChanged(stateModel as BaseStateModel)

        val fm = supportFragmentManager

        // Adds the fragment only when the container is empty. This keeps a fragment the
        // FragmentManager restored after recreation instead of stacking a second one.
        if (fm.findFragmentById(R.id.content) == null) {
            val fragment = PromoActionsListFragment()
            fm.beginTransaction().replace(R.id.content, fragment).commit()
            // Runs the commit at once, so the fragment is attached before this method returns.
            fm.executePendingTransactions()
        }

    }

    private fun showPreloader(show: Boolean) {
        if (show) {
            val appInjector = getApp()
            val preloadController = appInjector.preloadController
            val fragmentManager = supportFragmentManager

            // The isPreloaderShown checks keep the dialog from being shown twice or dismissed when
            // it is absent.
            if (!preloadController.isPreloaderShown(fragmentManager)) {
                val message = getString(R.string.promo_actions_preloader_text)
                preloadController.showFullScreenDialog(message, fragmentManager, null, true, false)
            }
        } else {
            val appInjector = getApp()
            val preloadController = appInjector.preloadController
            val fragmentManager = supportFragmentManager

            if (preloadController.isPreloaderShown(fragmentManager)) {
                preloadController.dismissFullScreenDialog(fragmentManager)
            }
        }
    }

    fun initToolbarValues(activity: AppCompatActivity, toolbar: Toolbar?) {
        // Returns without doing anything when the toolbar view was not found, so no support action
        // bar is set.
        if (toolbar == null) return
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar!!.s(true)
        activity.supportActionBar!!.y(true)
    }
}
