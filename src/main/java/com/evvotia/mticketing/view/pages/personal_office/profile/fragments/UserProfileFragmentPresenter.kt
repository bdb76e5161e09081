/*
 * Drives the user profile screen by turning the user's profile stream into state for the view. On
 * each resume it subscribes to that stream and maps each Loading, Success or Failure resource onto
 * a copy of the current state model. A successful load may also save the user back with ad
 * agreement turned on, when the shared UserProfileEditViewModel flag asks for it. The other
 * methods answer view actions: confirming or declining logout in a dialog, cancelling the load,
 * refreshing the profile, and opening the edit, passengers and orders screens. A refresh that
 * fails on authorization logs the user out.
 */
package com.evvotia.mticketing.view.pages.personal_office.profile.fragments

import com.evvotia.mticketing.domain.commands.CommandFactory
import com.evvotia.mticketing.entity.user.ui.UserUIEntity
import com.evvotia.mticketing.model.common.ErrorHandler
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.user.UserInteractor
import com.evvotia.mticketing.model.mapper.user.UserMapper
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.mvp.common.disposeOnDestroyWith
import com.evvotia.mticketing.view.navigation.PageOrdersNavigationUnit
import com.evvotia.mticketing.view.navigation.PagePassengersNavigationUnit
import com.evvotia.mticketing.view.navigation.UserProfileEditNavigationUnit
import com.evvotia.mticketing.view.pages.personal_office.profile.viewmodel.UserProfileEditViewModel

import io.reactivex.disposables.Disposable

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

/**
 * Презентер для фрагмента профайла пользователя
 */
