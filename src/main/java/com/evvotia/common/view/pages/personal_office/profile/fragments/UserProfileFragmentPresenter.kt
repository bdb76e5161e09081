/*
 * Drives the user profile screen: it loads the current user's data into the fragment's state
 * model, turns button presses into navigation, and handles logout, saving a profile change and
 * refreshing the profile on the server. getProfileInfo runs on first create and again on every
 * resume. Each run disposes the previous subscription before subscribing to the live user data, so
 * only one profile stream feeds the state. Each Resource step maps to the isInProgress flag, the
 * profile fields or an error. A refresh failure with server code 10100, or a not-authorized error,
 * calls doLogOut, and a successful logout closes the page.
 */
package com.evvotia.common.view.pages.personal_office.profile.fragments

import androidx.fragment.app.DialogFragment

import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.entity.user.ui.UserUIEntity
import com.evvotia.common.model.common.ErrorHandler
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.user.UserInteractor
import com.evvotia.common.model.mapper.user.UserMapper
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.mvp.common.disposeOnDestroyWith
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.navigation.PageOrdersNavigationUnit
import com.evvotia.common.view.navigation.PagePassengersNavigationUnit
import com.evvotia.common.view.navigation.UserProfileEditNavigationUnit

import io.reactivex.disposables.Disposable

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

class UserProfileFragmentPresenter(private val commandFactory: CommandFactory,
                                    private val userInteractor: UserInteractor,
                                    private val errorHandler: ErrorHandler,
                                    private val schedulersProvider: SchedulersProvider) : BasePresenter<UserProfileFragment.StateModel, BaseViewModel>() {

    /**
     * Holds only the subscription from the latest getProfileInfo call, so cancelling can stop it.
     * It is also disposed when the presenter is destroyed.
     */
    private var getProfileInfoDisposable: Disposable ?= null

    fun doLogOut() {
        // Only Success acts, by closing the page; Loading and Failure steps are ignored, and an
        // error raised by the stream goes to setError.
        userInteractor.logOut()
                .subscribe({ state ->
                    when (state) {
                        is Resource.Loading -> {
                        }
                        is Resource.Success -> {
                            navigation?.close()
                        }
                        is Resource.Failure -> {
                        }
                    }
                }, { error -> setError(error) })
                .disposeOnDestroyWith(this)
    }

    fun editProfile() {
        navigation?.open(UserProfileEditNavigationUnit())
    }

    /**
     * A null user does nothing. The save's result and errors are not observed, so the screen shows
     * no outcome for this call.
     */
    fun saveUserWithCheckedSpam(user: UserUIEntity?) {
        user?.let {
            val domainUser = UserMapper.mapFromUIToDomain(it)
            userInteractor.putMeInfo(domainUser)
                    .observeOn(schedulersProvider.ui())
                    .subscribeOn(schedulersProvider.io())
                    .subscribe()
        }
    }

    fun showPassengers() {
        navigation?.open(PagePassengersNavigationUnit())
    }

    fun showTickets() {
        navigation?.open(PageOrdersNavigationUnit())
    }

    /**
     * On the first display, onFirstCreate and then onResume both call getProfileInfo; the second
     * call disposes the first subscription.
     */
    override fun onFirstCreate() {
        super.onFirstCreate()
        getProfileInfo()
    }

    fun onGetProfileInfoCanceled() {
        // Stopping the stream first keeps a late Success or Failure from rewriting the state after
        // the user cancelled.
        getProfileInfoDisposable?.dispose()

        // The spinner is cleared before the page closes, so the state never keeps isInProgress set
        // to true.
        sendStateModel(stateModel.copy(
                isInProgress = false
        ))

        navigation?.close()
    }

    fun onLogOutNo(dlg: DialogFragment) {
        // Dismissing after the fragment state has been saved would throw, so in that case the
        // dialog is left open.
        if (!dlg.isStateSaved) {
            dlg.dismiss()
        }
    }

    fun onLogOutYes(dlg: DialogFragment) {
        // The dialog is dismissed before logout starts, because a successful logout closes the
        // page.
        dlg.dismiss()
        doLogOut()
    }

    override fun onResume() {
        super.onResume()

        getProfileInfo()
    }

    fun updateProfileInfo() {
        // Loading and Success are ignored here; only failures that end the session have an effect.
        userInteractor.updateMeInfo()
                .observeOn(schedulersProvider.ui())
                .subscribeOn(schedulersProvider.io())
                .subscribe({ state ->
                    when (state) {
                        is Resource.Loading -> {
                        }
                        is Resource.Success -> {
                        }
                        is Resource.Failure -> {
                            // Server error code 10100 or a missing authorization ends the session
                            if (state.exception is MTException.HttpException) {
                                val exceptionCode = (state.exception as MTException.HttpException).serverMessage?.code
                                // Any other HTTP error code is ignored without a message to the
                                // user.
                                if ((exceptionCode != null) && (exceptionCode == 10100)) {
                                    doLogOut()
                                }
                            }
                            else if (state.exception is MTException.UserNotAuthorizedException) {
                                doLogOut()
                            }
                        }
                    }
                }, { th -> ThrowableHelper.logError(th, true) } )
                .disposeOnDestroyWith(this)
    }

    private fun getProfileInfo() {
        // Disposing the old subscription stops repeated onResume calls from stacking parallel
        // streams.
        getProfileInfoDisposable?.dispose()
        getProfileInfoDisposable = userInteractor.getMeInfoLiveData()
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe({ state ->
                when (state) {
                    is Resource.Loading -> sendStateModel(stateModel.copy(isInProgress = true))
                    is Resource.Success -> {
                        // A Success without data leaves the state untouched, so isInProgress stays as
                        // the Loading step set it.
                        if (state.data != null) {
                            // For example, "05.03.1990" becomes "5 March 1990", with the month
                            // name taken from the default locale. A null birth date gives an empty
                            // string.
                            val userBirthDate = state.data.birthDate?.let {
                                val inputFormatter = DateTimeFormat.forPattern("dd.MM.yyyy")
                                LocalDate.parse(it, inputFormatter).toString("d MMMM yyyy")
                            } ?: ""
                            sendStateModel(stateModel!!.copy(email = state.data.email,
                                    firstName = state.data.firstName,
                                    lastName = state.data.lastName,
                                    middleName = state.data.middleName,
                                    birthDate = userBirthDate,
                                    city = state.data.cityName,
                                    phone = state.data.phone,
                                    isInProgress = false))
                        }
                    }
                    is Resource.Failure -> {
                        // The spinner is cleared before the error is reported, so the two updates
                        // reach the view in that order.
                        sendStateModel(stateModel.copy(isInProgress = false))
                        setError(errorHandler.getStringFromException(state.exception))
                    }
                }
            }, { throwable -> ThrowableHelper.logError(throwable, true) })
        // Each new subscription is also registered for disposal when the presenter is destroyed.
        getProfileInfoDisposable?.disposeOnDestroyWith(this)
    }
}
