/*
 * Backs the feedback form. setViewModel subscribes to server info and client settings and copies
 * successful results into the view model. onDone validates the email and message text, fills the
 * state model's message and sends it. It reports progress, thanks text or error text through the
 * view model. The repository and scheduler setters must run before setViewModel, and setViewModel
 * before onDone, because these read lateinit fields that throw if unset. Every subscription is
 * passed to disposeOnDestroyWith with this presenter.
 */
package com.evvotia.mticketing.view.pages.post.fragments

import android.text.TextUtils
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.api18.model.ClientSettingsItem
import com.evvotia.mticketing.data.services.mappers.ServerInfoModelMapper
import com.evvotia.mticketing.data.services.validation.ValidationServiceException
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.mticketing.model.repository.feedback.FeedbackRepository
import com.evvotia.mticketing.utils.TechInfo
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.mvp.common.disposeOnDestroyWith
import com.evvotia.mticketing.view.pages.post.viewmodel.PostMessageViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime

class PostMessageFragmentPresenter : BasePresenter<PostMessageFragmentStateModel, BaseViewModel>() {

    lateinit var feedbackRepository: FeedbackRepository
    private var techInfo: TechInfo? = null
    private lateinit var clientSettingsRepository: ClientSettingsRepository
    private lateinit var schedulersProvider: SchedulersProvider
    private lateinit var additionalDataRepository: AdditionalDataRepository
    /**
     * Assigned only in setViewModel; the subscription callbacks and onDone all write their results
     * here.
     */
    private lateinit var viewModel : PostMessageViewModel

    fun setClientSettingsRepository(clientSettingsRepository: ClientSettingsRepository) {
        this.clientSettingsRepository = clientSettingsRepository
    }

    fun setSchedulersProvider(schedulersProvider: SchedulersProvider) {
        this.schedulersProvider = schedulersProvider
    }

    fun setAdditionalDataRepository(additionalDataRepository: AdditionalDataRepository) {
        this.additionalDataRepository = additionalDataRepository
    }

    fun setFeedBackRepo(feedbackRepository: FeedbackRepository) {
        this.feedbackRepository = feedbackRepository
    }

    override fun onFirstCreate() {
        super.onFirstCreate()
        techInfo = TechInfo(MTicketingApplication.INSTANCE)
    }

    fun setViewModel(model: PostMessageViewModel) {
        viewModel = model

        // Work runs on the provider's io scheduler and results arrive on its ui scheduler. A
        // Success is mapped with ServerInfoModelMapper into the view model. A Failure is only
        // logged, and the stream's error callback logs too.
        val serverInfoDisposable = clientSettingsRepository
                .serverInfo
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe({ resource->
                    when (resource) {
                        is Resource.Failure -> {
                            // A failure whose exception has no cause is dropped without logging.
                            if (resource.exception.cause != null) {
                                ThrowableHelper.logError(resource.exception.cause!!, true)
                            }
                        }
                        is Resource.Success -> {
                            viewModel.setServerInfoModel(ServerInfoModelMapper().map(resource.data))
                        }
                    }
                },{ e ->
                    ThrowableHelper.logError(e, true)
                })
        serverInfoDisposable.disposeOnDestroyWith(this)

        val settingsDisposable = clientSettingsRepository
                .clientSettings
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe({ resource ->
                    when (resource) {
                        is Resource.Failure -> {
                            if (resource.exception.cause != null) {
                                ThrowableHelper.logError(resource.exception.cause!!, true)
                            }
                        }
                        is Resource.Success -> {
                            // Replaces the whole list that onDone later filters and attaches to
                            // the message.
                            viewModel.clientSettingsItems = resource.data!!
                        }
                    }
                },{ e ->
                    ThrowableHelper.logError(e, true)
                })
        settingsDisposable.disposeOnDestroyWith(this)
    }

