/*
 * Declares the HTTP contract that Retrofit turns into a client for the backend's train search,
 * station lookup, order, payment, refund, lucky-request, tips, weather and user-account endpoints.
 * Each method only builds a Call; nothing goes over the network until the caller runs execute or
 * enqueue on it, and each Call object can run once. No state lives here: the session,
 * authorization, language, request id, app agent and terminal headers are passed again on every
 * call. Calls about one order are keyed by a Long orderId placed in the path.
 */
package com.evvotia.common.api18;

import com.evvotia.common.api18.model.AvailableComplexRoutes;
import com.evvotia.common.api18.model.AvailableTrains;
import com.evvotia.common.api18.model.AvailableWagons;
import com.evvotia.common.api18.model.CatalogStations;
import com.evvotia.common.api18.model.ChangeERRequest;
import com.evvotia.common.api18.model.DatePrice;
import com.evvotia.common.api18.model.ERegistrationBlank;
import com.evvotia.common.api18.model.LuckyRequestBody;
import com.evvotia.common.api18.model.LuckyRequestLink;
import com.evvotia.common.api18.model.LuckyRequests;
import com.evvotia.common.api18.model.OfdLinks;
import com.evvotia.common.api18.model.Order;
import com.evvotia.common.api18.model.Orders;
import com.evvotia.common.api18.model.Passenger;
import com.evvotia.common.api18.model.Passengers;
import com.evvotia.common.api18.model.PaymentData;
import com.evvotia.common.api18.model.PaymentInfo;
import com.evvotia.common.api18.model.Preorder;
import com.evvotia.common.api18.model.PromoCode;
import com.evvotia.common.api18.model.PromoCodes;
import com.evvotia.common.api18.model.RefundAmount;
import com.evvotia.common.api18.model.RefundRequest;
import com.evvotia.common.api18.model.Success;
import com.evvotia.common.api18.model.Tips;
import com.evvotia.common.api18.model.Token;
import com.evvotia.common.api18.model.Train;
import com.evvotia.common.api18.model.TrainReviews;
import com.evvotia.common.api18.model.TrainRouteStations;
import com.evvotia.common.api18.model.TransactionsStatus;
import com.evvotia.common.api18.model.User;
import com.evvotia.common.api18.model.Weather;

import java.util.List;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation through Retrofit.create, and arguments bind by position, not
 * by name. Session-Id comes before Authorization in some methods and after it in others, so each
 * caller must follow its own method's order. Retrofit leaves out a header, query or field whose
 * value is null, but throws IllegalArgumentException for a null path value. All paths are
 * relative, so the base URL must end in "/".
 */