class UserProfileFragmentPresenter(

        private val commandFactory: CommandFactory,
        private val userInteractor: UserInteractor,
        private val errorHandler: ErrorHandler,
        private val schedulersProvider: SchedulersProvider

) : BasePresenter<UserProfileFragment.StateModel, BaseViewModel>() {

    /**
     * Keeps the profile subscription so that a new load can drop the previous one and a cancel can
     * stop it.
     */
    private var getProfileInfoDisposable: Disposable? = null

    /**
     * Отображает основную информацию профайла пользователя
     */
    private fun getProfileInfo() {
        // getProfileInfo runs on every resume, so the old subscription is disposed first. Without
        // this, subscriptions would stack and every emission would be sent to the view once per
        // resume.
        getProfileInfoDisposable?.dispose()
        getProfileInfoDisposable = userInteractor
                .meInfoLiveData
                .observeOn(schedulersProvider.ui())
                .subscribeOn(schedulersProvider.io())
                .subscribe(
                        { resource ->
                            when (resource) {
                                is Resource.Loading -> {
                                    // Loading only switches progress on and keeps whatever profile
                                    // fields are already shown.
                                    sendStateModel(stateModel.copy(
                                            progress = true
                                    ))
                                }
                                is Resource.Success -> {
                                    // A Success carrying null data sends no state, so progress
                                    // keeps its previous value.
                                    resource.data?.let { user ->
                                        val birthDate = user.birthDate
                                        // A missing birth date is shown as an empty string.
                                        // Otherwise the date is parsed from the "dd.MM.yyyy"
                                        // pattern and printed as "d MMMM yyyy", so "05.03.1990"
                                        // becomes "5" followed by the month name in the default
                                        // locale and "1990".
                                        val formatedBirthDate = if (birthDate == null) "" else {
                                            LocalDate
                                                    .parse(birthDate, DateTimeFormat.forPattern("dd.MM.yyyy"))
                                                    .toString("d MMMM yyyy") ?: ""
                                        }
                                        // Отображаем основную информацию
                                        sendStateModel(stateModel.copy(
                                                email = user.email,
                                                firstName = user.firstName,
                                                lastName = user.lastName,
                                                middleName = user.middleName,
                                                birthDate = formatedBirthDate,
                                                cityName = user.cityName,
                                                phoneNumber = user.phone,
                                                progress = false
                                        ))
                                        // Обновляем профайл, если было нажатие на чекбокс согласия со спамом
                                        val userProfileEditViewModel = UserProfileEditViewModel.getInstance()
                                        // Only an explicit false triggers the save, so a null
                                        // agreement is left alone. The flag is reset before
                                        // saving, so a later emission from the stream cannot
                                        // repeat the save.
                                        if (user.agreementForAds == false && userProfileEditViewModel.spamAgreementFromAuthScreen) {
                                            userProfileEditViewModel.spamAgreementFromAuthScreen = false

                                            // Mutates the emitted user object itself before it is
                                            // mapped and saved.
                                            user.agreementForAds = true
                                            saveUserWithCheckedSpam(user)
                                        }
                                    }
                                }
                                is Resource.Failure -> {
                                    // Progress is cleared before the error text is set, so the
                                    // spinner never stays on behind the error.
                                    sendStateModel(stateModel.copy(
                                            progress = false
                                    ))
                                    // Отображаем ошибку
                                    setError(errorHandler.getStringFromException(resource.exception))
                                }
                            }
                        },
                        { err -> ThrowableHelper.logError(err, true) }
                ).also { it.disposeOnDestroyWith(this) }
    }

    /**
     * Выполняет выход из учетки
     */
    fun doLogOut() {
        // No schedulers are applied here, so this runs on whatever logOut provides. Only Success
        // closes the screen. Loading and Failure resources are ignored, and only stream errors
        // reach setError.
        userInteractor
                .logOut()
                .subscribe(
                        {
                            when (it) {
                                is Resource.Loading-> {

                                }
                                is Resource.Success -> {
                                    // Закрываем экран
                                    navigation?.close()
                                }
                                is Resource.Failure -> {
                                }
                            }
                        },
                        { error ->
                            setError(error)
                        }
                )
                .disposeOnDestroyWith(this)
    }

    /**
     * Отображает экран редактирования профайла
     */
    fun editProfile() {
        navigation?.open(UserProfileEditNavigationUnit())
    }

    /**
     * Реакция на нажатие на кнопке, чтобы прервать получение данных о профайле
     */
    fun onGetProfileInfoCanceled() {
        // Прерываем подписку
        getProfileInfoDisposable?.dispose()
        // Сбрасываем состояние экрана
        sendStateModel(stateModel.copy(
                progress = false
        ))
        // Выходим с экрана
        navigation?.close()
    }

    /**
     * Реакция на нажитие кнопки "No" в диалоге для выхода из аккаунта.
     */
    fun onLogOutNo(dlg: androidx.fragment.app.DialogFragment) {
        // Dismissing a dialog after its state is saved throws in androidx fragments, so in that
        // case the dialog is left open.
        if (!dlg.isStateSaved) {
            dlg.dismiss()
        }
    }

    /**
     * Реакция на нажитие кнопки "Yes" в диалоге для выхода из аккаунта.
     */
    fun onLogOutYes(dlg: androidx.fragment.app.DialogFragment) {
        // The dialog is dismissed before the logout request starts.
        dlg.dismiss()
        doLogOut()
    }

    /**
     * Reloads the profile each time the screen returns to the foreground, for example after coming
     * back from the edit screen.
     */
    override fun onResume() {
        super.onResume()
        getProfileInfo()
    }

    /**
     * Сохраняет переданного пользователя (с отмеченным согласием на рассылку).
     */
    fun saveUserWithCheckedSpam(user: UserUIEntity?) {
        // A null user does nothing.
        if (user != null) {
            val userDomain = UserMapper.mapFromUIToDomain(user)
            // Fire-and-forget save: the result is not observed and the subscription is not kept or
            // tied to the presenter.
            userInteractor.putMeInfo(userDomain)
                    .observeOn(schedulersProvider.ui())
                    .subscribeOn(schedulersProvider.io())
                    .subscribe()
        }
    }

    /**
     * Отображает экран пассажиров
     */
    fun showPassengers() {
        navigation?.open(PagePassengersNavigationUnit())
    }

    /**
     * Отображает экран билетов
     */
    fun showTickets() {
        navigation?.open(PageOrdersNavigationUnit())
    }

    /**
     * Обновляет информацию о профайле пользователя
     */
    fun updateProfileInfo() {
        // Success does nothing here. On Failure, logout happens only for a server message with
        // code 10100 or for a not-authorized error, and every other failure is ignored.
        userInteractor
                .updateMeInfo()
                .observeOn(schedulersProvider.ui())
                .subscribeOn(schedulersProvider.io())
                .subscribe({ resource ->
                       when (resource) {
                            is Resource.Success -> {
                                }
                            is Resource.Failure -> {
                                val exc = resource.exception
                                when (exc) {
                                    is MTException.HttpException -> {
                                        if (exc.serverMessage?.code == 10100) {
                                            doLogOut()
                                        }
                                    }
                                    is MTException.UserNotAuthorizedException -> {
                                        doLogOut()
                                    }
                                }
                            }
                        }
                }, { err -> ThrowableHelper.logError(err, true) })
                .disposeOnDestroyWith(this)
    }

}
