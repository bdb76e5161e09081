/*
 * Builds ApiService through its generated factories with the app's own OkHttp client and a network
 * interceptor that records every outgoing request, then runs it against one BackendServer shared
 * by the whole class. Each test unwraps the Flowable<Resource>, skipping Loading emissions, and
 * checks both the returned model and the headers of the last recorded request. The session id is
 * kept in SessionIdRepository, so tests store it after app init and later calls carry it.
 * initSearchAndOrder goes through init, search, wagons, booking and order lookup; errorAnswers
 * maps server errors to MTException types and covers a call made on an expired session.
 */
package com.evvotia.common.data.services.api

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.data.Config
import com.evvotia.common.data.services.AvailableWagonsMapper
import com.evvotia.common.data.services.mappers.to50.TrainSearchResultModelMapper
import com.evvotia.common.data.services.common.StationTypeService
import com.evvotia.common.data.storage.UfsStationStorage
import com.evvotia.common.di.module.common.NetworkModule
import com.evvotia.common.domain.models.PassageSearchModel
import com.evvotia.common.domain.models.PassengerDocument
import com.evvotia.common.domain.models.to50.PassagesInfoModel
import com.evvotia.common.domain.models.to50.SegmentSearchCriteriaModel
import com.evvotia.common.domain.models.to50.TrainSearchCriteriaModel
import com.evvotia.common.domain.models.to50.UserDataModel
import com.evvotia.common.entity.passenger.domain.Passenger
import com.evvotia.common.model.common.ApiProvider_Factory
import com.evvotia.common.model.common.ApiRequestHandler
import com.evvotia.common.model.common.ErrorHandler
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.data.storage.prefs.ConfigStorage
import com.evvotia.common.model.data.storage.prefs.LastAuthorizedStorage
import com.evvotia.common.model.repository.AdditionalDataRepository
import com.evvotia.common.model.repository.SessionIdRepository
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.utils.NetworkHelper
import io.reactivex.Flowable
import java.util.Date
import java.util.UUID
import okhttp3.Cache
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer

