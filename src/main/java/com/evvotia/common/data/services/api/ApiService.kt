/*
 * Turns each app operation into one call on DefaultApi or _Api and returns a Flowable of Resource.
 * Each public method builds its call in a lambda that runs only on subscription, so the values
 * read through the header getters reflect the state at that moment. request wraps execute in
 * SessionIdRepository.handle, while postAppInit and createBookingPaymentInfo build their Flowables
 * on their own. mapPreorder is the only step that reshapes data, turning a UserDataModel into the
 * Preorder body for ordersMyPost.
 */
package com.evvotia.common.data.services.api

import android.util.Pair
import com.evvotia.common.api18.DefaultApi
import com.evvotia.common.api18._Api
import com.evvotia.common.api18.model.AppInitResponse
import com.evvotia.common.api18.model.AvailableComplexRoutes
import com.evvotia.common.api18.model.AvailableTrains
import com.evvotia.common.api18.model.AvailableWagons
import com.evvotia.common.api18.model.Amount
import com.evvotia.common.api18.model.BaggageTickets
import com.evvotia.common.api18.model.BaggagesPreorder
import com.evvotia.common.api18.model.CatalogStations
import com.evvotia.common.api18.model.ChangeERRequest
import com.evvotia.common.api18.model.Cities
import com.evvotia.common.api18.model.DatePrice
import com.evvotia.common.api18.model.ERegistrationBlank
import com.evvotia.common.api18.model.FeedBackMessage
import com.evvotia.common.api18.model.InsurancePoliciesOpResult
import com.evvotia.common.api18.model.InsuranceProduct
import com.evvotia.common.api18.model.LuckyRequestBody
import com.evvotia.common.api18.model.LuckyRequestLink
import com.evvotia.common.api18.model.LuckyRequests
import com.evvotia.common.api18.model.MealsMenu
import com.evvotia.common.api18.model.MealsPreorder
import com.evvotia.common.api18.model.MealsTickets
import com.evvotia.common.api18.model.OfdLinks
import com.evvotia.common.api18.model.Order
import com.evvotia.common.api18.model.Orders
import com.evvotia.common.api18.model.Passenger
import com.evvotia.common.api18.model.Passengers
import com.evvotia.common.api18.model.PaymentData
import com.evvotia.common.api18.model.PaymentInfo
import com.evvotia.common.api18.model.Preorder
import com.evvotia.common.api18.model.PromoAction
import com.evvotia.common.api18.model.PromoActions
import com.evvotia.common.api18.model.PromoCode
import com.evvotia.common.api18.model.RefundAmount
import com.evvotia.common.api18.model.RefundRequest
import com.evvotia.common.api18.model.ResponseMessage
import com.evvotia.common.api18.model.Success
import com.evvotia.common.api18.model.Tips
import com.evvotia.common.api18.model.Token
import com.evvotia.common.api18.model.TrainReviews
import com.evvotia.common.api18.model.TrainRouteStations
import com.evvotia.common.api18.model.TransactionsStatus
import com.evvotia.common.api18.model.User
import com.evvotia.common.api18.model.Weather
import com.evvotia.common.data.IConfig
import com.evvotia.common.data.services.BookOrderMapper
import com.evvotia.common.data.services.common.to50.WagonLinenService
import com.evvotia.common.data.services.mappers.PassageSearchInfoMapper
import com.evvotia.common.data.services.mappers.PassengerClientMapper
import com.evvotia.common.data.services.mappers.to50.WagonModelMapper
import com.evvotia.common.domain.models.fromhessiantorefactor.BookSegmentModel
import com.evvotia.common.domain.models.fromhessiantorefactor.Client
import com.evvotia.common.domain.models.to50.TrainSearchCriteriaModel
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.UserDataModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.entity.passenger.domain.Passenger as DomainPassenger
import com.evvotia.common.model.common.ApiProvider
import com.evvotia.common.model.common.ApiRequestHandler
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.cancelOnRxCancelable
import com.evvotia.common.model.data.storage.prefs.LastAuthorizedStorage
import com.evvotia.common.model.data.storage.prefs.UfsUuidStorage
import com.evvotia.common.model.repository.AdditionalDataRepository
import com.evvotia.common.model.repository.RequestIdRepository
import com.evvotia.common.model.repository.SessionIdRepository
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.FlowableCreate
import com.evvotia.common.mvp.common.successtoVoid
import com.evvotia.common.utils.NetworkHelper
import io.reactivex.Flowable
import java.util.Calendar
import java.util.Date
import org.joda.time.DateTime
import retrofit2.Call

/**
 * The app's calls to the booking API. Each call runs blocking inside a Flowable, waits for app
 * init through SessionIdRepository (except app/init itself) and emits one Resource. The headers
 * are read anew for every request: Session-Id, the caller's token as Authorization, the language,
 * a fresh Request-Id, App-Agent and the terminal.
 */
