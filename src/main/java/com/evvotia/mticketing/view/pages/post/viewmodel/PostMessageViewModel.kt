/*
 * Holds the state of a message-posting screen as lazily created LiveData fields. Each field is
 * paired with a plain property whose getter reads the current value and whose setter casts back to
 * MutableLiveData and writes to it. The first read of emailLiveData starts an RxJava chain that
 * checks authorization, then reads the user's data and publishes the e-mail on the UI scheduler.
 * That subscription is dropped once a result or an error arrives. A companion reference keeps the
 * most recently constructed instance so other code can reach it through getInstance.
 */
package com.evvotia.mticketing.view.pages.post.viewmodel

import androidx.lifecycle.LiveData
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.api18.model.ClientSettingsItem
import com.evvotia.mticketing.domain.models.ServerInfoModel
import com.evvotia.mticketing.entity.user.data.room.UserDataEntity
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.utils.ThrowableHelper
import io.reactivex.disposables.Disposable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PostMessageViewModel : ViewModel() {

    companion object {
        /**
         * Every constructor call overwrites this through init, so it points at the latest
         * instance, not necessarily the first one.
         */
        private var instance: PostMessageViewModel? = null

        /**
         * Builds a new instance only when none has been constructed yet; otherwise it returns the
         * stored one.
         */
        fun getInstance(): PostMessageViewModel {
            if (instance == null) instance = PostMessageViewModel()
            return instance!!
        }
    }

    private val schedulersProvider: SchedulersProvider = MTicketingApplication.getInstance().schedulersProvider

    init {
        instance = this
    }

    private var serverInfoModelData: MutableLiveData<ServerInfoModel>? = null
    /**
     * Each LiveData getter creates its backing MutableLiveData on first access. The setters' casts
     * to MutableLiveData hold because the backing fields are only ever assigned MutableLiveData
     * instances.
     */
    val serverInfoModelLiveData: LiveData<ServerInfoModel>
        get() {
            if (serverInfoModelData == null) {
                serverInfoModelData = MutableLiveData()
            }
            return serverInfoModelData!!
        }

    var serverInfoModel: ServerInfoModel?
        get() = serverInfoModelLiveData.value
        set(serverInfoModel) {
            (serverInfoModelLiveData as MutableLiveData<ServerInfoModel>).value = serverInfoModel
        }

    //------------ client settings -------------------
    private var clientSettingsItemsData: MutableLiveData<List<ClientSettingsItem>>? = null

    /**
     * Seeded with an empty list so the non-null assertion in the clientSettingsItems getter holds
     * before anything has been set.
     */
    val clientSettingsItemsLiveData: LiveData<List<ClientSettingsItem>>
        get() {
            if (clientSettingsItemsData == null) {
                clientSettingsItemsData = MutableLiveData()
                clientSettingsItemsData!!.value = listOf()
            }
            return clientSettingsItemsData!!
        }

    var clientSettingsItems: List<ClientSettingsItem>
        get() = clientSettingsItemsLiveData.value!!
        set(settingsItems) {
            (clientSettingsItemsLiveData as MutableLiveData<List<ClientSettingsItem>>).value = settingsItems
        }

    //-------------- email -----------------------------
    private var emailData: MutableLiveData<String>? = null

    val emailLiveData: LiveData<String>
        get() {
            if (emailData == null) {
                emailData = MutableLiveData()
                // emailData is assigned before this call because initUserEmail does nothing while
                // emailData is null.
                initUserEmail()
            }
            return emailData!!
        }

    private var disposable: Disposable? = null

    /**
     * Disposes and clears the reference only if the subscription is not already disposed; a
     * subscription that is already disposed stays referenced.
     */
    private fun disposeAuthDisposable() {
        if (disposable == null) return
        if (disposable?.isDisposed != true) {
            disposable?.dispose()
            disposable = null
        }
    }

    // Loads the e-mail of the authorized user into emailData; falls back to an empty string on failure
    private fun initUserEmail() {
        if (emailData != null) {
            // This local shadows the schedulersProvider field and reads the provider from the
            // application's companion instead.
            val schedulersProvider = MTicketingApplication.schedulersProvider
            val authorizationRepo = MTicketingApplication.authorizationRepository
            val userRepository = MTicketingApplication.userRepository

            disposable = authorizationRepo
                .isAuthorized()
                .flatMap {
                    // Loading and Failure are re-emitted with the UserDataEntity type, so
                    // everything downstream sees a single stream of Resource<UserDataEntity>.
                    when (it) {
                        is Resource.Loading -> {
                            Resource.Loading<UserDataEntity>().toFlowable()
                        }
                        is Resource.Failure -> {
                            Resource.Failure<UserDataEntity>(it.exception).toFlowable()
                        }
                        is Resource.Success -> {
                            // A Success carrying null is turned into a Failure. The subscriber
                            // below handles that by setting the e-mail to an empty string.
                            if (it.data == null)
                                Resource.Failure<UserDataEntity>(MTException.InternalException("${Boolean::class.javaObjectType.canonicalName} is null")).toFlowable()
                            else {
                                val isAuthorized = it.data
                                userRepository.getUserLiveData()
                            }
                        }
                    }
                }
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(
                    {
                        // Loading is ignored and the subscription stays open; only Success or
                        // Failure ends it.
                        when (it) {
                            is Resource.Loading -> {
                            }
                            is Resource.Success -> {
                                // A Success without user data leaves the e-mail value untouched,
                                // so it stays null if nothing set it earlier.
                                if (it.data != null) {
                                    emailData!!.value = it.data.email
                                }
                                disposeAuthDisposable()
                            }
                            is Resource.Failure -> {
                                emailData!!.value = ""
                                disposeAuthDisposable()
                            }
                        }
                    },
                    {
                        // Stream errors are logged and then treated the same as a Failure
                        // resource: the e-mail becomes an empty string and the subscription is
                        // dropped.
                        ThrowableHelper.logError(it, true)
                        emailData!!.value = ""
                        disposeAuthDisposable()
                    }
                )
        }
    }

    /**
     * Reading or writing this goes through emailLiveData, so the first access from either side
     * starts the e-mail load.
     */
    var email: String?
        get() = emailLiveData.value
        set(email) {
            (emailLiveData as MutableLiveData<String>).value = email
        }

    //-------------- email -----------------------------

    //-------------- email error --------------------------------
    private var emailErrorData: MutableLiveData<String>? = null

    /**
     * Error texts start as an empty string, whereas the dialog texts below start as null.
     */
    val emailErrorLiveData: LiveData<String>
        get() {
            if (emailErrorData == null)
                emailErrorData = MutableLiveData<String>().apply { this.value = "" }
            return emailErrorData!!
        }

    var emailError: String?
        get() = emailErrorLiveData.value
        set(error) {
            (emailErrorLiveData as MutableLiveData<String>).value = error
        }


    //-------------- message -----------------------------
    private var messageErrorData: MutableLiveData<String>? = null
    val messageErrorLiveData: LiveData<String>
        get() {
            if (messageErrorData == null)
                messageErrorData = MutableLiveData<String>().apply { this.value = "" }
            return messageErrorData!!
        }

    var messageError: String?
        get() = messageErrorLiveData.value
        set(messageError) {
            (messageErrorLiveData as MutableLiveData<String>).value = messageError
        }

    //-------------- show error -----------------------------
    private var showSendErrorDialogData: MutableLiveData<String>? = null
    /**
     * Starts as null. Any non-null text set through showSendErrorText is what observers receive
     * for the send error.
     */
    val showSendErrorLiveData: LiveData<String>
        get() {
            if (showSendErrorDialogData == null) {
                showSendErrorDialogData = MutableLiveData<String>()
                showSendErrorDialogData!!.value = null
            }
            return showSendErrorDialogData!!
        }

    var showSendErrorText: String?
        get() = showSendErrorLiveData.value
        set(showSendErrorText) {
            (showSendErrorLiveData as MutableLiveData<String>).value = showSendErrorText
        }
    //-------------- show dialog error -----------------------------

    //-------------- show dialog after good send -----------------------------
    private var showThanksDialogData: MutableLiveData<String>? = null
    /**
     * Like the send-error dialog, this starts as null until showThanksDialogText is given a text.
     */
    val showThanksDialogLiveData: LiveData<String>
        get() {
            if (showThanksDialogData == null) {
                showThanksDialogData = MutableLiveData<String>()
                showThanksDialogData!!.value = null
            }
            return showThanksDialogData!!
        }

    var showThanksDialogText: String?
        get() = showThanksDialogLiveData.value
        set(showThanksDialogText) {
            (showThanksDialogLiveData as MutableLiveData<String>).value = showThanksDialogText
        }

    //------------ in progress -------------------------------------
    private var isInProgressData: MutableLiveData<Boolean>? = null
    /**
     * Starts as false, so isInProgress reads false until setInProgress is called. setInProgress
     * also accepts null, which isInProgress then returns.
     */
    val isInProgressLiveData: LiveData<Boolean>
        get() {
            if (isInProgressData == null) {
                isInProgressData = MutableLiveData<Boolean>()
                isInProgressData!!.value = false
            }
            return isInProgressData!!
        }

    val isInProgress: Boolean?
        get() = isInProgressLiveData.value

    fun setInProgress(isInProgress: Boolean?) {
        (isInProgressLiveData as MutableLiveData<Boolean>).value = isInProgress
    }
    //-------------------------------------------------------------
}
