package com.evvotia.common.api18;

import com.evvotia.common.api18.model.AllowedAppVersions;
import com.evvotia.common.api18.model.Amount;
import com.evvotia.common.api18.model.AppInitResponse;
import com.evvotia.common.api18.model.AppInstallMeta;
import com.evvotia.common.api18.model.BaggageTickets;
import com.evvotia.common.api18.model.BaggagesPreorder;
import com.evvotia.common.api18.model.Cities;
import com.evvotia.common.api18.model.ClientSettingsItem;
import com.evvotia.common.api18.model.FeedBackMessage;
import com.evvotia.common.api18.model.InsurancePoliciesOpResult;
import com.evvotia.common.api18.model.InsuranceProduct;
import com.evvotia.common.api18.model.MealsMenu;
import com.evvotia.common.api18.model.MealsPreorder;
import com.evvotia.common.api18.model.MealsTickets;
import com.evvotia.common.api18.model.PromoAction;
import com.evvotia.common.api18.model.PromoActions;
import com.evvotia.common.api18.model.ResponseMessage;
import com.evvotia.common.api18.model.RzdTariff;
import com.evvotia.common.api18.model.ServerInfo;
import com.evvotia.common.api18.model.Success;
import com.evvotia.common.api18.model.Token;

import java.util.List;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * REST interface for API methods
 */
