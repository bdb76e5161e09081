/*
 * Hosts the user profile screen. It chooses a plain toolbar layout or a drawer layout from the
 * navigation extra read by isStartedFromPromo. On first create the presenter sends a StateModel
 * with the ready flag set. onStateChanged then clears that flag and puts UserProfileFragment into
 * the content container. While started, the activity watches authorization info and finishes on a
 * failure result.
 */
package com.evvotia.mticketing.view.pages.personal_office.profile.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import butterknife.ButterKnife

import com.evvotia.mticketing.R
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationInteractorImpl
import com.evvotia.mticketing.model.interactor.user.UserInteractor
import com.evvotia.mticketing.view.ToolbarBinder
import com.evvotia.mticketing.view.drawer.DrawerDelegate
import com.evvotia.mticketing.view.drawer.DrawerInjector
import com.evvotia.mticketing.view.mvp.BaseActivity
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.navigation.UserProfileNavigationUnit
import com.evvotia.mticketing.view.pages.personal_office.profile.fragments.UserProfileFragment

import dagger.android.AndroidInjection

import androidx.drawerlayout.widget.DrawerLayout

import javax.inject.Inject

/**
 * Activity страницы профиля пользователя
 */
class UserProfileActivity : BaseActivity(), DrawerDelegate.DrawerOpenListener {

    /**
     * isCameFromAuthorization comes from the navigation data. isReadyToGoToProfile is a one-shot
     * trigger: the presenter sets it to true and goToProfileStarted sets it back to false.
     */
    data class StateModel(
        val isCameFromAuthorization: Boolean = false,
        val isReadyToGoToProfile: Boolean = false
    ) : BaseStateModel()

    @Inject lateinit var userInteractor: UserInteractor
    @Inject lateinit var schedulersProvider: SchedulersProvider
    @Inject lateinit var authorizationInteractor: AuthorizationInteractorImpl

    private var logOutMenuItem: MenuItem? = null
    /**
     * Stays null when the screen comes from promo, so every drawerDelegate call below does nothing
     * in that mode.
     */
    private var drawerDelegate: DrawerDelegate? = null
    private lateinit var drawerLayout : DrawerLayout


    override fun onBackPressed() {
        // An open drawer takes the back press and closes. Only when the drawer is closed or absent
        // does the activity handle back itself.
        if(drawerDelegate?.isDrawerOpen() == true) {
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
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Example: with no extras, or an extra that is not NavigationData, isStartedFromPromo
        // returns true and this branch binds the toolbar with the flag true.
        if(isStartedFromPromo()) {
            setContentView(R.layout.activity_userprofile)
            ButterKnife.bind(this)
            ToolbarBinder().bind(this, R.id.toolbar, R.string.lk_profile_title, true)
        } else {
            drawerLayout = DrawerInjector.inject(this, R.layout.activity_userprofile, R.layout.drawer)
            setContentView(drawerLayout)
            ToolbarBinder().bind(this, R.id.toolbar, R.string.lk_profile_title, false)
            drawerDelegate = DrawerDelegate(drawerLayout, this, null, this)
            drawerDelegate?.initDrawer(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.lk_userprofile, menu)
        logOutMenuItem = menu?.findItem(R.id.lk_profile_logout)
        return true
    }

    override fun onCreatePresenter() : UserProfileActivityPresenter {
        return UserProfileActivityPresenter(userInteractor)
    }

    override fun onCreateStateModel(): StateModel {
        return StateModel()
    }

    override fun onCreateViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun onDestroy() {
        drawerDelegate?.destroy()
        super.onDestroy()
    }

    override fun onDrawerOpen() {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Elvis binds tighter than ||. So with no delegate the item goes to super, and when the
        // delegate returns true, super is skipped.
        return drawerDelegate?.onOptionsItemSelected(item) ?: false || super.onOptionsItemSelected(item)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        drawerDelegate?.syncState()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Clearing the menu while the drawer is open hides the profile items, including logout,
        // each time the menu is prepared in that state.
        if(drawerDelegate?.isDrawerOpen() == true) {
            menu.clear()
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        drawerDelegate?.initDrawer()
    }

    override fun onStart() {
        // Loading and Success do nothing, a Failure result finishes the activity, and stream
        // errors are only printed. Work is subscribed on the io scheduler and results are observed
        // on the ui scheduler.
        autoDispose(authorizationInteractor.getAuthorizationInfo()
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe({ it ->
                when(it) {
                    is Resource.Loading -> {}
                    is Resource.Success -> {}
                    is Resource.Failure -> {finish()}
                }
            }, {
                it.printStackTrace()
            }))
        super.onStart()
    }

    override fun onStateChanged(sm: StateModel) {
        super.onStateChanged(sm)
        // goToProfileStarted runs first and clears the flag. So the fragment is replaced once per
        // true state, not on every later state push.
        if (sm.isReadyToGoToProfile) {
            (this.presenter as UserProfileActivityPresenter).goToProfileStarted()
            val transaction = supportFragmentManager.beginTransaction()
            val fragment = UserProfileFragment()
            val args = Bundle()
            args.putBoolean("IS_FROM_PROMO_ARG", isStartedFromPromo())
            args.putBoolean("IS_FROM_AUTH_ARG", sm.isCameFromAuthorization)
            fragment.arguments = args
            transaction.replace(R.id.content, fragment).commit()
        }
    }

    /**
     * Defaults to true when there are no extras or NAVIGATION_DATA_EXTRA is not NavigationData.
     * Only NavigationData with fromPromo false selects the drawer layout.
     */
    private fun isStartedFromPromo() : Boolean {
        if(this.intent.extras != null) {
            val data = this.intent?.extras?.get("NAVIGATION_DATA_EXTRA")
            if (data is UserProfileNavigationUnit.NavigationData) {
                return data.fromPromo
            }
        }
        return true
    }
}
