package com.evvotia.mticketing.api18;

import com.evvotia.mticketing.api18.model.AvailableComplexRoutes;
import com.evvotia.mticketing.api18.model.AvailableTrains;
import com.evvotia.mticketing.api18.model.AvailableWagons;
import com.evvotia.mticketing.api18.model.CatalogStations;
import com.evvotia.mticketing.api18.model.ChangeERRequest;
import com.evvotia.mticketing.api18.model.DatePrice;
import com.evvotia.mticketing.api18.model.ERegistrationBlank;
import com.evvotia.mticketing.api18.model.ExchangeRequest;
import com.evvotia.mticketing.api18.model.ExchangeResult;
import com.evvotia.mticketing.api18.model.OfdLinks;
import com.evvotia.mticketing.api18.model.Order;
import com.evvotia.mticketing.api18.model.Orders;
import com.evvotia.mticketing.api18.model.Passenger;
import com.evvotia.mticketing.api18.model.Passengers;
import com.evvotia.mticketing.api18.model.PaymentData;
import com.evvotia.mticketing.api18.model.PaymentInfo;
import com.evvotia.mticketing.api18.model.Preorder;
import com.evvotia.mticketing.api18.model.PromoCode;
import com.evvotia.mticketing.api18.model.RefundAmount;
import com.evvotia.mticketing.api18.model.RefundRequest;
import com.evvotia.mticketing.api18.model.Success;
import com.evvotia.mticketing.api18.model.Tips;
import com.evvotia.mticketing.api18.model.Token;
import com.evvotia.mticketing.api18.model.Train;
import com.evvotia.mticketing.api18.model.TrainReviews;
import com.evvotia.mticketing.api18.model.TrainRouteStations;
import com.evvotia.mticketing.api18.model.TransactionsStatus;
import com.evvotia.mticketing.api18.model.User;
import com.evvotia.mticketing.api18.model.Weather;

import java.util.List;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Almost every method takes the same seven String headers, but not in the same order. The order
 * endpoints and the train, tip and weather endpoints put Session-Id and Install-Id before
 * Authorization. The users/me endpoints and ordersMyCustomerIdPost put Authorization first.
 * Because every one of these is a String, passing them in another method's order still compiles
 * and quietly sends each value under the wrong header name.
 */
public interface DefaultApi {
  /**
   * (DEPRECATED)
   * Добавляет пользователю push-уведомление, рассылает уведомления
   * 
   * @param id id (required)
   * @param status status (required)
   * @param sessionId Session-Id header (required)
   * @param installId Install-Id header (required)
   * @param authorization Authorization header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;Void&gt;
   */
  
  @Deprecated

