/*
 * Backs a profile-editing screen by moving the user record between UserInteractor and
 * UserProfileEditViewModel, and by turning view events into view-model flags that the view reacts
 * to. onFirstCreate loads the current user into viewModel.user. The field handlers then edit that
 * object in place or replace it with a copy, and keep its per-field error strings up to date.
 * checkChanges and saveUserInternal both ask UserInteractor whether the edited user differs before
 * they close the screen or save. Dialog callbacks mostly clear the show* flag that opened the
 * dialog, and some of them close navigation.
 */
package com.evvotia.mticketing.view.pages.personal_office.profile.fragments

import android.content.Intent

import androidx.fragment.app.DialogFragment

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.api18.model.User
import com.evvotia.mticketing.data.services.passengers.to50.PassengersValidationService
import com.evvotia.mticketing.entity.user.ui.UserUIEntity
import com.evvotia.mticketing.model.common.ErrorHandler
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.model.interactor.common.PhoneValidationService
import com.evvotia.mticketing.model.interactor.user.UserInteractor
import com.evvotia.mticketing.model.mapper.user.UserMapper
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.mvp.common.disposeOnDestroyWith
import com.evvotia.mticketing.view.mvp.common.flatMapEmptyOnSuccess
import com.evvotia.mticketing.view.mvp.common.ResourceManager
import com.evvotia.mticketing.view.navigation.CityProfileNavigationUnit
import com.evvotia.mticketing.view.navigation.RemoveGdprNavigationUnit
import com.evvotia.mticketing.view.pages.authorization.activity.AuthorizationCommonActivity
import com.evvotia.mticketing.view.pages.authorization.viewmodel.AuthorizationViewModel
import com.evvotia.mticketing.view.pages.personal_office.profile.viewmodel.UserProfileEditViewModel
import com.evvotia.mticketing.view.utils.StringUtils

/**
 * Presenter whose state lives in UserProfileEditViewModel; viewModel.user may be null until the
 * first load succeeds, so most handlers do nothing while it is null.
 */
