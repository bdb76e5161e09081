/*
 * Drives the system-info screen by loading server info and then client settings, reading a device
 * UUID, and handling test-passenger prefill, logout, the test-case id and the local-server URL
 * dialog. Every result is written into the shared state model, with error text in the view model,
 * and is pushed to the view with sendStateModel. Client-settings-repository and logout streams
 * subscribe on the io scheduler and observe on the ui scheduler. updateSettings turns true when
 * settings arrive or a request fails, and false when server info or the UUID arrives.
 */
package com.evvotia.mticketing.view.pages.sysinfo.fragment

import ae.Logger
import android.annotation.SuppressLint
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.api18.model.ServerInfo
import com.evvotia.mticketing.data.services.mappers.ServerInfoModelMapper
import com.evvotia.mticketing.domain.commands.CommandFactory
import com.evvotia.mticketing.domain.models.ClientSettingsModel
import com.evvotia.mticketing.domain.models.ServerInfoModel
import com.evvotia.mticketing.api18.model.ClientSettingsItem
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.passenger.PassengerInteractor
import com.evvotia.mticketing.model.interactor.user.UserLogOutService
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.mvp.common.disposeOnDestroyWith
import io.reactivex.functions.Consumer
import rx.functions.Action1

class SysInfoFragmentPresenter(
    private val commandFactory: CommandFactory,
    private val passengerInteractor: PassengerInteractor,
    private val schedulersProvider: SchedulersProvider,
    private val userLogOutService: UserLogOutService,
    private val clientSettingsRepository: ClientSettingsRepository,
    private val additionalDataRepository: AdditionalDataRepository
) : BasePresenter<SysInfoFragmentStateModel, BaseViewModel>() {

    /**
     * Loading is ignored, and Success maps the API ServerInfo to a ServerInfoModel and clears the
     * error. Failure only logs the cause, so a failure without a cause leaves no trace.
     */
    var serverInfoConsumer = Consumer<Resource<ServerInfo>> { response ->
        if (response is Resource.Loading) {
            // nothing to do while loading
        } else if (response is Resource.Success) {
            stateModel.serverInfoModel = ServerInfoModelMapper().map(response.data)
            viewModel.error = ""
            stateModel.updateSettings = false
            sendStateModel()
        } else if (response is Resource.Failure) {
            response.exception.cause?.let { ThrowableHelper.logError(it, true) }
        }
    }
    /**
     * Handles stream errors from the server-info and client-settings requests by logging them,
     * setting the unavailable message, showing it as a toast and setting updateSettings.
     */
    var onErrorConsumer = Consumer<Throwable> { t ->
        ThrowableHelper.logError(t, true)
        viewModel.error = "Сервис временно не доступен"
        stateModel.updateSettings = true
        this.setToast(viewModel.error)
        sendStateModel()
    }

    fun addTestPassengers() {
        passengerInteractor.preFillPassengers()
            .subscribe(
                {
                    if (it is Resource.Success) {
                        Logger.tag(MTicketingApplication::class.java.simpleName).log("PreFillPassengersComplete")
                        // The copy carries testPassengersAdded = true for this one send, and the
                        // stored model is reset right after, so later sends do not repeat the
                        // event.
                        sendStateModel(stateModel.copy(testPassengersAdded = true))
                        stateModel.testPassengersAdded = false
                    }
                },
                {
                    ThrowableHelper.logError(it, true)
                    Logger.tag(MTicketingApplication::class.java.simpleName).e(it)
                }
            ).disposeOnDestroyWith(this)
    }

    /**
     * onInitResult runs only on Success. Loading is ignored and failures are printed, so the
     * callback never runs on error.
     */
    fun checkClientSettings(onInitResult: () -> Unit) {
        clientSettingsRepository.appInit()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe(
                {
                    if (it is Resource.Loading) {
                    } else if (it is Resource.Success) {
                        onInitResult()
                    } else if (it is Resource.Failure) {
                        it.exception.cause?.printStackTrace()
                    }
                },
                { it.printStackTrace() }
            ).disposeOnDestroyWith(this)
    }

    @SuppressLint("CheckResult")
    private fun getClientSettings() {
        // Called only from invalidateServerInfo, so the settings load always follows a server-info
        // emission. Stream errors go to onErrorConsumer.
        clientSettingsRepository.getClientSettings()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe({ response ->
                if (response is Resource.Loading) {
                } else if (response is Resource.Success) {
                    processClientSettings(response.data)
                } else if (response is Resource.Failure) {
                    response.exception.cause?.let { ThrowableHelper.logError(it, true) }
                }
            }, { onErrorConsumer.accept(it) })
    }

    @SuppressLint("CheckResult")
    fun invalidateServerInfo() {
        clientSettingsRepository.getServerInfo()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe({ response ->
                serverInfoConsumer.accept(response)
                // Sits outside the type checks, so settings are requested after every emission.
                // Example: a Loading and then a Success emission trigger two settings loads.
                getClientSettings()
            }, { onErrorConsumer.accept(it) })
    }

    fun logOut() {
        // The completion result is ignored, and errors are only printed.
        userLogOutService.logOutOnChangeStand()
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe(
                { },
                { throwable -> throwable.printStackTrace() }
            ).disposeOnDestroyWith(this)
    }

    private fun processClientSettings(clientSettings: List<ClientSettingsItem>?) {
        viewModel.error = ""
        // Example: items named "b" and "a" become models ordered a, b. A null list leaves
        // clientSettingsItems null rather than empty.
        stateModel.clientSettingsItems = clientSettings?.sortedBy { it.name }?.map { ClientSettingsModel(it.name, it.value) }?.toCollection(ArrayList())
        stateModel.updateSettings = true
        sendStateModel()
    }

    fun onChangeUrlDialogApply(dlg: DialogFragment) {
        // If the dialog has no window or field, nothing changes, and showChangeUrlDialog stays
        // true.
        val et = dlg.dialog?.findViewById<TextInputEditText>(R.id.local_server_url)
        if (et != null) {
            val imm = MTicketingApplication.INSTANCE
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the keyboard through the field's window token before the state closes the
            // dialog.
            imm.hideSoftInputFromWindow(et.windowToken, 0)
            stateModel.showChangeUrlDialog = false
            stateModel.changeLocalServer = true
            // The entered URL travels with changeLocalServer = true for whoever observes the
            // state. No validation is applied, so an empty string passes through.
            stateModel.localServerUrl = et.text.toString()
            sendStateModel()
        }
    }

    /**
     * The dialog argument is unused, and dismissal only clears the flag without touching the URL.
     */
    fun onChangeUrlDialogDismiss(dlg: DialogFragment) {
        stateModel.showChangeUrlDialog = false
        sendStateModel()
    }

    /**
     * Runs for a newly created presenter, starting the server-info chain and requesting the UUID,
     * whose results go to OnUuidSuccess or OnError.
     */
    override fun onFirstCreate() {
        super.onFirstCreate()
        invalidateServerInfo()
        commandFactory.uuidCommand.getUuid(OnUuidSuccess(), OnError())
    }

    fun showChangeUrlDialog() {
        stateModel.showChangeUrlDialog = true
        sendStateModel()
    }

    fun testCaseIdChanged(id: CharSequence) {
        // Stored in commandFactory, and OnUuidSuccess copies it back into the state.
        commandFactory.setTestCaseId(id.toString())
    }

    /**
     * Same state changes as the Success branch of serverInfoConsumer, but for an already mapped
     * model.
     */
    inner class OnServerInfoSuccess : Action1<ServerInfoModel> {

        override fun call(serverInfoModel: ServerInfoModel) {
            stateModel.serverInfoModel = serverInfoModel
            viewModel.error = ""
            stateModel.updateSettings = false
            sendStateModel()
        }
    }

    inner class OnUuidSuccess : Action1<String> {
        override fun call(uuid: String) {
            stateModel.uuid = uuid
            viewModel.error = ""
            stateModel.updateSettings = false
            stateModel.testCaseId = commandFactory.getTestCaseId()
            sendStateModel()
        }
    }

    /**
     * Same state changes as onErrorConsumer, except the throwable is not logged.
     */
    inner class OnError : Action1<Throwable> {

        override fun call(throwable: Throwable) {
            viewModel.error = "Сервис временно не доступен"
            stateModel.updateSettings = true
            setToast(viewModel.error)
            sendStateModel()
        }
    }
}
