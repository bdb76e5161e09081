/*
 * Runs the contacts screen: it sends a feedback message, fills the view model from the user's
 * profile, logs out when the server ends the session, and opens search or the phone dialer.
 * Repository streams are subscribed on the io scheduler and their Resource emissions are handled
 * on the ui scheduler. Each handler writes results into the shared ContactsViewModel, and every
 * subscription is disposed with the presenter. postMessage sends the email and consent flags that
 * updateProfileInfo fills in, unless the user has changed them.
 */
package com.evvotia.common.view.pages.contacts.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.evvotia.common.AppId
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.api18.model.ClientSettingsItem
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.user.UserInteractor
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.common.model.repository.feedback.FeedbackRepository
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.mvp.common.disposeOnDestroyWith
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.navigation.SearchNavigationUnit
import com.evvotia.common.view.pages.contacts.viewmodel.ContactsViewModel
import org.joda.time.DateTime

class ContactsFragmentPresenter(
    private val userInteractor: UserInteractor,
    private val schedulersProvider: SchedulersProvider,
    private val feedbackRepository: FeedbackRepository,
    private val clientSettingsRepository: ClientSettingsRepository
) :
    BasePresenter<ContactsFragmentStateModel, ContactsViewModel>() {
    override fun onFirstCreate() {
        super.onFirstCreate()
        sendStateModel()
    }

    fun postMessage() {
        // The cast gives a mutable list, so the next step can remove entries in place.
        val copy = clientSettingsRepository.getClientSettingsModels().map {
            it.mapToApi()
        } as ArrayList<ClientSettingsItem>
        // Entries are dropped only on an exact match with one of these six names; all other
        // settings keep their order.
        copy.removeAll { settingsModel ->
            settingsModel.name == "NOT_SUPPORTED_MESSAGE_RU"
                    || settingsModel.name == "NOT_SUPPORTED_MESSAGE_EN"
                    || settingsModel.name == "NOT_SUPPORTED_MESSAGE_DE"
                    || settingsModel.name == "UPDATE_RECOMMENDATION_MESSAGE_RU"
                    || settingsModel.name == "UPDATE_RECOMMENDATION_MESSAGE_EN"
                    || settingsModel.name == "UPDATE_RECOMMENDATION_MESSAGE_DE"
        }
        // The message is filled builder-style with the current email, the filtered settings and
        // the current time as the refresh stamp.
        viewModel.message
            .email(viewModel.email)
            .settings(copy)
            .settingsRefreshed(DateTime.now())
        // For this app id the directory is cleared before sending.
        if (AppId.isSapsan()){
            viewModel.message.directory = null
        }

        // Each emission updates the view model: Loading sets the progress flag, and Success or
        // Failure clears it again.
        feedbackRepository.sendFeedback(viewModel.isAllowSpam, viewModel.isAllowBooking, viewModel.message)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe({
                when (it) {
                    is Resource.Loading -> {
                        viewModel.sendMessageInProgress = true
                    }
                    is Resource.Success -> {
                        viewModel.sendMessageInProgress = false
                        // The success payload is shown in its string form.
                        viewModel.sendSuccess = it.data.toString()
                    }
                    is Resource.Failure -> {
                        viewModel.sendMessageInProgress = false
                        when (val exception = it.exception) {
                            is MTException.HttpException -> {
                                setError(exception.message)
                            }
                            is MTException.OfflineException -> {
                                setOfflineError()
                            }
                            else -> {
                                // For any other failure, only the cause's localized message is
                                // shown, empty if it is null; with no cause, sendError stays
                                // unchanged.
                                it.exception.cause?.let { cause ->
                                    val msg = cause.localizedMessage?.toString().defaultValueIfNull()
                                    viewModel.sendError = msg
                                }
                            }
                        }
                    }
                }
            },
                {
                    // Errors thrown by the stream itself are only logged and never shown.
                    ThrowableHelper.logError(it, true)
                })
            .disposeOnDestroyWith(this)
    }

    fun updateProfileInfo() {
        userInteractor.getMeInfo()
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe({
                when (it) {
                    is Resource.Loading -> {
                        viewModel.email
                    }
                    is Resource.Success -> {
                        viewModel.user = it.data
                        viewModel.name =  it.data?.firstName.defaultValueIfNull()
                        // The profile email only fills an empty field, so an address the user
                        // already typed is kept.
                        if (viewModel.email.isNullOrEmpty()) {
                            viewModel.email = it.data?.email.defaultValueIfNull()
                        }
                        // A missing consent flag counts as false, so sending never opts the user
                        // in by default.
                        viewModel.isAllowSpam = it.data?.agreementForAds.defaultValueIfNull(false)
                        viewModel.isAllowBooking =
                            it.data?.agreementForBuying.defaultValueIfNull(false)
                    }
                    is Resource.Failure -> {
                        when (val exception = it.exception) {
                            is MTException.HttpException -> {
                                // Only server code 10100 triggers logout; other HTTP errors are
                                // ignored here.
                                exception.serverMessage?.let { message ->
                                    // Server error code that ends the user session
                                    if (message.code == 10100) {
                                        doLogOut()
                                    }
                                }
                            }
                            is MTException.UserNotAuthorizedException -> {
                                doLogOut()
                            }
                            else -> {}
                        }
                    }
                }
            },
                { ThrowableHelper.logError(it, true) })
            .disposeOnDestroyWith(this)
    }

    fun doLogOut() {
        // No schedulers are set here, so the result is handled wherever logOut emits it; success
        // closes the screen through navigation, and stream errors go to setError.
        userInteractor.logOut()
            .subscribe({
                when (it) {
                    is Resource.Success -> {
                        navigation?.close()
                    }
                    is Resource.Loading -> {
                    }
                    else -> {}
                }
            }, { setError(it) })
            .disposeOnDestroyWith(this)
    }

    fun onSearchClicked() {
        navigation?.open(SearchNavigationUnit())
    }

    fun makePhoneCall() {
        MTicketingApplication.INSTANCE?.let { context ->
            val number = context.getString(R.string.feedback_phone_number)
            // An empty phone resource falls back to the fixed number; ACTION_DIAL only opens the
            // dialer with the number filled in and places no call.
            val callIntent = if (number.isNotEmpty()) {
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
            } else {
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:+7(000)000-00-00"))
            }
            // Android needs this flag because the activity is started from the application context
            // rather than from an activity.
            callIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                context.startActivity(callIntent)
            } catch (e: ActivityNotFoundException) {
                ThrowableHelper.logError(e, true)
            }
        }
    }
}