public interface _Api  {
  /**
   * Проверка допустимости версий
   * @param sessionId  (optional)
   * @param authorization  (optional)
   * @param acceptLanguage  (optional)
   * @param requestId  (optional)
   * @param appAgent  (optional)
   * @param customDevTerminal  (optional)
   * @deprecated
   * @return Call&lt;AllowedAppVersions&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @Deprecated
  @GET("app/allowed")
  Call<AllowedAppVersions> appAllowedGet(
    @retrofit2.http.Header("Session-Id") String sessionId, @retrofit2.http.Header("Authorization") String authorization, @retrofit2.http.Header("Accept-Language") String acceptLanguage, @retrofit2.http.Header("Request-Id") String requestId, @retrofit2.http.Header("App-Agent") String appAgent, @retrofit2.http.Header("Custom-Dev-Terminal") String customDevTerminal
  );
  

  /**
   * Отправка события в аналитику
   * 
   * @param name  (required)
   * @param sessionId  (optional)
   * @param body  (optional)
   * @param authorization  (optional)
   * @param acceptLanguage  (optional)
   * @param requestId  (optional)
   * @param appAgent  (optional)
   * @param customDevTerminal  (optional)
   * @return Call&lt;Void&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("app/event/{name}")
  Call<Void> appEventNamePost(
    @retrofit2.http.Path("name") String name, @retrofit2.http.Header("Session-Id") String sessionId, @retrofit2.http.Body Object body, @retrofit2.http.Header("Authorization") String authorization, @retrofit2.http.Header("Accept-Language") String acceptLanguage, @retrofit2.http.Header("Request-Id") String requestId, @retrofit2.http.Header("App-Agent") String appAgent, @retrofit2.http.Header("Custom-Dev-Terminal") String customDevTerminal
  );
  

  /**
   * Обратная связь
   * 
   * @param agreementForAds  (optional)
   * @param agreementForPersonal  (optional)
   * @param sessionId  (optional)
   * @param feedBackMessage  (optional)
   * @param authorization  (optional)
   * @param acceptLanguage  (optional)
   * @param requestId  (optional)
   * @param appAgent  (optional)
   * @param customDevTerminal  (optional)
   * @return Call&lt;ResponseMessage&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("app/feedback")
  Call<ResponseMessage> appFeedbackPost(
    @retrofit2.http.Query("agreementForAds") Boolean agreementForAds, @retrofit2.http.Query("agreementForPersonal") Boolean agreementForPersonal, @retrofit2.http.Header("Session-Id") String sessionId, @retrofit2.http.Body FeedBackMessage feedBackMessage, @retrofit2.http.Header("Authorization") String authorization, @retrofit2.http.Header("Accept-Language") String acceptLanguage, @retrofit2.http.Header("Request-Id") String requestId, @retrofit2.http.Header("App-Agent") String appAgent, @retrofit2.http.Header("Custom-Dev-Terminal") String customDevTerminal
  );
  

  /**
   * Передача мета-данных об установке приложения (сессия)
   * 
   * @param body  (optional)
   * @param installId  (optional)
   * @param oldInstallId  (optional)
   * @param authorization  (optional)
   * @param acceptLanguage  (optional)
   * @param requestId  (optional)
   * @param appAgent  (optional)
   * @param customDevTerminal  (optional)
   * @return Call&lt;AppInitResponse&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("app/init")
  Call<AppInitResponse> appInitPost(
    @retrofit2.http.Body AppInstallMeta body, @retrofit2.http.Header("Install-Id") String installId, @retrofit2.http.Query("oldInstallId") String oldInstallId, @retrofit2.http.Header("Authorization") String authorization, @retrofit2.http.Header("Accept-Language") String acceptLanguage, @retrofit2.http.Header("Request-Id") String requestId, @retrofit2.http.Header("App-Agent") String appAgent, @retrofit2.http.Header("Custom-Dev-Terminal") String customDevTerminal
  );
  

  /**
   * Подписка на пуш-уведомления об изменении цен на рейс
   * 
   * @param departureDate  (optional)
   * @param fromCode  (optional)
   * @param toCode  (optional)
   * @param sessionId  (optional)
   * @param adults  (optional)
   * @param authorization  (optional)
   * @param acceptLanguage  (optional)
   * @param requestId  (optional)
   * @param appAgent  (optional)
   * @param customDevTerminal  (optional)
   * @deprecated
   * @return Call&lt;Void&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @Deprecated
  @POST("app/notification")
  Call<Void> appNotificationPost(
    @retrofit2.http.Query("departureDate") String departureDate, @retrofit2.http.Query("fromCode") String fromCode, @retrofit2.http.Query("toCode") String toCode, @retrofit2.http.Header("Session-Id") String sessionId, @retrofit2.http.Query("adults") Integer adults, @retrofit2.http.Header("Authorization") String authorization, @retrofit2.http.Header("Accept-Language") String acceptLanguage, @retrofit2.http.Header("Request-Id") String requestId, @retrofit2.http.Header("App-Agent") String appAgent, @retrofit2.http.Header("Custom-Dev-Terminal") String customDevTerminal
  );
  

  /**
   * Серверная информация
   * @param sessionId  (optional)
   * @param authorization  (optional)
   * @param acceptLanguage  (optional)
   * @param requestId  (optional)
   * @param appAgent  (optional)
   * @param customDevTerminal  (optional)
   * @deprecated
   * @return Call&lt;ServerInfo&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @Deprecated
  @GET("app/server-info")
  Call<ServerInfo> appServerInfoGet(
    @retrofit2.http.Header("Session-Id") String sessionId, @retrofit2.http.Header("Authorization") String authorization, @retrofit2.http.Header("Accept-Language") String acceptLanguage, @retrofit2.http.Header("Request-Id") String requestId, @retrofit2.http.Header("App-Agent") String appAgent, @retrofit2.http.Header("Custom-Dev-Terminal") String customDevTerminal
  );
  

  /**
   * Запрос настроек клиентского приложения
   * @param sessionId  (optional)
   * @param authorization  (optional)
   * @param acceptLanguage  (optional)
   * @param requestId  (optional)
   * @param appAgent  (optional)
   * @param customDevTerminal  (optional)
   * @deprecated
   * @return Call&lt;List&lt;ClientSettingsItem&gt;&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @Deprecated
  @GET("app/settings")
  Call<List<ClientSettingsItem>> appSettingsGet(
    @retrofit2.http.Header("Session-Id") String sessionId, @retrofit2.http.Header("Authorization") String authorization, @retrofit2.http.Header("Accept-Language") String acceptLanguage, @retrofit2.http.Header("Request-Id") String requestId, @retrofit2.http.Header("App-Agent") String appAgent, @retrofit2.http.Header("Custom-Dev-Terminal") String customDevTerminal
  );
  

  /**
   * Каталог городов
   * 
   * @param sessionId  (optional)
   * @param from  (optional)
   * @param authorization  (optional)
   * @param acceptLanguage  (optional)
   * @param requestId  (optional)
   * @param appAgent  (optional)
   * @param customDevTerminal  (optional)
   * @return Call&lt;Cities&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @GET("catalog/cities/update")
  Call<Cities> catalogCitiesUpdateGet(
    @retrofit2.http.Header("Session-Id") String sessionId, @retrofit2.http.Query("from") DateTime from, @retrofit2.http.Header("Authorization") String authorization, @retrofit2.http.Header("Accept-Language") String acceptLanguage, @retrofit2.http.Header("Request-Id") String requestId, @retrofit2.http.Header("App-Agent") String appAgent, @retrofit2.http.Header("Custom-Dev-Terminal") String customDevTerminal
  );
  

  /**
   * Генерация GUID устройства
   * 
   * @param acceptLanguage  (optional)
   * @param authorization  (optional)
   * @param requestId  (optional)
   * @param appAgent  (optional)
   * @param customDevTerminal  (optional)
   * @deprecated
   * @return Call&lt;String&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @Deprecated
  @POST("device/guid")
  Call<String> deviceGuidPost(
    @retrofit2.http.Header("Accept-Language") String acceptLanguage, @retrofit2.http.Header("Authorization") String authorization, @retrofit2.http.Header("Request-Id") String requestId, @retrofit2.http.Header("App-Agent") String appAgent, @retrofit2.http.Header("Custom-Dev-Terminal") String customDevTerminal
  );
  

  /**
   * Смена Install-Id, device-id и GUID
   * 
   * @param newInstallId  (optional)
   * @param newDeviceId  (optional)
   * @param sessionId  (optional)
   * @param authorization  (optional)
   * @param acceptLanguage  (optional)
   * @param requestId  (optional)
   * @param appAgent  (optional)
   * @param customDevTerminal  (optional)
   * @deprecated
   * @return Call&lt;Success&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @Deprecated
  @PUT("device/guid")
  Call<Success> deviceGuidPut(
    @retrofit2.http.Query("new-Install-Id") String newInstallId, @retrofit2.http.Query("new-device-id") String newDeviceId, @retrofit2.http.Header("Session-Id") String sessionId, @retrofit2.http.Header("Authorization") String authorization, @retrofit2.http.Header("Accept-Language") String acceptLanguage, @retrofit2.http.Header("Request-Id") String requestId, @retrofit2.http.Header("App-Agent") String appAgent, @retrofit2.http.Header("Custom-Dev-Terminal") String customDevTerminal
  );
  

  /**
   * Передача данных геолокации устройства
   * 
   * @param longitude  (optional)
   * @param latitude  (optional)
   * @param city  (optional)
   * @param sessionId  (optional)
   * @param authorization  (optional)
   * @param acceptLanguage  (optional)
   * @param requestId  (optional)
   * @param appAgent  (optional)
   * @param customDevTerminal  (optional)
   * @return Call&lt;Success&gt;
   */
  @FormUrlEncoded
  @POST("device/location")
  Call<Success> deviceLocationPost(
    @retrofit2.http.Field("longitude") Double longitude, @retrofit2.http.Field("latitude") Double latitude, @retrofit2.http.Field("city") String city, @retrofit2.http.Header("Session-Id") String sessionId, @retrofit2.http.Header("Authorization") String authorization, @retrofit2.http.Header("Accept-Language") String acceptLanguage, @retrofit2.http.Header("Request-Id") String requestId, @retrofit2.http.Header("App-Agent") String appAgent, @retrofit2.http.Header("Custom-Dev-Terminal") String customDevTerminal
  );
  

