/*
 * Hosts the authorization flow as a bottom sheet and finishes itself when that sheet is dismissed.
 * onCreate fixes the orientation and finds the container. onPostCreate then fills in the user's
 * email and creates the sheet, handing it the interactors, the repositories, the container and the
 * resend interval. The view model carries the shared flags and a one-shot callback that runs on
 * close.
 */
package com.evvotia.common.view.pages.authorization.activity

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.data.storage.common.RoomObserveStrategy
import com.evvotia.common.model.interactor.authorize.AuthorizationInteractor
import com.evvotia.common.model.interactor.order.OrderCachedInteractor
import com.evvotia.common.model.interactor.passenger.PassengerInteractor
import com.evvotia.common.model.interactor.user.UserInteractor
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.pages.authorization.dialog.AuthorizationBottomSheetDialogFragment
import com.evvotia.common.view.pages.authorization.viewmodel.AuthorizationViewModel
import com.evvotia.common.view.utils.UiUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import dagger.android.AndroidInjection

class AuthorizationCommonActivity : BaseActivity<AuthorizationCommonActivityPresenter, AuthorizationCommonActivityStateModel, AuthorizationViewModel>()
{
    private var authLayout: CoordinatorLayout? = null

    private var authorizationBottomSheet: AuthorizationBottomSheetDialogFragment? = null

    /**
     * These are read when the sheet is built in onPostCreate, so they must be assigned by then, or
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var authorizationInteractor: AuthorizationInteractor
    lateinit var clientSettingsRepository: ClientSettingsRepository
    lateinit var ordersInteractor: OrderCachedInteractor
    lateinit var passengerInteractor: PassengerInteractor
    lateinit var userInteractor: UserInteractor

    /**
     * Taken from the application object when the activity is constructed, and it may be null.
     */
    private var authorizationRepository: AuthorizationRepository? = MTicketingApplication.INSTANCE.authorizationRepository

    @SuppressLint("CheckResult")
    private fun getUserEmail()
    {
        // Skips the lookup when the view model already has an email. The user query runs on the io
        // scheduler, and its result is handled on the main thread.
        if (presenter.viewModel.email.isNullOrEmpty())
        {
            app.userRepository?.getUserLiveData(RoomObserveStrategy.SINGLE)
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(
                            { value ->
                                when (value)
                                {
                                    is Resource.Loading -> { /* doNothing */ }
                                    is Resource.Success ->
                                    {
                                        // A successful result with a non-empty email wins. An
                                        // empty email or a failure falls back to the repository's
                                        // email passed through defaultValueIfNull. Loading and
                                        // other states change nothing, and stream errors are only
                                        // printed.
                                        if (value.data?.email.isNullOrEmpty().not())
                                        {
                                            presenter.viewModel.setEmail(value.data!!.email)
                                        }
                                        else
                                        {
                                            presenter.viewModel.setEmail(authorizationRepository?.getEmail(true).defaultValueIfNull())
                                        }
                                    }
                                    is Resource.Failure -> { presenter.viewModel.setEmail(authorizationRepository?.getEmail(true).defaultValueIfNull()) }
                                    else -> { /* doNothing */ }
                                }
                            },
                            { it.printStackTrace() }
                    )
        }
    }

    private fun onCloseAuth()
    {
        // Hides the keyboard from whichever view holds focus before the activity finishes.
        activity.currentFocus?.let { UiUtils.hideSoftKeyboard(activity, it) }
        presenter.viewModel.setShowSingleTimeCodeDialog(false)

        // The callback is cleared after it runs, so a later close does not invoke it a second
        // time.
        if (presenter.viewModel.getDoOnDismissAuthorization() != null)
        {
            presenter.viewModel.getDoOnDismissAuthorization()!!.invoke()
            presenter.viewModel.setDoOnDismissAuthorization(null)
        }

        finish()
    }

    private fun showAuthorizationBottomSheet()
    {
        // The sheet is built and shown once per activity instance, and later calls only reattach
        // the dismiss listener.
        if (authorizationBottomSheet == null)
        {
            authorizationBottomSheet = AuthorizationBottomSheetDialogFragment.newInstance(authorizationRepository,
                authorizationInteractor, userInteractor, passengerInteractor, ordersInteractor, authLayout, clientSettingsRepository.authCodeResendInterval)

            authorizationBottomSheet?.show(supportFragmentManager, "AUTHORIZATION_BOTTOM_SHEET")
        }

        authorizationBottomSheet?.dismissListener = { onCloseAuth() }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authorization_common)

        // On API 26 the orientation is left unspecified, and every other version locks to
        // portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        else
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT


        // Looked up here so it is ready when the sheet receives it in onPostCreate.
        authLayout = findViewById(R.id.authorization_container)
    }

    override fun onPostCreate(savedInstanceState: Bundle?)
    {
        super.onPostCreate(savedInstanceState)

        // onPostCreate runs after onStart, so the sheet is created after authLayout has been
        // found.
        getUserEmail()
        showAuthorizationBottomSheet()
    }

    override fun onStart()
    {
        super.onStart()

        // The active flag is true only while the activity is started.
        presenter.viewModel.setBottomSheetActive(true)
    }

    override fun onStop()
    {
        super.onStop()

        presenter.viewModel.setBottomSheetActive(false)
    }

    /**
     * Uses the instance from AuthorizationViewModel.getInstance instead of constructing a new one.
     */
    override fun onCreateViewModel(): AuthorizationViewModel = AuthorizationViewModel.getInstance()

    override fun onCreatePresenter(): AuthorizationCommonActivityPresenter = app.presenterFactory.authCommActivityPresenter

    override fun onCreateStateModel(): AuthorizationCommonActivityStateModel = app.stateModelFactory.authCommActivityStateModel
}
