/*
 * Deletes the user's personal data through UserInteractor, using the name, email and phone held in
 * the shared RemoveGdprViewModel, then reacts to the result. doLogOutAndDelete subscribes on the
 * io scheduler and observes on the ui scheduler, then routes each Resource it receives. A failure
 * goes to logging, to authorization, to the model's httpError or to setError, depending on the
 * exception type. A success clears the model, closes navigation, raises the model's success flag
 * and records an analytics event. Only one deletion runs at a time: deletePersonalDataDisposable
 * blocks new calls while it is live, and dispose releases it once a Failure or Success arrives.
 */
package com.evvotia.common.view.pages.personal_office.remove_gdpr.activity

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.model.common.ErrorHandler
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.user.UserInteractor
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.view.pages.personal_office.remove_gdpr.viewmodel.RemoveGdprViewModel
import io.reactivex.disposables.Disposable

class RemoveGdprActivityPresenter : BasePresenter<RemoveGdprActivityStateModel, BaseViewModel>() {

    /**
     * This is the process-wide instance from getInstance, so the fields the view fills in and the
     * success flag set here are shared with anything else that reads that instance.
     */
    private val model = RemoveGdprViewModel.getInstance()
    /**
     * Holds the deletion subscription that is in flight; when it is null or already disposed, no
     * request is running.
     */
    var deletePersonalDataDisposable: Disposable? = null
    private val analService = MTicketingApplication.INSTANCE.analyticsService

    // ------------------------------------------------------------------------------------------------------------------------

    private val isDisposed: Boolean get() = deletePersonalDataDisposable?.isDisposed ?: true

    // ------------------------------------------------------------------------------------------------------------------------

    private fun dispose() {
        // The reference is set to null even when it is already disposed, so isDisposed then reads
        // true and a new deletion can start.
        if (deletePersonalDataDisposable != null) {
            if (!deletePersonalDataDisposable!!.isDisposed)
                deletePersonalDataDisposable?.dispose()
            deletePersonalDataDisposable = null
        }
    }

    // ------------------------------------------------------------------------------------------------------------------------

    fun doLogOutAndDelete(
        userInteractor: UserInteractor,
        schedulersProvider: SchedulersProvider,
        errorHandler: ErrorHandler
    ) {

        // Repeated calls do nothing while a deletion is still subscribed.
        if (!isDisposed) return

        // The full name is sent as "last first middle" joined by single spaces; by Kotlin string
        // concatenation, a null part appears as the text "null".
        deletePersonalDataDisposable = userInteractor.deletePersonalData(
            model.lastName + " " + model.firstName + " " + model.middleName,
            model.email,
            model.phone
        ).observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe(
                {
                    // Loading is ignored, and the subscription stays open until a Failure or a
                    // Success arrives.
                    when (it) {
                        is Resource.Loading -> {
                        }
                        is Resource.Failure -> {
                            when (it.exception) {
                                is MTException.InternalException -> {
                                    logInternalException(errorHandler.getStringFromException(it.exception))
                                }
                                is MTException.UserNotAuthorizedException -> {
                                    // An unauthorized user is sent to authorization instead of
                                    // being shown an error text.
                                    showAuthorization(false)
                                }
                                is MTException.HttpException -> {
                                    // HTTP errors are published through the shared model's
                                    // httpError LiveData rather than through setError, so its
                                    // observers must display them.
                                    model.httpError = errorHandler.getStringFromException(it.exception)
                                }
                                else -> {
                                    setError(errorHandler.getStringFromException(it.exception))
                                }
                            }
                            // Releasing the subscription after any failure lets doLogOutAndDelete
                            // be called again.
                            dispose()
                        }
                        is Resource.Success -> {
                            // The flag is set on the shared model after the screen is closed, so
                            // it outlives this screen for any observer of the singleton.
                            model.clearData()
                            dispose()
                            navigation?.close()
                            model.showSuccessDeleteGDPR = true
                            analService.trackAppMetricaEvent(R.string.andeleteprofile)
                        }
                    }
                },
                {
                    // This branch handles errors raised by the stream itself rather than those
                    // wrapped in Resource.Failure.
                    setError(it)
                }
            )
    }

    // ------------------------------------------------------------------------------------------------------------------------

    fun savePhone(phone: String?) {
        // Null input or a single character is stored as "", so a lone "+" becomes empty, while "
        // 123 " is trimmed to "123".
        if ((phone?.length ?: 0) > 1) {
            if (model.phone != phone)
                model.phone = phone.toString().trim()
        } else
            model.phone = ""
    }

}