  @FormUrlEncoded
  @PUT("app/notification/{id}")
  Call<Void> appNotificationIdPut(
    @Path("id") String id, @Field("status") String status, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * Тестовое уведомление, рассылает уведомления
   * 
   * @param type type (required)
   * @param sessionId Session-Id header (required)
   * @param installId Install-Id header (required)
   * @param authorization Authorization header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;Void&gt;
   */
  @Headers({ "Content-Type:application/json" })
  @POST("app/test/push/{type}")
  Call<Void> appTestPushTypePost(
    @Path("type") String type, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * 
   * 
   * @param token FCM token (required)
   * @param sessionId Session-Id header (required)
   * @param installId Install-Id header (required)
   * @param authorization Authorization header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;Success&gt;
   */
  
  
  @FormUrlEncoded
  @POST("device/fcm-token")
  Call<Success> deviceFcmTokenPost(
    @Field("token") String token, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * Token push уведомлений для пользователя с заданным id
   * 
   * @param token token (required)
   * @param sessionId Session-Id header (required)
   * @param installId Install-Id header (required)
   * @param authorization Authorization header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;Success&gt;
   */
  @Deprecated

  @FormUrlEncoded
  @POST("device/pushtoken")
  Call<Success> devicePushtokenPost(
    @Field("token") String token, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * (DEPRECATED)
   * Ищет гостевые заказы по заданным идентификатору и дате рождения пользователя
   * 
   * @param authorization Authorization header (required)
   * @param sessionId Session-Id header (required)
   * @param installId Install-Id header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;List&lt;Success&gt;&gt;
   */
  
  @Deprecated

  @Headers({ "Content-Type:application/json" })
  @POST("orders/my/customerId")
  Call<List<Success>> ordersMyCustomerIdPost(
    @Header("Authorization") String authorization, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * (DEPRECATED)
   * Список заказов текущего пользователя.
   * 
   * @param sessionId Session-Id header (optional)
   * @param installId Install-Id header (optional)
   * @param onlyPaid   (optional)
   * @param since  (optional)
   * @param authorization Authorization header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;List&lt;Order&gt;&gt;
   */
  
  @Deprecated

  @GET("orders/my")
  @Headers({ "Content-Type:application/json" })
  Call<List<Order>> ordersMyGet(
    @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Query("onlyPaid") Boolean onlyPaid, @Query("since") DateTime since, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * Удаляет гостевой заказ (до оплаты и кроме РЖД-заказов). Требует объектной безопасности.
   * 
   * @param orderId orderId (required)
   * @param authorization Authorization header (required)
   * @param sessionId Session-Id header (required)
   * @param installId Install-Id header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;Void&gt;
   */
  @DELETE("orders/my/{orderId}")
  @Headers({ "Content-Type:application/json" })
  Call<Void> ordersMyOrderIdDelete(
    @Path("orderId") Long orderId, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * Включает или отключает ЭР на текущей продаже
   * 
   * @param orderId orderId (required)
   * @param body  (required)
   * @param authorization Authorization header (required)
   * @param sessionId Session-Id header (required)
   * @param installId Install-Id header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;List&lt;ERegistrationBlank&gt;&gt;
   */
  
  
  @Headers({ "Content-Type:application/json" })
  @POST("orders/my/{orderId}/er-status")
  Call<List<ERegistrationBlank>> ordersMyOrderIdErStatusPost(
    @Path("orderId") Long orderId, @Body ChangeERRequest body, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * Обмен на другой билет. Допустим только один выбор на заказе
   * 
   * @param orderId orderId (required)
   * @param body  (required)
   * @param authorization Authorization header (required)
   * @param sessionId Session-Id header (required)
   * @param installId Install-Id header (required)
   * @param directProcessing  (optional)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;ExchangeResult&gt;
   */
  
  
  @Headers({ "Content-Type:application/json" })
  @POST("orders/my/{orderId}/exchange")
  Call<ExchangeResult> ordersMyOrderIdExchangePost(
    @Path("orderId") Long orderId, @Body ExchangeRequest body, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Query("directProcessing") Boolean directProcessing, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * Детали выбранного заказа. Требует объектной безопасности.
   * 
   * @param orderId orderId (required)
   * @param authorization Authorization header (required)
   * @param sessionId Session-Id header (required)
   * @param installId Install-Id header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;Order&gt;
   */
  @GET("orders/my/{orderId}")
  @Headers({ "Content-Type:application/json" })
  Call<Order> ordersMyOrderIdGet(
    @Path("orderId") Long orderId, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * Генерация URL для перехода к оплате по билету. Требует объектной безопасности.
   * 
   * @param orderId orderId (required)
   * @param body  (required)
   * @param authorization Authorization header (required)
   * @param sessionId Session-Id header (required)
   * @param installId Install-Id header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;String&gt;
   */
  
  
  @Headers({ "Content-Type:application/json" })
  @POST("orders/my/{orderId}/init-payment")
  Call<String> ordersMyOrderIdInitPaymentPost(
    @Path("orderId") Long orderId, @Body PaymentData body, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * Возвращает ссылки на фискализационные документы заказа
   * 
   * @param orderId orderId (required)
   * @param authorization Authorization header (required)
   * @param sessionId Session-Id header (required)
   * @param installId Install-Id header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;OfdLinks&gt;
   */
  @GET("orders/my/{orderId}/ofd-links")
  @Headers({ "Content-Type:application/json" })
  Call<OfdLinks> ordersMyOrderIdOfdLinksGet(
    @Path("orderId") Long orderId, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * Убирает из заказа промо-код
   * 
   * @param orderId orderId (required)
   * @param authorization Authorization header (required)
   * @param sessionId Session-Id header (required)
   * @param installId Install-Id header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;Void&gt;
   */
  @DELETE("orders/my/{orderId}/promocode")
  @Headers({ "Content-Type:application/json" })
  Call<Void> ordersMyOrderIdPromocodeDelete(
    @Path("orderId") Long orderId, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * Применяет к заказу промо-код
   * 
   * @param orderId orderId (required)
   * @param promoCode promoCode (required)
   * @param authorization Authorization header (required)
   * @param sessionId Session-Id header (required)
   * @param installId Install-Id header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;PromoCode&gt;
   */
  
  
  @Headers({ "Content-Type:application/json" })
  @PUT("orders/my/{orderId}/promocode")
  Call<PromoCode> ordersMyOrderIdPromocodePut(
    @Path("orderId") Long orderId, @Query("promoCode") String promoCode, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * Выполняет расчет суммы возврата для заказа
   * 
   * @param orderId orderId (required)
   * @param body  (required)
   * @param authorization Authorization header (required)
   * @param sessionId Session-Id header (required)
   * @param installId Install-Id header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;RefundAmount&gt;
   */
  
  
  @Headers({ "Content-Type:application/json" })
  @POST("orders/my/{orderId}/refund-amount")
  Call<RefundAmount> ordersMyOrderIdRefundAmountPost(
    @Path("orderId") Long orderId, @Body RefundRequest body, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * Производит возврат для заказа
   * 
   * @param orderId orderId (required)
   * @param body  (required)
   * @param authorization Authorization header (required)
   * @param sessionId Session-Id header (required)
   * @param installId Install-Id header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;RefundAmount&gt;
   */
  
  
  @Headers({ "Content-Type:application/json" })
  @POST("orders/my/{orderId}/refund")
  Call<RefundAmount> ordersMyOrderIdRefundPost(
    @Path("orderId") Long orderId, @Body RefundRequest body, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * (DEPRECATED)
   * Включает или отключает ЭР на текущей продаже
   * 
   * @param orderId orderId (required)
   * @param transactionId transactionId (required)
   * @param enableER enableER (optional)
   * @param sessionId Session-Id header (optional)
   * @param installId Install-Id header (optional)
   * @param blankIds blankIds (optional)
   * @param authorization Authorization header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;List&lt;ERegistrationBlank&gt;&gt;
   */
  
  @Deprecated

  @FormUrlEncoded
  @PUT("orders/my/{orderId}/{transactionId}/er-status")
  Call<List<ERegistrationBlank>> ordersMyOrderIdTransactionIdErStatusPut(
    @Path("orderId") Long orderId, @Path("transactionId") Long transactionId, @Field("enableER") Boolean enableER, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Field("blankIds") List<Long> blankIds, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * (DEPRECATED)
   * Получает данные суммы возврата
   * 
   * @param orderId orderId (required)
   * @param transactionId transactionId (required)
   * @param documentNumber documentNumber (optional)
   * @param sessionId Session-Id header (optional)
   * @param installId Install-Id header (optional)
   * @param blankIds blankIds (optional)
   * @param authorization Authorization header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;RefundAmount&gt;
   */
  
  @Deprecated

  @GET("orders/my/{orderId}/{transactionId}/refund")
  @Headers({ "Content-Type:application/json" })
  Call<RefundAmount> ordersMyOrderIdTransactionIdRefundGet(
    @Path("orderId") Long orderId, @Path("transactionId") Long transactionId, @Query("documentNumber") String documentNumber, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Query("blankIds") List<Long> blankIds, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * (DEPRECATED)
   * Производит возврат
   * 
   * @param orderId orderId (required)
   * @param transactionId transactionId (required)
   * @param sessionId Session-Id header (optional)
   * @param installId Install-Id header (optional)
   * @param body  (optional)
   * @param authorization Authorization header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;RefundAmount&gt;
   */

  @Deprecated
  @Headers({ "Content-Type:application/json" })
  @POST("orders/my/{orderId}/{transactionId}/refund")
  Call<RefundAmount> ordersMyOrderIdTransactionIdRefundPost(
    @Path("orderId") Long orderId, @Path("transactionId") Long transactionId, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Body RefundRequest body, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * (DEPRECATED)
   * Производит возврат
   * 
   * @param orderId orderId (required)
   * @param transactionId transactionId (required)
   * @param documentNumber documentNumber (required)
   * @param sessionId Session-Id header (optional)
   * @param installId Install-Id header (optional)
   * @param blankIds blankIds (optional)
   * @param authorization Authorization header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;RefundAmount&gt;
   */
  
  @Deprecated

  @FormUrlEncoded
  @PUT("orders/my/{orderId}/{transactionId}/refund")
  Call<RefundAmount> ordersMyOrderIdTransactionIdRefundPut(
    @Path("orderId") Long orderId, @Path("transactionId") Long transactionId, @Field("documentNumber") String documentNumber, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Field("blankIds") List<Long> blankIds, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * Возвращает текущий статус транзакций для заказа
   * 
   * @param orderId orderId (required)
   * @param authorization Authorization header (required)
   * @param sessionId Session-Id header (required)
   * @param installId Install-Id header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;TransactionsStatus&gt;
   */
  @GET("orders/my/{orderId}/transactions-status")
  @Headers({ "Content-Type:application/json" })
  Call<TransactionsStatus> ordersMyOrderIdTransactionsStatusGet(
    @Path("orderId") Long orderId, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * Список постраничных заказов текущего пользователя.
   * 
   * @param ordersType ordersType (required)
   * @param offset offset (required)
   * @param limit limit (required)
   * @param authorization Authorization header (required)
   * @param sessionId Session-Id header (required)
   * @param installId Install-Id header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;Orders&gt;
   */
  @GET("orders/my/paginated/{ordersType}/{offset}/{limit}")
  @Headers({ "Content-Type:application/json" })
  Call<Orders> ordersMyPaginatedOrdersTypeOffsetLimitGet(
    @Path("ordersType") String ordersType, @Path("offset") Integer offset, @Path("limit") Integer limit, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * Регистрация заказа, регистрация транзакций, авторизация платежа. Предусмотрена работа с НСИ оплаты.
   * 
   * @param body  (required)
   * @param sessionId Session-Id header (optional)
   * @param installId Install-Id header (optional)
   * @param directProcessing  (optional)
   * @param authorization Authorization header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;PaymentInfo&gt;
   */
  
  
  @Headers({ "Content-Type:application/json" })
  @POST("orders/my")
  Call<PaymentInfo> ordersMyPost(
    @Body Preorder body, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Query("directProcessing") Boolean directProcessing, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * Все активные рекомендации, предложения полезностей в main/tips
   * 
   * @param sessionId Session-Id header (required)
   * @param installId Install-Id header (required)
   * @param authorization Authorization header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;Tips&gt;
   */
  @GET("tips/active")
  @Headers({ "Content-Type:application/json" })
  Call<Tips> tipsActiveGet(
    @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * 
   * 
   * @param from from (required)
   * @param to to (required)
   * @param sessionId Session-Id header (required)
   * @param installId Install-Id header (required)
   * @param authorization Authorization header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;List&lt;DatePrice&gt;&gt;
   */
  @GET("trains/min-prices")
  @Headers({ "Content-Type:application/json" })
  Call<List<DatePrice>> trainsMinPricesGet(
    @Query("from") String from, @Query("to") String to, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * Список поездов
   * 
   * @param month Месяц выезда, 1-12 (required)
   * @param day Дата выезда, 1-31 (required)
   * @param from Код станции отправления (required)
   * @param to Код станции прибытия (required)
   * @param sessionId Session-Id header (required)
   * @param installId Install-Id header (required)
   * @param beginingHour Начало временного интервала отправления в 24-часовом формате (с какого часа) (optional)
   * @param endHour Конец временного интервала отправления в 24-часовом формате (до какого часа) (optional)
   * @param returnMonth Месяц возвращения, 1-12 (optional)
   * @param returnDay Дата возвращения, 1-31 (optional)
   * @param returnBeginingHour Начало временного интервала отправления обратного поезда (с какого часа) (optional)
   * @param returnEndHour Конец временного интервала отправления обратного поезда (до какого часа) (optional)
   * @param adults Количество взрослых (optional)
   * @param authorization Authorization header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;AvailableTrains&gt;
   */
  @GET("trains/{month}/{day}/available")
  @Headers({ "Content-Type:application/json" })
  Call<AvailableTrains> trainsMonthDayAvailableGet(
    @Path("month") Integer month, @Path("day") Integer day, @Query("from") String from, @Query("to") String to, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Query("begining_hour") Integer beginingHour, @Query("end_hour") Integer endHour, @Query("return_month") Integer returnMonth, @Query("return_day") Integer returnDay, @Query("return_begining_hour") Integer returnBeginingHour, @Query("return_end_hour") Integer returnEndHour, @Query("adults") Integer adults, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * Информация об оставшихся вагонах в поезде. Применяется фильтр по типу. 
   * 
   * @param month Месяц выезда, 1-12 (required)
   * @param day Дата выезда, 1-31 (required)
   * @param trainNumber Номер поезда (required)
   * @param codeFrom Код станции отправления (required)
   * @param codeTo Код станции прибытия (required)
   * @param time Часть из trainNumber через &#x60;-&#x60; (required)
   * @param sessionId Session-Id header (required)
   * @param installId Install-Id header (required)
   * @param wagonType wagonType (optional)
   * @param wagonSubtype wagonSubtype (optional)
   * @param adults adults (optional)
   * @param authorization Authorization header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;AvailableWagons&gt;
   */
  @GET("trains/{month}/{day}/available/{trainNumber}")
  @Headers({ "Content-Type:application/json" })
  Call<AvailableWagons> trainsMonthDayAvailableTrainNumberGet(
    @Path("month") Integer month, @Path("day") Integer day, @Path("trainNumber") String trainNumber, @Query("codeFrom") String codeFrom, @Query("codeTo") String codeTo, @Query("time") String time, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Query("wagonType") String wagonType, @Query("wagonSubtype") String wagonSubtype, @Query("adults") Integer adults, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * Список поездов
   * 
   * @param month month (required)
   * @param day day (required)
   * @param from from (required)
   * @param to to (required)
   * @param sessionId Session-Id header (required)
   * @param installId Install-Id header (required)
   * @param beginingHour beginingHour (optional)
   * @param endHour endHour (optional)
   * @param authorization Authorization header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;List&lt;Train&gt;&gt;
   */
  @GET("trains/{month}/{day}")
  @Headers({ "Content-Type:application/json" })
  Call<List<Train>> trainsMonthDayGet(
    @Path("month") Integer month, @Path("day") Integer day, @Query("from") String from, @Query("to") String to, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Query("begining_hour") Integer beginingHour, @Query("end_hour") Integer endHour, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * Маршрут, вокзалы, время прибытия для выбранного поезда с учетом указанной станции отправления.
   * 
   * @param month Месяц выезда, 1-12 (required)
   * @param day Дата выезда, 1-31 (required)
   * @param trainNumber Номер поезда (required)
   * @param codeFrom Код станции отправления (required)
   * @param time Часть из trainNumber через &#x60;-&#x60; (required)
   * @param sessionId Session-Id header (required)
   * @param installId Install-Id header (required)
   * @param authorization Authorization header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;TrainRouteStations&gt;
   */
  @GET("trains/{month}/{day}/{trainNumber}/route")
  @Headers({ "Content-Type:application/json" })
  Call<TrainRouteStations> trainsMonthDayTrainNumberRouteGet(
    @Path("month") Integer month, @Path("day") Integer day, @Path("trainNumber") String trainNumber, @Query("codeFrom") String codeFrom, @Query("time") String time, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * Пересадочные маршруты
   * 
   * @param month Месяц выезда, 1-12 (required)
   * @param day Дата выезда, 1-31 (required)
   * @param transfer Код станции-пересадки (required)
   * @param from Код станции отправления (required)
   * @param to Код станции назначения (required)
   * @param sessionId Session-Id header (required)
   * @param installId Install-Id header (required)
   * @param beginingHour Начало временного интервала отправления в 24-часовом формате (с какого часа) (optional)
   * @param endHour Конец временного интервала отправления в 24-часовом формате (до какого часа) (optional)
   * @param adults Количество взрослых (optional)
   * @param authorization Authorization header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;AvailableComplexRoutes&gt;
   */
  @GET("trains/{month}/{day}/transfer/{transfer}")
  @Headers({ "Content-Type:application/json" })
  Call<AvailableComplexRoutes> trainsMonthDayTransferTransferGet(
    @Path("month") Integer month, @Path("day") Integer day, @Path("transfer") String transfer, @Query("from") String from, @Query("to") String to, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Query("begining_hour") Integer beginingHour, @Query("end_hour") Integer endHour, @Query("adults") Integer adults, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * 
   * 
   * @param likeString likeString (required)
   * @param sessionId Session-Id header (required)
   * @param installId Install-Id header (required)
   * @param authorization Authorization header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;CatalogStations&gt;
   */
  @GET("trains/stations/{likeString}")
  @Headers({ "Content-Type:application/json" })
  Call<CatalogStations> trainsStationsLikeStringGet(
    @Path("likeString") String likeString, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * отзывы по поезду плюс рейтинг
   * 
   * @param trainNumber Номер поезда (required)
   * @param sessionId Session-Id header (required)
   * @param installId Install-Id header (required)
   * @param authorization Authorization header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;TrainReviews&gt;
   */
  @GET("trains/{trainNumber}/reviews")
  @Headers({ "Content-Type:application/json" })
  Call<TrainReviews> trainsTrainNumberReviewsGet(
    @Path("trainNumber") String trainNumber, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * (DEPRECATED)
   * Высылает письмо с подтверждением учетной записи
   * 
   * @param email email (required)
   * @param sessionId Session-Id header (optional)
   * @param installId Install-Id header (optional)
   * @param authorization Authorization header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;Success&gt;
   */
  
  @Deprecated

  @FormUrlEncoded
  @POST("users/me/activation-mail")
  Call<Success> usersMeActivationMailPost(
    @Field("email") String email, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * (DEPRECATED)
   * Высылает письмо со ссылкой подтверждения удаления персональных данных
   * 
   * @param authorization Authorization header (required)
   * @param sessionId Session-Id header (optional)
   * @param installId Install-Id header (optional)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;Success&gt;
   */
  
  @Deprecated

  @Headers({ "Content-Type:application/x-www-form-urlencoded" })
  @POST("users/me/delete-personal-data-request")
  Call<Success> usersMeDeletePersonalDataRequestPost(
    @Header("Authorization") String authorization, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * Информация о текущем пользователе
   * 
   * @param authorization Authorization header (required)
   * @param sessionId Session-Id header (optional)
   * @param installId Install-Id header (optional)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;User&gt;
   */
  @GET("users/me")
  @Headers({ "Content-Type:application/json" })
  Call<User> usersMeGet(
    @Header("Authorization") String authorization, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * Выбор предпочтений пользователя по соглашениям
   * 
   * @param personalAgreement personalAgreement (required)
   * @param adsAgreement adsAgreement (required)
   * @param authorization Authorization header (required)
   * @param sessionId Session-Id header (optional)
   * @param installId Install-Id header (optional)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;Success&gt;
   */
  
  
  @Headers({ "Content-Type:application/json" })
  @PUT("users/me/offer")
  Call<Success> usersMeOfferPut(
    @Query("personalAgreement") Boolean personalAgreement, @Query("adsAgreement") Boolean adsAgreement, @Header("Authorization") String authorization, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * Удаляет выбранный объект записи из пассажиров текущего пользователя
   * 
   * @param passengerId passengerId (required)
   * @param authorization Authorization header (required)
   * @param sessionId Session-Id header (optional)
   * @param installId Install-Id header (optional)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;Success&gt;
   */
  @DELETE("users/me/passengers")
  @Headers({ "Content-Type:application/json" })
  Call<Success> usersMePassengersDelete(
    @Query("passengerId") Long passengerId, @Header("Authorization") String authorization, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * Список пассажиров текущего пользователя
   * 
   * @param authorization Authorization header (required)
   * @param sessionId Session-Id header (optional)
   * @param installId Install-Id header (optional)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;List&lt;Passenger&gt;&gt;
   */
  @GET("users/me/passengers")
  @Headers({ "Content-Type:application/json" })
  Call<List<Passenger>> usersMePassengersGet(
    @Header("Authorization") String authorization, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * Добавление пассажиров текущему пользователю
   * 
   * @param body  (required)
   * @param authorization Authorization header (required)
   * @param sessionId Session-Id header (optional)
   * @param installId Install-Id header (optional)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;Passengers&gt;
   */
  
  
  @Headers({ "Content-Type:application/json" })
  @POST("users/me/passengers")
  Call<Passengers> usersMePassengersPost(
    @Body Passengers body, @Header("Authorization") String authorization, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * Обновление пассажира у текущего пользователя
   * 
   * @param body  (required)
   * @param authorization Authorization header (required)
   * @param sessionId Session-Id header (optional)
   * @param installId Install-Id header (optional)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;Passenger&gt;
   */
  
  
  @Headers({ "Content-Type:application/json" })
  @PUT("users/me/passengers")
  Call<Passenger> usersMePassengersPut(
    @Body Passenger body, @Header("Authorization") String authorization, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * (DEPRECATED)
   * Подтверждает учетную запись. Токен передается в письме.
   * 
   * @param token token (required)
   * @param password password (required)
   * @param sessionId Session-Id header (optional)
   * @param installId Install-Id header (optional)
   * @param authorization Authorization header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;Token&gt;
   */
  
  @Deprecated

  @FormUrlEncoded
  @PUT("users/me/password/activation")
  Call<Token> usersMePasswordActivationPut(
    @Field("token") String token, @Field("password") String password, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * 
   * 
   * @param authorization Authorization header (required)
   * @param sessionId Session-Id header (optional)
   * @param installId Install-Id header (optional)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;Success&gt;
   */
  
  @Headers({ "Content-Type:application/x-www-form-urlencoded" })
  @PUT("users/me/password/confirmation")
  Call<Success> usersMePasswordConfirmationPut(
    @Header("Authorization") String authorization, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * (DEPRECATED)
   * Обновляет пароль пользователя
   * 
   * @param currentPassword Текущий пароль (required)
   * @param newPassword Новый пароль (required)
   * @param authorization Authorization header (required)
   * @param sessionId Session-Id header (optional)
   * @param installId Install-Id header (optional)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;Success&gt;
   */
  
  @Deprecated

  @FormUrlEncoded
  @PUT("users/me/password")
  Call<Success> usersMePasswordPut(
    @Field("currentPassword") String currentPassword, @Field("newPassword") String newPassword, @Header("Authorization") String authorization, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * (DEPRECATED)
   * Высылает письмо со ссылкой на восстановление пароля
   * 
   * @param email email (required)
   * @param sessionId Session-Id header (optional)
   * @param installId Install-Id header (optional)
   * @param authorization Authorization header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;Success&gt;
   */
  
  @Deprecated

  @FormUrlEncoded
  @POST("users/me/password/recovery")
  Call<Success> usersMePasswordRecoveryPost(
    @Field("email") String email, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * (DEPRECATED)
   * Восстанавливает пароль пользователя. Токен из письма.
   * 
   * @param token token (required)
   * @param password password (required)
   * @param sessionId Session-Id header (optional)
   * @param installId Install-Id header (optional)
   * @param authorization Authorization header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;Success&gt;
   */
  
  @Deprecated

  @FormUrlEncoded
  @PUT("users/me/password/recovery")
  Call<Success> usersMePasswordRecoveryPut(
    @Field("token") String token, @Field("password") String password, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * Обновляет пароль пользователя
   * 
   * @param code Пятизнанчный код подтверждения (required)
   * @param newPassword newPassword (required)
   * @param authorization Authorization header (required)
   * @param sessionId Session-Id header (optional)
   * @param installId Install-Id header (optional)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;Success&gt;
   */
  
  
  @FormUrlEncoded
  @PUT("users/me/password/with-confirmation")
  Call<Success> usersMePasswordWithConfirmationPut(
    @Field("code") String code, @Field("newPassword") String newPassword, @Header("Authorization") String authorization, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * Высылает письмо со ссылкой подтверждения удаления персональных данных
   * 
   * @param fullName fullName (optional)
   * @param email email (optional)
   * @param phone phone (optional)
   * @param authorization Authorization header (required)
   * @param sessionId Session-Id header (optional)
   * @param installId Install-Id header (optional)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;Success&gt;
   */
  
  @Headers({ "Content-Type:application/x-www-form-urlencoded" })
  @DELETE("users/me/personal-data")
  Call<Success> usersMePersonalDataDelete(
    @Query("fullName") String fullName, @Query("email") String email, @Query("phone") String phone, @Header("Authorization") String authorization, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * Обновление информации о пользователе
   * 
   * @param body  (required)
   * @param authorization Authorization header (required)
   * @param sessionId Session-Id header (optional)
   * @param installId Install-Id header (optional)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;Success&gt;
   */
  
  
  @Headers({ "Content-Type:application/json" })
  @PUT("users/me")
  Call<Success> usersMePut(
    @Body User body, @Header("Authorization") String authorization, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * (DEPRECATED)
   * Регистрация пользователя. Автоматически отправляет письмо-подтверждение.
   * 
   * @param email email (required)
   * @param firstName firstName (required)
   * @param agreementForAds agreementForAds (required)
   * @param agreementForBuying agreementForBuying (required)
   * @param sessionId Session-Id header (optional)
   * @param installId Install-Id header (optional)
   * @param authorization Authorization header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;Success&gt;
   */
  
  @Deprecated

  @FormUrlEncoded
  @POST("users")
  Call<Success> usersPost(
    @Field("email") String email, @Field("firstName") String firstName, @Field("agreementForAds") Boolean agreementForAds, @Field("agreementForBuying") Boolean agreementForBuying, @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

  /**
   * Возвращает информацию о погоде в пунктах отправления и назначения заданного маршрута
   * 
   * @param departureStationCode departureStationCode (required)
   * @param arrivalStationCode arrivalStationCode (required)
   * @param departureDate departureDate (required)
   * @param arrivalDate arrivalDate (required)
   * @param sessionId Session-Id header (required)
   * @param installId Install-Id header (required)
   * @param authorization Authorization header (required)
   * @param acceptLanguage Accept-Language header (required)
   * @param requestId Request-Id header (required)
   * @param appAgent App-Agent header (required)
   * @param customDevTerminal Custom-Dev-Terminal header (required)
   * @return Call&lt;Weather&gt;
   */
  @GET("weather")
  @Headers({ "Content-Type:application/json" })
  Call<Weather> weatherGet(
    @Header("Session-Id") String sessionId, @Header("Install-Id") String installId, @Query("departureStationCode") String departureStationCode, @Query("arrivalStationCode") String arrivalStationCode, @Query("departureDate") DateTime departureDate, @Query("arrivalDate") DateTime arrivalDate, @Header("Authorization") String authorization, @Header("Accept-Language") String acceptLanguage, @Header("Request-Id") String requestId, @Header("App-Agent") String appAgent, @Header("Custom-Dev-Terminal") String customDevTerminal
  );

}