  /**
   * Авторизация через Apple id
   * 
   * @param authorizationCode  (optional)
   * @param identityToken  (optional)
   * @param sessionId  (optional)
   * @param authorization  (optional)
   * @param acceptLanguage  (optional)
   * @param requestId  (optional)
   * @param appAgent  (optional)
   * @param customDevTerminal  (optional)
   * @return Call&lt;Token&gt;
   */
  @FormUrlEncoded
  @POST("do/apple-authorize")
  Call<Token> doAppleAuthorizePost(
    @retrofit2.http.Field("authorizationCode") String authorizationCode, @retrofit2.http.Field("identityToken") String identityToken, @retrofit2.http.Header("Session-Id") String sessionId, @retrofit2.http.Header("Authorization") String authorization, @retrofit2.http.Header("Accept-Language") String acceptLanguage, @retrofit2.http.Header("Request-Id") String requestId, @retrofit2.http.Header("App-Agent") String appAgent, @retrofit2.http.Header("Custom-Dev-Terminal") String customDevTerminal
  );
  

  /**
   * Верификация кода для входа в приложение
   * 
   * @param email  (optional)
   * @param code  (optional)
   * @param sessionId  (optional)
   * @param authorization  (optional)
   * @param acceptLanguage  (optional)
   * @param requestId  (optional)
   * @param appAgent  (optional)
   * @param customDevTerminal  (optional)
   * @return Call&lt;Token&gt;
   */
  @FormUrlEncoded
  @POST("do/authorize/code")
  Call<Token> doAuthorizeCodePost(
    @retrofit2.http.Field("email") String email, @retrofit2.http.Field("code") String code, @retrofit2.http.Header("Session-Id") String sessionId, @retrofit2.http.Header("Authorization") String authorization, @retrofit2.http.Header("Accept-Language") String acceptLanguage, @retrofit2.http.Header("Request-Id") String requestId, @retrofit2.http.Header("App-Agent") String appAgent, @retrofit2.http.Header("Custom-Dev-Terminal") String customDevTerminal
  );
  

