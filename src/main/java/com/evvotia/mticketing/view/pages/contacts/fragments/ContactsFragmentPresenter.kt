/*
 * Backs the contacts screen. It loads the signed-in user's profile into the view model and logs
 * the user out when that load reports an expired session or missing authorization. It also opens
 * the dialer, the store page and search, and sends a feedback message together with filtered
 * client settings. Profile loading and feedback sending run on the io scheduler and deliver
 * Resource states on the ui scheduler, and each subscription is disposed with the presenter.
 * updateProfileInfo fills the email and consent flags that postMessage later reads, so a message
 * sent before the profile arrives uses whatever the view model already holds.
 */
package com.evvotia.mticketing.view.pages.contacts.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.user.UserInteractor
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.mticketing.model.repository.feedback.FeedbackRepository
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.mvp.common.disposeOnDestroyWith
import com.evvotia.mticketing.view.navigation.SearchNavigationUnit
import com.evvotia.mticketing.view.pages.contacts.viewmodel.ContactsViewModel

import org.joda.time.DateTime

class ContactsFragmentPresenter(
    private val userInteractor: UserInteractor,
    private val schedulersProvider: SchedulersProvider,
    private val feedbackRepository: FeedbackRepository,
    private val clientSettingsRepository: ClientSettingsRepository
) : BasePresenter<ContactsFragmentStateModel, ContactsViewModel>() {

    override fun onFirstCreate() {
        super.onFirstCreate()
        // Pushes the initial state model to the view, and only on the first creation.
        sendStateModel()
    }

    /**
     * Each call starts a new subscription, and Success fields overwrite what the view model holds,
     * except for an email that is already present.
     */
    fun updateProfileInfo() {
        userInteractor.meInfo
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe(
                { result ->
                    when (result) {
                        is Resource.Loading -> {
                            viewModel.email
                        }
                        is Resource.Success -> {
                            viewModel.name = result.data?.firstName.defaultValueIfNull()
                            // Keeps an email already in the view model, so a value the user
                            // entered is not replaced by the profile email.
                            if (viewModel.email.isNullOrEmpty())
                                viewModel.email = result.data?.email.defaultValueIfNull()
                            // A missing profile or flag defaults ad consent to true and booking
                            // consent to false.
                            viewModel.isAllowSpam = result.data?.agreementForAds.defaultValueIfNull(
                                true)
                            viewModel.isAllowBooking =
                                result.data?.agreementForBuying.defaultValueIfNull(false)
                        }
                        is Resource.Failure -> {
                            // Only HTTP failures carrying that server code and authorization
                            // failures log the user out; other failures change nothing.
                            if (result.exception is MTException.HttpException) {

                                val httpException = result.exception
                                // 10100 from the server means the session is no longer valid
                                if (httpException.serverMessage?.code == 10100) {
                                    doLogOut()
                                }
                            } else if (result.exception is MTException.UserNotAuthorizedException) {
                                doLogOut()
                            }
                        }
                    }
                },
                { error -> ThrowableHelper.logError(error, true) }
            ).disposeOnDestroyWith(this)
    }

    /**
     * Runs on whatever scheduler logOut uses, since no scheduler is set here; the screen closes
     * only on Success, and a thrown error goes to setError.
     */
    fun doLogOut() {
        userInteractor.logOut()
            .subscribe(
                {
                    if (it is Resource.Loading) {

                    } else if (it is Resource.Success) {
                        navigation?.close()
                    } else if (it is Resource.Failure) {

                    }
                },
                this::setError
            )
            .disposeOnDestroyWith(this)
    }

    fun onSearchClicked() {
        navigation?.open(SearchNavigationUnit())
    }

    /**
     * Does nothing if the application instance is null.
     */
    fun makePhoneCall() {
        MTicketingApplication.INSTANCE?.let { context ->
            val phone = context.getString(R.string.feedback_phone_number)
            // Uses the configured resource number when it is non-empty and falls back to a fixed
            // number otherwise.
            val intent = if (phone.isNotEmpty()) {
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
            } else {
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:+0(000)000-00-00"))
            }

            // Needed because the activity is started from the application context rather than from
            // an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            try {
                // ACTION_DIAL only fills in the number in the dialer, so no call permission is
                // needed; a missing dialer is logged rather than thrown.
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                ThrowableHelper.logError(e, true)
            }
        }
    }

    fun rateApp() {
        MTicketingApplication.INSTANCE?.let { context ->
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("market://details?id=com.evvotia.mticketing")
            }
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                ThrowableHelper.logError(e, true)
                //если Google Play нет на устройстве
                intent.data = Uri.parse("http://play.google.com/store/apps/details?id=com.evvotia.mticketing")
                context.startActivity(intent)
            }
        }
    }

    /**
     * Builds the message from the view model's email plus client settings, then sends it together
     * with the two consent flags.
     */
    fun postMessage() {
        val settings = clientSettingsRepository.getClientSettingsModels().map {
            it.mapToApi()
        }.filter {
            it.name != "NOT_SUPPORTED_MESSAGE_RU"
                    && it.name != "NOT_SUPPORTED_MESSAGE_EN"
                    && it.name != "NOT_SUPPORTED_MESSAGE_DE"
        }.filter {
            it.name != "UPDATE_RECOMMENDATION_MESSAGE_RU"
                    && it.name != "UPDATE_RECOMMENDATION_MESSAGE_EN"
                    && it.name != "UPDATE_RECOMMENDATION_MESSAGE_DE"
        }

        // Fills the message in place, so it must run before sendFeedback reads viewModel.message.
        viewModel.message
            .email(viewModel.email)
            .settings(settings)
            .settingsRefreshed(DateTime.now())

        feedbackRepository.sendFeedback(viewModel.isAllowSpam, viewModel.isAllowBooking,
            viewModel.message)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe({
                when (it) {
                    is Resource.Loading -> viewModel.sendMessageInProgress = true
                    is Resource.Success -> {
                        viewModel.sendMessageInProgress = false
                        // The success payload is shown through a string template, so any type is
                        // converted to text.
                        viewModel.sendSuccess = "${it.data}"
                    }
                    is Resource.Failure -> {
                        viewModel.sendMessageInProgress = false
                        if (it.exception is MTException.HttpException) {
                            setError(it.exception.message)
                        } else {
                            // For failures that are not HTTP, an error is shown only when there is
                            // an underlying cause; a failure with no cause leaves sendError
                            // unchanged.
                            it.exception.cause?.let { throwable ->
                                viewModel.sendError = throwable.localizedMessage.defaultValueIfNull()
                            }
                        }
                    }
                }
            },
                { ThrowableHelper.logError(it, true) }
            ).disposeOnDestroyWith(this)
    }
}