/** The app's ApiService, built as its factories build it, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ApiServiceTest {
    companion object {
        private val server = BackendServer()
        private lateinit var url: String

        // One server for the class, as SessionIdRepository keeps the first test's application.
        @BeforeClass @JvmStatic
        fun startServer() {
            // start(0) returns the port it bound, and that port is built into the base url every
            // test uses.
            url = "http://127.0.0.1:${server.start(0)}/api18"
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * Filled in send order by the interceptor from setUp; tests read last() for the latest call,
     * and JUnit gives each test a fresh list.
     */
    private val sent = ArrayList<Request>()
    private lateinit var app: MTicketingApplication
    private lateinit var data: AdditionalDataRepository
    private lateinit var api: ApiService

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as MTicketingApplication
        (app.config as Config).SWAGGER_URL = url // the app's own app/init, run on a dead session
        // The terminal name given here must come back as the Custom-Dev-Terminal header in
        // assertHeaders.
        val config = Config("UFSMOBILE_EMUL", url, "", false)
        val client = NetworkModule().provideOkHttpClient(Cache(app.cacheDir, 1L))
            .addNetworkInterceptor { sent += it.request(); it.proceed(it.request()) }
        data = AdditionalDataRepository(ConfigStorage(app), app.uuidStorage)
        // Assembled with the same factories dependency injection uses, so the service under test
        // has the production wiring.
        api = ApiService_Factory.newInstance(ApiProvider_Factory.newInstance(config, client), NetworkHelper(app),
            ApiRequestHandler(), config, data, LastAuthorizedStorage(app), app.uuidStorage)
    }

    /**
     * Drops Loading emissions and blocks for the first Success or Failure; data() and error() cast
     * that result, so getting the other kind throws and fails the test.
     */
    private fun <T> Flowable<Resource<T>>.result() = filter { it !is Resource.Loading }.blockingFirst()
    private fun <T> Flowable<Resource<T>>.data() = (result() as Resource.Success).data!!
    private fun <T> Flowable<Resource<T>>.error() = (result() as Resource.Failure).exception

    /**
     * A single segment departing one week ahead (7 × 86,400,000 ms), which keeps the date inside
     * the search window.
     */
    private fun search(from: String, to: String) = TrainSearchCriteriaModel().apply {
        segments = listOf(SegmentSearchCriteriaModel().apply {
            startCityCode = from
            endCityCode = to
            startDate = Date(System.currentTimeMillis() + 7 * 86_400_000L)
        })
    }

    /**
     * A null session or token means that header must be absent; Request-Id must parse as a UUID or
     * fromString throws; App-Agent must match what the repository computes.
     */
    private fun assertHeaders(request: Request, session: String?, token: String? = null) {
        assertEquals(session, request.header("Session-Id"))
        assertEquals(token, request.header("Authorization"))
        assertEquals("ru", request.header("Accept-Language"))
        UUID.fromString(request.header("Request-Id"))
        assertEquals(data.getAppAgent(), request.header("App-Agent"))
        assertEquals("UFSMOBILE_EMUL", request.header("Custom-Dev-Terminal"))
    }

    @Test
    fun initSearchAndOrder() {
        // Set before init so the init request sends it as Install-Id and the server echoes it
        // back.
        SessionIdRepository.setInstallId("install-1")
        val init = api.postAppInit().data()
        assertEquals("install-1", init.installId)
        assertEquals(3, init.tariffs.size)
        assertTrue(init.settings.any { it.name == "SEARCH_DEPTH" && it.value == "60" })
        assertEquals("install-1", sent.last().header("Install-Id"))
        assertHeaders(sent.last(), null)
        // Once stored, every later request carries it as Session-Id, which the following header
        // checks confirm.
        SessionIdRepository.setNewSessionUUID(init.sessionId)

        val route = api.trainList(search("2000000", "2004000"), 1, null, true, false).data().availableRoutes[0]
        assertHeaders(sent.last(), init.sessionId)
        // Maps the raw route into the trip model that trainWagons takes, resolving stations
        // through UfsStationStorage.
        val trip = TrainSearchResultModelMapper.map(UfsStationStorage(app, StationTypeService()), route, null).trainList[0]
        val wagons = api.trainWagons(trip, null, 1, false, null).data()
        // first { } throws when no wagon has free seats, which ends the test before booking.
        val wagon = AvailableWagonsMapper.map(wagons, trip.displayTrainNumber).first.first { it!!.seats > 0 }!!

        val order = UserDataModel().apply {
            clientEmail = "guest@example.org"
            trainModel = arrayOf(trip)
            wagonModel = arrayOf(wagon)
            // One place requested for one adult passenger, matching the single passenger below.
            passagesInfoModel = arrayOf(PassagesInfoModel(PassageSearchModel(null, 0, 0, 1, null, null, null)))
            passengers = listOf(Passenger(0, "Иван", null, "Иванов", Passenger.Gender.MALE, Date(631152000000L),
                PassengerDocument(PassengerDocument.Type.PASSPORT, "4510123456"), null, null, null)
                .apply { calculatedAgeType = Passenger.AgeType.ADULT })
        }
        // The result pairs the order id (first) with payment info (second).
        val booked = api.createBookingPaymentInfo(Scenario.ONLY_TICKET, order, false, null).data()
        assertHeaders(sent.last(), init.sessionId)
        assertTrue(booked.second.paymentTimeLimit > 0)
        // Reading the order back proves the booking kept the chosen wagon.
        assertEquals(wagon.number, api.getOrder(null, booked.first).data().items[0].wagon.number)
    }

    @Test
    fun errorAnswers() {
        // A fresh session, so this test does not depend on state left by the other test.
        SessionIdRepository.setNewSessionUUID(api.postAppInit().data().sessionId)
        // Identical start and end stations get server code 10 for segment 0.
        val same = api.trainList(search("2000000", "2000000"), 1, null, true, false).error() as MTException.HttpException
        assertEquals(10, same.serverMessage!!.code)
        assertEquals(0, same.serverMessage!!.segmentIndex)
        // The error text shown to the user is the server's own message, unchanged.
        assertEquals(same.serverMessage!!.message, ErrorHandler(app.resourceManager).getStringFromException(same))
        // A station name given instead of a code yields StationAdjustmentException listing two
        // candidate stations.
        val ambiguous = api.trainList(search("Новгород", "2004000"), 1, null, true, false).error()
        assertEquals(2, (ambiguous as MTException.StationAdjustmentException).stations!!.size)

        // The header check shows the token is sent exactly as passed, alongside the current
        // session.
        assertEquals(MTException.TokenExpiredException, api.getUserInfo("stale").error())
        assertHeaders(sent.last(), SessionIdRepository.getSessionUUID(), "stale")
        assertEquals(MTException.UserNotAuthorizedException, api.reAuthorize("unknown").error())
        // a wrong password is an error the sign-in sheet shows, not a lost session
        assertEquals(10001, (api.authorize("a@example.org", "wrong").error() as MTException.HttpException).serverMessage!!.code)

        // With a dead session the call still returns data and leaves a different session id, so
        // the expiry never reaches the caller.
        SessionIdRepository.setNewSessionUUID("expired")
        assertEquals(3, api.updateAdvices().data().size)
        assertTrue(SessionIdRepository.getSessionUUID() != "expired")
    }
}
