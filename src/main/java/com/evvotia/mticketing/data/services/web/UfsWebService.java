/*
 * Sends the app's ticketing requests to the backend through API proxies obtained from ApiProvider,
 * keyed by the current testCaseId. Every request carries the session UUID, install id, a request
 * UUID, the app agent, the terminal and a language read from an AdditionalData built for that
 * call. Most methods call execute(), which blocks the calling thread; only the location report
 * uses enqueue(). Non-2xx responses become WebServiceException, either with a fixed message for
 * 5xx ranges or parsed from the JSON error body. Booking builds one seat request per trip segment,
 * posts a preorder, then fetches the created order to map the results.
 */
package com.evvotia.mticketing.data.services.web;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.evvotia.mticketing.R;
import com.evvotia.mticketing.api18.DefaultApi;
import com.evvotia.mticketing.api18._Api;
import com.evvotia.mticketing.api18.model.InsuranceProduct;
import com.evvotia.mticketing.api18.model.Order;
import com.evvotia.mticketing.api18.model.PaymentInfo;
import com.evvotia.mticketing.api18.model.Preorder;
import com.evvotia.mticketing.api18.model.Success;
import com.evvotia.mticketing.api18.model.TransactionsStatus;
import com.evvotia.mticketing.data.IConfig;
import com.evvotia.mticketing.data.services.BookOrderMapper;
import com.evvotia.mticketing.data.services.common.AnalyticsService;
import com.evvotia.mticketing.data.services.common.to50.WagonLinenService;
import com.evvotia.mticketing.data.services.mappers.BookingResultMapper;
import com.evvotia.mticketing.data.services.mappers.CoupeTypeMapper;
import com.evvotia.mticketing.data.services.mappers.PassageSearchInfoMapper;
import com.evvotia.mticketing.data.services.mappers.PassengerClientMapper;
import com.evvotia.mticketing.data.services.mappers.TransactionStatusSimpleMapper;
import com.evvotia.mticketing.data.storage.StationStorage;
import com.evvotia.mticketing.domain.models.BookingResultModel;
import com.evvotia.mticketing.domain.models.PassageSearchModel;
import com.evvotia.mticketing.domain.models.SeatsParams;
import com.evvotia.mticketing.domain.models.fromhessiantorefactor.AdditionalData;
import com.evvotia.mticketing.domain.models.fromhessiantorefactor.BookSegmentModel;
import com.evvotia.mticketing.domain.models.fromhessiantorefactor.Client;
import com.evvotia.mticketing.domain.models.fromhessiantorefactor.CoupeType;
import com.evvotia.mticketing.domain.models.to50.PassagesInfoModel;
import com.evvotia.mticketing.domain.models.to50.TrainTripModel;
import com.evvotia.mticketing.domain.models.to50.TransactionStatusModel;
import com.evvotia.mticketing.domain.models.to50.UserDataModel;
import com.evvotia.mticketing.domain.models.to50.WagonModel;
import com.evvotia.mticketing.entity.insurance.ui.InsuranceProductUiEntity;
import com.evvotia.mticketing.entity.passenger.domain.Passenger;
import com.evvotia.mticketing.model.common.ApiProvider;
import com.evvotia.mticketing.model.common.ErrorMessage;
import com.evvotia.mticketing.model.data.storage.prefs.LastAuthorizedStorage;
import com.evvotia.mticketing.model.mapper.insurance.InsuranceMapper;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.RequestIdRepository;
import com.evvotia.mticketing.model.repository.SessionIdRepository;
import com.evvotia.mticketing.utils.ThrowableHelper;
import com.evvotia.mticketing.view.mvp.UfsLocation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UfsWebService implements WebService
{
    public static final String TAG = "UfsWebService";

    private ApiProvider apiProvider;
    private IConfig config;
    private Context context;
    private WagonLinenService wagonLinenService;
    private AnalyticsService analyticsService;
    private AdditionalDataRepository additionalDataRepository;
    private StationStorage stationStorage;
    private final LastAuthorizedStorage lastAuthorizedStorage;

    /**
     * Returns an exception only for status 500 or the ranges 501–511 and 520–526, each with a
     * fixed user-facing message; any other code returns null, so callers go on to parse the error
     * body. For example, 503 gives the lost-connection message, while 512 or 404 give null.
     */
    private WebServiceException handleErrorsOver500(int code)
    {
        if (code == 500)
        {
            return new WebServiceException("Сервис временно недоступен");
        }
        else if (code >= 501 && code <= 511 || code >= 520 && code <= 526)
        {
            return new WebServiceException("Соединение с сервером потеряно. Проверьте подключение к Интернету или повторите действие позже.");
        }

        return null;
    }

    /**
     * Passed to every provideApi call, so a change through setTestCaseId affects every proxy
     * fetched afterwards; it stays null until set.
     */
    private String testCaseId;

    public UfsWebService(Context context, IConfig config, WagonLinenService wagonLinenService,
                         AnalyticsService analyticsService, AdditionalDataRepository additionalDataRepository,
                         LastAuthorizedStorage lastAuthorizedStorage, ApiProvider apiProvider,
                         StationStorage stationStorage)
    {
        this.context = context;
        this.config = config;
        this.wagonLinenService = wagonLinenService;
        this.analyticsService = analyticsService;
        this.additionalDataRepository = additionalDataRepository;
        this.lastAuthorizedStorage = lastAuthorizedStorage;
        this.apiProvider = apiProvider;
        this.stationStorage = stationStorage;
    }

    /**
     * Takes the repository's AdditionalData and overwrites its referrer and terminal on every
     * call, so those two values always come from the analytics service and config rather than from
     * what the repository held.
     */
    private AdditionalData getAdditionalData()
    {
        AdditionalData additionalData = additionalDataRepository.getAdditionalData();
        additionalData.setReferrer(analyticsService.getReferer());
        additionalData.setTerminal(config.getTerminal());
        return additionalData;
    }

    /**
     * The city is set only when non-empty and the location only when non-null; otherwise whatever
     * the repository returned for them is kept.
     */
    private AdditionalData getAdditionalData(String city, UfsLocation ufsLocation)
    {
        AdditionalData additionalData = getAdditionalData();
        if (!TextUtils.isEmpty(city))
        {
            additionalData.setCity(city);
        }

        if (ufsLocation != null)
        {
            additionalData.setClientPoint(ufsLocation);
        }

        return additionalData;
    }

    private DefaultApi getApi18() {
        return apiProvider.provideApi(DefaultApi.class, testCaseId);
    }

    /**
     * A null body gives a generic "Unknown error". Otherwise Gson reads an ErrorMessage from the
     * body stream, falling back to "Unknown error" for a missing message and -1 for a missing
     * segment index, and copies the error code and the HTTP status. A body that is not valid JSON
     * makes Gson throw, and callers wrap that throw in a WebServiceException.
     */
    private WebServiceException parseErrorMessageFromApi7(ResponseBody responseBody, int code) {
        if (responseBody == null) {
            return new WebServiceException("Unknown error");
        }
        ErrorMessage errorMessage = (new Gson()).fromJson(responseBody.charStream(), ErrorMessage.class);
        WebServiceException result = new WebServiceException(errorMessage.getMessage() != null ? errorMessage.getMessage() : "Unknown error");
        result.setSegmentIndex(errorMessage.getSegmentIndex() == null ? -1 : errorMessage.getSegmentIndex());
        result.setErrorCode(errorMessage.getCode());
        result.setHttpCode(code);
        return result;
    }

    private _Api getMainApi()
    {
        return apiProvider.provideApi(_Api.class, testCaseId);
    }

    @Override
    public String getTestCaseId() {
        return testCaseId;
    }

    @Override
    public void setTestCaseId(String testCaseId) {
        this.testCaseId = testCaseId;
    }

    /**
     * Uses a synchronous execute(), so Android requires it to run off the main thread. A 2xx body
     * goes through TransactionStatusSimpleMapper. A 401 throws AuthenticationException, which is
     * not a WebServiceException and so reaches the generic catch and is wrapped.
     */
    public TransactionStatusModel checkTransactionsStatus(Long orderId) {
        try {
            TransactionStatusSimpleMapper mapper = new TransactionStatusSimpleMapper();
            AdditionalData additionalData = getAdditionalData();
            retrofit2.Response<TransactionsStatus> response = getApi18().ordersMyOrderIdTransactionsStatusGet(orderId,
                    SessionIdRepository.INSTANCE.getSessionUUID(),
                    SessionIdRepository.INSTANCE.getInstallId(),
                    null,
                    additionalData.getLang(),
                    RequestIdRepository.INSTANCE.getRequestUUID(),
                    additionalDataRepository.getAppAgent(),
                    config.getTerminal())
                    .execute();
            if (response.code() >= 200 && response.code() < 300) {
                TransactionsStatus ts = response.body();

                TransactionStatusModel model = mapper.map(ts);
                return model;
            } else {
                if (response.code() == 401) {
                    throw new AuthenticationException();
                } else {
                    WebServiceException errorOver500 = handleErrorsOver500(response.code());
                    if (errorOver500 != null)
                        throw errorOver500;

                    // The parsed exception is thrown inside this try, so the catch below also
                    // catches it; the caller receives it as the cause of a new
                    // WebServiceException, just as with Gson parse failures.
                    try {
                        throw parseErrorMessageFromApi7(response.errorBody(), response.code());
                    } catch (Exception e) {
                        throw new WebServiceException(e);
                    }
                }
            }
        } catch (WebServiceException e) {
            // Rethrown unchanged so that the 5xx exceptions and the ones wrapped above are not
            // wrapped a second time.
            throw e;
        } catch (Exception e) {
            throw new WebServiceException(e);
        }
    }


    /**
     * Builds one BookSegmentModel per trip segment, picks an adult passenger as the client, posts
     * the preorder and, when the response yields an order id, loads that order so
     * BookingResultMapper can combine it with the payment info. Any failure leaves as a
     * WebServiceException.
     */
    public List<BookingResultModel> createBooking(UserDataModel userData, String authorization) {
        try {
            Order order;

            Client client = null;

            PassengerClientMapper clientMapper
                    = new PassengerClientMapper(userData.getClientEmail(),
                    userData.getClientPhone());

            PassageSearchInfoMapper passageSearchInfoMapper = new PassageSearchInfoMapper();
            // Declared outside the loop so that, after it ends, it holds the number of segments
            // built; that count decides isOneWay.
            int i = 0;
            List<BookSegmentModel> seatsDataList = new ArrayList<>();
            // If any of the three arrays is null, no segments are built, i stays 0 and the booking
            // is treated as one-way. The train array's length drives the loop, and the wagon and
            // passages arrays are read at the same index, so they must be at least as long.
            if (userData.getTrainModel() != null && userData.getWagonModel() != null && userData.getPassagesInfoModel() != null) {
                for (i = 0; i < userData.getTrainModel().length; i++) {
                    TrainTripModel trainTripModel = userData.getTrainModel()[i];
                    WagonModel wagonModel = userData.getWagonModel()[i];
                    PassagesInfoModel passagesInfoModel = userData.getPassagesInfoModel()[i];

                    BookSegmentModel segmentModel = new BookSegmentModel();
                    segmentModel.setWagonModel(wagonModel);
                    segmentModel.setTrainTripModel(trainTripModel);

                    // Search mode: seats are picked by criteria, not on the scheme. The range and
                    // layout type are sent only when their flags are set, and lower/upper counts
                    // from the chosen layer are skipped for SEDENTARY wagons.
                    if (passagesInfoModel.isPassagesSearch()) {
                        PassageSearchModel passageSearchModel = passagesInfoModel.getPassageSearchModel();
                        segmentModel.setChoiceOnScheme(false);
                        if (passageSearchModel.isRangeSelected) {
                            segmentModel.setFirstSeat(String.valueOf(passageSearchModel.rangeMin));
                            segmentModel.setLastSeat(String.valueOf(passageSearchModel.rangeMax));
                        }

                        if (passageSearchModel.isLocationSelected) {
                            segmentModel.setSeatLayoutType(passageSearchInfoMapper.mapLocation(passageSearchModel.location));
                        }

                        if (passageSearchModel.isLayerSelected) {
                            Pair<Integer, Integer> counts = passageSearchInfoMapper.getLowerUpperSeatsCount(passageSearchModel.layer);
                            if (counts != null && wagonModel.getType() != WagonModel.Type.SEDENTARY) {
                                segmentModel.setLowerCount(counts.first);
                                segmentModel.setUpperCount(counts.second);
                            }
                        }
                    } else {
                        // Scheme mode: when a search model exists, its range is copied without
                        // checking isRangeSelected, and the layout type is added only if a
                        // location was both selected and non-null.
                        segmentModel.setChoiceOnScheme(true);
                        PassageSearchModel passageSearchModel = passagesInfoModel.getPassageSearchModel();
                        if (passageSearchModel != null) {
                            segmentModel.setFirstSeat(String.valueOf(passageSearchModel.rangeMin));
                            segmentModel.setLastSeat(String.valueOf(passageSearchModel.rangeMax));
                            if (passageSearchModel.isLocationSelected)
                            {
                                SeatsParams.Location seatsParam = passageSearchModel.location;
                                if (seatsParam != null)
                                {
                                    segmentModel.setSeatLayoutType(passageSearchInfoMapper.mapLocation(passageSearchModel.location));
                                }
                            }
                        }

                        //Getting counts requested by user
                        Pair<Integer, Integer> tmpSeatsPassenger = null;
                        // Non-sedentary wagons derive lower/upper counts from the passages.
                        // Sedentary wagons get counts only when the train title, lower-cased,
                        // contains one of the listed train names in either alphabet. In every
                        // other case no counts are set.
                        if (wagonModel.getType() != WagonModel.Type.SEDENTARY) {
                            tmpSeatsPassenger = passageSearchInfoMapper.getLowerUpperSeatsCount(passagesInfoModel.getPassages());
                        } else if
                                (trainTripModel != null
                                && trainTripModel.getTitle() != null
                                && (trainTripModel.getTitle().toLowerCase().contains("сапсан")
                                || trainTripModel.getTitle().toLowerCase().contains("sapsan")
                                || trainTripModel.getTitle().toLowerCase().contains("ласточка")
                                || trainTripModel.getTitle().toLowerCase().contains("lastochka")
                                || trainTripModel.getTitle().toLowerCase().contains("стриж")
                                || trainTripModel.getTitle().toLowerCase().contains("strizh")
                                || trainTripModel.getTitle().toLowerCase().contains("аллегро")
                                || trainTripModel.getTitle().toLowerCase().contains("allegro")
                            )
                        ) {
                            tmpSeatsPassenger = passageSearchInfoMapper.getLowerUpperSeatsCountForSedentary(passagesInfoModel.getPassages());
                        }

                        if (tmpSeatsPassenger != null) {
                            segmentModel.setLowerCount(tmpSeatsPassenger.first);
                            segmentModel.setUpperCount(tmpSeatsPassenger.second);
                        }
                    }

                    // A coupe type is set only when a gender option was selected and it maps to a
                    // non-null CoupeType.
                    if (passagesInfoModel.isGenderSelected()) {
                        CoupeType type = passageSearchInfoMapper.mapGenderOption(passagesInfoModel.getGenderOption());
                        if (type != null) {
                            segmentModel.setCoupeType(type);
                        }
                    }

                    // When the wagon allows linen choice, the single user-wide linen flag becomes
                    // NEEDED or NOT_NEEDED for that segment; otherwise the segment gets
                    // INDEFINITE.
                    if (wagonLinenService.isLinenSelectionAllowed(userData.getWagonModel()[i])) {
                        segmentModel.setBedding(userData.getLinenSelection() ? BookSegmentModel.BeddingType.NEEDED : BookSegmentModel.BeddingType.NOT_NEEDED);
                    } else {
                        segmentModel.setBedding(BookSegmentModel.BeddingType.INDEFINITE);
                    }

                    seatsDataList.add(segmentModel);
                }
            }

            // The client is the first passenger whose calculated age type is ADULT; later adults
            // are ignored. With no adult, or a null passenger list, client stays null and is
            // passed to the mapper as null.
            if (userData.getPassengers() != null) {
                for (Passenger passengerModel : userData.getPassengers()) {

                    if (client == null && passengerModel.getCalculatedAgeType() == Passenger.AgeType.ADULT) {
                        client = clientMapper.map(passengerModel);
                    }
                }
            }

            // i holds the segment count here; one-way means at most one segment
            boolean isOneWay = i <= 1;
            // The authorization and both agreements are stored on the AdditionalData, but only its
            // language is passed to the request below.
            AdditionalData additionalData = getAdditionalData();
            additionalData.setAuthorization(authorization);
            additionalData.setAgreementForAds(userData.getAgreementForAds());
            additionalData.setAgreementForBuying(userData.getAgreementForBuying());

            Preorder preorderModel = BookOrderMapper.INSTANCE.mapRequest(seatsDataList,
                    userData.getPassengers(),
                    Arrays.asList(userData.getWagonModel()),
                    client,
                    isOneWay,
                    userData.getAgreementForAds(),
                    userData.getAgreementForBuying(), null);

            Response<PaymentInfo> response = getApi18().ordersMyPost(preorderModel,
                    SessionIdRepository.INSTANCE.getSessionUUID(),
                    SessionIdRepository.INSTANCE.getInstallId(),
                    false,
                    authorization,
                    additionalData.getLang(),
                    RequestIdRepository.INSTANCE.getRequestUUID(),
                    additionalDataRepository.getAppAgent(),
                    config.getTerminal())
                    .execute();

            if (response.code() >= 200 && response.code() < 300) {
                PaymentInfo paymentInfo = response.body();
                // The order id is read from the whole Response, not from the PaymentInfo body.
                Long orderId = BookOrderMapper.INSTANCE.getOrderId(response);

                // Without an order id, order stays null and the result is mapped from the payment
                // info alone.
                if (orderId != null) {
                    Response<Order> orderResponse = getApi18().ordersMyOrderIdGet(orderId, SessionIdRepository.INSTANCE.getSessionUUID(),
                           SessionIdRepository.INSTANCE.getInstallId(),
                            authorization,
                            additionalData.getLang(),
                            RequestIdRepository.INSTANCE.getRequestUUID(),
                            additionalDataRepository.getAppAgent(),
                            config.getTerminal())
                            .execute();

                    if (orderResponse == null) {
                        throw new WebServiceException("Unknown error");
                    } else if (orderResponse.code() >= 200 && orderResponse.code() < 300) {
                        order = orderResponse.body();
                    } else {
                        // The order lookup maps 400 to AuthenticationException and 401 to
                        // ExpiredTokenException, while the preorder call below maps only 401, to
                        // ExpiredTokenException.
                        if (orderResponse.code() == 400) {
                            throw new AuthenticationException();
                        } else if (orderResponse.code() == 401) {
                            throw new ExpiredTokenException();
                        } else {
                            WebServiceException errorOver500 = handleErrorsOver500(orderResponse.code());
                            if (errorOver500 != null)
                                throw errorOver500;

                            try {
                                throw parseErrorMessageFromApi7(orderResponse.errorBody(), orderResponse.code());
                            } catch (Exception e) {
                                throw new WebServiceException(e);
                            }
                        }
                    }
                } else {
                    order = null;
                }

                return new BookingResultMapper(new CoupeTypeMapper()).map(stationStorage, order, paymentInfo);
            } else {
                if (response.code() == 401) {
                    throw new ExpiredTokenException();
                } else {
                    WebServiceException errorOver500 = handleErrorsOver500(response.code());
                    if (errorOver500 != null)
                        throw errorOver500;

                    try {
                        throw parseErrorMessageFromApi7(response.errorBody(), response.code());
                    } catch (Exception e) {
                        throw new WebServiceException(e);
                    }
                }
            }
        } catch (WebServiceException e) {
            throw e;
        } catch (AuthenticationException e) {
            throw new WebServiceException(e, -1);
        } catch (ExpiredTokenException e) {
            throw new WebServiceException(e, -1);
        } catch (Exception e) {
            ThrowableHelper.INSTANCE.logError(e, true);
            throw new WebServiceException(new TimeoutException(context.getString(R.string.connection_error_dialog_text)), -1);
        }
    }

    /**
     * Reports the client location only when a client point exists with non-NaN latitude and
     * longitude and device data is present; otherwise nothing is sent. The call is enqueued
     * asynchronously, so the method returns at once.
     */
    public void mobileUsersMeLocationPost(String city, UfsLocation ufsLocation)
    {
        AdditionalData additionalData = getAdditionalData(city, ufsLocation);

        UfsLocation ufsLocation1 = additionalData.getClientPoint();
        if (ufsLocation1 != null && !Double.isNaN(ufsLocation1.getLat())
                && !Double.isNaN(ufsLocation1.getLon()) && additionalData.getDeviceData() != null)
        {
            // Longitude is passed before latitude, in the order the API method declares them.
            getMainApi().deviceLocationPost(ufsLocation1.getLon(), ufsLocation1.getLat(),
                            additionalData.getCity(),
                           SessionIdRepository.INSTANCE.getSessionUUID(),
                            SessionIdRepository.INSTANCE.getInstallId(),
                            null, additionalData.getLang(),
                            RequestIdRepository.INSTANCE.getRequestUUID(), additionalDataRepository.getAppAgent(), config.getTerminal())
                    .enqueue(new Callback<Success>() {
                        // The response body and its status are ignored; only transport failures
                        // reach onFailure and get logged.
                        @Override
                        public void onResponse(Call<Success> call, Response<Success> response) {
                            //Silently ignore
                        }

                        @Override
                        public void onFailure(Call<Success> call, Throwable t) {
                            ThrowableHelper.INSTANCE.logError(t, true);
                        }
                    });
        }
    }

    /**
     * Every failure, including non-2xx statuses, ends in the catch below and returns an empty
     * list, so callers cannot tell an error from an empty product list. On success, the mapped
     * products are copied with the excluded id filtered out.
     */
    public List<InsuranceProductUiEntity> getInsurancePricing(boolean fullAgeCheck, long orderId, String authHeader)
    {
        try {
            AdditionalData additionalData = getAdditionalData();

            Response<List<InsuranceProduct>> response =
                    getMainApi().insuranceProductsGet(fullAgeCheck,
                            orderId,
                          SessionIdRepository.INSTANCE.getSessionUUID(),
                            SessionIdRepository.INSTANCE.getInstallId(),
                            authHeader,
                            additionalData.getLang(),
                            RequestIdRepository.INSTANCE.getRequestUUID(),
                            additionalDataRepository.getAppAgent(),
                            config.getTerminal())
                            .execute();

            if (response.code() >= 200 && response.code() < 300) {

                List<InsuranceProduct> listInsurance = response.body();

                List<InsuranceProductUiEntity> insuranceProductUiEntities =
                        InsuranceMapper.INSTANCE.mapFromApiToUi(listInsurance);

                List<InsuranceProductUiEntity> insuranceProductUiEntities2 = new ArrayList<>();

                // A null result from the mapper also yields an empty list.
                if(insuranceProductUiEntities != null) {
                    for(InsuranceProductUiEntity productUi : insuranceProductUiEntities) {

                        // product with id 14 is left out
                        if(productUi.getId() == 14) {
                            continue;
                        }

                        insuranceProductUiEntities2.add(productUi);

                    }
                }

                return insuranceProductUiEntities2;
            } else {
                WebServiceException errorOver500 = handleErrorsOver500(response.code());
                if (errorOver500 != null)
                    throw errorOver500;

                // Thrown only to leave the try block; the catch below drops it and the method
                // returns an empty list.
                throw parseErrorMessageFromApi7(response.errorBody(), response.code());
            }
        } catch (Exception e) {
            // any failure yields an empty list
        }
        return new ArrayList<>();
    }

}