class UserProfileEditFragmentPresenter(
    private val errorHandler: ErrorHandler,
    private val resourceManager: ResourceManager,
    private val userInteractor: UserInteractor,
    private val schedulersProvider: SchedulersProvider,
    private val phoneValidationService: PhoneValidationService
) : BasePresenter<BaseStateModel, UserProfileEditViewModel>() {

    /**
     * Built here rather than injected; it is used only by validateBirthday.
     */
    private val passengersValidationService = PassengersValidationService()
    /**
     * Taken from the application singleton, so it needs MTicketingApplication.INSTANCE to be set
     * before the presenter is built.
     */
    private val analService = MTicketingApplication.INSTANCE.analyticsService
    override fun onFirstCreate() {
        super.onFirstCreate()
        // Runs once per presenter. The request is subscribed on the io scheduler and its results
        // are delivered on ui, and disposeOnDestroyWith ends the subscription with the presenter.
        userInteractor.getMeInfo().observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe(
                {
                    // Loading is ignored, so nothing in the view model changes until a Success or
                    // Failure arrives.
                    when (it) {
                        is Resource.Loading -> {
                        }
                        is Resource.Failure -> {
                            // Server field validations are copied into errValidations first, and
                            // then a general error text is shown as well.
                            setStateModelError(it.exception)
                            setError(errorHandler.getStringFromException(it.exception))
                        }
                        is Resource.Success -> {
                            // Replacing the whole user and setting scrollToTop lets the view
                            // rebind every field and return to the top.
                            viewModel.user = it.data
                            viewModel.scrollToTop = true
                        }
                    }
                }, {
                    // Errors that escape the Resource stream are only logged; the view model is
                    // left unchanged.
                    ThrowableHelper.logError(it, true)
                }).disposeOnDestroyWith(this)
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onResult(requestCode, resultCode, data)
        // onCityChosen runs only when navigation returns city data for this result; any other
        // request code leaves the user unchanged.
        navigation?.getResult(CityProfileNavigationUnit(), requestCode, resultCode, data)?.let {
            onCityChosen(it)
        }
    }

    /**
     * Does nothing when either the picked city or the current user is null. Otherwise it puts both
     * the id and the formatted, trimmed name into one new user copy assigned to viewModel.user.
     */
    private fun onCityChosen(navigationData: CityProfileNavigationUnit.CityProfileNavigationData) {
        navigationData.city?.let { city ->
            viewModel.user?.copy(cityId = city.id)?.also { it ->
                viewModel.user = it.copy(cityName = MvpStringFormatter.formatCityCase(city.name.trim()))
            }
        }
    }

    fun setPassword() {
        // The flag is set on the shared AuthorizationViewModel before the activity starts, so the
        // authorization screen can open straight into entering a new password.
        AuthorizationViewModel.getInstance().showEnterNewPasswordDialog = true
        navigation?.activity?.let { activity ->
            activity.startActivity(Intent(activity, AuthorizationCommonActivity::class.java))
        }
    }

    /**
     * Back-navigation check with two steps: the first call that finds changes only raises the
     * confirmation dialog. A second call while that flag is still true clears the flag and closes
     * without saving.
     */
    fun checkChanges() {
        if (viewModel.user != null) {
            viewModel.user?.also {
                // The result is handled on whatever thread emits it, because no schedulers are
                // applied to this chain.
                userInteractor.isUserChanged(UserMapper.mapFromUIToDomain(it))
                    .subscribe({ event ->
                        when (event) {
                            is Resource.Success -> {
                                if (event.data == true) {
                                    if (!viewModel.showConfirmChangesDialog) {
                                        viewModel.showConfirmChangesDialog = true
                                    } else {
                                        viewModel.showConfirmChangesDialog = false
                                        navigation?.close()
                                    }
                                } else {
                                    navigation?.close()
                                }
                            }
                            is Resource.Failure -> {
                                // If the change check fails, the error is shown and the screen
                                // still closes.
                                setError(errorHandler.getStringFromException(event.exception))
                                navigation?.close()
                            }
                            else -> {
                            }
                        }
                    }, { throwable ->
                        ThrowableHelper.logError(throwable, true)
                    })
            }
        } else {
            navigation?.close()
        }
    }

    fun saveUser() {
        saveUserInternal()
    }

    /**
     * The confirmation flag is cleared before saving, so each confirmation leads to at most one
     * save.
     */
    fun doSaveUserAfterConfirmation() {
        viewModel.saveUserAfterConfirmation = false
        saveUserInternal()
    }

    /**
     * The analytics event fires only when the agreement value really changes. Re-sending the same
     * value, or any value while user is null, tracks nothing.
     */
    fun iWantSpam(agree: Boolean) {
        if (viewModel.user?.agreementForAds != agree) {
            viewModel.user?.agreementForAds = agree
            analService.trackFireBaseEvent(R.string.anadvertisingagreeprofile)
        }
    }

    /**
     * Only the first name is validated again here. The other errors are checked as they stand, set
     * earlier by their change handlers or validators. Old server validations are cleared before a
     * new attempt.
     */
    private fun saveUserInternal() {
        viewModel.firstNameError = isValidName(viewModel.user?.firstName)
        viewModel.errValidations = null
        viewModel.user?.let { userUI ->
            if ((viewModel.firstNameError == null) && (viewModel.lastNameError == null)
                    && (viewModel.middleNameError == null) && (viewModel.dateError == null)
                    && (viewModel.phoneError == null) && (viewModel.cityError == null)) {
                val user = UserMapper.mapFromUIToDomain(userUI)
                // isUserChanged drives the save. A changed user is sent with putMeInfo and mapped
                // to Success(true). An unchanged user gives Success(false) and no request. A null
                // answer is turned into an InternalException failure.
                userInteractor.isUserChanged(user).flatMap { event ->
                    when (event) {
                        is Resource.Loading -> {
                            return@flatMap Resource.Loading<Boolean>().toFlowable()
                        }
                        is Resource.Failure -> {
                            return@flatMap Resource.Failure<Boolean>(event.exception).toFlowable()
                        }
                        is Resource.Success -> {
                            return@flatMap if (event.data != null) {
                                if (event.data) {
                                    userInteractor.putMeInfo(user).flatMapEmptyOnSuccess {
                                        Resource.Success(true).toFlowable()
                                    }
                                } else {
                                    Resource.Success(false).toFlowable()
                                }
                            } else {
                                Resource.Failure<Boolean>(MTException.InternalException("${Boolean::class.java.canonicalName} is null")).toFlowable()
                            }
                        }
                    }
                }.observeOn(schedulersProvider.ui()).subscribeOn(schedulersProvider.io()).subscribe({
                    // Success(true) keeps the screen open and shows the success dialog, whose Yes
                    // button closes it. Success(false) closes at once, because there was nothing
                    // to save.
                    when (it) {
                        is Resource.Loading -> {
                            viewModel.showLoader = true
                        }
                        is Resource.Success -> {
                            if (it.data == true) {
                                viewModel.showSuccessfulChangeDialog = true
                                viewModel.showLoader = false
                            } else {
                                viewModel.showLoader = false
                                navigation?.close()
                            }
                        }
                        is Resource.Failure -> {
                            viewModel.showLoader = false
                            it.exception.let { ex ->
                                when (ex) {
                                    is MTException.HttpException -> {
                                        // server error codes: 10104 - user not registered, 10102 - user not activated
                                        when (ex.serverMessage?.code) {
                                            10104 -> {
                                                viewModel.showUserNotRegisteredDialog = true
                                            }
                                            10102 -> {
                                                viewModel.showUserNotActivatedDialog = true
                                            }
                                            else -> {
                                                // Any other HTTP error code only fills
                                                // errValidations from the server message; no general
                                                // error text is set on this path.
                                                setStateModelError(it.exception)
                                            }
                                        }
                                    }
                                    is MTException.UserNotAuthorizedException -> {
                                        // A session that is no longer authorized sends the user to
                                        // authorization instead of showing an error.
                                        showAuthorization(false)
                                    }
                                    else -> {
                                        setError(errorHandler.getStringFromException(it.exception))
                                    }
                                }
                            }
                        }
                    }
                }, {
                    ThrowableHelper.logError(it, true)
                })
            }
        }
    }

    /**
     * Copies server validations only for an HttpException whose message has at least one
     * validation. Null, empty or other exceptions leave errValidations as it is.
     */
    private fun setStateModelError(exception: MTException?) {
        exception?.let {
            if (it is MTException.HttpException) {
                it.serverMessage?.let { msg ->
                    if ((msg.validations != null) && (msg.validations.size > 0)) {
                        viewModel.errValidations = msg.validations
                    }
                }
            }
        }
    }

    fun onUserNotRegisteredDialogOK(dialog: DialogFragment) {
        viewModel.showUserNotRegisteredDialog = false
    }

    fun onUserNotRegisteredDialogClose(dialog: DialogFragment) {
        viewModel.showUserNotRegisteredDialog = false
    }

    fun onUserNotActivatedDialogOK(dialog: DialogFragment) {
        viewModel.showUserNotActivatedDialog = false
    }

    fun onUserNotActivatedDialogClose(dialog: DialogFragment) {
        viewModel.showUserNotActivatedDialog = false
    }

    fun onChangeSuccessConfirmYes(dialog: DialogFragment) {
        viewModel.showSuccessfulChangeDialog = false
        navigation?.close()
    }

    fun onChangeUserConfirmNo(dialog: DialogFragment) {
        viewModel.showConfirmChangesDialog = false
        navigation?.close()
    }

    fun onChangeUserConfirmYes(dialog: DialogFragment) {
        viewModel.showConfirmChangesDialog = false
        viewModel.saveUserAfterConfirmation = true
    }

    fun onChangeUserConfirmClosed(dialog: DialogFragment) {
        viewModel.showConfirmChangesDialog = false
    }

    fun doRecoverPassword() {
    }

    /**
     * Only raises the flag; the picked date comes back through onBirthDatePicked.
     */
    fun onBirthdayClick() {
        viewModel.showDatePicker = true
    }

    /**
     * m is zero-based and d is one-based. Example: y=1990, m=0, d=5 gives "05.01.1990", and m=9
     * gives month "10". The result goes into a new user copy, so the view rebinds.
     */
    fun onBirthDatePicked(y: Int, m: Int, d: Int) {
        val month: String
        val day: String
        if (m < 9) {
            month = "0${m + 1}"
        } else {
            month = (m + 1).toString()
        }
        if (d <= 9) {
            day = "0$d"
        } else {
            day = d.toString()
        }
        viewModel.user = viewModel.user?.copy(birthDate = "$day.$month.$y")
    }

    /**
     * Stores the trimmed text without validating it; validateBirthday checks the format
     * separately.
     */
    fun onBirthDateTextChanged(birthday: String?) {
        if (viewModel.user?.birthDate != birthday) {
            viewModel.user?.birthDate = birthday?.trim()
        }
    }

    /**
     * A null or empty input becomes an empty string, so isValidName reports the empty-name error,
     * not null.
     */
    fun onFirstNameChanged(firstName: CharSequence?) {
        var fn = if (firstName.isNullOrEmpty()) {
            ""
        } else {
            firstName.toString().trim()
        }
        // The first three characters are cut only while a first-name error is shown and the text
        // contains the R.string.first_name resource.
        if (viewModel.firstNameHasError() && fn.contains(resourceManager.getString(R.string.first_name))) {
            fn = fn.substring(3)
        }
        if (viewModel.user?.firstName != fn) {
            viewModel.user?.firstName = fn
        }
        viewModel.firstNameError = isValidName(fn)
    }

    /**
     * Unlike the first name, an empty last or middle name is stored as null, and its error is only
     * cleared, not checked again.
     */
    fun onSecondNameChanged(lastName: CharSequence?) {
        val fn = if (lastName.isNullOrEmpty()) {
            null
        } else {
            lastName.toString().trim()
        }
        if (viewModel.user?.lastName != fn) {
            viewModel.lastNameError = null
            viewModel.user?.lastName = fn
        }
    }

    fun onMiddleNameChanged(middleName: CharSequence?) {
        val fn = if (middleName.isNullOrEmpty()) {
            null
        } else {
            middleName.toString().trim()
        }
        if (viewModel.user?.middleName != fn) {
            viewModel.middleNameError = null
            viewModel.user?.middleName = fn
        }
    }

    /**
     * Acts as a toggle: if either a city name or a city id is set, both are cleared; otherwise the
     * city picker opens.
     */
    fun onCityIconClicked() {
        if (!viewModel.user?.cityName.isNullOrEmpty() || (viewModel.user?.cityId != null)) {
            removeCity()
        } else {
            navigation?.open(CityProfileNavigationUnit())
        }
    }

    fun onCityNameClicked(@Suppress("UNUSED_PARAMETER") dummy: Unit) {
        navigation?.open(CityProfileNavigationUnit())
    }

    /**
     * Only the error is cleared here. The stored city name changes only through onCityChosen and
     * removeCity.
     */
    fun onCityChanged(city: CharSequence?) {
        val nCity = if (city.isNullOrEmpty()) {
            null
        } else {
            MvpStringFormatter.formatCityCase(city.toString().trim())
        }
        if (viewModel.user?.cityName != nCity) {
            viewModel.cityError = null
        }
    }

    /**
     * Two copies in a row mean viewModel.user is assigned twice.
     */
    fun removeCity() {
        viewModel.user = viewModel.user?.copy(cityId = null)
        viewModel.user = viewModel.user?.copy(cityName = null)
    }

    /**
     * Returns null when the text is valid. Otherwise it returns an error message: one for null or
     * empty text, and one for text that passes neither the Cyrillic check nor the Latin check.
     */
    fun isValidName(textField: String?): String? {
        if (textField.isNullOrEmpty()) {
            return resourceManager.getString(R.string.lk_reg_name_empty)
        } else {
            if (!StringUtils.isCyrillicCharacters_profile(textField) && !StringUtils.isLatCharacters_profile(textField)) {
                return resourceManager.getString(R.string.lk_registration_name_error)
            }
        }
        return null
    }

    /**
     * Empty input clears the error without calling the validator, because the phone is optional.
     * The stored error is also returned to the caller.
     */
    fun validatePhone(phone: String?): String? {
        if (phone.isNullOrEmpty()) {
            viewModel.phoneError = null
        } else {
            viewModel.phoneError = phoneValidationService.validate(phone!!)
        }
        return viewModel.phoneError
    }

    fun savePhone(phone: String?) {
        // Input of at most one character counts as no phone. Example: "+" alone sets phone to
        // null, while "+7" is trimmed and stored.
        if ((phone?.length ?: 0) > 1) {
            if (viewModel.user?.phone != phone) {
                viewModel.user?.phone = phone.toString().trim()
            }
        } else {
            if (viewModel.user?.phone != null) {
                viewModel.user?.phone = null
            }
        }
    }

    private val emailError by lazy { resourceManager.getString(R.string.lk_recover_email_validation_empty) }

    fun showADAgreementDialog() {
        viewModel.showADAgreementDialog = true
    }

    fun onShowADAgreementDialogCancelled() {
        viewModel.showADAgreementDialog = false
    }

    /**
     * All four messages are read on every call. The date is trimmed of every character up to and
     * including space, so control characters are removed as well as blanks.
     */
    fun validateBirthday(date: String): String? {
        val emptyError = resourceManager.getString(R.string.passenger_empty_field_error)
        val wrongFormatError = resourceManager.getString(R.string.passenger_birth_date_wrong_format)
        val tooYoungError = resourceManager.getString(R.string.passenger_birth_date_too_young)
        val tooOldError = resourceManager.getString(R.string.passenger_birth_date_too_old)

        return passengersValidationService.isValidBirthDate(date.trim { it <= ' ' }, emptyError, wrongFormatError,
            tooYoungError, tooOldError, true)
    }

    /**
     * The user's gender is written only when it differs; onFemaleClicked does the same for FEMALE.
     */
    fun onMaleClicked() {
        if (viewModel.user?.gender != User.GenderEnum.MALE) {
            viewModel.user?.gender = User.GenderEnum.MALE
        }
    }

    fun onFemaleClicked() {
        if (viewModel.user?.gender != User.GenderEnum.FEMALE) {
            viewModel.user?.gender = User.GenderEnum.FEMALE
        }
    }

    fun showRemoveGdprActivity() {
        navigation?.open(RemoveGdprNavigationUnit())
    }
}
