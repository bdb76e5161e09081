/*
 * Hosts the authorization bottom sheet in its own activity. On creation it injects dependencies
 * and sets the screen orientation; after creation it looks up the user's email and shows the sheet
 * once. The sheet's dismiss listener closes the activity through onCloseAuth, which first runs the
 * view model's pending dismiss callback. Start and stop record in the view model whether the sheet
 * is visible.
 */
package com.evvotia.mticketing.view.pages.authorization.activity

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.data.storage.common.RoomObserveStrategy
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationInteractor
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor
import com.evvotia.mticketing.model.interactor.passenger.PassengerInteractor
import com.evvotia.mticketing.model.interactor.user.UserInteractor
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.mticketing.view.mvp.BaseActivity
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.pages.authorization.dialog.AuthorizationBottomSheetDialogFragment
import com.evvotia.mticketing.view.pages.authorization.viewmodel.AuthorizationViewModel
import com.evvotia.mticketing.view.utils.UiUtils
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AuthorizationCommonActivity : BaseActivity<AuthorizationCommonActivityStateModel,
        AuthorizationViewModel, AuthorizationCommonActivityPresenter>() {

    /**
     * Reads the stored user once off the main thread and writes an email into the view model on
     * the main thread. It uses the user's own email when one is present and otherwise the
     * repository's email. A failure also takes the repository path, Loading changes nothing, and
     * stream errors are only printed.
     */
    @SuppressLint("CheckResult")
    private fun getUserEmail() {
        app.userRepository?.getUserLiveData(RoomObserveStrategy.SINGLE)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                { eventRes ->
                    when (eventRes) {
                        is Resource.Failure -> presenter.viewModel.email =
                                authorizationRepository?.getEmail(true).defaultValueIfNull()
                        is Resource.Success -> {
                            val user = eventRes.data
                            if (user == null || user.email.isNullOrEmpty()) {
                                presenter.viewModel.email = authorizationRepository?.getEmail(true).defaultValueIfNull()
                            } else {
                                presenter.viewModel.email = user.email
                            }
                        }
                        is Resource.Loading -> null /*Нет обратной связи по лоадингу*/
                    }
                },
                { error -> error.printStackTrace() }
            )
    }

    private var authLayout: CoordinatorLayout? = null

    private fun onCloseAuth() {
        activity.currentFocus?.let { wFocus ->
            UiUtils.hideSoftKeyboard(activity, wFocus)
        }
        presenter.viewModel.isShowSingleTimeCodeDialog = false
        if (presenter.viewModel.doOnDismissAuthorization != null) {
            presenter.viewModel.doOnDismissAuthorization?.invoke()
            // Cleared after running, so the callback fires at most once even if the dismissal is
            // reported again.
            presenter.viewModel.doOnDismissAuthorization = null
        }
        finish()
    }

    private var authorizationBottomSheet: AuthorizationBottomSheetDialogFragment? = null

    /**
     * The sheet is created and shown only on the first call for each activity instance, but the
     * dismiss listener is attached on every call.
     */
    private fun showAuthorizationBottomSheet() {
        if (authorizationBottomSheet == null) {  /*Инициализация диалога*/
            authorizationBottomSheet = AuthorizationBottomSheetDialogFragment.newInstance(
                authorizationRepository, authorizationInteractor, userInteractor,
                passengerInteractor, ordersInteractor, authLayout, clientSettingsRepository.authCodeResendInterval
            )
            authorizationBottomSheet?.show(supportFragmentManager, "AUTHORIZATION_BOTTOM_SHEET")
        }
        authorizationBottomSheet?.setDismissListener { this.onCloseAuth() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the @Inject fields are ready before the sheet
        // is built in onPostCreate.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authorization_common)
        // The orientation is left unspecified only on API 26; every other version is locked to
        // portrait.
        requestedOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Must be found here, because showAuthorizationBottomSheet later passes this container to
        // the sheet.
        authLayout = findViewById(R.id.authorization_container)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after onCreate, so authLayout and the injected fields are in place when the sheet
        // is created.
        getUserEmail() /*Запрос эл почты*/
        showAuthorizationBottomSheet()
    }

    override fun onStart() {
        super.onStart()
        // The flag is true only between onStart and onStop, while the activity is visible.
        presenter.viewModel.isBottomSheetActive = true
    }

    override fun onStop() {
        super.onStop()
        presenter.viewModel.isBottomSheetActive = false
    }

    override fun onCreatePresenter(): AuthorizationCommonActivityPresenter {
        return app.presenterFactory.authCommActivityPresenter
    }

    override fun onCreateViewModel(): AuthorizationViewModel {
        return AuthorizationViewModel.getInstance()
    }

    override fun onCreateStateModel(): AuthorizationCommonActivityStateModel {
        return app.stateModelFactory.authCommActivityStateModel
    }

    /**
     * Read from the application when the activity object is built. If it is null, the getEmail
     * calls evaluate to null and the email comes from defaultValueIfNull.
     */
    private var authorizationRepository: AuthorizationRepository? =
        MTicketingApplication.INSTANCE.authorizationRepository

    /**
     * These lateinit fields are filled by AndroidInjection.inject in onCreate; reading them
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var ordersInteractor: OrderCachedInteractor

    @Inject
    lateinit var passengerInteractor: PassengerInteractor

    @Inject
    lateinit var authorizationInteractor: AuthorizationInteractor

    @Inject
    lateinit var userInteractor: UserInteractor

    @Inject
    lateinit var clientSettingsRepository: ClientSettingsRepository
}