  /**
   * Авторизация
   * 
   * @param email  (optional)
   * @param password  (optional)
   * @param sessionId  (optional)
   * @param authorization  (optional)
   * @param acceptLanguage  (optional)
   * @param requestId  (optional)
   * @param appAgent  (optional)
   * @param customDevTerminal  (optional)
   * @return Call&lt;Token&gt;
   */
  @FormUrlEncoded
  @POST("do/authorize")
  Call<Token> doAuthorizePost(
    @retrofit2.http.Field("email") String email, @retrofit2.http.Field("password") String password, @retrofit2.http.Header("Session-Id") String sessionId, @retrofit2.http.Header("Authorization") String authorization, @retrofit2.http.Header("Accept-Language") String acceptLanguage, @retrofit2.http.Header("Request-Id") String requestId, @retrofit2.http.Header("App-Agent") String appAgent, @retrofit2.http.Header("Custom-Dev-Terminal") String customDevTerminal
  );
  

  /**
   * Запрос одноразового кода для WEB
   * 
   * @param email  (optional)
   * @param agreementForAds  (optional)
   * @param agreementForBuying  (optional)
   * @param sessionId  (optional)
   * @param authorization  (optional)
   * @param acceptLanguage  (optional)
   * @param requestId  (optional)
   * @param appAgent  (optional)
   * @param customDevTerminal  (optional)
   * @return Call&lt;Void&gt;
   */
  @FormUrlEncoded
  @POST("do/authorize/simple-code-request")
  Call<Void> doAuthorizeSimpleCodeRequestPost(
    @retrofit2.http.Field("email") String email, @retrofit2.http.Field("agreementForAds") Boolean agreementForAds, @retrofit2.http.Field("agreementForBuying") Boolean agreementForBuying, @retrofit2.http.Header("Session-Id") String sessionId, @retrofit2.http.Header("Authorization") String authorization, @retrofit2.http.Header("Accept-Language") String acceptLanguage, @retrofit2.http.Header("Request-Id") String requestId, @retrofit2.http.Header("App-Agent") String appAgent, @retrofit2.http.Header("Custom-Dev-Terminal") String customDevTerminal
  );
  