    /**
     * Checks run in a fixed order: an empty email, then email format, then empty message text. The
     * first failing check sets one error and returns, so nothing is sent. The messageError
     * argument is the text used for both the empty-email and the empty-message case.
     */
    fun onDone(message: String, messageError: String) {


        val email = stateModel.message.email
        // Null and "" count as empty. A whitespace-only email such as "  " passes here and is left
        // to validateEmail.
        val isEmailFieldEmpty = email == null || email.isEmpty()
        if (isEmailFieldEmpty) {
            viewModel.emailError = messageError
            return
        }

        try {

            // A ValidationServiceException puts its localized message on the email field and is
            // logged with the false flag. Any other exception is logged with true and ends the
            // send without a visible field error.
            val validationService = MTicketingApplication.getInstance().commandFactory.validationService
            validationService.validateEmail(if (stateModel.message.email == null) "" else stateModel.message.email)

        } catch (ex: ValidationServiceException) {
            viewModel.emailError = ex.localizedMessage
            ThrowableHelper.logError(ex, false)
            return
        } catch (ex: Exception) {
            ThrowableHelper.logError(ex, true)
            return
        }

        // The predicate strips leading and trailing characters up to a space, control characters
        // included. For example, " \n" becomes "" and sets messageError. The trimmed text only
        // decides emptiness; the untrimmed message becomes the body.
        val mymessage = message.trim {it <= ' '}
        if (TextUtils.isEmpty(mymessage)) {
            viewModel.messageError = messageError
            return
        }

        val deviceData = additionalDataRepository.additionalData.deviceData
        // Version warning messages are not sent along with the feedback
        val allowedClientSettingsItems = ArrayList<ClientSettingsItem>()
        // Null entries and the six not-supported and update-recommendation items (RU, EN, DE) are
        // skipped. All other items keep their order.
        for (item in viewModel.clientSettingsItems) {
            if (item != null &&
                    item.name != "NOT_SUPPORTED_MESSAGE_RU" &&
                    item.name != "NOT_SUPPORTED_MESSAGE_EN" &&
                    item.name != "NOT_SUPPORTED_MESSAGE_DE" &&
                    item.name != "UPDATE_RECOMMENDATION_MESSAGE_RU" &&
                    item.name != "UPDATE_RECOMMENDATION_MESSAGE_EN" &&
                    item.name != "UPDATE_RECOMMENDATION_MESSAGE_DE") {
                allowedClientSettingsItems.add(item)
            }
        }

        // The chain's result is not kept; sendFeedback is then given stateModel.message. The OS
        // version is "Android" joined directly to the device's version, for example "Android" +
        // "9" gives "Android9". With no device data it is just "Android".
        stateModel.message.body(message).
                settings(allowedClientSettingsItems).
                osVersion("Android" + if (deviceData != null) deviceData!!.osVersion else "").
                settingsRefreshed(DateTime.now())

        // Each onDone call that passes the checks starts a new send. Loading sets inProgress.
        // Success clears progress and the send error and shows data.toString() as thanks text.
        // Failure clears progress and thanks text.
        val disposable = feedbackRepository
                .sendFeedback(stateModel.message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({resource ->
                    when (resource) {
                        is Resource.Loading -> viewModel.inProgress = true
                        is Resource.Success -> {
                            viewModel.inProgress = false
                            viewModel.showThanksDialogText = resource.data.toString()
                            viewModel.showSendErrorText = null
                        }
                        is Resource.Failure -> {
                            viewModel.inProgress = false
                            viewModel.showThanksDialogText = null
                            // An HTTP failure's message goes to setError. Otherwise the cause's
                            // localized message is shown, and with no cause showSendErrorText
                            // keeps its previous value.
                            if (resource.exception is MTException.HttpException) {
                                val e = resource.exception as MTException.HttpException
                                setError(e.message)
                            } else {
                                val cause = resource.exception.cause
                                if (cause != null) {
                                    viewModel.showSendErrorText = cause.localizedMessage
                                }
                            }
                        }
                    }
                },{ e->
                    ThrowableHelper.logError(e, true)
                })
        disposable.disposeOnDestroyWith(this)
    }
}
