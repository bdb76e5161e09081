/*
 * Holds the state of a message-posting screen in LiveData holders that are created lazily: client
 * settings, email, email and message error texts, server info, two dialog texts and a progress
 * flag. Each LiveData getter creates its holder on first call with a default value, and the plain
 * getters and setters go through those getters so a holder always exists before it is read or
 * written. The first request for the email LiveData starts an Rx chain that checks authorization,
 * loads the user, and posts the user's email, or an empty string on failure, on the UI scheduler.
 * The companion returns the most recently constructed instance.
 */
package com.evvotia.common.view.pages.post.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.api18.model.ClientSettingsItem
import com.evvotia.common.domain.models.ServerInfoModel
import com.evvotia.common.entity.user.data.room.UserDataEntity
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.utils.ThrowableHelper

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class PostMessageViewModel : ViewModel() {

    /**
     * Each holder stays null until its LiveData getter first runs; the getters then return it with
     * !!, so other code reads these fields only through those getters.
     */
    private var clientSettingsItemsData: MutableLiveData<List<ClientSettingsItem>>? = null
    private var emailData: MutableLiveData<String?>? = null
    private var emailErrorData: MutableLiveData<String>? = null
    private var messageErrorData: MutableLiveData<String>? = null
    private var serverInfoModelData: MutableLiveData<ServerInfoModel>? = null
    private var showSendErrorDialogData: MutableLiveData<String?>? = null
    private var showThanksDialogData: MutableLiveData<String?>? = null
    private var isInProgressData: MutableLiveData<Boolean>? = null
    /**
     * Subscription of the email lookup started by initUserEmail; disposeAuthDisposable cancels it
     * once a result arrives.
     */
    private var disposable: Disposable? = null

    private val schedulersProvider: SchedulersProvider = MTicketingApplication.getInstance().schedulersProvider

    init {
        // Every construction replaces the instance that getInstance returns, so the companion
        // always refers to the newest view model.
        instance = this
    }

    private fun initUserEmail() {
        // Runs only when emailData already exists; getEmailLiveData creates it just before calling
        // this.
        emailData?.let { liveData ->
            disposable = MTicketingApplication.INSTANCE.schedulersProvider.let { schedulersProvider ->
                MTicketingApplication.INSTANCE.authorizationRepository.let { authorizationRepository ->
                    MTicketingApplication.INSTANCE.userRepository.let { userRepository ->
                        authorizationRepository.isAuthorized().flatMap { resource: Resource<Boolean> ->
                            when (resource) {
                                is Resource.Success -> resource.data?.let {
                                    // Any non-null flag, true or false, switches to the user
                                    // stream; only a null flag becomes a Failure. Loading and
                                    // Failure are re-wrapped as UserDataEntity resources so every
                                    // branch returns the same Flowable type.
                                    userRepository.getUserLiveData()
                                } ?: Resource.Failure<UserDataEntity>(MTException.InternalException(Boolean::class.java.canonicalName + " is null")).toFlowable()
                                is Resource.Loading -> Resource.Loading<UserDataEntity>().toFlowable()
                                is Resource.Failure -> Resource.Failure<UserDataEntity>(resource.exception).toFlowable()
                            }
                        }
                    }
                }.subscribeOn(schedulersProvider.io()).observeOn(schedulersProvider.ui())
            }.subscribe(Consumer { resource: Resource<UserDataEntity> ->
                if (resource is Resource.Success) {
                    // A Success with null data leaves the current email unchanged, but the
                    // subscription is still disposed.
                    resource.data?.let {
                        liveData.value = it.email
                    }
                    // Disposing after the first Success means later changes to the stored user no
                    // longer update the email. Loading results fall through both branches and keep
                    // the subscription alive.
                    disposeAuthDisposable()
                } else if(resource is Resource.Failure) {
                    // A failed authorization or user load sets an empty email, so observers still
                    // receive a value.
                    liveData.value = ""
                    disposeAuthDisposable()
                }
            }, Consumer { throwable: Throwable ->
                ThrowableHelper.logError(throwable, true)
                // Stream errors are logged and handled like a Failure: the email becomes empty and
                // the subscription is cancelled.
                liveData.value = ""
                disposeAuthDisposable()
            })
        }
    }

    private fun disposeAuthDisposable() {
        // The field is cleared only when the subscription was still active; an already disposed
        // one stays referenced.
        this.disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
                disposable = null
            }
        }
    }

    fun getClientSettingsItemsLiveData(): LiveData<List<ClientSettingsItem>> {
        if (clientSettingsItemsData == null) {
            // Starting from an empty list lets getClientSettingsItems read the value with !!, and
            // the setter takes only a non-null list.
            clientSettingsItemsData = MutableLiveData<List<ClientSettingsItem>>().also { liveData ->
                liveData.value = emptyList()
            }
        }

        return clientSettingsItemsData!!
    }

    fun getClientSettingsItems(): List<ClientSettingsItem> {
        return getClientSettingsItemsLiveData().value!!
    }

    fun setClientSettingsItems(settingsItems: List<ClientSettingsItem>) {
        (getClientSettingsItemsLiveData() as MutableLiveData<List<ClientSettingsItem?>>).value = settingsItems
    }

    fun getEmailLiveData(): LiveData<String?> {
        // The first call starts the asynchronous lookup, so the value is null until the chain
        // delivers, for example when getEmail is called right after creation.
        if (emailData == null) {
            emailData = MutableLiveData<String?>()
            initUserEmail()
        }

        return emailData!!
    }

    fun getEmail(): String? {
        return getEmailLiveData().value
    }

    fun setEmail(email: String?) {
        (getEmailLiveData() as MutableLiveData<String?>).value = email
    }

    fun getEmailErrorLiveData(): LiveData<String> {
        if (emailErrorData == null) {
            // Error texts start as an empty string; the setter also accepts null, which is why
            // getEmailError returns String?.
            emailErrorData = MutableLiveData<String>().also { liveData ->
                liveData.value = ""
            }
        }

        return emailErrorData!!
    }

    fun getEmailError(): String? {
        return getEmailErrorLiveData().value
    }

    fun setEmailError(error: String?) {
        (getEmailErrorLiveData() as MutableLiveData<String>).value = error
    }

    fun getMessageErrorLiveData(): LiveData<String> {
        if (messageErrorData == null) {
            // Starts empty like the email error, and setMessageError may likewise store null.
            messageErrorData = MutableLiveData<String>().also { liveData ->
                liveData.value = ""
            }
        }

        return messageErrorData!!
    }

    fun getMessageError(): String? {
        return getMessageErrorLiveData().value
    }

    fun setMessageError(messageError: String?) {
        (getMessageErrorLiveData() as MutableLiveData<String>).value = messageError
    }

    fun getServerInfoModelLiveData(): LiveData<ServerInfoModel> {
        if (serverInfoModelData == null) {
            // Unlike the other holders this one gets no default, so getServerInfoModel returns
            // null until the setter runs.
            serverInfoModelData = MutableLiveData()
        }

        return serverInfoModelData!!
    }

    fun getServerInfoModel(): ServerInfoModel? {
        return getServerInfoModelLiveData().value
    }

    fun setServerInfoModel(serverInfoModel: ServerInfoModel?) {
        (getServerInfoModelLiveData() as MutableLiveData<ServerInfoModel>).value = serverInfoModel
    }

    fun getShowSendErrorLiveData(): LiveData<String?> {
        if (showSendErrorDialogData == null) {
            // Starts as null; the text given to setShowSendErrorText replaces it and reaches
            // observers.
            showSendErrorDialogData = MutableLiveData<String?>().also { liveData ->
                liveData.value = null

            }
        }

        return showSendErrorDialogData!!
    }

    fun getShowSendErrorText(): String? {
        return getShowSendErrorLiveData().value
    }

    fun setShowSendErrorText(showSendErrorText: String?) {
        (getShowSendErrorLiveData() as MutableLiveData<String?>).value = showSendErrorText
    }

    fun getShowThanksDialogLiveData(): LiveData<String?> {
        if (showThanksDialogData == null) {
            // Starts as null, the same way as the send error text.
            showThanksDialogData = MutableLiveData<String?>().also { liveData ->
                liveData.value = null
            }
        }

        return showThanksDialogData!!
    }

    fun getShowThanksDialogText(): String? {
        return getShowThanksDialogLiveData().value
    }

    fun setShowThanksDialogText(showThanksDialogText: String?) {
        (getShowThanksDialogLiveData() as MutableLiveData<String?>).value = showThanksDialogText
    }

    fun isInProgressLiveData(): LiveData<Boolean> {
        if (isInProgressData == null) {
            // Progress starts as false; the setter also accepts null, so isInProgress returns
            // Boolean?.
            isInProgressData = MutableLiveData<Boolean>().also { liveData ->
                liveData.value = false
            }
        }

        return isInProgressData!!
    }

    fun isInProgress(): Boolean? {
        return isInProgressLiveData().value
    }

    fun setInProgress(isInProgress: Boolean?) {
        (isInProgressLiveData() as MutableLiveData<Boolean>).value = isInProgress
    }

    companion object {
        private var instance: PostMessageViewModel? = null

        fun getInstance(): PostMessageViewModel {
            // When no instance exists yet, the constructor's init block sets instance itself, and
            // this assignment stores the same object again.
            if (instance == null) {
                instance = PostMessageViewModel()
            }
            return instance!!
        }
    }
}