  /**
   * Запрос access-токена по refresh-токену
   * 
   * @param refreshToken  (optional)
   * @param sessionId  (optional)
   * @param authorization  (optional)
   * @param acceptLanguage  (optional)
   * @param requestId  (optional)
   * @param appAgent  (optional)
   * @param customDevTerminal  (optional)
   * @return Call&lt;Token&gt;
   */
  @FormUrlEncoded
  @POST("do/reauthorize")
  Call<Token> doReauthorizePost(
    @retrofit2.http.Field("refreshToken") String refreshToken, @retrofit2.http.Header("Session-Id") String sessionId, @retrofit2.http.Header("Authorization") String authorization, @retrofit2.http.Header("Accept-Language") String acceptLanguage, @retrofit2.http.Header("Request-Id") String requestId, @retrofit2.http.Header("App-Agent") String appAgent, @retrofit2.http.Header("Custom-Dev-Terminal") String customDevTerminal
  );
  

  /**
   * Выключить или удалить выключение страхование по продуктам у заказа
   * 
   * @param orderId  (required)
   * @param productIds  (optional)
   * @param sessionId  (optional)
   * @param authorization  (optional)
   * @param acceptLanguage  (optional)
   * @param requestId  (optional)
   * @param appAgent  (optional)
   * @param customDevTerminal  (optional)
   * @return Call&lt;InsurancePoliciesOpResult&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @DELETE("insurance/policies/{orderId}")
  Call<InsurancePoliciesOpResult> insurancePoliciesOrderIdDelete(
    @retrofit2.http.Path("orderId") Long orderId, @retrofit2.http.Query("productIds") List<Long> productIds, @retrofit2.http.Header("Session-Id") String sessionId, @retrofit2.http.Header("Authorization") String authorization, @retrofit2.http.Header("Accept-Language") String acceptLanguage, @retrofit2.http.Header("Request-Id") String requestId, @retrofit2.http.Header("App-Agent") String appAgent, @retrofit2.http.Header("Custom-Dev-Terminal") String customDevTerminal
  );
  

  /**
   * Включить страхование по продуктам у заказа
   * 
   * @param orderId  (required)
   * @param productIds  (optional)
   * @param sessionId  (optional)
   * @param authorization  (optional)
   * @param acceptLanguage  (optional)
   * @param requestId  (optional)
   * @param appAgent  (optional)
   * @param customDevTerminal  (optional)
   * @return Call&lt;InsurancePoliciesOpResult&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("insurance/policies/{orderId}")
  Call<InsurancePoliciesOpResult> insurancePoliciesOrderIdPost(
    @retrofit2.http.Path("orderId") Long orderId, @retrofit2.http.Query("productIds") List<Long> productIds, @retrofit2.http.Header("Session-Id") String sessionId, @retrofit2.http.Header("Authorization") String authorization, @retrofit2.http.Header("Accept-Language") String acceptLanguage, @retrofit2.http.Header("Request-Id") String requestId, @retrofit2.http.Header("App-Agent") String appAgent, @retrofit2.http.Header("Custom-Dev-Terminal") String customDevTerminal
  );
  

  /**
   * Получение списка продуктов страхования
   * 
   * @param isOneWayTrip  (optional)
   * @param orderId  (optional)
   * @param sessionId  (optional)
   * @param authorization  (optional)
   * @param acceptLanguage  (optional)
   * @param requestId  (optional)
   * @param appAgent  (optional)
   * @param customDevTerminal  (optional)
   * @return Call&lt;List&lt;InsuranceProduct&gt;&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @GET("insurance/products")
  Call<List<InsuranceProduct>> insuranceProductsGet(
    @retrofit2.http.Query("isOneWayTrip") Boolean isOneWayTrip, @retrofit2.http.Query("orderId") Long orderId, @retrofit2.http.Header("Session-Id") String sessionId, @retrofit2.http.Header("Authorization") String authorization, @retrofit2.http.Header("Accept-Language") String acceptLanguage, @retrofit2.http.Header("Request-Id") String requestId, @retrofit2.http.Header("App-Agent") String appAgent, @retrofit2.http.Header("Custom-Dev-Terminal") String customDevTerminal
  );
  

  /**
   * Получение удаление билетов на дополнительный багаж
   * 
   * @param orderId  (required)
   * @param passengerId  (required)
   * @param sessionId  (optional)
   * @param authorization  (optional)
   * @param acceptLanguage  (optional)
   * @param requestId  (optional)
   * @param appAgent  (optional)
   * @param customDevTerminal  (optional)
   * @return Call&lt;Void&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @DELETE("orders/my/{orderId}/baggage/{passengerId}")
  Call<Void> ordersMyOrderIdBaggagePassengerIdDelete(
    @retrofit2.http.Path("orderId") Long orderId, @retrofit2.http.Path("passengerId") Long passengerId, @retrofit2.http.Header("Session-Id") String sessionId, @retrofit2.http.Header("Authorization") String authorization, @retrofit2.http.Header("Accept-Language") String acceptLanguage, @retrofit2.http.Header("Request-Id") String requestId, @retrofit2.http.Header("App-Agent") String appAgent, @retrofit2.http.Header("Custom-Dev-Terminal") String customDevTerminal
  );
  

  /**
   * Получение билетов на дополнительный багаж
   * 
   * @param body  (optional)
   * @param passengerId  (required)
   * @param orderId  (required)
   * @param sessionId  (optional)
   * @param authorization  (optional)
   * @param acceptLanguage  (optional)
   * @param requestId  (optional)
   * @param appAgent  (optional)
   * @param customDevTerminal  (optional)
   * @return Call&lt;BaggageTickets&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("orders/my/{orderId}/baggage/{passengerId}")
  Call<BaggageTickets> ordersMyOrderIdBaggagePassengerIdPost(
    @retrofit2.http.Body BaggagesPreorder body, @retrofit2.http.Path("passengerId") Long passengerId, @retrofit2.http.Path("orderId") Long orderId, @retrofit2.http.Header("Session-Id") String sessionId, @retrofit2.http.Header("Authorization") String authorization, @retrofit2.http.Header("Accept-Language") String acceptLanguage, @retrofit2.http.Header("Request-Id") String requestId, @retrofit2.http.Header("App-Agent") String appAgent, @retrofit2.http.Header("Custom-Dev-Terminal") String customDevTerminal
  );
  

  /**
   * Расчет цены на дополнительную ручную кладь
   * 
   * @param orderId  (required)
   * @param passengerId  (required)
   * @param luggageType  (required)
   * @param sessionId  (optional)
   * @param authorization  (optional)
   * @param acceptLanguage  (optional)
   * @param requestId  (optional)
   * @param appAgent  (optional)
   * @param customDevTerminal  (optional)
   * @return Call&lt;Amount&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @GET("orders/my/{orderId}/baggage/pricing/{passengerId}/extra-hand-luggage")
  Call<Amount> ordersMyOrderIdBaggagePricingPassengerIdExtraHandLuggageGet(
    @retrofit2.http.Path("orderId") Long orderId, @retrofit2.http.Path("passengerId") Long passengerId, @retrofit2.http.Query("luggageType") String luggageType, @retrofit2.http.Header("Session-Id") String sessionId, @retrofit2.http.Header("Authorization") String authorization, @retrofit2.http.Header("Accept-Language") String acceptLanguage, @retrofit2.http.Header("Request-Id") String requestId, @retrofit2.http.Header("App-Agent") String appAgent, @retrofit2.http.Header("Custom-Dev-Terminal") String customDevTerminal
  );
  

  /**
   * Расчет цены на доплату за багаж в багажном отсеке
   * 
   * @param orderId  (required)
   * @param passengerId  (required)
   * @param description  (optional)
   * @param placeQuantity  (optional)
   * @param declaredValue  (optional)
   * @param carNumber  (optional)
   * @param sessionId  (optional)
   * @param authorization  (optional)
   * @param acceptLanguage  (optional)
   * @param requestId  (optional)
   * @param appAgent  (optional)
   * @param customDevTerminal  (optional)
   * @return Call&lt;Amount&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @GET("orders/my/{orderId}/baggage/pricing/{passengerId}/luggage-in-baggage-room")
  Call<Amount> ordersMyOrderIdBaggagePricingPassengerIdLuggageInBaggageRoomGet(
    @retrofit2.http.Path("orderId") Long orderId, @retrofit2.http.Path("passengerId") Long passengerId, @retrofit2.http.Query("description") String description, @retrofit2.http.Query("placeQuantity") Integer placeQuantity, @retrofit2.http.Query("declaredValue") Double declaredValue, @retrofit2.http.Query("carNumber") String carNumber, @retrofit2.http.Header("Session-Id") String sessionId, @retrofit2.http.Header("Authorization") String authorization, @retrofit2.http.Header("Accept-Language") String acceptLanguage, @retrofit2.http.Header("Request-Id") String requestId, @retrofit2.http.Header("App-Agent") String appAgent, @retrofit2.http.Header("Custom-Dev-Terminal") String customDevTerminal
  );
  

  /**
   * Расчет цены на перевозку животного
   * 
   * @param orderId  (required)
   * @param passengerId  (required)
   * @param description  (optional)
   * @param sessionId  (optional)
   * @param authorization  (optional)
   * @param acceptLanguage  (optional)
   * @param requestId  (optional)
   * @param appAgent  (optional)
   * @param customDevTerminal  (optional)
   * @return Call&lt;Amount&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @GET("orders/my/{orderId}/baggage/pricing/{passengerId}/pet-transportation")
  Call<Amount> ordersMyOrderIdBaggagePricingPassengerIdPetTransportationGet(
    @retrofit2.http.Path("orderId") Long orderId, @retrofit2.http.Path("passengerId") Long passengerId, @retrofit2.http.Query("description") String description, @retrofit2.http.Header("Session-Id") String sessionId, @retrofit2.http.Header("Authorization") String authorization, @retrofit2.http.Header("Accept-Language") String acceptLanguage, @retrofit2.http.Header("Request-Id") String requestId, @retrofit2.http.Header("App-Agent") String appAgent, @retrofit2.http.Header("Custom-Dev-Terminal") String customDevTerminal
  );
  

  /**
   * Доступные опции питания для пассажира в рейсе
   * 
   * @param orderId  (required)
   * @param passengerId  (required)
   * @param sessionId  (optional)
   * @param authorization  (optional)
   * @param acceptLanguage  (optional)
   * @param requestId  (optional)
   * @param appAgent  (optional)
   * @param customDevTerminal  (optional)
   * @return Call&lt;MealsMenu&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @GET("orders/my/{orderId}/meals/menu/{passengerId}")
  Call<MealsMenu> ordersMyOrderIdMealsMenuPassengerIdGet(
    @retrofit2.http.Path("orderId") Long orderId, @retrofit2.http.Path("passengerId") Long passengerId, @retrofit2.http.Header("Session-Id") String sessionId, @retrofit2.http.Header("Authorization") String authorization, @retrofit2.http.Header("Accept-Language") String acceptLanguage, @retrofit2.http.Header("Request-Id") String requestId, @retrofit2.http.Header("App-Agent") String appAgent, @retrofit2.http.Header("Custom-Dev-Terminal") String customDevTerminal
  );
  

  /**
   * Удаление питания на рейс
   * 
   * @param orderId  (required)
   * @param passengerId  (required)
   * @param sessionId  (optional)
   * @param authorization  (optional)
   * @param acceptLanguage  (optional)
   * @param requestId  (optional)
   * @param appAgent  (optional)
   * @param customDevTerminal  (optional)
   * @return Call&lt;Void&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @DELETE("orders/my/{orderId}/meals/{passengerId}")
  Call<Void> ordersMyOrderIdMealsPassengerIdDelete(
    @retrofit2.http.Path("orderId") Long orderId, @retrofit2.http.Path("passengerId") Long passengerId, @retrofit2.http.Header("Session-Id") String sessionId, @retrofit2.http.Header("Authorization") String authorization, @retrofit2.http.Header("Accept-Language") String acceptLanguage, @retrofit2.http.Header("Request-Id") String requestId, @retrofit2.http.Header("App-Agent") String appAgent, @retrofit2.http.Header("Custom-Dev-Terminal") String customDevTerminal
  );
  

  /**
   * Заказ питания на рейс
   * 
   * @param body  (optional)
   * @param orderId  (required)
   * @param passengerId  (required)
   * @param sessionId  (optional)
   * @param authorization  (optional)
   * @param acceptLanguage  (optional)
   * @param requestId  (optional)
   * @param appAgent  (optional)
   * @param customDevTerminal  (optional)
   * @return Call&lt;MealsTickets&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("orders/my/{orderId}/meals/{passengerId}")
  Call<MealsTickets> ordersMyOrderIdMealsPassengerIdPost(
    @retrofit2.http.Body MealsPreorder body, @retrofit2.http.Path("orderId") Long orderId, @retrofit2.http.Path("passengerId") Long passengerId, @retrofit2.http.Header("Session-Id") String sessionId, @retrofit2.http.Header("Authorization") String authorization, @retrofit2.http.Header("Accept-Language") String acceptLanguage, @retrofit2.http.Header("Request-Id") String requestId, @retrofit2.http.Header("App-Agent") String appAgent, @retrofit2.http.Header("Custom-Dev-Terminal") String customDevTerminal
  );
  

  /**
   * Получение данных для акции
   * 
   * @param alias  (required)
   * @param sessionId  (optional)
   * @param authorization  (optional)
   * @param acceptLanguage  (optional)
   * @param requestId  (optional)
   * @param appAgent  (optional)
   * @param customDevTerminal  (optional)
   * @return Call&lt;PromoAction&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @GET("promo-actions/alias/{alias}")
  Call<PromoAction> promoActionsAliasAliasGet(
    @retrofit2.http.Path("alias") String alias, @retrofit2.http.Header("Session-Id") String sessionId, @retrofit2.http.Header("Authorization") String authorization, @retrofit2.http.Header("Accept-Language") String acceptLanguage, @retrofit2.http.Header("Request-Id") String requestId, @retrofit2.http.Header("App-Agent") String appAgent, @retrofit2.http.Header("Custom-Dev-Terminal") String customDevTerminal
  );
  

  /**
   * Данные по всем акциям
   * 
   * @param sessionId  (optional)
   * @param authorization  (optional)
   * @param acceptLanguage  (optional)
   * @param requestId  (optional)
   * @param appAgent  (optional)
   * @param customDevTerminal  (optional)
   * @return Call&lt;PromoActions&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @GET("promo-actions/all-active")
  Call<PromoActions> promoActionsAllActiveGet(
    @retrofit2.http.Header("Session-Id") String sessionId, @retrofit2.http.Header("Authorization") String authorization, @retrofit2.http.Header("Accept-Language") String acceptLanguage, @retrofit2.http.Header("Request-Id") String requestId, @retrofit2.http.Header("App-Agent") String appAgent, @retrofit2.http.Header("Custom-Dev-Terminal") String customDevTerminal
  );
  

  /**
   * Получение списка тарифов поезда РЖД
   * @param sessionId  (optional)
   * @param authorization  (optional)
   * @param acceptLanguage  (optional)
   * @param requestId  (optional)
   * @param appAgent  (optional)
   * @param customDevTerminal  (optional)
   * @deprecated
   * @return Call&lt;List&lt;RzdTariff&gt;&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @Deprecated
  @GET("trains/tariffs")
  Call<List<RzdTariff>> trainsTariffsGet(
    @retrofit2.http.Header("Session-Id") String sessionId, @retrofit2.http.Header("Authorization") String authorization, @retrofit2.http.Header("Accept-Language") String acceptLanguage, @retrofit2.http.Header("Request-Id") String requestId, @retrofit2.http.Header("App-Agent") String appAgent, @retrofit2.http.Header("Custom-Dev-Terminal") String customDevTerminal
  );
  

}
