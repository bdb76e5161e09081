/*
 * Shows the user profile screen, choosing its layout from the promo flag in the intent's
 * navigation data. With that flag set, the screen gets a plain toolbar layout. Otherwise the
 * screen is wrapped in a drawer, and the drawer, menu, back and lifecycle callbacks are forwarded
 * to the DrawerDelegate. The presenter pushes StateModel values, and a ready flag makes the
 * activity clear that flag and place UserProfileFragment. Each onStart subscribes to authorization
 * info, and a failure result closes the activity.
 */
package com.evvotia.common.view.pages.personal_office.profile.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.drawerlayout.widget.DrawerLayout
import dagger.android.AndroidInjection
import com.evvotia.common.R
import com.evvotia.common.databinding.ActivityUserprofileBinding
import com.evvotia.common.entity.authorize.data.room.AuthorityDataEntity
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.authorize.AuthorizationInteractorImpl
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.drawer.DrawerDelegate
import com.evvotia.common.view.drawer.DrawerInjector
import com.evvotia.common.view.navigation.UserProfileNavigationUnit
import com.evvotia.common.view.pages.personal_office.profile.fragments.UserProfileFragment

class UserProfileActivity : BaseActivity<UserProfileActivityPresenter, UserProfileActivity.StateModel, BaseViewModel>(), DrawerDelegate.DrawerOpenListener {
    private lateinit var binding: ActivityUserprofileBinding

    /**
     * isReadyToGoToProfile asks for the profile fragment to be placed, and isCameFromAuthorization
     * is passed to that fragment.
     */
    data class StateModel(val isCameFromAuthorization: Boolean = false,
        val isReadyToGoToProfile: Boolean = false) : BaseStateModel()

    lateinit var authorizationInteractor: AuthorizationInteractorImpl
    lateinit var schedulersProvider: SchedulersProvider

    /**
     * This stays null on the promo path, so every drawer forwarding below is skipped there.
     */
    private var drawerDelegate: DrawerDelegate? = null
    private lateinit var drawerLayout: DrawerLayout
    private var logOutMenuItem: MenuItem? = null

    override fun onCreateViewModel(): BaseViewModel = BaseViewModel()

    override fun onCreatePresenter(): UserProfileActivityPresenter = UserProfileActivityPresenter()

    override fun onCreateStateModel(): StateModel {
        return StateModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = ActivityUserprofileBinding.inflate(layoutInflater)

        // This is read once here and decides both the layout and the toolbar binding.
        val isStartedFromPromo = isStartedFromPromo()

        if (isStartedFromPromo) {
            setContentView(binding.root)
            ToolbarBinder().bind(this, R.id.toolbar, R.string.lk_profile_title,
                isStartedFromPromo)

        } else {
            // The inflated profile layout is wrapped inside the drawer layout, and that wrapper
            // becomes the content view.
            drawerLayout = DrawerInjector.inject(this, binding.root, R.layout.drawer)

            setContentView(drawerLayout)

            ToolbarBinder().bind(this, R.id.toolbar, R.string.lk_profile_title,
                isStartedFromPromo)

            drawerDelegate = DrawerDelegate(drawerLayout, this, null,
                this).apply {
                initDrawer(true)
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        drawerDelegate?.let {
            it.syncState()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        drawerDelegate?.let {
            it.onConfigurationChanged(newConfig)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.lk_userprofile, menu)
        logOutMenuItem = menu?.findItem(R.id.lk_profile_logout)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // While the drawer is open, the toolbar actions are removed so they do not show over it.
        drawerDelegate?.takeIf { it.isDrawerOpen }?.apply {
            menu.clear()
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The delegate gets the first chance to handle the selection, and anything it consumes
        // stops here.
        drawerDelegate?.let {
            if(it.onOptionsItemSelected(item)) {return true}
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Back closes an open drawer instead of leaving the screen. Only a second press reaches
        // the default handling.
        drawerDelegate?.takeIf { it.isDrawerOpen }?.apply {
            closeDrawers()
            return
        }
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        drawerDelegate?.initDrawer()
    }

    override fun onDestroy() {
        drawerDelegate?.let {
            it.destroy()
        }
        super.onDestroy()
    }

    override fun onStateChanged(sm: StateModel) {
        super.onStateChanged(sm)

        // The flag is cleared through the presenter before the fragment is replaced, so a later
        // delivery of the same state does not place the fragment again.
        if (sm.isReadyToGoToProfile) {
            (presenter as UserProfileActivityPresenter).goToProfileStarted()

            supportFragmentManager.beginTransaction().replace(R.id.content, UserProfileFragment().apply {
                arguments = Bundle().apply {
                    // The promo flag is read again from the intent rather than taken from the
                    // state model.
                    putBoolean("IS_FROM_PROMO_ARG", isStartedFromPromo())
                    putBoolean("IS_FROM_AUTH_ARG", sm.isCameFromAuthorization)
                }
            }).commit()
        }
    }

    override fun onDrawerOpen() {
    }

    override fun onStart() {
        // Results are delivered on the UI scheduler while the work runs on the IO scheduler.
        // Errors are only printed and leave the screen open.
        autoDispose(authorizationInteractor.getAuthorizationInfo().observeOn(
            schedulersProvider.ui()).subscribeOn(schedulersProvider.io()).subscribe(this::handleAuthorizationInfo)
        { it.printStackTrace() })

        super.onStart()
    }

    private fun handleAuthorizationInfo(resource: Resource<AuthorityDataEntity>) {
        // Only a Failure has an effect, closing the screen. Loading and Success are ignored.
        if (resource is Resource.Loading) {
        } else if (resource is Resource.Failure) {
            finish()
        } else if (resource is Resource.Success) {
        }
    }

    /**
     * This defaults to true. Missing extras, a missing extra or an extra of another type all give
     * true, so only NavigationData with fromPromo false selects the drawer layout.
     */
    private fun isStartedFromPromo(): Boolean {
        if (intent.extras != null) {
            val navigationData = intent.extras?.get(
                "NAVIGATION_DATA_EXTRA"
            ) as? UserProfileNavigationUnit.NavigationData
            navigationData?.apply {
                return fromPromo
            }
        }
        return true
    }
}