public interface DefaultApi {
  @Deprecated @FormUrlEncoded()
    @retrofit2.http.PUT("app/notification/{id}")
  Call<Void> appNotificationIdPut(@Path("id") String id, @Field("status") String status, @Header("Session-Id") String sessionId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Sends the token as a single form field, for example token=abc, and returns a Success body
   * parsed by the configured converter.
   */
  @FormUrlEncoded()
    @retrofit2.http.POST("device/fcm-token")
  Call<Success> deviceFcmTokenPost(@Field("token") String token, @Header("Session-Id") String sessionId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Marked deprecated. It posts the same single token form field as deviceFcmTokenPost, but to a
   * different path.
   */
  @Deprecated @FormUrlEncoded()
    @retrofit2.http.POST("device/pushtoken")
  Call<Success> devicePushtokenPost(@Field("token") String token, @Header("Session-Id") String sessionId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  @Deprecated @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.POST("orders/my/customerId")
  Call<List<Success>> ordersMyCustomerIdPost(@Header("Authorization") String authorization, @Header("Session-Id") String sessionId, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Marked deprecated. The since DateTime becomes text through the converter's string conversion.
   * Without one, Retrofit uses toString, which in Joda gives ISO-8601. Leaving onlyPaid or since
   * null drops that query parameter.
   */
  @Deprecated @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.GET("orders/my")
  Call<List<Order>> ordersMyGet(@Header("Session-Id") String sessionId, @Query("onlyPaid") Boolean onlyPaid, @Query("since") DateTime since, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Fetches payment details for an order that already exists. The scenario and directProcessing
   * queries are optional and are dropped when null. For orderId 42 with directProcessing true, the
   * request is orders/my/42/confirmation?directProcessing=true.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.GET("orders/my/{orderId}/confirmation")
  Call<PaymentInfo> ordersMyOrderIdConfirmationGet(@Path("orderId") Long orderId, @Header("Session-Id") String sessionId, @Query("scenario") String scenario, @Query("directProcessing") Boolean directProcessing, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * The DELETE carries no body. A Void result makes Retrofit discard the response body, so a
   * caller learns the outcome only from the status code and isSuccessful.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.DELETE("orders/my/{orderId}")
  Call<Void> ordersMyOrderIdDelete(@Path("orderId") Long orderId, @Header("Session-Id") String sessionId, @Query("scenario") String scenario, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * The ChangeERRequest is serialized as the JSON body by the registered converter. The response
   * lists the affected ERegistrationBlank entries. Compare the deprecated form-encoded
   * ordersMyOrderIdTransactionIdErStatusPut, which is scoped to a transaction.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.POST("orders/my/{orderId}/er-status")
  Call<List<ERegistrationBlank>> ordersMyOrderIdErStatusPost(@Path("orderId") Long orderId, @Body ChangeERRequest condition, @Header("Session-Id") String sessionId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Returns one Order, keyed by the Long orderId in the path. The optional scenario query is left
   * off when null.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.GET("orders/my/{orderId}")
  Call<Order> ordersMyOrderIdGet(@Path("orderId") Long orderId, @Header("Session-Id") String sessionId, @Query("scenario") String scenario, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Issues a DELETE with no body on the order's guaranteed-fee-for-refund subresource. The Void
   * response is discarded, so success shows only in the status code.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.DELETE("orders/my/{orderId}/guaranteed-fee-for-refund")
  Call<Void> ordersMyOrderIdGuaranteedFeeForRefundDelete(@Path("orderId") Long orderId, @Header("Session-Id") String sessionId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Posts the PaymentData as the JSON body and expects a String result. That needs a converter
   * able to produce String from the response body, for which the registered converters are
   * responsible.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.POST("orders/my/{orderId}/init-payment")
  Call<String> ordersMyOrderIdInitPaymentPost(@Path("orderId") Long orderId, @Body PaymentData paymentData, @Header("Session-Id") String sessionId, @Query("scenario") String scenario, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Read-only GET that returns the order's OfdLinks. It takes no query parameters beyond the
   * headers.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.GET("orders/my/{orderId}/ofd-links")
  Call<OfdLinks> ordersMyOrderIdOfdLinksGet(@Path("orderId") Long orderId, @Header("Session-Id") String sessionId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Removes the order's promo code with a DELETE. The result is Void, so only the status code
   * tells whether the removal happened.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.DELETE("orders/my/{orderId}/promocode")
  Call<Void> ordersMyOrderIdPromocodeDelete(@Path("orderId") Long orderId, @Header("Session-Id") String sessionId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.PUT("orders/my/{orderId}/promocode")
  Call<PromoCode> ordersMyOrderIdPromocodePut(@Path("orderId") Long orderId, @Query("promoCode") String promoCode, @Header("Session-Id") String sessionId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Posts the same RefundRequest body as ordersMyOrderIdRefundPost and returns the same
   * RefundAmount type, but to the refund-amount path. It can be used to get a figure before the
   * refund call itself.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.POST("orders/my/{orderId}/refund-amount")
  Call<RefundAmount> ordersMyOrderIdRefundAmountPost(@Path("orderId") Long orderId, @Body RefundRequest refundRequest, @Header("Session-Id") String sessionId, @Query("scenario") String scenario, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Posts the RefundRequest to the order's refund path. Unlike the deprecated per-transaction
   * variants, the transaction is not part of the URL.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.POST("orders/my/{orderId}/refund")
  Call<RefundAmount> ordersMyOrderIdRefundPost(@Path("orderId") Long orderId, @Body RefundRequest refundRequest, @Header("Session-Id") String sessionId, @Query("scenario") String scenario, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  @Deprecated @FormUrlEncoded()
    @retrofit2.http.PUT("orders/my/{orderId}/{transactionId}/er-status")
  Call<List<ERegistrationBlank>> ordersMyOrderIdTransactionIdErStatusPut(@Path("orderId") Long orderId, @Path("transactionId") Long transactionId, @Field("enableER") Boolean enableER, @Header("Session-Id") String sessionId, @Field("blankIds") List<Long> blankIds, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  @Deprecated @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.GET("orders/my/{orderId}/{transactionId}/refund")
  Call<RefundAmount> ordersMyOrderIdTransactionIdRefundGet(@Path("orderId") Long orderId, @Path("transactionId") Long transactionId, @Query("documentNumber") String documentNumber, @Header("Session-Id") String sessionId, @Query("blankIds") List<Long> blankIds, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Marked deprecated. It sends the RefundRequest as the JSON body to the per-transaction refund
   * path, with transactionId as a second path segment.
   */
  @Deprecated @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.POST("orders/my/{orderId}/{transactionId}/refund")
  Call<RefundAmount> ordersMyOrderIdTransactionIdRefundPost(@Path("orderId") Long orderId, @Path("transactionId") Long transactionId, @Header("Session-Id") String sessionId, @Body RefundRequest refundRequest, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Marked deprecated. It form-encodes documentNumber and a repeated blankIds field to the
   * per-transaction refund path. This is the PUT counterpart of the GET variant, which puts the
   * same values in the query.
   */
  @Deprecated @FormUrlEncoded()
    @retrofit2.http.PUT("orders/my/{orderId}/{transactionId}/refund")
  Call<RefundAmount> ordersMyOrderIdTransactionIdRefundPut(@Path("orderId") Long orderId, @Path("transactionId") Long transactionId, @Field("documentNumber") String documentNumber, @Header("Session-Id") String sessionId, @Field("blankIds") List<Long> blankIds, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Polls the status of an order's transactions through a GET. The optional scenario query is left
   * off when null.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.GET("orders/my/{orderId}/transactions-status")
  Call<TransactionsStatus> ordersMyOrderIdTransactionsStatusGet(@Path("orderId") Long orderId, @Header("Session-Id") String sessionId, @Query("scenario") String scenario, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * All three paging values are path segments, so none may be null. Integers are written through
   * toString: ordersType "active", offset 20 and limit 10 give orders/my/paginated/active/20/10.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.GET("orders/my/paginated/{ordersType}/{offset}/{limit}")
  Call<Orders> ordersMyPaginatedOrdersTypeOffsetLimitGet(@Path("ordersType") String ordersType, @Path("offset") Integer offset, @Path("limit") Integer limit, @Header("Session-Id") String sessionId, @Query("scenario") String scenario, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Creates an order from the Preorder JSON body and returns a PaymentInfo. The returned info can
   * then be fetched again for an existing order through ordersMyOrderIdConfirmationGet, which
   * takes the same directProcessing and scenario queries.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.POST("orders/my")
  Call<PaymentInfo> ordersMyPost(@Body Preorder preorder, @Header("Session-Id") String sessionId, @Query("directProcessing") Boolean directProcessing, @Query("scenario") String scenario, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Simple GET that returns the active Tips. It takes only the shared headers.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.GET("tips/active")
  Call<Tips> tipsActiveGet(@Header("Session-Id") String sessionId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Deletes by query rather than by path, so luckyRequestId=9 goes into the URL. A null id sends
   * the DELETE with no id at all.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.DELETE("trains/lucky")
  Call<Void> trainsLuckyDelete(@Header("Authorization") String authorization, @Header("Session-Id") String sessionId, @Query("luckyRequestId") Long luckyRequestId, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Lists lucky requests. The luckyRequestStatus filter is optional and is left off when null.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.GET("trains/lucky")
  Call<LuckyRequests> trainsLuckyGet(@Header("Authorization") String authorization, @Header("Session-Id") String sessionId, @Query("luckyRequestStatus") String luckyRequestStatus, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Posts the LuckyRequestLink as the JSON body. The Void result means only the status code tells
   * the caller whether the link succeeded.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.POST("trains/lucky/link")
  Call<Void> trainsLuckyLinkPost(@Body LuckyRequestLink luckyRequestLinkBody, @Header("Authorization") String authorization, @Header("Session-Id") String sessionId, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * PATCH with no body: Retrofit sends an empty body, and all three values go in the query. Any
   * null one is dropped, so a call can update the status alone, the notification frequency alone,
   * or both.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.PATCH("trains/lucky")
  Call<Void> trainsLuckyPatch(@Query("luckyRequestStatus") String luckyRequestStatus, @Header("Authorization") String authorization, @Header("Session-Id") String sessionId, @Query("luckyRequestId") Long luckyRequestId, @Query("notificationFrequencyType") String notificationFrequencyType, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Creates a lucky request from the LuckyRequestBody JSON. The response body is discarded as
   * Void.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.POST("trains/lucky")
  Call<Void> trainsLuckyPost(@Body LuckyRequestBody luckyRequestBody, @Header("Session-Id") String sessionId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Takes from and to as query strings and returns a list of DatePrice entries.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.GET("trains/min-prices")
  Call<List<DatePrice>> trainsMinPricesGet(@Query("from") String from, @Query("to") String to, @Header("Session-Id") String sessionId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Month and day are path segments written without zero padding, so month 3 and day 7 give
   * trains/3/7/available. The return_month and return_day query names are sent exactly as written,
   * with underscores. Any optional query left null, such as adults or includePreBooking, is
   * omitted.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.GET("trains/{month}/{day}/available")
  Call<AvailableTrains> trainsMonthDayAvailableGet(@Path("month") Integer month, @Path("day") Integer day, @Query("from") String from, @Query("to") String to, @Header("Session-Id") String sessionId, @Query("return_month") Integer returnMonth, @Query("return_day") Integer returnDay, @Query("trainWithSeat") Boolean trainWithSeat, @Query("adults") Integer adults, @Query("includePreBooking") Boolean includePreBooking, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Five values are path or near-required inputs: month, day and trainNumber must be non-null. The
   * optional wagonType, wagonSubtype, adults and includePreBooking filters are dropped when null.
   * The time string is sent as given, with no formatting.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.GET("trains/{month}/{day}/available/{trainNumber}")
  Call<AvailableWagons> trainsMonthDayAvailableTrainNumberGet(@Path("month") Integer month, @Path("day") Integer day, @Path("trainNumber") String trainNumber, @Query("codeFrom") String codeFrom, @Query("codeTo") String codeTo, @Query("time") String time, @Header("Session-Id") String sessionId, @Query("wagonType") String wagonType, @Query("wagonSubtype") String wagonSubtype, @Query("adults") Integer adults, @Query("includePreBooking") Boolean includePreBooking, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Returns a plain list of Train for one month and day between from and to. It takes none of the
   * seat or passenger filters of trainsMonthDayAvailableGet.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.GET("trains/{month}/{day}")
  Call<List<Train>> trainsMonthDayGet(@Path("month") Integer month, @Path("day") Integer day, @Query("from") String from, @Query("to") String to, @Header("Session-Id") String sessionId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Fetches the route stations for one train on a date. It uses only codeFrom and time as queries,
   * not codeTo.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.GET("trains/{month}/{day}/{trainNumber}/route")
  Call<TrainRouteStations> trainsMonthDayTrainNumberRouteGet(@Path("month") Integer month, @Path("day") Integer day, @Path("trainNumber") String trainNumber, @Query("codeFrom") String codeFrom, @Query("time") String time, @Header("Session-Id") String sessionId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * The transfer value is a path segment, so a value containing "/" is encoded as %2F rather than
   * adding a segment. The optional adults query is dropped when null.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.GET("trains/{month}/{day}/transfer/{transfer}")
  Call<AvailableComplexRoutes> trainsMonthDayTransferTransferGet(@Path("month") Integer month, @Path("day") Integer day, @Path("transfer") String transfer, @Query("from") String from, @Query("to") String to, @Header("Session-Id") String sessionId, @Query("adults") Integer adults, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Coordinates are written with Double.toString, so longitude 37.6 becomes longitude=37.6. A null
   * max, longitude or latitude drops that parameter.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.GET("trains/nearest-stations")
  Call<CatalogStations> trainsNearestStationsGet(@Query("max") Integer max, @Query("longitude") Double longitude, @Query("latitude") Double latitude, @Header("Session-Id") String sessionId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * The search text goes into the path and is URL-encoded: "Nizhny Nov" becomes
   * trains/stations/Nizhny%20Nov. An empty string leaves an empty segment.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.GET("trains/stations/{likeString}")
  Call<CatalogStations> trainsStationsLikeStringGet(@Path("likeString") String likeString, @Header("Session-Id") String sessionId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Returns the TrainReviews for one train number, which is placed in the path. The number must
   * not be null.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.GET("trains/{trainNumber}/reviews")
  Call<TrainReviews> trainsTrainNumberReviewsGet(@Path("trainNumber") String trainNumber, @Header("Session-Id") String sessionId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Marked deprecated. The email is sent as the only form field.
   */
  @Deprecated @FormUrlEncoded()
    @retrofit2.http.POST("users/me/activation-mail")
  Call<Success> usersMeActivationMailPost(@Field("email") String email, @Header("Session-Id") String sessionId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  @Deprecated @Headers({
    "Content-Type:application/x-www-form-urlencoded"
  })
  
    @retrofit2.http.POST("users/me/delete-personal-data-request")
  Call<Success> usersMeDeletePersonalDataRequestPost(@Header("Authorization") String authorization, @Header("Session-Id") String sessionId, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Returns the User for the current authorization and session headers. It takes no other input.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.GET("users/me")
  Call<User> usersMeGet(@Header("Authorization") String authorization, @Header("Session-Id") String sessionId, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * PUT with no body: both agreement flags travel as queries, such as
   * personalAgreement=true&adsAgreement=false. A null flag is omitted.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.PUT("users/me/offer")
  Call<Success> usersMeOfferPut(@Query("personalAgreement") Boolean personalAgreement, @Query("adsAgreement") Boolean adsAgreement, @Header("Authorization") String authorization, @Header("Session-Id") String sessionId, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Deletes one passenger, chosen through the passengerId query rather than the path. A null id
   * sends the DELETE without it.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.DELETE("users/me/passengers")
  Call<Success> usersMePassengersDelete(@Query("passengerId") Long passengerId, @Header("Authorization") String authorization, @Header("Session-Id") String sessionId, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Returns the saved passengers as a list of Passenger. The POST counterpart instead takes and
   * returns the Passengers wrapper type.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.GET("users/me/passengers")
  Call<List<Passenger>> usersMePassengersGet(@Header("Authorization") String authorization, @Header("Session-Id") String sessionId, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Posts a Passengers JSON body and returns a Passengers body, so several passengers can be sent
   * in one call.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.POST("users/me/passengers")
  Call<Passengers> usersMePassengersPost(@Body Passengers passengers, @Header("Authorization") String authorization, @Header("Session-Id") String sessionId, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Updates one passenger by sending the Passenger as the JSON body. The updated Passenger is
   * returned.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.PUT("users/me/passengers")
  Call<Passenger> usersMePassengersPut(@Body Passenger passenger, @Header("Authorization") String authorization, @Header("Session-Id") String sessionId, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Marked deprecated. It form-encodes token and password and returns a Token, unlike the other
   * password calls, which return Success.
   */
  @Deprecated @FormUrlEncoded()
    @retrofit2.http.PUT("users/me/password/activation")
  Call<Token> usersMePasswordActivationPut(@Field("token") String token, @Field("password") String password, @Header("Session-Id") String sessionId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * PUT with no fields or body: only the headers carry data, and Retrofit sends an empty body
   * under the static form Content-Type.
   */
  @Headers({
    "Content-Type:application/x-www-form-urlencoded"
  })
  
    @retrofit2.http.PUT("users/me/password/confirmation")
  Call<Success> usersMePasswordConfirmationPut(@Header("Authorization") String authorization, @Header("Session-Id") String sessionId, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Marked deprecated. It sends currentPassword and newPassword as form fields. A null value
   * removes its field from the body.
   */
  @Deprecated @FormUrlEncoded()
    @retrofit2.http.PUT("users/me/password")
  Call<Success> usersMePasswordPut(@Field("currentPassword") String currentPassword, @Field("newPassword") String newPassword, @Header("Authorization") String authorization, @Header("Session-Id") String sessionId, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Marked deprecated. It posts the email as the only form field.
   */
  @Deprecated @FormUrlEncoded()
    @retrofit2.http.POST("users/me/password/recovery")
  Call<Success> usersMePasswordRecoveryPost(@Field("email") String email, @Header("Session-Id") String sessionId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Marked deprecated. It uses the same path as the recovery POST, but as a PUT carrying the token
   * and new password as form fields.
   */
  @Deprecated @FormUrlEncoded()
    @retrofit2.http.PUT("users/me/password/recovery")
  Call<Success> usersMePasswordRecoveryPut(@Field("token") String token, @Field("password") String password, @Header("Session-Id") String sessionId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Form-encodes code and newPassword. This is the one password-change call not marked deprecated.
   */
  @FormUrlEncoded()
    @retrofit2.http.PUT("users/me/password/with-confirmation")
  Call<Success> usersMePasswordWithConfirmationPut(@Field("code") String code, @Field("newPassword") String newPassword, @Header("Authorization") String authorization, @Header("Session-Id") String sessionId, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * DELETE whose three values travel as query parameters, not a body. Any null one is omitted from
   * the URL, and the static form Content-Type goes with a request that has no body.
   */
  @Headers({
    "Content-Type:application/x-www-form-urlencoded"
  })
  
    @retrofit2.http.DELETE("users/me/personal-data")
  Call<Success> usersMePersonalDataDelete(@Query("fullName") String fullName, @Query("email") String email, @Query("phone") String phone, @Header("Authorization") String authorization, @Header("Session-Id") String sessionId, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Returns the PromoCodes for the current user. It takes only the shared headers.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.GET("users/me/promocodes")
  Call<PromoCodes> usersMePromocodesGet(@Header("Authorization") String authorization, @Header("Session-Id") String sessionId, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Sends the whole User as the JSON body through a PUT and returns Success, not the updated User.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.PUT("users/me")
  Call<Success> usersMePut(@Body User user, @Header("Authorization") String authorization, @Header("Session-Id") String sessionId, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Marked deprecated. It form-encodes email, firstName and two Boolean agreement fields. Booleans
   * are written as true or false, and null ones are omitted.
   */
  @Deprecated @FormUrlEncoded()
    @retrofit2.http.POST("users")
  Call<Success> usersPost(@Field("email") String email, @Field("firstName") String firstName, @Field("agreementForAds") Boolean agreementForAds, @Field("agreementForBuying") Boolean agreementForBuying, @Header("Session-Id") String sessionId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

  /**
   * Both date queries go through the same DateTime string conversion as ordersMyGet. Any null
   * station code or date is dropped from the URL.
   */
  @Headers({
    "Content-Type:application/json"
  })
  
    @retrofit2.http.GET("weather")
  Call<Weather> weatherGet(@Header("Session-Id") String sessionId, @Query("departureStationCode") String departureStationCode, @Query("arrivalStationCode") String arrivalStationCode, @Query("departureDate") DateTime departureDate, @Query("arrivalDate") DateTime arrivalDate, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal);

}
