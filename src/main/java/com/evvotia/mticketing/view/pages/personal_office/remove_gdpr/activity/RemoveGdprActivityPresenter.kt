/*
 * Requests deletion of the user's personal data, taking the name, email and phone from the shared
 * RemoveGdprViewModel singleton. On success it clears the model, closes the screen, sets the
 * success flag and logs an analytics event. Failures are routed by exception type. A single
 * disposable keeps a second request from starting while one is running, and savePhone normalizes
 * phone input into the same model.
 */
package com.evvotia.mticketing.view.pages.personal_office.remove_gdpr.activity

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.model.common.ErrorHandler
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.user.UserInteractor
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.pages.personal_office.remove_gdpr.viewmodel.RemoveGdprViewModel

import io.reactivex.disposables.Disposable

/**
 * Презентер для использования внутри [RemoveGdprActivity]
 */
class RemoveGdprActivityPresenter : BasePresenter<RemoveGdprActivityStateModel, BaseViewModel>() {

    /**
     * When this is non-null and not disposed, a deletion request is in flight.
     */
    var deletePersonalDataDisposable: Disposable? = null
    private val model = RemoveGdprViewModel.getInstance()
    private val analService = MTicketingApplication.INSTANCE.analyticsService

    /**
     * Отключает запрос удаления ПД
     */
    private fun dispose() {
        // Nulling the field after disposing makes isDisposed report true, which lets the next
        // request start.
        val d = deletePersonalDataDisposable
        d?.let {
            if (!it.isDisposed)
                it.dispose()
            deletePersonalDataDisposable = null
        }
    }

    /**
     * Проверяет, что подписка на удаление ПД отключена или не создавалась
     */
    private fun isDisposed(): Boolean = deletePersonalDataDisposable?.isDisposed ?: true

    /**
     *  Вызов удаления персональных данных.
     */
    fun doLogOutAndDelete(userInteractor: UserInteractor, schedulersProvider: SchedulersProvider, errorHandler: ErrorHandler) {
        // Returns silently while a request is running, so repeated calls send no duplicate
        // request.
        if (!isDisposed())
            return
        // The full name is sent as lastName, firstName and middleName joined by single spaces, in
        // that order.
        deletePersonalDataDisposable = userInteractor.deletePersonalData(model.lastName + " " + model.firstName + " " + model.middleName, model.email, model.phone)
                .observeOn(schedulersProvider.ui())
                .subscribeOn(schedulersProvider.io())
                .subscribe({
                    when (it) {
                        is Resource.Loading -> {

                        }
                        is Resource.Success -> {
                            // The success flag is set only after clearData, and the subscription
                            // is released before the screen closes.
                            model.clearData()
                            dispose()
                            navigation?.close()
                            model.showSuccessDeleteGDPR = true
                            analService.trackFireBaseEvent(R.string.andeleteprofile)
                        }
                        is Resource.Failure -> {
                            // Internal errors are only logged, and an unauthorized user is sent to
                            // authorization. HTTP errors are stored in model.httpError instead of
                            // going through setError, and any other exception goes to setError.
                            when (it.exception) {
                                is MTException.InternalException -> {
                                    logInternalException(errorHandler.getStringFromException(it.exception))
                                }
                                is MTException.UserNotAuthorizedException -> {
                                    showAuthorization(false)
                                }
                                is MTException.HttpException -> {
                                    model.httpError = errorHandler.getStringFromException(it.exception)
                                }
                                else -> {
                                    setError(errorHandler.getStringFromException(it.exception))
                                }
                            }
                            // Released after every failure, so the user can retry.
                            dispose()
                        }
                    }
                }, {
                    // A terminated subscription reports itself as disposed, so a retry is still
                    // allowed after this error.
                    setError(it)
                })
    }

    /**
     * Сохраняет телефон в модель; при пустом или односимвольном значении телефон очищается
     */
    fun savePhone(phone: String?) {
        // A value must be longer than one character to be kept, so "+" is treated as empty while
        // "+7" is stored. The comparison uses the untrimmed value, but the trimmed value is what
        // gets stored.
        if ((phone?.length ?: 0) > 1) {
            if (model.phone != phone) {
                model.phone = phone.toString().trim()
            }
        } else if (model.phone != null) {
            // A null phone stays null, and any other phone of one character or less becomes an
            // empty string.
            model.phone = ""
        }
    }

}
