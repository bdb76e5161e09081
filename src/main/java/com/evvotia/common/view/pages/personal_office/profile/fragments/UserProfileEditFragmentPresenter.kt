/*
 * Edits the signed-in user's profile: it loads the user once, keeps the edits and per-field errors
 * in UserProfileEditViewModel, and saves the profile to the server. The view's callbacks change
 * fields on viewModel.user, and most text handlers touch a field only when its value really
 * changed. Saving runs as one Rx chain: a field-error gate, then isUserChanged, then putMeInfo
 * only for a changed user, then a Loading, Success or Failure result shown as loader, dialog or
 * error flags. Closing the page goes through checkChanges, which can first ask to confirm unsaved
 * changes.
 */
package com.evvotia.common.view.pages.personal_office.profile.fragments

import android.content.Intent

import androidx.fragment.app.DialogFragment

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.api18.model.User
import com.evvotia.common.data.services.passengers.to50.PassengersValidationService
import com.evvotia.common.model.common.ErrorHandler
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.common.PhoneValidationService
import com.evvotia.common.model.interactor.user.UserInteractor
import com.evvotia.common.model.mapper.user.UserMapper
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.disposeOnDestroyWith
import com.evvotia.common.mvp.common.flatMapEmptyOnSuccess
import com.evvotia.common.mvp.common.ResourceManager
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.navigation.CityProfileNavigationUnit
import com.evvotia.common.view.navigation.RemoveGdprNavigationUnit
import com.evvotia.common.view.pages.authorization.activity.AuthorizationCommonActivity
import com.evvotia.common.view.pages.authorization.viewmodel.AuthorizationViewModel
import com.evvotia.common.view.pages.personal_office.profile.viewmodel.UserProfileEditViewModel
import com.evvotia.common.view.utils.StringUtils