class ApiService(
    private val apiProvider: ApiProvider,
    private val networkHelper: NetworkHelper,
    private val apiRequestHandler: ApiRequestHandler,
    private val config: IConfig,
    private val additionalDataRepository: AdditionalDataRepository,
    private val lastAuthorizedStorage: LastAuthorizedStorage,
    private val uuidStorage: UfsUuidStorage
) {

    /**
     * Because this is a getter, provideApi runs on every access with a new TestCaseIdProvider, and
     * no instance is cached here.
     */
    private val api: DefaultApi
        get() = apiProvider.provideApi(DefaultApi::class.java, TestCaseIdProvider())

    /**
     * Uses the same per-access lookup as api, but for _Api. Each method calls whichever of api and
     * mainApi declares its endpoint.
     */
    private val mainApi: _Api
        get() = apiProvider.provideApi(_Api::class.java, TestCaseIdProvider())

    /**
     * Read through SessionIdRepository on each access, so a session renewed by app init reaches
     * the next built call without recreating this service.
     */
    private val session: String
        get() = SessionIdRepository.getSessionUUID()

    /**
     * Nullable and forwarded as is, so a missing language is sent as null.
     */
    private val lang: String?
        get() = additionalDataRepository.getAdditionalData().lang

    private val requestId: String
        get() = RequestIdRepository.getRequestUUID()

    private val appAgent: String
        get() = additionalDataRepository.getAppAgent()

    /**
     * Nullable config value, forwarded unchanged into every call.
     */
    private val terminal: String?
        get() = config.getTerminal()

    /**
     * The call is built on subscription, so a retry after a new app init sends the new session.
     */
    private fun <T : Any> execute(
        name: String,
        isReplaceTokenExpiredException: Boolean,
        call: () -> Call<T>
    ): Flowable<Resource<T>> = FlowableCreate { e ->
        if (networkHelper.isConnected(e, name)) {
            // call() is invoked only here, inside the emitter, so building the Call and reading
            // every header getter happen once per subscription. The Call goes through
            // cancelOnRxCancelable(e), and handleRequest's Resource becomes the single item this
            // block emits.
            e.onNext(apiRequestHandler.handleRequest(call().cancelOnRxCancelable(e), isReplaceTokenExpiredException))
        }
        // Reached on both branches, so when isConnected returns false the Flowable completes
        // without this block emitting a Resource; callers must not assume one item always arrives.
        e.onComplete()
    }

    /**
     * The path for every call except postAppInit and createBookingPaymentInfo.
     * isReplaceTokenExpiredException defaults to false, and only the authorization calls pass
     * true.
     */
    private fun <T : Any> request(
        name: String,
        isReplaceTokenExpiredException: Boolean = false,
        call: () -> Call<T>
    ): Flowable<Resource<T>> = SessionIdRepository.handle(execute(name, isReplaceTokenExpiredException, call))

    /**
     * A null date leaves the instance at the current time in the default zone; for example,
     * trainList with no segments searches today's month and day.
     */
    private fun calendar(date: Date?): Calendar = Calendar.getInstance().also { if (date != null) it.time = date }

    // app

    fun postAppInit(): Flowable<Resource<AppInitResponse>> =
        execute("postAppInit", false) {
            // Goes through execute only, so it skips SessionIdRepository.handle and passes no
            // session argument. takeIf turns an install id with no characters into null, the
            // getOldImei() value is passed along, and the fourth argument is always null.
            mainApi.appInitPost(additionalDataRepository.getAppInstallMeta(),
                SessionIdRepository.getInstallId()?.takeIf { it.isNotEmpty() },
                uuidStorage.getOldImei(), null, lang, requestId, appAgent, terminal)
        }

    fun getCatalogCitiesUpdate(from: DateTime): Flowable<Resource<Cities>> =
        request("getCatalogCitiesUpdate") {
            // The from value is forwarded as the DateTime given, with no Calendar conversion.
            mainApi.catalogCitiesUpdateGet(session, from, null, lang, requestId, appAgent, terminal)
        }

    fun sendMPEvent(name: String, payload: String, token: String?): Flowable<Resource<Void>> =
        request("sendMPEvent") {
            // The caller's token is optional and forwarded unchanged, along with the raw payload
            // string.
            mainApi.appEventNamePost(name, session, payload, token, lang, requestId, appAgent, terminal)
        }

    fun postFeedback(adsAgreement: Boolean, personalAgreement: Boolean, message: FeedBackMessage): Flowable<Resource<ResponseMessage>> =
        request("postFeedback") {
            mainApi.appFeedbackPost(adsAgreement, personalAgreement, session, message, null, lang, requestId, appAgent, terminal)
        }

    fun postFcmToken(token: String): Flowable<Resource<Success>> =
        request("postFcmToken") {
            api.deviceFcmTokenPost(token, session, null, lang, requestId, appAgent, terminal)
        }

    fun updateAdvices(): Flowable<Resource<Tips>> =
        request("updateAdvices") {
            api.tipsActiveGet(session, null, lang, requestId, appAgent, terminal)
        }

    fun getPromoActionsAllActive(): Flowable<Resource<PromoActions>> =
        request("getPromoActionsAllActive") {
            mainApi.promoActionsAllActiveGet(session, null, lang, requestId, appAgent, terminal)
        }

    fun getPromoActionByAlias(alias: String): Flowable<Resource<PromoAction>> =
        request("getPromoActionByAlias") {
            mainApi.promoActionsAliasAliasGet(alias, session, null, lang, requestId, appAgent, terminal)
        }

    // authorization and user

    fun authorize(email: String, password: String): Flowable<Resource<Token>> =
        request("authorize", true) {
            // Passes true for isReplaceTokenExpiredException, as postAuthorizeCode,
            // postAuthorizeSimpleCodeRequest and reAuthorize do; all other calls keep the default
            // false.
            mainApi.doAuthorizePost(email, password, session, null, lang, requestId, appAgent, terminal)
        }

    fun postAuthorizeCode(email: String, code: String): Flowable<Resource<Token>> =
        request("postAuthorizeCode", true) {
            mainApi.doAuthorizeCodePost(email, code, session, null, lang, requestId, appAgent, terminal)
        }

    fun postAuthorizeSimpleCodeRequest(
        token: String?,
        email: String,
        agreementForAds: Boolean,
        agreementForBuying: Boolean
    ): Flowable<Resource<Void>> =
        request("postAuthorizeSimpleCodeRequest", true) {
            // Here the optional token goes in the slot that most other mainApi calls fill with
            // null.
            mainApi.doAuthorizeSimpleCodeRequestPost(email, agreementForAds, agreementForBuying, session, token, lang, requestId, appAgent, terminal)
        }

    /**
     * A 401 here means the refresh token is no longer valid, so it ends as UserNotAuthorized.
     */
    fun reAuthorize(refreshToken: String): Flowable<Resource<Token>> =
        request("reAuthorize", true) {
            mainApi.doReauthorizePost(refreshToken, session, null, lang, requestId, appAgent, terminal)
        }

    fun putUsersMePasswordConfirmation(token: String?): Flowable<Resource<Void>> =
        request("putUsersMePasswordConfirmation") {
            // The Flowable from request passes through successtoVoid before it is returned, as it
            // does in the other user calls that end that way, so callers receive the
            // Resource<Void> it produces.
            api.usersMePasswordConfirmationPut(token, session, lang, requestId, appAgent, terminal)
        }.successtoVoid()

    fun putUsersMePasswordWithConfirmation(token: String?, code: String, password: String): Flowable<Resource<Void>> =
        request("putUsersMePasswordWithConfirmation") {
            api.usersMePasswordWithConfirmationPut(code, password, token, session, lang, requestId, appAgent, terminal)
        }.successtoVoid()

    fun changePassword(currentPassword: String, newPassword: String, token: String?): Flowable<Resource<Void>> =
        request("changePassword") {
            api.usersMePasswordPut(currentPassword, newPassword, token, session, lang, requestId, appAgent, terminal)
        }.successtoVoid()

    fun deletePersonalData(fullName: String, email: String, phone: String, token: String?): Flowable<Resource<Void>> =
        request("deletePersonalData") {
            api.usersMePersonalDataDelete(fullName, email, phone, token, session, lang, requestId, appAgent, terminal)
        }.successtoVoid()

    fun getUserInfo(token: String?): Flowable<Resource<User>> =
        request("getUserInfo") {
            api.usersMeGet(token, session, lang, requestId, appAgent, terminal)
        }

    fun putUserInfo(user: User, token: String?): Flowable<Resource<Void>> =
        request("putUserInfo") {
            api.usersMePut(user, token, session, lang, requestId, appAgent, terminal)
        }.successtoVoid()

    // passengers

    fun getPassengersFromApi(token: String?): Flowable<Resource<List<Passenger>>> =
        request("getPassengersFromApi") {
            // Returns the server's passenger list directly; no mapping to domain passengers
            // happens here.
            api.usersMePassengersGet(token, session, lang, requestId, appAgent, terminal)
        }

    fun postPassengers(token: String?, passengers: Passengers): Flowable<Resource<Passengers>> =
        request("postPassengers") {
            api.usersMePassengersPost(passengers, token, session, lang, requestId, appAgent, terminal)
        }

    fun putPassenger(token: String?, passenger: Passenger): Flowable<Resource<Passenger>> =
        request("putPassenger") {
            api.usersMePassengersPut(passenger, token, session, lang, requestId, appAgent, terminal)
        }

    fun removePassenger(token: String?, passengerId: Long?): Flowable<Resource<Void>> =
        request("removePassenger") {
            // passengerId is nullable and forwarded as is.
            api.usersMePassengersDelete(passengerId, token, session, lang, requestId, appAgent, terminal)
        }.successtoVoid()

    // lucky requests

    fun getTrainsLucky(status: String, token: String?): Flowable<Resource<LuckyRequests>> =
        request("getTrainsLucky") {
            // The status filter is sent as a plain string with no check against known values.
            api.trainsLuckyGet(token, session, status, lang, requestId, appAgent, terminal)
        }

    fun postTrainsLucky(body: LuckyRequestBody, token: String?): Flowable<Resource<Void>> =
        request("postTrainsLucky") {
            api.trainsLuckyPost(body, session, token, lang, requestId, appAgent, terminal)
        }

    fun patchTrainsLucky(luckyRequestId: Long, status: String, notificationFrequencyType: String, token: String?): Flowable<Resource<Void>> =
        request("patchTrainsLucky") {
            // luckyRequestId, status and notificationFrequencyType go as given, in the api
            // method's order with status first.
            api.trainsLuckyPatch(status, token, session, luckyRequestId, notificationFrequencyType, lang, requestId, appAgent, terminal)
        }

    fun deleteTrainsLucky(luckyRequestId: Long, token: String?): Flowable<Resource<Void>> =
        request("deleteTrainsLucky") {
            api.trainsLuckyDelete(token, session, luckyRequestId, lang, requestId, appAgent, terminal)
        }

    fun postTrainsLuckyLink(link: LuckyRequestLink, token: String?): Flowable<Resource<Void>> =
        request("postTrainsLuckyLink") {
            api.trainsLuckyLinkPost(link, token, session, lang, requestId, appAgent, terminal)
        }

    // stations, trains and wagons

    fun getNearestStations(longitude: Double, latitude: Double, token: String?): Flowable<Resource<CatalogStations>> =
        request("getNearestStations") {
            // Longitude precedes latitude, matching this method's own parameter order; the first
            // argument is always null.
            api.trainsNearestStationsGet(null, longitude, latitude, session, token, lang, requestId, appAgent, terminal)
        }

    fun getStationsLike(likeString: String, token: String?): Flowable<Resource<CatalogStations>> =
        request("getStationsLike") {
            api.trainsStationsLikeStringGet(likeString, session, token, lang, requestId, appAgent, terminal)
        }

    fun getMinPrices(from: String, to: String, customerId: Long?): Flowable<Resource<List<DatePrice>>> =
        request("getMinPrices") {
            api.trainsMinPricesGet(from, to, session, null, lang, requestId, appAgent, terminal)
        }

    /**
     * The first segment gives the date and stations; a second segment is the return date.
     */
    fun trainList(
        criteria: TrainSearchCriteriaModel,
        passCnt: Int,
        token: String?,
        isFirstSearch: Boolean,
        includePreBooking: Boolean
    ): Flowable<Resource<AvailableTrains>> =
        request("trainList") {
            // With no segments, segment is null, so the search uses today's date and sends null
            // for both stations.
            val segment = criteria.segments?.firstOrNull()
            val date = calendar(segment?.startDate)
            // Return month and day are sent only when a second segment has a startDate; otherwise
            // both are null.
            val returnDate = criteria.segments?.getOrNull(1)?.startDate?.let { calendar(it) }
            // Calendar.MONTH counts from 0, hence the +1. For example, a start on 5 March gives 3
            // and 5, and a return on 12 March gives 3 and 12. The year is never sent, and a city
            // code wins over the city name when both are set.
            api.trainsMonthDayAvailableGet(date[Calendar.MONTH] + 1, date[Calendar.DAY_OF_MONTH],
                segment?.startCityCode ?: segment?.startCity, segment?.endCityCode ?: segment?.endCity, session,
                returnDate?.let { it[Calendar.MONTH] + 1 }, returnDate?.get(Calendar.DAY_OF_MONTH),
                isFirstSearch, passCnt, includePreBooking, token, lang, requestId, appAgent, terminal)
        }

    fun trainTransferList(from: String, to: String, date: Date, transfer: String, token: String?): Flowable<Resource<AvailableComplexRoutes>> =
        request("trainTransferList") {
            val day = calendar(date)
            // Derives month and day as trainList does, so a December date gives month 12; transfer
            // is forwarded as given.
            api.trainsMonthDayTransferTransferGet(day[Calendar.MONTH] + 1, day[Calendar.DAY_OF_MONTH], transfer,
                from, to, session, null, token, lang, requestId, appAgent, terminal)
        }

    fun trainWagons(
        train: TrainTripModel,
        wagonType: WagonModel.Type?,
        passCnt: Int,
        isPreBooking: Boolean,
        token: String?
    ): Flowable<Resource<AvailableWagons>> =
        request("trainWagons") {
            val day = calendar(train.startDate)
            // Month and day come from train.startDate, and the time of day comes from
            // MvpStringFormatter.time applied to the same date. If WagonModelMapper.map returns
            // null, the wagon type is sent as null.
            api.trainsMonthDayAvailableTrainNumberGet(day[Calendar.MONTH] + 1, day[Calendar.DAY_OF_MONTH], train.name,
                train.codeFrom, train.codeTo, MvpStringFormatter.time(train.startDate), session,
                WagonModelMapper.map(wagonType)?.toString(), null, passCnt, isPreBooking, token, lang, requestId, appAgent, terminal)
        }

    fun getTrainRoute(month: Int, day: Int, trainNumber: String, codeFrom: String, time: String, customerId: Long?): Flowable<Resource<TrainRouteStations>> =
        request("getTrainRoute") {
            // Takes month and day as given instead of deriving them from a Calendar, so the caller
            // controls the month numbering.
            api.trainsMonthDayTrainNumberRouteGet(month, day, trainNumber, codeFrom, time, session, null, lang, requestId, appAgent, terminal)
        }

    fun getTrainReviews(trainNumber: String, customerId: Long?): Flowable<Resource<TrainReviews>> =
        request("getTrainReviews") {
            api.trainsTrainNumberReviewsGet(trainNumber, session, null, lang, requestId, appAgent, terminal)
        }

    fun getForecast(
        departureStationCode: String,
        arrivalStationCode: String,
        departureDate: DateTime,
        arrivalDate: DateTime
    ): Flowable<Resource<Weather>> =
        request("getForecast") {
            // Both dates are sent as the DateTime values given, unchanged.
            api.weatherGet(session, departureStationCode, arrivalStationCode, departureDate, arrivalDate, null, lang, requestId, appAgent, terminal)
        }

    // booking and orders

    /**
     * Posts the preorder built from the user's selections. The pair holds the order id taken from
     * the Location header and the payment info of the body.
     */
    @Suppress("UNCHECKED_CAST")
    fun createBookingPaymentInfo(
        scenario: Scenario,
        userData: UserDataModel,
        isTransfer: Boolean,
        token: String?
    ): Flowable<Resource<Pair<Long, PaymentInfo>>> =
        SessionIdRepository.handle(FlowableCreate { e ->
            if (networkHelper.isConnected(e, "createBookingPaymentInfo")) {
                // mapPreorder runs inside the emitter after the connectivity check, so the
                // preorder is built on each subscription and never when isConnected returns false.
                // The fixed false and scenario.scenarioString go to ordersMyPost as given.
                val call = api.ordersMyPost(mapPreorder(userData, isTransfer), session, false, scenario.scenarioString,
                    token, lang, requestId, appAgent, terminal)
                // Uses handleBookingRequest instead of handleRequest. Its result is cast
                // unchecked, so a mismatch in the pair types would show only when an element is
                // read, as a ClassCastException.
                e.onNext(apiRequestHandler.handleBookingRequest(call.cancelOnRxCancelable(e)) as Resource<Pair<Long, PaymentInfo>>)
            }
            e.onComplete()
        })

    /**
     * One segment per selected train, with the seat choice, layout, gender and bedding the user
     * made for it.
     */
    private fun mapPreorder(userData: UserDataModel, isTransfer: Boolean): Preorder {
        // A new mapper and linen service are created per call; neither is shared with other
        // methods.
        val passageSearchInfoMapper = PassageSearchInfoMapper()
        val wagonLinenService = WagonLinenService()
        // orEmpty turns null lists into empty ones, so with no trains, segments is empty and the
        // loop body never runs.
        val trains = userData.trainModel.orEmpty()
        val wagons = userData.wagonModel.orEmpty()
        val passages = userData.passagesInfoModel.orEmpty()
        // Index i pairs train i with wagon i and passage info i. Wagons and passages must
        // therefore hold at least as many entries as trains, or the indexing throws
        // IndexOutOfBoundsException.
        val segments = trains.indices.map { i ->
            val wagonModel = wagons[i]
            val passagesInfoModel = passages[i]
            BookSegmentModel().apply {
                this.wagonModel = wagonModel
                trainTripModel = trains[i]
                val search = passagesInfoModel.passageSearchModel
                // Seats come from the scheme when no passage search was made, and this flag
                // records that choice on the segment.
                isChoiceOnScheme = !passagesInfoModel.isPassagesSearch
                if (passagesInfoModel.isPassagesSearch) {
                    // Range bounds become strings; for example, a range of 5..12 gives firstSeat
                    // "5" and lastSeat "12".
                    if (search.isRangeSelected) {
                        firstSeat = search.rangeMin.toString()
                        lastSeat = search.rangeMax.toString()
                    }
                    if (search.isLocationSelected) {
                        seatLayoutType = passageSearchInfoMapper.mapLocation(search.location)
                    }
                    // Lower and upper counts come from the layer choice. They are dropped for
                    // SEDENTARY wagons even when a pair is returned, and both stay unset when the
                    // mapper returns null.
                    if (search.isLayerSelected) {
                        passageSearchInfoMapper.getLowerUpperSeatsCount(search.layer)
                            ?.takeIf { wagonModel.type != WagonModel.Type.SEDENTARY }
                            ?.let {
                                lowerCount = it.first
                                upperCount = it.second
                            }
                    }
                } else {
                    // In scheme mode the range is copied whenever search exists, without the
                    // isRangeSelected check used above; the location additionally requires a
                    // non-null value.
                    if (search != null) {
                        firstSeat = search.rangeMin.toString()
                        lastSeat = search.rangeMax.toString()
                        if (search.isLocationSelected && search.location != null) {
                            seatLayoutType = passageSearchInfoMapper.mapLocation(search.location)
                        }
                    }
                    // Lowercased so the name match ignores case; a null title skips the name check
                    // entirely.
                    val title = trains[i].title?.lowercase()
                    // Non-SEDENTARY wagons take their counts from the passages. SEDENTARY wagons
                    // use the sedentary variant only when the title contains one of the listed
                    // names; any other SEDENTARY train leaves lowerCount and upperCount unset.
                    val counts = if (wagonModel.type != WagonModel.Type.SEDENTARY) {
                        passageSearchInfoMapper.getLowerUpperSeatsCount(passagesInfoModel.passages)
                    } else if (title != null && listOf("сапсан", "sapsan", "ласточка", "lastochka", "стриж", "strizh", "аллегро", "allegro").any { title.contains(it) }) {
                        passageSearchInfoMapper.getLowerUpperSeatsCountForSedentary(passagesInfoModel.passages)
                    } else null
                    counts?.let {
                        lowerCount = it.first
                        upperCount = it.second
                    }
                }
                // coupeType is set only when the gender option maps to a non-null value.
                if (passagesInfoModel.isGenderSelected) {
                    passageSearchInfoMapper.mapGenderOption(passagesInfoModel.genderOption)?.let { coupeType = it }
                }
                // The order of the cases matters. A wagon that allows no linen choice gets
                // INDEFINITE even if the user asked for linen; otherwise linenSelection picks
                // NEEDED or NOT_NEEDED.
                bedding = when {
                    !wagonLinenService.isLinenSelectionAllowed(wagonModel) -> BookSegmentModel.BeddingType.INDEFINITE
                    userData.linenSelection -> BookSegmentModel.BeddingType.NEEDED
                    else -> BookSegmentModel.BeddingType.NOT_NEEDED
                }
            }
        }
        val passengers = userData.passengers.orEmpty()
        // The mapper receives empty strings for missing contacts, while the fallback Client below
        // may receive them as null.
        val clientMapper = PassengerClientMapper(userData.clientEmail.orEmpty(), userData.clientPhone.orEmpty())
        // The contact client is the first passenger whose calculatedAgeType is ADULT; with no
        // adult, a Client holding only the order email and phone is used instead.
        val client = passengers.firstOrNull { it.calculatedAgeType == DomainPassenger.AgeType.ADULT }
            ?.let { clientMapper.map(it) }
            ?: Client().apply {
                email = userData.clientEmail
                phone = userData.clientPhone
            }
        // The fifth argument is true for a transfer or for at most one segment. For example, two
        // segments without a transfer give false, and a single segment gives true.
        return BookOrderMapper.mapRequest(segments, passengers, wagons.toList(), client,
            isTransfer || segments.size <= 1, userData.agreementForAds, userData.agreementForBuying)
    }

    /**
     * Reorders its arguments for getOrder, which takes token before orderId.
     */
    fun getBookedOrderForPaymentInfo(scenario: Scenario, orderId: Long, token: String?): Flowable<Resource<Order>> =
        getOrder(scenario, token, orderId)

    fun getOrder(scenario: Scenario?, token: String?, orderId: Long): Flowable<Resource<Order>> =
        request("getOrder") {
            // scenario may be null, in which case its string is sent as null.
            api.ordersMyOrderIdGet(orderId, session, scenario?.scenarioString, token, lang, requestId, appAgent, terminal)
        }

    /**
     * Behaves like the three-argument form with no scenario.
     */
    fun getOrder(token: String?, orderId: Long): Flowable<Resource<Order>> = getOrder(null, token, orderId)

    fun getPaymentInfoForBooking(scenario: Scenario, orderId: Long, token: String?): Flowable<Resource<PaymentInfo>> =
        request("getPaymentInfoForBooking") {
            // The boolean passed here is always false.
            api.ordersMyOrderIdConfirmationGet(orderId, session, scenario.scenarioString, false, token, lang, requestId, appAgent, terminal)
        }

    fun cancelBookOrder(scenario: Scenario?, token: String?, orderId: Long): Flowable<Resource<Void>> =
        request("cancelBookOrder") {
            // A null scenario sends a null scenario string; the two-argument overload below does
            // exactly that.
            api.ordersMyOrderIdDelete(orderId, session, scenario?.scenarioString, token, lang, requestId, appAgent, terminal)
        }

    fun cancelBookOrder(token: String?, orderId: Long): Flowable<Resource<Void>> = cancelBookOrder(null, token, orderId)

    fun getOfdLinks(orderId: Long, token: String?): Flowable<Resource<OfdLinks>> =
        request("getOfdLinks") {
            api.ordersMyOrderIdOfdLinksGet(orderId, session, token, lang, requestId, appAgent, terminal)
        }

    fun getPaginatedOrders(
        scenario: Scenario? = null,
        token: String?,
        ordersTypeEnumValue: String,
        offset: Int,
        limit: Int
    ): Flowable<Resource<Orders>> =
        request("getPaginatedOrders") {
            // offset and limit are forwarded unchecked, so the paging arithmetic is left to the
            // caller.
            api.ordersMyPaginatedOrdersTypeOffsetLimitGet(ordersTypeEnumValue, offset, limit, session,
                scenario?.scenarioString, token, lang, requestId, appAgent, terminal)
        }

    /**
     * Here status fills the ordersTypeEnumValue slot of the main overload.
     */
    fun getPaginatedOrders(token: String?, status: String, offset: Int, limit: Int): Flowable<Resource<Orders>> =
        getPaginatedOrders(null, token, status, offset, limit)

    /**
     * The refund sum the server would pay back, without refunding.
     */
    fun getOrdersMyOrderIdTransactionIdRefund(
        scenario: Scenario? = null,
        orderId: Long,
        refundRequest: RefundRequest?,
        token: String?
    ): Flowable<Resource<RefundAmount>> =
        request("getOrdersMyOrderIdTransactionIdRefund") {
            // Takes the same arguments as the post variant below; only the endpoint differs.
            api.ordersMyOrderIdRefundAmountPost(orderId, refundRequest, session, scenario?.scenarioString, token, lang, requestId, appAgent, terminal)
        }

    fun postOrdersMyOrderIdTransactionIdRefund(
        scenario: Scenario? = null,
        orderId: Long,
        refundRequest: RefundRequest?,
        token: String?
    ): Flowable<Resource<RefundAmount>> =
        request("postOrdersMyOrderIdTransactionIdRefund") {
            // Calls ordersMyOrderIdRefundPost, the counterpart of the amount request above; a null
            // refundRequest is forwarded as is.
            api.ordersMyOrderIdRefundPost(orderId, refundRequest, session, scenario?.scenarioString, token, lang, requestId, appAgent, terminal)
        }

    fun putOrdersMyOrderIdTransactionIdErStatus(
        orderId: Long,
        changeERRequest: ChangeERRequest,
        token: String?
    ): Flowable<Resource<List<ERegistrationBlank>>> =
        request("putOrdersMyOrderIdTransactionIdErStatus") {
            // Sends changeERRequest and returns the server's list of ERegistrationBlank entries.
            api.ordersMyOrderIdErStatusPost(orderId, changeERRequest, session, token, lang, requestId, appAgent, terminal)
        }

    fun checkTransactionStatus(orderId: Long, scenario: Scenario, token: String?): Flowable<Resource<TransactionsStatus>> =
        request("checkTransactionStatus") {
            // scenario is required here, unlike in getOrder.
            api.ordersMyOrderIdTransactionsStatusGet(orderId, session, scenario.scenarioString, token, lang, requestId, appAgent, terminal)
        }

    fun postOrdersMyOrderIdInitPayment(scenario: Scenario, orderId: Long, paymentData: PaymentData, token: String?): Flowable<Resource<String>> =
        request("postOrdersMyOrderIdInitPayment") {
            // The Resource carries a String as its body.
            api.ordersMyOrderIdInitPaymentPost(orderId, paymentData, session, scenario.scenarioString, token, lang, requestId, appAgent, terminal)
        }

    fun checkoutPromocode(orderId: Long, promoCode: String?): Flowable<Resource<PromoCode>> =
        request("checkoutPromocode") {
            // Takes no token parameter, and the argument after session is always null.
            api.ordersMyOrderIdPromocodePut(orderId, promoCode, session, null, lang, requestId, appAgent, terminal)
        }

    // insurance, baggage and meals

    fun insuranceProducts(isOneWayTrip: Boolean, orderId: Long, token: String?): Flowable<Resource<List<InsuranceProduct>>> =
        request("insuranceProducts") {
            // isOneWayTrip is forwarded as given; this service does not compute it.
            mainApi.insuranceProductsGet(isOneWayTrip, orderId, session, token, lang, requestId, appAgent, terminal)
        }

    fun bookInsuranceProducts(productIds: List<Long>, orderId: Long, token: String?): Flowable<Resource<InsurancePoliciesOpResult>> =
        request("bookInsuranceProducts") {
            // productIds is sent whole, and an empty list is forwarded as well.
            mainApi.insurancePoliciesOrderIdPost(orderId, productIds, session, token, lang, requestId, appAgent, terminal)
        }

    fun cancelInsuranceProducts(productIds: List<Long>, orderId: Long, token: String?): Flowable<Resource<InsurancePoliciesOpResult>> =
        request("cancelInsuranceProducts") {
            mainApi.insurancePoliciesOrderIdDelete(orderId, productIds, session, token, lang, requestId, appAgent, terminal)
        }

    fun getHandLuggagePrice(orderId: Long, passengerId: Long, luggageType: String, token: String?): Flowable<Resource<Amount>> =
        request("getHandLuggagePrice") {
            // luggageType is sent as a raw string with no check.
            mainApi.ordersMyOrderIdBaggagePricingPassengerIdExtraHandLuggageGet(orderId, passengerId, luggageType, session, token, lang, requestId, appAgent, terminal)
        }

    fun getPetTransportationPrice(orderId: Long, passengerId: Long, description: String, token: String?): Flowable<Resource<Amount>> =
        request("getPetTransportationPrice") {
            mainApi.ordersMyOrderIdBaggagePricingPassengerIdPetTransportationGet(orderId, passengerId, description, session, token, lang, requestId, appAgent, terminal)
        }

    fun getSpecLuggagePrice(
        orderId: Long,
        passengerId: Long,
        description: String,
        placeQuantity: Int,
        declaredValue: Double?,
        carNumber: String,
        token: String?
    ): Flowable<Resource<Amount>> =
        request("getSpecLuggagePrice") {
            // declaredValue may be null and is forwarded; placeQuantity and carNumber go
            // unchecked.
            mainApi.ordersMyOrderIdBaggagePricingPassengerIdLuggageInBaggageRoomGet(orderId, passengerId, description, placeQuantity,
                declaredValue, carNumber, session, token, lang, requestId, appAgent, terminal)
        }

    fun bookBaggagePreorder(preorder: BaggagesPreorder, passengerId: Long, orderId: Long, token: String?): Flowable<Resource<BaggageTickets>> =
        request("bookBaggagePreorder") {
            // Takes passengerId before orderId, the reverse of the meals calls below. Both are
            // Long, so swapping them at a call site still compiles.
            mainApi.ordersMyOrderIdBaggagePassengerIdPost(preorder, passengerId, orderId, session, token, lang, requestId, appAgent, terminal)
        }

    fun cancelAllBookedBaggagePreorders(orderId: Long, passengerId: Long, token: String?): Flowable<Resource<Void>> =
        request("cancelAllBookedBaggagePreorders") {
            mainApi.ordersMyOrderIdBaggagePassengerIdDelete(orderId, passengerId, session, token, lang, requestId, appAgent, terminal)
        }

    fun bookMealsPreorder(mealsPreorder: MealsPreorder, orderId: Long, passengerId: Long, token: String?): Flowable<Resource<MealsTickets>> =
        request("bookMealsPreorder") {
            // orderId comes first here, unlike in bookBaggagePreorder.
            mainApi.ordersMyOrderIdMealsPassengerIdPost(mealsPreorder, orderId, passengerId, session, token, lang, requestId, appAgent, terminal)
        }

    fun cancelAllBookedMealsPreorder(orderId: Long, passengerId: Long, token: String?): Flowable<Resource<Void>> =
        request("cancelAllBookedMealsPreorder") {
            // Like bookMealsPreorder, this takes orderId before passengerId.
            mainApi.ordersMyOrderIdMealsPassengerIdDelete(orderId, passengerId, session, token, lang, requestId, appAgent, terminal)
        }

    fun getMealsMenuAndPrice(orderId: Long, passengerId: Long, token: String?): Flowable<Resource<MealsMenu>> =
        request("getMealsMenuAndPrice") {
            // Returns the MealsMenu for the given order and passenger.
            mainApi.ordersMyOrderIdMealsMenuPassengerIdGet(orderId, passengerId, session, token, lang, requestId, appAgent, terminal)
        }
}
