/*
 * Implements WebService over Retrofit APIs obtained from ApiProvider with the current test case
 * id, so setTestCaseId affects every later request. Each request sends the shared session and
 * request ids, the app agent, the configured terminal and the language from AdditionalData, which
 * is refreshed with the referrer and terminal each time. checkTransactionsStatus blocks on the
 * calling thread and maps the body to a model. mobileUsersMeLocationPost returns at once, queues
 * an asynchronous call, ignores its response and only logs its failures.
 */
package com.evvotia.common.data.services.web;

import android.content.Context;
import android.text.TextUtils;

import com.evvotia.common.api18.DefaultApi;
import com.evvotia.common.api18._Api;
import com.evvotia.common.api18.model.Success;
import com.evvotia.common.api18.model.TransactionsStatus;
import com.evvotia.common.data.IConfig;
import com.evvotia.common.data.services.common.AnalyticsService;
import com.evvotia.common.data.services.common.to50.WagonLinenService;
import com.evvotia.common.data.services.mappers.TransactionStatusSimpleMapper;
import com.evvotia.common.data.storage.StationStorage;
import com.evvotia.common.domain.models.to50.TransactionStatusModel;
import com.evvotia.common.domain.models.fromhessiantorefactor.AdditionalData;
import com.evvotia.common.model.common.ApiProvider;
import com.evvotia.common.model.data.storage.prefs.LastAuthorizedStorage;
import com.evvotia.common.model.repository.AdditionalDataRepository;
import com.evvotia.common.model.repository.RequestIdRepository;
import com.evvotia.common.model.repository.SessionIdRepository;
import com.evvotia.common.mvp.UfsLocation;
import com.evvotia.common.utils.ThrowableHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UfsWebService implements WebService {

    public static final String TAG = "UfsWebService";

    private IConfig config;
    private ApiProvider apiProvider;
    private Context context;
    private AnalyticsService analyticsService;
    private StationStorage stationStorage;
    private AdditionalDataRepository additionalDataRepository;
    private final LastAuthorizedStorage lastAuthorizedStorage;
    private WagonLinenService wagonLinenService;

    /**
     * Null until setTestCaseId is called; passed to ApiProvider on every API lookup.
     */
    private String testCaseId;

    public UfsWebService(
            Context context,
            IConfig config,
            WagonLinenService wagonLinenService,
            AnalyticsService analyticsService,
            AdditionalDataRepository additionalDataRepository,
            LastAuthorizedStorage lastAuthorizedStorage,
            ApiProvider apiProvider,
            StationStorage stationStorage) {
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
     * Fetches AdditionalData from the repository and overwrites its referrer and terminal with the
     * current analytics referrer and configured terminal.
     */
    private AdditionalData getAdditionalData() {
        AdditionalData additionalData = additionalDataRepository.getAdditionalData();
        additionalData.setReferrer(analyticsService.getReferer());
        additionalData.setTerminal(config.getTerminal());
        return additionalData;
    }

    /**
     * Looked up on each call with the current testCaseId, so a changed id applies from the next
     * request.
     */
    private DefaultApi getApi18() {
        return apiProvider.provideApi(DefaultApi.class, testCaseId);
    }

    private _Api getMainApi() {
        return apiProvider.provideApi(_Api.class, testCaseId);
    }

    /**
     * Requests the status of the order's transactions without a user token. Every failure reaches
     * the caller as WebServiceException; for a 401 its cause is an AuthenticationException.
     */
    @Override
    public TransactionStatusModel checkTransactionsStatus(Long orderId) {
        // execute() blocks until the response arrives, so this must run off the Android main
        // thread.
        try {
            Response<TransactionsStatus> response = getApi18().ordersMyOrderIdTransactionsStatusGet(orderId,
                    SessionIdRepository.INSTANCE.getSessionUUID(),
                    null,
                    null,
                    getAdditionalData().getLang(),
                    RequestIdRepository.INSTANCE.getRequestUUID(),
                    additionalDataRepository.getAppAgent(),
                    config.getTerminal())
                    .execute();
            if (response.isSuccessful()) {
                return new TransactionStatusSimpleMapper().map(response.body());
            }
            if (response.code() == 401) {
                throw new AuthenticationException();
            }
            throw new WebServiceException("HTTP " + response.code());
        } catch (WebServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new WebServiceException(e);
        }
    }

    @Override
    public String getTestCaseId() {
        return testCaseId;
    }

    /**
     * Posts the device location and city, if the location is known
     */
    @Override
    public void mobileUsersMeLocationPost(String userName, UfsLocation latLon) {
        // Applies the caller's city and location on top of the additional data; a null or empty
        // argument keeps the value already there.
        final AdditionalData additionalData = getAdditionalData(userName, latLon);
        final UfsLocation clientPoint = additionalData.getClientPoint();
        // Sends nothing when no location is known, either coordinate is NaN, or device data is
        // absent; for example lat 55.7 with lon NaN returns here.
        if (clientPoint == null
                || Double.isNaN(clientPoint.getLat())
                || Double.isNaN(clientPoint.getLon())
                || additionalData.getDeviceData() == null)
            return;

        // Note the argument order: longitude first, then latitude.
        getMainApi()
                .deviceLocationPost(
                        clientPoint.getLon(),
                        clientPoint.getLat(),
                        additionalData.getCity(),
                        SessionIdRepository.INSTANCE.getSessionUUID(),
                        null,
                        additionalData.getLang(),
                        RequestIdRepository.INSTANCE.getRequestUUID(),
                        additionalDataRepository.getAppAgent(),
                        config.getTerminal())
                .enqueue(new Callback<Success>() {
                    // Retrofit delivers every HTTP status here, errors included, and all are
                    // ignored.
                    @Override
                    public void onResponse(Call<Success> call, Response<Success> response) {

                    }

                    // Reached for network or conversion failures; the error is only logged and
                    // never reaches the caller.
                    @Override
                    public void onFailure(Call<Success> call, Throwable t) {
                        ThrowableHelper.INSTANCE.logError(t, true);
                    }
                });
    }

    @Override
    public void setTestCaseId(String testCaseId) {
        this.testCaseId = testCaseId;
    }

    private AdditionalData getAdditionalData(String userName, UfsLocation latLon) {
        AdditionalData additionalData = getAdditionalData();
        // A non-empty userName is stored as the city; an empty or null one keeps whatever city the
        // data already had.
        if (!TextUtils.isEmpty(userName)) additionalData.setCity(userName);
        if (latLon != null) additionalData.setClientPoint(latLon);

        return additionalData;
    }

}
