/*
 * Drives the system-info screen. It loads server info, then client settings, and fetches a UUID;
 * it writes the results into stateModel and viewModel.error and pushes them with sendStateModel.
 * Every failure path passes through the overloaded processError methods and ends in a single error
 * string. The change-URL dialog flow is: showChangeUrlDialog raises the flag, then apply or
 * dismiss lowers it, and apply also records the typed URL as the local server. The class also adds
 * test passengers, runs app init, logs out and keeps the test case id.
 */
package com.evvotia.common.view.pages.sysinfo.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.DialogFragment

import com.google.android.material.textfield.TextInputEditText
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.api18.model.ClientSettingsItem
import com.evvotia.common.data.services.mappers.ServerInfoModelMapper
import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.domain.models.ClientSettingsModel
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.passenger.PassengerInteractor
import com.evvotia.common.model.interactor.user.UserLogOutService
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.mvp.common.disposeOnDestroyWith
import com.evvotia.common.utils.ThrowableHelper

import rx.functions.Action1

class SysInfoFragmentPresenter(
    private val commandFactory: CommandFactory,
    private val passengerInteractor: PassengerInteractor,
    private val schedulersProvider: SchedulersProvider,
    private val userLogOutService: UserLogOutService,
    private val clientSettingsRepository: ClientSettingsRepository,
    private val resources: Resources
) : BasePresenter<SysInfoFragmentStateModel, BaseViewModel>() {

    override fun onFirstCreate() {
        super.onFirstCreate()

        // invalidateServerInfo goes on to request client settings itself, so the two loads run one
        // after the other.
        invalidateServerInfo()
        commandFactory.uuidCommand.getUuid(OnUuidSuccess(), OnError())
    }

    @SuppressLint("CheckResult")
    fun invalidateServerInfo() {
        clientSettingsRepository.getServerInfo().subscribeOn(schedulersProvider.io()).observeOn(schedulersProvider.ui())
            .subscribe({ serverInfoResource ->
                when (serverInfoResource) {
                    is Resource.Success ->  {
                        stateModel.serverInfoModel = ServerInfoModelMapper().map(serverInfoResource.data)
                        processSuccess()
                        sendStateModel()
                    }
                    is Resource.Failure -> processError(serverInfoResource.exception)
                    else -> {}
                }
                // This runs for every emitted resource, including Failure and Loading. Client
                // settings are therefore requested even when server info failed; only a stream
                // error skips them.
                getClientSettings()
            }, {
                processError(it)
            })
    }

    @SuppressLint("CheckResult")
    private fun getClientSettings() {
        clientSettingsRepository.getClientSettings().subscribeOn(schedulersProvider.io()).observeOn(schedulersProvider.ui())
            .subscribe(
            { resource ->
                when (resource) {
                    is Resource.Success -> processClientSettings(resource.data)
                    is Resource.Failure -> processError(resource.exception)
                    is Resource.Loading -> {

                    }
                }
            },
            { error ->
                processError(error)
            }
        )
    }

    private fun processClientSettings(clientsettings: List<ClientSettingsItem>?) {
        viewModel.error = ""
        // A null list stays null. Otherwise the items are sorted by name before mapping, so names
        // B, A arrive as A, B.
        stateModel.clientSettingsItems =
            clientsettings?.sortedBy { it.name }?.map { ClientSettingsModel(it.name, it.value) } as ArrayList<ClientSettingsModel>?
        stateModel.isUpdateSettings = true
        sendStateModel()
    }

    fun addTestPassengers() {
        passengerInteractor.preFillPassengers().subscribe(
            {
                if (it is Resource.Success<*>) {
                    // The copy carries true. Resetting the stored flag means later sends of
                    // stateModel carry false, so the event is delivered once.
                    sendStateModel(stateModel.copy(testPassengersAdded = true))
                    stateModel.testPassengersAdded = false
                }
            }, ::processError
        ).disposeOnDestroyWith(this)
    }

    private fun processError(error: MTException) {
        // When a cause is present, the Throwable overload handles it. Otherwise the error is
        // treated as an HttpException.
        if (error.cause != null) processError(error.cause!!)
        else processError(error as MTException.HttpException)
    }

    private fun processError(error: MTException.HttpException) {
        // The fallback is the service_unavailable string when the message is null or empty.
        val message = if(!error.message.isNullOrEmpty()) error.message!! else resources.getString(R.string.service_unavailable)
        processError(message)
    }

    private fun processError(error: Throwable) {
        ThrowableHelper.logError(error, true)
        // This reads the cause's message, not the error's own. A Throwable whose cause says
        // "timeout" shows "timeout"; one with no cause shows service_unavailable.
        val message = if(!error.cause?.message.isNullOrEmpty()) error.cause?.message!! else resources.getString(R.string.service_unavailable)
        processError(message)
    }

    /**
     * Every error path ends here: it sets the visible error, marks the settings for update and
     * pushes the state.
     */
    private fun processError(error: String) {
        viewModel.error = error
        stateModel.isUpdateSettings = true
        sendStateModel()
    }

    /**
     * Nothing is sent from here, so callers call sendStateModel afterwards.
     */
    private fun processSuccess() {
        viewModel.error = ""
        stateModel.isUpdateSettings = false
    }

    fun onChangeUrlDialogApply(dlg: DialogFragment) {
        // If the dialog or the field is absent, nothing changes and the dialog flag stays set.
        val url: TextInputEditText? = dlg.dialog?.findViewById(R.id.local_server_url)
        url?.let {
            val imm = MTicketingApplication.INSTANCE.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            // The keyboard is hidden with the field's window token before the dialog state is
            // cleared.
            imm.hideSoftInputFromWindow(url.windowToken, 0)

            stateModel.showChangeUrlDialog = false
            stateModel.isChangeLocalServer = true
            stateModel.localServerUrl = url.text.toString()
            sendStateModel()
        }
    }

    fun onChangeUrlDialogDismiss(dlg: DialogFragment) {
        stateModel.showChangeUrlDialog = false
        sendStateModel()
    }

    fun showChangeUrlDialog() {
        stateModel.showChangeUrlDialog = true
        sendStateModel()
    }

    inner class OnUuidSuccess : Action1<String?> {
        override fun call(uuid: String?) {
            stateModel.uuid = uuid
            processSuccess()
            // This also picks up the test case id stored by testCaseIdChanged, so the pushed state
            // shows the current value.
            stateModel.testCaseId = commandFactory.testCaseId
            sendStateModel()
        }
    }

    /**
     * Only Success and Failure call back, and Loading is ignored. A stream error goes to
     * processError without calling onError.
     */
    fun checkClientSettings(onInitResult: () -> Unit, onError: () -> Unit) {
        clientSettingsRepository.appInit()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe({
                        when (it) {
                    is Resource.Success -> onInitResult()
                    is Resource.Failure -> {
                        onError()
                        processError(it.exception)
                    }
                    else -> {}
                }
            }, ::processError).disposeOnDestroyWith(this)
    }

    inner class OnError : Action1<Throwable> {
        override fun call(throwable: Throwable) {
            processError(throwable)
        }
    }

    fun logOut() {
        // subscribeOn affects the upstream wherever it is placed, so the work still runs on io.
        // Errors are only printed and never reach the view.
        userLogOutService.logOutOnChangeStand()
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe({}, {
                it.printStackTrace()
            }).disposeOnDestroyWith(this)
    }

    fun testCaseIdChanged(id: CharSequence) {
        // The id is stored without validation and reaches the state on the next UUID success.
        commandFactory.testCaseId = id.toString()
    }
}
