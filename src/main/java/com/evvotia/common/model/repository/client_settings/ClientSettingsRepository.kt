/*
 * Keeps client settings and server info from the app-init call in memory, and answers feature-flag
 * and time-window questions from that state. appInit posts the init request, and a successful
 * response sets the install and session ids, the tariffs, the parsed settings
 * (processClientSettings) and the server info (processServerInfo). The flag fields, the sorted
 * settings cache and serverInfoModel keep their defaults until that has happened, so their getters
 * are only meaningful after a successful init. appInitIsWorking is the shared busy flag that
 * appInitIsWorkingFlowable polls while init runs.
 */
package com.evvotia.common.model.repository.client_settings

import android.os.SystemClock
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.api18.model.AppInitResponse
import com.evvotia.common.api18.model.ClientSettingsItem
import com.evvotia.common.api18.model.ServerInfo
import com.evvotia.common.data.services.api.ApiService
import com.evvotia.common.data.services.mappers.ServerInfoModelMapper
import com.evvotia.common.data.storage.SearchDepthsStorage
import com.evvotia.common.domain.models.ClientSettingsModel
import com.evvotia.common.domain.models.ServerInfoModel
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.interactor.advice.AdviceService
import com.evvotia.common.model.interactor.weather.WeatherService
import com.evvotia.common.model.repository.SessionIdRepository
import com.evvotia.common.model.repository.preference.PreferenceRepository
import com.evvotia.common.model.repository.tariff.TariffRepository
import com.evvotia.common.mvp.common.FlowableCreate
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.dialogs.RateDialog
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class ClientSettingsRepository(
    private val tariffRepository: TariffRepository,
    private val weatherService: WeatherService,
    private val adviceService: AdviceService,
    private val preferenceRepository: PreferenceRepository,
    private val apiService: ApiService
) {

   val app: MTicketingApplication = MTicketingApplication.INSTANCE

    companion object {
        val SETTINGS_NAME_SEARCH_DEPTH = "SEARCH_DEPTH"
        val SETTINGS_NAME_SEARCH_DEPTH_FULL = "SEARCH_DEPTH_FULL"
    }

    var appInitIsWorking = false

    /**
     * Holds the latest settings list sorted by name; it is replaced on every processClientSettings
     * call and emptied when the list is null.
     */
    private val clientSettingsItemsCache = ArrayList<ClientSettingsModel>()
    /**
     * The flag fields start false and change only when their setting arrives, so a later list that
     * leaves a setting out keeps the old value.
     */
    private var vpn_monitoring:Boolean = false
    private var sendErrorEvents:Boolean = false
    private var updateAlternativeStore:Boolean = false
    private var updateFromHuawei:Boolean = false
    private var enableTripster:Boolean = false
    private var paymentUrlLoggingEnabled: Boolean = false
    private var addServicesStartTime: Calendar? = null
    private var addServicesStopTime: Calendar? = null
    var addServicePreorder:Boolean = false

    var addRefundServiceWithInsurance:Boolean = false
        private set

    private val searchDepthsStorage: SearchDepthsStorage = SearchDepthsStorage.instance

    var appInitDisposable: Disposable? = null

    var authCodeResendInterval: Long = 60000
        private set

    /**
     * Until init succeeds, server and local time are the same instant and all texts are
     * empty.
     */
    var serverInfoModel = ServerInfoModel(
        version = "",
        serverName = "",
        currentTime = System.currentTimeMillis(),
        currentLocalTime = System.currentTimeMillis(),
        staticFilesUrl = "",
        gatewayEnv = "")
        private set

    /**
     * Parses base 10 and returns null instead of throwing, e.g. "45" gives 45 and "4.5" or "" give
     * null.
     */
    private fun extractInt(definition: String): Int? {
        return try {
            Integer.parseInt(definition, 10)
        } catch (ex: NumberFormatException) {
            null
        }
    }

    /**
     * Search depths are stored first, even for a null list, which sets them to their defaults. A
     * null list also empties the cache but leaves every flag, the advice state and the allowed
     * versions untouched. If a name appears twice, the later entry wins.
     */
    private fun processClientSettings(clientSettingsItems: List<ClientSettingsItem>?) {
        getSearchDepths(clientSettingsItems)
        clientSettingsItemsCache.clear()
        if (clientSettingsItems != null) {
            clientSettingsItemsCache.addAll(clientSettingsItems.sortedBy { it.name }.map {
                ClientSettingsModel(code = it.name, value = it.value)
            })
            // Collected in the loop and applied once afterwards, so it becomes false when
            // ADVICEMODEANDROID is missing from a non-null list.
            var enableAdvice = false
            for (csi in clientSettingsItems) {
                if (csi.name == "WEATHERONTICKETANDROID") {
                    val enableWeather = csi.value == "ENABLE" || csi.value == "ENABLED"
                    weatherService.isEnable = enableWeather
                }

                if (csi.name == "ADVICEMODEANDROID") {
                    enableAdvice = csi.value == "ENABLE" || csi.value == "ENABLED"
                }

                if (csi.name == "ANDROIDUSERRATING") {
                    RateDialog.setNextShowScreen(app,csi.value)
                }

                if (csi.name == "PAYMENT_URL_LOGGING")
                    paymentUrlLoggingEnabled = csi.value == "1"

                if (csi.name == "vpn_monitoring") {
                    vpn_monitoring = csi.value == "1"
                }

                if (csi.name == "UpdateFromHuawei") {
                    updateFromHuawei = csi.value == "ENABLE" || csi.value == "ENABLED"

                }

                if (csi.name == "UpdateAlternativeStore") {
                    updateAlternativeStore = csi.value == "ENABLE" || csi.value == "ENABLED"
                }

                if (csi.name == "ENABLE_TRIPSTER") {
                    enableTripster = csi.value == "ENABLE" || csi.value == "ENABLED"
                }

                if (csi.name == "AUTH_CODE_RESEND_INTERVAL") {
                    // The value is in seconds, e.g. "90" gives 90000 ms; a non-numeric value falls
                    // back to 60000.
                    var interval = 60000L
                    try { interval = csi.value.toLong() * 1000 } catch (ex: NumberFormatException) { }
                    authCodeResendInterval = interval
                }

                if (csi.name == "SEND_ERROR_EVENTS") {
                    sendErrorEvents = csi.value == "ENABLE" || csi.value == "ENABLED"
                }

                if (csi.name == "addServicesStartTime") {
                    addServicesStartTime = parseTime(csi.value)
                }

                if (csi.name == "addServicesStopTime") {
                    addServicesStopTime = parseTime(csi.value)
                }

                if (csi.name == "addServicePreorder") {
                    addServicePreorder = stringToBoolean(csi.value)
                }

                if (csi.name == "addRefundServiceWithInsurance") {
                    addRefundServiceWithInsurance = csi.value == "true"
                }

            }

            // Gets the raw list in server order, not the sorted cache.
            app.setAllowedVersionsForApp(clientSettingsItems)

            adviceService.isEnable = enableAdvice
            // Persists the advice flag on the io scheduler and logs any error; the Disposable is
            // not kept, so the write cannot be cancelled from here.
            preferenceRepository.setAdviceEnabled(enableAdvice)
                .observeOn(app.schedulersProvider.ui())
                .subscribeOn(app.schedulersProvider.io())
                .subscribe({},
                    { e -> ThrowableHelper.logError(e, true) }
            )
        }
    }

    private fun stringToBoolean(string: String): Boolean {
        return string == "1"
    }

    /**
     * Turns "HH:mm" into a Calendar for the current date in the Europe/Moscow zone, e.g. "09:30"
     * gives 09:30 on the day of parsing. Text that does not parse is logged and yields null, which
     * disables the time window.
     */
    private fun parseTime(strTime: String): Calendar? {
        val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

        try {
            val realDate = dateFormat.parse(strTime)
            val result = Calendar.getInstance()
            result.timeZone = TimeZone.getTimeZone("Europe/Moscow")
            result.set(Calendar.HOUR_OF_DAY, realDate!!.hours)
            result.set(Calendar.MINUTE, realDate.minutes)
            return result
        } catch (ex: Exception) {
            ThrowableHelper.logError(ex, false)
        }
        return null
    }

    /**
     * Sets the busy flag when the Flowable is built, not on subscribe; it is cleared on Success,
     * on Failure and when the stream completes, fails or is cancelled, while Loading items pass
     * through unchanged.
     */
    fun appInit(): Flowable<Resource<AppInitResponse>> {
        appInitIsWorking = true
        return apiService.postAppInit()
            .flatMap {
                when (it) {
                    is Resource.Loading -> it.toFlowable()
                    is Resource.Success -> {
                        it.data?.let { data ->
                            SessionIdRepository.setInstallId(data.installId.defaultValueIfNull())
                            SessionIdRepository.setNewSessionUUID(data.sessionId)
                            tariffRepository.updateTariffs(tariffs = data.tariffs)
                            processClientSettings(clientSettingsItems = data.settings)
                            processServerInfo(serverInfo = data.serverInfo)
                        }
                        appInitIsWorking = false
                        it.toFlowable()
                    }
                    is Resource.Failure -> {
                        appInitIsWorking = false
                        it.toFlowable()
                    }
                }
            }
            .doFinally { appInitIsWorking = false }
    }

    /**
     * Also reports true when no subscription has been stored.
     */
    fun appInitIsDisposed(): Boolean = appInitDisposable?.isDisposed ?: true

    /**
     * Blocks the subscribing thread, emitting Loading every 700 ms until appInitIsWorking is
     * false, then Success and completion. At least one Loading is always sent; e.g. an init that
     * ends after 1.5 s yields about three Loading items before Success.
     */
    fun appInitIsWorkingFlowable(): Flowable<Resource<Boolean>> = FlowableCreate<Resource<Boolean>> { emitter ->
        do {
            emitter.onNext(Resource.Loading())
            SystemClock.sleep(700L)
        } while (appInitIsWorking)
        emitter.onNext(Resource.Success(true))
        emitter.onComplete()
    }

    /**
     * Cancels a running init subscription, which through doFinally also clears the busy flag, and
     * drops the reference so appInitIsDisposed reports true.
     */
    fun disposeAppInitDisposable() {
        appInitDisposable?.let {
            if (!it.isDisposed) it.dispose()
        }
        appInitDisposable = null
    }

    /**
     * JvmName keeps this function's JVM signature from clashing with the generated getter of
     * addServicePreorder. Kotlin callers reading the property do not get the single-segment check.
     */
    @JvmName("getAddServicePreorderForSingleSegment") fun getAddServicePreorder(): Boolean {
        return ( addServicePreorder && app.commandFactory.userSearchParamsService.getSegmentsCount() == 1 )
    }

    fun getClientSettings(): Flowable<Resource<List<ClientSettingsItem>>> {
        // Maps the sorted cache back to API items, so the result is ordered by name, not by server
        // order.
        return Resource.Success(data = clientSettingsItemsCache.map { it.mapToApi() }).toFlowable()
    }

    fun getClientSettingsModels(): List<ClientSettingsModel> = clientSettingsItemsCache

    /**
     * Reads SEARCH_DEPTH and SEARCH_DEPTH_FULL, the later entry winning on duplicates, and writes
     * both to the shared storage.
     */
    fun getSearchDepths(clientSettings: List<ClientSettingsItem>?) {

        var searchDepth: Int? =null
        var searchDepthFull: Int? = null

        clientSettings?.forEach {
            if (it.name == SETTINGS_NAME_SEARCH_DEPTH) {
                searchDepth = extractInt(it.value)
            }

            if (it.name == SETTINGS_NAME_SEARCH_DEPTH_FULL) {
                searchDepthFull = extractInt(it.value)
            }
        }

        // The pair is replaced as a whole. SEARCH_DEPTH must be above 0 and SEARCH_DEPTH_FULL at
        // least 0, so 30 with -1 stores 60 and 45, while 30 with 0 is kept.
        if (searchDepth == null || searchDepth!! <= 0 || searchDepthFull == null || searchDepthFull!! < 0) {
            searchDepth = 60
            searchDepthFull = 45
        }

        searchDepthsStorage.setSearchDepth(searchDepth!!)
        searchDepthsStorage.setSearchDepthFull(searchDepthFull!!)
    }

    /**
     * Emits the current model mapped back to the API type, i.e. the initial local-time defaults if
     * no init has succeeded.
     */
    fun getServerInfo(): Flowable<Resource<ServerInfo>> = Resource.Success(data = ServerInfoModelMapper().mapToApi(serverInfoModel)).toFlowable()

    /**
     * Compares full instants, so the bounds carry the date parseTime gave them. Both ends are
     * exclusive, and a stop time earlier than the start time never matches.
     */
    fun isAdditionalServicesAvailableByTime(): Boolean {
        if (addServicesStartTime == null || addServicesStopTime == null) return false
        val currentDate = Calendar.getInstance()
        currentDate.timeZone = TimeZone.getTimeZone("Europe/Moscow")
        currentDate.timeInMillis = System.currentTimeMillis()
        if (currentDate.after(addServicesStartTime) && currentDate.before(addServicesStopTime)) return true
        return false
    }

    fun isPaymentUrlLoggingEnabled() = paymentUrlLoggingEnabled

    fun isSendErrorEventsEnabled() = sendErrorEvents

    fun isTripsterEnabled() = enableTripster

    fun isUpdateFromAlternativeStoreEnabled(): Boolean {
        return (updateAlternativeStore && "Google_Play".compareTo("Google_Play", ignoreCase = true) == 0)
    }

    fun isUpdateFromHuaweiEnabled(): Boolean {
        return updateFromHuawei
    }

    fun isVpnMonitoringEnabled() = vpn_monitoring

    /**
     * Replaces the whole model; the mapper runs on every call.
     */
    fun processServerInfo(serverInfo: ServerInfo) {
        serverInfoModel = ServerInfoModelMapper().map(serverInfo)
    }
}
