/*
 * Runs the app-init request and, on Success, spreads its result: install and session ids,
 * analytics, tariffs, client settings and server info. Client settings are sorted by name into an
 * in-memory cache, scanned for known keys that switch weather, advice, rating, payment URL logging
 * and the auth-code resend interval, and parsed for search depths kept in SearchDepthsStorage. The
 * appInitIsWorking flag is shared: appInit raises and lowers it, and appInitIsWorkingFlowable
 * polls it. getClientSettings, getClientSettingsModels and getServerInfo return what the last
 * successful init left behind, so they show server data only after appInit has delivered Success.
 */
package com.evvotia.mticketing.model.repository.client_settings

import android.os.SystemClock
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.api18.model.AppInitResponse
import com.evvotia.mticketing.api18.model.ClientSettingsItem
import com.evvotia.mticketing.api18.model.ServerInfo
import com.evvotia.mticketing.data.services.api.ApiService
import com.evvotia.mticketing.data.services.mappers.ServerInfoModelMapper
import com.evvotia.mticketing.data.storage.SearchDepthsStorage
import com.evvotia.mticketing.domain.models.ClientSettingsModel
import com.evvotia.mticketing.domain.models.ServerInfoModel
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.model.interactor.advice.AdviceService
import com.evvotia.mticketing.model.interactor.common.EmailValidationService
import com.evvotia.mticketing.model.interactor.weather.WeatherService
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.SessionIdRepository
import com.evvotia.mticketing.model.repository.preference.PreferenceRepository
import com.evvotia.mticketing.model.repository.tariff.TariffRepository
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.dialogs.RateDialog
import com.evvotia.mticketing.view.mvp.common.FlowableCreate
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.disposables.Disposable