class UserProfileEditFragmentPresenter(private val errorHandler: ErrorHandler,
                                       private val resourceManager: ResourceManager,
                                       private val userInteractor: UserInteractor,
                                       private val schedulersProvider: SchedulersProvider,
                                       private val phoneValidationService: PhoneValidationService) : BasePresenter<BaseStateModel, UserProfileEditViewModel>() {

    /**
     * Used only by validateBirthday to check the birth date text.
     */
    private val passengersValidationService = PassengersValidationService()
    /**
     * Analytics service taken from the application singleton; iWantSpam sends an event through it.
     */
    private val analService = MTicketingApplication.INSTANCE.analyticsService
    override fun onFirstCreate() {
        super.onFirstCreate()
        // Loads the current user on io and handles results on ui; the subscription is disposed
        // with the presenter.
        val disposable = userInteractor.getMeInfo()
                .observeOn(schedulersProvider.ui())
                .subscribeOn(schedulersProvider.io())
                .subscribe({ resource ->
                    if (resource is Resource.Loading) {
                    } else if (resource is Resource.Success) {
                        // Replaces the whole edited user with the loaded one and asks the view to
                        // scroll back to the top.
                        viewModel.user = resource.data
                        viewModel.scrollToTop = true
                    } else if (resource is Resource.Failure) {
                        // Server validation errors go to errValidations and the readable message
                        // goes to setError; both run for the same failure.
                        setStateModelError(resource.exception)
                        setError(errorHandler.getStringFromException(resource.exception))
                    }
                }, { e -> ThrowableHelper.logError(e, true) })
        disposable.disposeOnDestroyWith(this)
    }

    fun onBirthdayClick() {
        viewModel.showDatePicker = true
    }

    fun showADAgreementDialog() {
        viewModel.showADAgreementDialog = true
    }

    fun onShowADAgreementDialogCancelled() {
        viewModel.showADAgreementDialog = false
    }


    fun onCityNameClicked(u: Unit) {

        navigation?.open(CityProfileNavigationUnit())
    }


    /**
     * Clears the city when it has a name or an id and opens the city picker only when both are
     * missing. For example, an empty name with cityId 5 clears the city, while an empty name with
     * a null id opens the picker.
     */
    fun onCityIconClicked() {
        val cityName = viewModel.user?.cityName
        if (null == cityName
                || cityName.isEmpty())

            if (null == viewModel.user?.cityId) {
                navigation?.open(CityProfileNavigationUnit())
            }
            else
                removeCity()

        else
            removeCity()
    }

    /**
     * Called from onResult with the picker's data; nothing changes when no city was picked or no
     * user is loaded yet.
     */
    private fun onCityChosen(data: CityProfileNavigationUnit.CityProfileNavigationData) {

        data.city?.let { city ->

            viewModel.user?.let { user ->

                val withCityId = user.copy(cityId = city.id)
                // Stores a new copy holding both the new id and the trimmed, case-formatted name,
                // so the view sees one assignment to user.
                viewModel.user = withCityId.copy(cityName = MvpStringFormatter.formatCityCase(city.name.trim()))
            }
        }
    }


    fun onMaleClicked() {
        if (User.GenderEnum.MALE !== viewModel.user?.gender) {
            viewModel.user?.gender = User.GenderEnum.MALE
        }
    }


    fun onFemaleClicked() {
        if (User.GenderEnum.FEMALE !== viewModel.user?.gender) {
            viewModel.user?.gender = User.GenderEnum.FEMALE
        }
    }

    /**
     * Empty text becomes null, not an empty string; the last-name error is cleared only when the
     * value differs.
     */
    fun onSecondNameChanged(text: CharSequence?) {
        val newSurName = if (null == text || text.isEmpty()) null else text.toString().trim()
        if (viewModel.user?.lastName != newSurName) {
            viewModel.lastNameError = null
            viewModel.user?.lastName = newSurName
        }
    }

    fun onFirstNameChanged(text: CharSequence?) {
        // Unlike the other names, empty input becomes "" rather than null, so isValidName returns
        // the empty-name message for it.
        var newFirstName = if (null == text || text.isEmpty()) "" else text.toString().trim()
        val hasError = viewModel.firstNameHasError()
        if (hasError && newFirstName.contains(resourceManager
                        .getString(R.string.first_name))) {
            // Runs only when the field already had an error and the text contains the first_name
            // string; the first three characters are then dropped before the value is stored.
            newFirstName = newFirstName.substring(3)
        }
        if (viewModel.user?.firstName != newFirstName) {
            viewModel.user?.firstName = newFirstName
        }
        // Revalidated on every change, even when the stored name stayed the same.
        viewModel.firstNameError = isValidName(newFirstName)
    }



    fun onMiddleNameChanged(text: CharSequence?) {
        val newMiddleName = if (null == text || text.isEmpty()) null else text.toString().trim()
        if (viewModel.user?.middleName != newMiddleName) {
            viewModel.middleNameError = null
            viewModel.user?.middleName = newMiddleName
        }
    }

    fun onBirthDateTextChanged(birthDayText: String?) {
        if (viewModel.user?.birthDate != birthDayText) {
            viewModel.user?.birthDate = birthDayText?.trim()
        }
    }

    fun onBirthDatePicked(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // monthOfYear counts from zero, so one is added and values below 10 get a leading zero.
        // For example, (1990, 2, 5) gives "05.03.1990", and monthOfYear 9 gives "10".
        val month = if (monthOfYear < 9) "0" + (monthOfYear + 1) else (monthOfYear + 1).toString()
        val day = if (dayOfMonth <= 9) "0$dayOfMonth" else "" + dayOfMonth
        viewModel.user =
                viewModel.user?.copy(birthDate = "$day.$month.$year")
    }

    fun savePhone(phone: String?) {
        // Text of two or more characters is stored trimmed. Null, empty or one-character text
        // clears the phone, so a lone "+" is saved as no phone.
        if ((phone?.length
                ?: 0) > 1) {
            if (viewModel.user?.phone != phone) {
                viewModel.user?.phone = phone.toString().trim()
            }
        } else {
            if (viewModel.user?.phone != null)
            viewModel.user?.phone = null
        }
    }

    /**
     * Empty or null input clears the phone error; the result is also returned to the caller.
     */
    fun validatePhone(phone: String?): String? {
        if (null != phone
                && phone.isNotEmpty()) {
            viewModel.phoneError = phoneValidationService.validate(phone)
        } else {
            viewModel.phoneError = null
        }

        return viewModel.phoneError
    }

    /**
     * Only clears the city error when the formatted text differs from the stored name; the stored
     * city is not changed here.
     */
    fun onCityChanged(text: CharSequence?) {
        val newCity = if (null == text || text.isEmpty()) null else MvpStringFormatter
                .formatCityCase(text.toString().trim())
        if (viewModel.user?.cityName != newCity) {
            viewModel.cityError = null
        }
    }

    fun saveUser() {
        saveUserInternal()
    }

    /**
     * Shared by saveUser and doSaveUserAfterConfirmation.
     */
    private fun saveUserInternal() {

        viewModel.apply {

            // Inside apply, firstNameError and the other error names below refer to the
            // view-model's fields; the first-name error is worked out again here so that an
            // untouched empty field still blocks saving.
            viewModel.firstNameError = isValidName(viewModel.user?.firstName)

            // Clears old server validations before a new attempt; a failed save can set them again
            // through setStateModelError.
            viewModel.errValidations = null

            val user = viewModel.user

            // Nothing is sent while any field error is set or no user is loaded, and no feedback
            // is given here in that case.
            if (null != user && null == firstNameError && null == lastNameError && null == middleNameError && null == dateError && null == phoneError && null == cityError) {
                val netUser = UserMapper.mapFromUIToDomain(user)

                // The domain user is first compared with the stored one; Loading and Failure are
                // passed on unchanged as Boolean resources.
                userInteractor.isUserChanged(netUser)
                        .flatMap { resource ->
                            when (resource) {
                                is Resource.Loading -> Resource.Loading<Boolean>().toFlowable()
                                is Resource.Failure -> Resource.Failure<Boolean>(resource.exception).toFlowable()
                                is Resource.Success -> {
                                    when {
                                        // A Success without data becomes an InternalException
                                        // failure instead of being treated as unchanged.
                                        null == resource.data ->
                                            Resource.Failure<Boolean>(MTException.InternalException(Boolean::class.java
                                                    .canonicalName + " is null"))
                                                    .toFlowable()
                                        // Only a changed user is sent with putMeInfo, and its
                                        // success becomes Success(true); an unchanged user gives
                                        // Success(false) without any request.
                                        resource.data -> userInteractor.putMeInfo(netUser)
                                                .flatMapEmptyOnSuccess { Resource.Success(true).toFlowable() }
                                        else -> Resource.Success(false).toFlowable()
                                    }
                                }
                            }
                        }
                        .observeOn(schedulersProvider.ui())
                        .subscribeOn(schedulersProvider.io())
                        .subscribe({ resource ->
                            when (resource) {
                                is Resource.Loading -> {
                                    viewModel.showLoader = true
                                }
                                is Resource.Success -> {
                                    // true means the profile was saved and the success dialog is
                                    // shown; false means nothing changed, so the page just closes.
                                    if (resource.data == true) {
                                        viewModel.showSuccessfulChangeDialog = true
                                        viewModel.showLoader = false
                                    } else {
                                        viewModel.showLoader = false
                                        navigation?.close()
                                    }
                                }
                                is Resource.Failure -> {
                                    viewModel.showLoader = false

                                    (resource.exception as? MTException.HttpException)?.let {
                                        // Two server codes open their own dialogs; any other HTTP
                                        // error only fills errValidations from the server's
                                        // validation list.
                                        when (it.serverMessage?.code) {
                                            10104 -> viewModel.showUserNotRegisteredDialog = true
                                            10102 -> viewModel.showUserNotActivatedDialog = true
                                            else -> setStateModelError(resource.exception)
                                        }
                                    } ?: kotlin.run {
                                        // For failures that are not HTTP errors, an unauthorized
                                        // user is sent to authorization and anything else is shown
                                        // as a message.
                                        if (resource.exception is MTException.UserNotAuthorizedException)
                                            showAuthorization(false)
                                        else
                                            setError(errorHandler.getStringFromException(resource.exception))
                                    }
                                }
                            }
                        }, { e -> ThrowableHelper.logError(e, true) })
            }
        }



    }

    fun onUserNotActivatedDialogOK(dlg: DialogFragment) {
        viewModel.showUserNotActivatedDialog = false
    }

    fun onUserNotRegisteredDialogOK(dlg: DialogFragment) {
        viewModel.showUserNotRegisteredDialog = false
    }

    fun onUserNotActivatedDialogClose(dlg: DialogFragment) {
        viewModel.showUserNotActivatedDialog = false
    }

    fun onUserNotRegisteredDialogClose(dlg: DialogFragment) {
        viewModel.showUserNotRegisteredDialog = false
    }

    /**
     * Leaves errValidations unchanged for non-HTTP errors, a missing server message, or an empty
     * validation list.
     */
    private fun setStateModelError(exception: MTException?) {
        (exception as? MTException.HttpException)?.let {
            it.serverMessage?.validations?.let { validations ->
                if (validations.isNotEmpty()) {
                    viewModel.errValidations = validations
                }
            }
        }
    }



    /**
     * Only a result that matches the city picker's unit reaches onCityChosen; other results are
     * handled by the base class alone.
     */
    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onResult(requestCode, resultCode, data)
        navigation?.getResult(CityProfileNavigationUnit()
                , requestCode, resultCode, data)?.let {
            onCityChosen(it)
        }
    }

    fun removeCity() {
        viewModel.apply {
            // Two copies in a row, so the user is assigned twice: first without the id, then also
            // without the name.
            user = user?.copy(cityId = null)
            user = user?.copy(cityName = null)
        }
    }

    fun setPassword() {
        // The flag is set on the shared AuthorizationViewModel before the activity starts, and
        // stays set even when no activity is available to start it.
        AuthorizationViewModel.getInstance().setShowEnterNewPasswordDialog(true)
        navigation?.getActivity()?.let {
            it.startActivity(Intent(it, AuthorizationCommonActivity::class.java))
        }
    }

    fun iWantSpam(agreementForAds: Boolean) {
        // The analytics event is sent only when the agreement really changes, not on repeated
        // calls with the same value.
        if (viewModel.user?.agreementForAds != agreementForAds) {
            viewModel.user?.agreementForAds = agreementForAds
            analService.trackAppMetricaEvent(R.string.anadvertisingagreeprofile)
        }
    }


    /**
     * Links of the profile texts: the advertising agreement opens its dialog, the others open the
     * page that deletes the personal data.
     */
    fun onLinkClicked(url: String?) {
        if (url == "ad_agreement") showADAgreementDialog() else showRemoveGdprActivity()
    }

    fun showRemoveGdprActivity() {
        navigation?.open(RemoveGdprNavigationUnit())
    }

    /**
     * Handles leaving the page. With no user it closes at once; otherwise it compares the edits
     * with the stored user.
     */
    fun checkChanges() {
            if (null == viewModel.user) {
                navigation?.close()
            } else {
                viewModel.apply {
                    user?.let {
                        userInteractor.isUserChanged(UserMapper.mapFromUIToDomain(it))
                                .subscribe({ resource ->
                                    if (resource is Resource.Success) {
                                        if (resource.data == true)
                                            // With changes, the first call shows the confirm
                                            // dialog and a second call while it is still shown
                                            // hides it and closes the page.
                                            if (!viewModel.showConfirmChangesDialog) {
                                                viewModel.showConfirmChangesDialog = true
                                            } else {
                                                viewModel.showConfirmChangesDialog = false
                                                navigation?.close()
                                            }
                                        else
                                            navigation?.close()
                                    } else if (resource is Resource.Failure) {
                                        // On a failed comparison the error is shown and the page
                                        // closes anyway.
                                        setError(errorHandler.getStringFromException(resource.exception))
                                        navigation?.close()
                                    }
                                }, { e -> ThrowableHelper.logError(e, true) })
                    }
                }
            }
    }

    /**
     * Returns an error message or null. Null or empty gives the empty-name message, and a name
     * that fails both StringUtils profile checks gives the format message.
     */
    fun isValidName(name: String?): String? {
        return if (name == null
                || name.isEmpty()) {
            resourceManager.getString(R.string.lk_reg_name_empty)
        } else if (!StringUtils.isCyrillicCharactersProfile(name)
                && !StringUtils.isLatCharactersProfile(name)) {
            resourceManager.getString(R.string.lk_registration_name_error)
        } else {
            null
        }
    }

    fun validateBirthday(bDay: String): String? {
        // Trims every character up to the space code on both ends, then passes four error messages
        // and a true flag to the passenger checker.
        return passengersValidationService.isValidBirthDate(bDay.trim { it <= ' ' }
                , resourceManager
                .getString(R.string.passenger_empty_field_error)
                , resourceManager
                .getString(R.string.passenger_birth_date_wrong_format)
                , resourceManager
                .getString(R.string.passenger_birth_date_too_young)
                , resourceManager
                .getString(R.string.passenger_birth_date_too_old), true)
    }

    fun onChangeUserConfirmYes(dlg: DialogFragment) {
        viewModel.showConfirmChangesDialog = false
        // Only sets a flag here; the save runs later in doSaveUserAfterConfirmation.
        viewModel.saveUserAfterConfirmation = true
    }

    fun onChangeUserConfirmNo(dlg: DialogFragment) {
        viewModel.showConfirmChangesDialog = false
        navigation?.close()
    }

    fun doRecoverPassword() {
        // Intentionally does nothing.
    }

    fun doSaveUserAfterConfirmation() {
        // The flag is cleared before saving, so the request to save after confirmation is used
        // once.
        viewModel.saveUserAfterConfirmation = false
        saveUserInternal()
    }





    fun onChangeUserConfirmClosed(dlg: DialogFragment) {
        viewModel.showConfirmChangesDialog = false
    }

    fun onChangeSuccessConfirmYes(dlg: DialogFragment) {
        // Closes the page after the user acknowledges a successful save.
        viewModel.showSuccessfulChangeDialog = false
        navigation?.close()
    }

}