class ClientSettingsRepository(
   private val tariffRepository: TariffRepository,
   private val emailValidationService: EmailValidationService,
   private val weatherService: WeatherService,
   private val adviceService: AdviceService,
   private val preferenceRepository: PreferenceRepository,
   private val apiService: ApiService,
   private val additionalDataRepository: AdditionalDataRepository
) {

   /**
    * Set true by appInit when its stream is built and false by that stream's doFinally;
    * appInitIsWorkingFlowable polls it.
    */
   var appInitIsWorking: Boolean = false

   /**
    * Read by appInitIsDisposed, which counts null as disposed; disposeAppInitDisposable disposes
    * it and sets it back to null.
    */
   var appInitDisposable: Disposable? = null

   val app: MTicketingApplication

   /**
    * Milliseconds. AUTH_CODE_RESEND_INTERVAL is read as seconds and multiplied by 1000 before it
    * is stored here.
    */
   var authCodeResendInterval: Long = 60000
      private set

   var isPaymentUrlLoggingEnabled: Boolean = false
      private set

   /**
    * Cleared and refilled by each processClientSettings call; getClientSettingsModels hands out
    * this same mutable list rather than a copy.
    */
   private val clientSettingsItemsCache: MutableList<ClientSettingsModel> = mutableListOf()

   private val searchDepthsStorage: SearchDepthsStorage =
      SearchDepthsStorage.getInstance()

   /**
    * Returns true both when no disposable is stored and when the stored one is disposed.
    */
   fun appInitIsDisposed(): Boolean = appInitDisposable?.isDisposed ?: true

   // emits Loading until app init has finished, then Success
   fun appInitIsWorkingFlowable(): Flowable<Resource<Boolean>> = FlowableCreate { emitter: FlowableEmitter<Resource<Boolean>> ->
      while (true) {
         // Each pass emits Loading and then waits 700 ms, so a subscriber sees at least one
         // Loading before Success even if init has already finished. The wait blocks the thread
         // that runs this loop.
         emitter.onNext(Resource.Loading())
         SystemClock.sleep(700L)
         if (!appInitIsWorking) {
            emitter.onNext(Resource.Success(true))
            break
         }
      }
      emitter.onComplete()
   }

   fun appInit(): Flowable<Resource<AppInitResponse>> {
      // The flag is raised when the flowable is built, not when it is subscribed, and is lowered
      // when the stream completes, fails or is cancelled.
      appInitIsWorking = true
      return apiService
         .postAppInit()
         .flatMap { appInitResponseResource ->
            when (appInitResponseResource) {
               is Resource.Loading -> appInitResponseResource.toFlowable()
               is Resource.Failure -> appInitResponseResource.toFlowable()
               is Resource.Success -> {
                  // A Success with null data passes through unchanged, leaving ids, tariffs,
                  // settings and server info as they were.
                  val appInitResponse = appInitResponseResource.data
                  if (appInitResponse != null) {
                     SessionIdRepository.installId =
                        appInitResponse.installId.defaultValueIfNull()
                     SessionIdRepository.setNewSessionUUID(appInitResponse.sessionId)
                     app.initFirebaseAnalytics(appInitResponse.installId)
                     tariffRepository.updateTariffs(appInitResponse.tariffs)
                     // Client settings are processed before server info.
                     processClientSettings(appInitResponse.settings)
                     processServerInfo(appInitResponse.serverInfo)
                  }
                  appInitResponseResource.toFlowable()
               }
            }
         }
         .doFinally { appInitIsWorking = false }
   }

   private fun processClientSettings(clientSettingsItems: List<ClientSettingsItem>?) {
      // Search depths are computed even for a null list, which resets them to the defaults 60 and
      // 45.
      this.getSearchDepths(clientSettingsItems)
      // Clearing first means a null list leaves the cache empty and skips every flag update below,
      // so the earlier flag values stay in place.
      clientSettingsItemsCache.clear()
      clientSettingsItems?.let { csItemsList ->
         //преобразуем сортируем и кэшируем настройки с сервера
         clientSettingsItemsCache.addAll(
            csItemsList
               .sortedBy { it.name }
               .map { t ->
                  ClientSettingsModel(
                     name = t.name,
                     value = t.value
                  )
               }
         )

         // Advice falls back to disabled when ADVICEMODEANDROID is absent, whereas weather changes
         // only when its own key is present.
         var isAdviceEnabled = false
         for (csi in csItemsList) {
            if (csi.name == "WEATHERONTICKETANDROID") {
               weatherService.setEnable(csi.value == "ENABLE" || csi.value == "ENABLED")
            }

            if (csi.name == "ADVICEMODEANDROID") {
               isAdviceEnabled = csi.value == "ENABLE" || csi.value == "ENABLED"
            }

            if (csi.name == "ANDROIDUSERRATING") {
               RateDialog.setNextShowScreen(app, csi.value)
            }
            if (csi.name == "PAYMENT_URL_LOGGING") {
               isPaymentUrlLoggingEnabled = csi.value == "1"
            }
            if (csi.name == "AUTH_CODE_RESEND_INTERVAL") {
               var interval = 60000L
               try {
                  StringBuilder().append("csi.value ").append(csi.value)
                  // A value of "30" gives 30000 ms. A non-numeric value leaves interval at 60000,
                  // so the previous interval is replaced by the default rather than kept.
                  interval = csi.value.toLong() * 1000
               } catch (ignore: NumberFormatException) {
               }
               authCodeResendInterval = interval
            }
         }

         app.setAllowedVersionsForApp(csItemsList)

         //включаем или отключаем советчик
         adviceService.setEnable(isAdviceEnabled)
         // The flag is saved on the io scheduler and the result is observed on ui; any error is
         // only logged.
         preferenceRepository
            .setAdviceEnabled(isAdviceEnabled)
            .observeOn(app.schedulersProvider.ui())
            .subscribeOn(app.schedulersProvider.io())
            .subscribe({}, { error -> ThrowableHelper.logError(error!!, true) })
      }
   }

   /**
    * Emits a single Success built from the cache at the moment of the call.
    */
   fun getClientSettings(): Flowable<Resource<List<ClientSettingsItem>>> = Resource.Success(
      clientSettingsItemsCache.map { it.mapToApi() }
   ).toFlowable()

   fun getClientSettingsModels(): List<ClientSettingsModel> = clientSettingsItemsCache

   /**
    * Both keys must parse, with SEARCH_DEPTH above 0 and SEARCH_DEPTH_FULL at least 0, or both
    * fall back to 60 and 45. For example, 30 and 0 are kept, but 30 with no full depth gives 60
    * and 45. If a key appears twice, the later value wins.
    */
   fun getSearchDepths(models: List<ClientSettingsItem>?) {
      var searchDepth: Int? = null
      var searchDepthFull: Int? = null

      models?.forEach { csItem ->
         if (csItem.name == SETTINGS_NAME_SEARCH_DEPTH) {
            searchDepth = csItem.value.extractInt()
         }

         if (csItem.name == SETTINGS_NAME_SEARCH_DEPTH_FULL) {
            searchDepthFull = csItem.value.extractInt()
         }
      }

      if (searchDepth != null && searchDepth!! > 0 && searchDepthFull != null && searchDepthFull!! >= 0) {
         searchDepthsStorage.setSearchDepth(searchDepth!!)
         searchDepthsStorage.setSearchDepthFull(searchDepthFull!!)
      } else {
         searchDepthsStorage.setSearchDepth(60) //default
         searchDepthsStorage.setSearchDepthFull(45) //default
      }
   }

   /**
    * Parses in base 10 and returns null for input that fails to parse, such as "12a", a blank
    * string or a number too big for Int.
    */
   private fun String.extractInt(): Int? {
      return try {
         this.toInt(10)
      } catch (e: NumberFormatException) {
         null
      }
   }

   /**
    * Until processServerInfo runs, holds empty strings and the time this repository was created.
    */
   var serverInfoModel: ServerInfoModel =
      ServerInfoModel("", "", "", System.currentTimeMillis(), "", "")
      private set

   fun getServerInfo(): Flowable<Resource<ServerInfo>> = Resource.Success(
      ServerInfoModelMapper().mapToApi(serverInfoModel)
   ).toFlowable()

   fun processServerInfo(serverInfo: ServerInfo) {
      this.serverInfoModel = ServerInfoModelMapper().map(serverInfo)
   }

   fun disposeAppInitDisposable() {
      appInitDisposable?.let {
         if (!it.isDisposed) {
            it.dispose()
         }
      }
      // Setting the reference to null makes appInitIsDisposed report true from here on.
      appInitDisposable = null
   }

   companion object {
      val SETTINGS_NAME_SEARCH_DEPTH = "SEARCH_DEPTH"
      val SETTINGS_NAME_SEARCH_DEPTH_FULL = "SEARCH_DEPTH_FULL"
   }

   init {
      app = MTicketingApplication.INSTANCE
   }
}
