/*
 * Holds the state of a trip search (origin and destination city and station, nearest order,
 * pre-order and pre-pay orders with their weather and countdown texts, promo actions, progress
 * flags and a GPS icon), one LiveData holder per value. Each xxxLiveData getter creates its
 * MutableLiveData on first access and usually seeds a default. The matching plain property reads
 * that holder's value and writes by casting it back to MutableLiveData. Setters assign
 * synchronously, while the post methods use postValue and may be called from another thread. The
 * companion keeps one shared object: every construction replaces it, and instance returns the
 * latest one.
 */
package com.evvotia.common.view.stages.search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.evvotia.common.R
import com.evvotia.common.domain.models.CityModel
import com.evvotia.common.domain.models.OrderViewModel
import com.evvotia.common.domain.models.StationModel
import com.evvotia.common.entity.promo_actions.domain.PromoActionDomainEntity
import com.evvotia.common.entity.weather.ui.WeatherUiEntity
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.mvp.common.defaultValueIfNull

/**
 * No holder is created in the constructor except the two eager promo ones, so each value appears
 * only when its property or LiveData getter is first used, and that first use fixes the seed
 * observers will see.
 */
class SearchViewModel : BaseViewModel() {
    // fields
    private var buyPreorderIdFromDeeplinkData: MutableLiveData<Long?>? = null
    /**
     * Every nullable backing field stays null until its LiveData getter runs, and nothing else in
     * the class touches these fields directly, so any new accessor must go through the getter or
     * it may hit a null field.
     */
    private var checkNearestTripData: MutableLiveData<Boolean?>? = null
    /**
     * The non-null Int element type, the -1 seed and the Int-only setter together keep
     * destAnalCode's !! read from throwing.
     */
    private var destAnalCodeData: MutableLiveData<Int>? = null
    /**
     * Unlike most fields here, its getter seeds no value, so it stays unset until the first write.
     */
    private var destinationCityData: MutableLiveData<CityModel?>? = null
    private var destinationStationData: MutableLiveData<StationModel?>? = null
    private var featureBusEnabledData: MutableLiveData<Boolean?>? = null
    private var fromPromoData: MutableLiveData<Boolean?>? = null
    private var nearestTripLoadingData: MutableLiveData<Boolean?>? = null
    private var originAnalCodeData: MutableLiveData<Int>? = null
    /**
     * Like destinationCityData, this holder is created without a seed value.
     */
    private var originCityData: MutableLiveData<CityModel?>? = null
    private var originStationData: MutableLiveData<StationModel?>? = null
    private var progressTitleData: MutableLiveData<String?>? = null
    private var selectedTripTypeBusData: MutableLiveData<Boolean?>? = null
    private var timeToNearestTripData: MutableLiveData<String?>? = null
    private var nearestOrderData: MutableLiveData<OrderViewModel?>? = null
    private var nearestOrderWeatherData: MutableLiveData<WeatherUiEntity?>? = null
    private var nearestPreOrderData: MutableLiveData<OrderViewModel?>? = null
    private var nearestPreOrderWeatherData: MutableLiveData<WeatherUiEntity?>? = null
    private var timeToNearestPreOrderData: MutableLiveData<String?>? = null
    private var nearestPrePayOrdersData: MutableLiveData<List<OrderViewModel>?>? = null
    private var nearestPrePayOrderWeatherData: MutableLiveData<WeatherUiEntity?>? = null
    private var timeToNearestPrePayOrderData: MutableLiveData<String?>? = null
    private var isAfterAuthorizationData: MutableLiveData<Boolean>? = null
    private var isInProgressData: MutableLiveData<Boolean?>? = null
    private var promoActionsData: MutableLiveData<List<PromoActionDomainEntity>?>? = null
    private var gpsIconResourceData: MutableLiveData<Int>? = null
    /**
     * Built eagerly and empty, so its LiveData getter must fill in the default itself instead of
     * relying on lazy creation.
     */
    private val promoIsInProgressData = MutableLiveData<Boolean?>()
    private val showPromoErrorData = MutableLiveData<Boolean?>()

    // initialization
    init {
        // Each construction overwrites the companion's reference, so after new SearchViewModel()
        // anywhere, instance returns this object, not an earlier one.
        savedInstance = this
    }

    /**
     * Goes through the property setter, so it creates the holder if needed and, because it uses
     * value, delivers null to active observers synchronously on the calling thread.
     */
    fun clearBuyPreorderIdFromDeeplink() {
        buyPreorderIdFromDeeplink = null
    }

    /**
     * The cast in each setter always succeeds because every LiveData getter here returns its
     * MutableLiveData backing field.
     */
    var buyPreorderIdFromDeeplink: Long?
        get() = buyPreorderIdFromDeeplinkLiveData.value
        set(value) {
            (buyPreorderIdFromDeeplinkLiveData as MutableLiveData<Long?>).value = value
        }

    val buyPreorderIdFromDeeplinkLiveData: LiveData<Long?>
        get() {
            if (buyPreorderIdFromDeeplinkData == null) {
                buyPreorderIdFromDeeplinkData = MutableLiveData()
                // Seeding null explicitly marks the holder as set. Observers attached later then
                // receive a null callback, whereas a MutableLiveData built without a value calls
                // no observer until its first write.
                buyPreorderIdFromDeeplinkData!!.value = null
            }
            return buyPreorderIdFromDeeplinkData!!
        }

    /**
     * Falls back to false whenever the holder contains null, which matches the seed written on
     * creation.
     */
    var checkNearestTrip: Boolean
        get() = checkNearestTripLiveData.value ?: false
        set(value) {
            (checkNearestTripLiveData as MutableLiveData<Boolean?>).value = value
        }

    val checkNearestTripLiveData: LiveData<Boolean?>
        get() {
            if (checkNearestTripData == null) {
                checkNearestTripData = MutableLiveData<Boolean?>()
                checkNearestTripData!!.value = false
            }
            return checkNearestTripData!!
        }

    /**
     * The !! cannot fail through this class, since the holder is seeded with -1 and the setter
     * only accepts Int.
     */
    var destAnalCode: Int
        get() = destAnalCodeLiveData.value!!
        set(value) {
            (destAnalCodeLiveData as MutableLiveData<Int>).value = value
        }

    val destAnalCodeLiveData: LiveData<Int>
        get() {
            if (destAnalCodeData == null) {
                destAnalCodeData = MutableLiveData()
                destAnalCodeData!!.value = -1
            }
            return destAnalCodeData!!
        }

    var destinationCity: CityModel?
        get() = destinationCityLiveData.value
        set(value) {
            (destinationCityLiveData as MutableLiveData<CityModel?>).value = value
        }

    /**
     * Assigns through value rather than postValue, exactly as the destinationCity setter does. It
     * updates synchronously and, like any LiveData.setValue, must be called on the main thread.
     * postOriginCity is the asynchronous counterpart.
     */
    fun postDestinationCity(destinationCity: CityModel?) {
        (destinationCityLiveData as MutableLiveData<CityModel?>).value = destinationCity
    }

    val destinationCityLiveData: LiveData<CityModel?>
        get() {
            if (destinationCityData == null) {
                // No seed is written here, so new observers get no callback and destinationCity
                // reads null until some city is assigned.
                destinationCityData = MutableLiveData()
            }
            return destinationCityData!!
        }

    var destinationStation: StationModel?
        get() = destinationStationLiveData.value
        set(value) {
            (destinationStationLiveData as MutableLiveData<StationModel?>).value = value
        }

    val destinationStationLiveData: LiveData<StationModel?>
        get() {
            if (destinationStationData == null) {
                destinationStationData = MutableLiveData()
                destinationStationData!!.value = null
            }
            return destinationStationData!!
        }

    var featureBusEnabled: Boolean
        get() = featureBusEnabledLiveData.value ?: false
        set(value) {
            (featureBusEnabledLiveData as MutableLiveData<Boolean?>).value = value
        }

    val featureBusEnabledLiveData: LiveData<Boolean?>
        get() {
            if (featureBusEnabledData == null) {
                featureBusEnabledData = MutableLiveData<Boolean?>()
                featureBusEnabledData!!.value = false
            }
            return featureBusEnabledData!!
        }

    /**
     * The read passes the stored value through defaultValueIfNull, while the write stores the
     * Boolean as given.
     */
    var fromPromo: Boolean
        get() = fromPromoLiveData.value.defaultValueIfNull()
        set(value) {
            (fromPromoLiveData as MutableLiveData<Boolean?>).value = value
        }

    val fromPromoLiveData: LiveData<Boolean?>
        get() {
            if (fromPromoData == null) {
                fromPromoData = MutableLiveData<Boolean?>()
                fromPromoData!!.value = false
            }
            return fromPromoData!!
        }

    var nearestTripLoading: Boolean
        get() = nearestTripLoadingLiveData.value.defaultValueIfNull()
        set(value) {
            (nearestTripLoadingLiveData as MutableLiveData<Boolean?>).value = value
        }

    /**
     * postValue may come from a background thread, but the value lands only when the main thread
     * runs the posted task. A nearestTripLoading read right after this call can still return the
     * old value. If several posts arrive before that, observers see only the last one.
     */
    fun postNearestTripLoading(loading: Boolean) {
        (nearestTripLoadingLiveData as MutableLiveData<Boolean?>).postValue(loading)
    }

    val nearestTripLoadingLiveData: LiveData<Boolean?>
        get() {
            if (nearestTripLoadingData == null) {
                nearestTripLoadingData = MutableLiveData<Boolean?>()
                nearestTripLoadingData!!.value = false
            }
            return nearestTripLoadingData!!
        }

    /**
     * Mirrors destAnalCode: seeded with -1, written only as Int, so the !! read holds.
     */
    var originAnalCode: Int
        get() = originAnalCodeLiveData.value!!
        set(value) {
            (originAnalCodeLiveData as MutableLiveData<Int>).value = value
        }

    val originAnalCodeLiveData: LiveData<Int>
        get() {
            if (originAnalCodeData == null) {
                originAnalCodeData = MutableLiveData()
                originAnalCodeData!!.value = -1
            }
            return originAnalCodeData!!
        }

    var originCity: CityModel?
        get() = originCityLiveData.value
        set(value) {
            (originCityLiveData as MutableLiveData<CityModel?>).value = value
        }

    /**
     * Uses postValue, so it is callable off the main thread, but originCity may still return the
     * previous city until the main thread applies it.
     */
    fun postOriginCity(originCity: CityModel?) {
        (originCityLiveData as MutableLiveData<CityModel?>).postValue(originCity)
    }

    /**
     * Left unseeded like destinationCityLiveData, so observers receive nothing before the first
     * origin city is written.
     */
    val originCityLiveData: LiveData<CityModel?>
        get() {
            if (originCityData == null) {
                originCityData = MutableLiveData()
            }
            return originCityData!!
        }

    var originStation: StationModel?
        get() = originStationLiveData.value
        set(value) {
            (originStationLiveData as MutableLiveData<StationModel?>).value = value
        }

    val originStationLiveData: LiveData<StationModel?>
        get() {
            if (originStationData == null) {
                originStationData = MutableLiveData()
                originStationData!!.value = null
            }
            return originStationData!!
        }

    /**
     * The !! read depends on the non-null seed below and on the setter taking a non-null String.
     * Storing null through a cast LiveData would make this getter throw.
     */
    var progressTitle: String
        get() = progressTitleLiveData.value!!
        set(value) {
            (progressTitleLiveData as MutableLiveData<String?>).value = value
        }

    val progressTitleLiveData: LiveData<String?>
        get() {
            if (progressTitleData == null) {
                progressTitleData = MutableLiveData<String?>()
                progressTitleData!!.value = ""
            }
            return progressTitleData!!
        }

    var selectedTripTypeBus: Boolean
        get() = selectedTripTypeBusLiveData.value ?: false
        set(value) {
            (selectedTripTypeBusLiveData as MutableLiveData<Boolean?>).value = value
        }

    val selectedTripTypeBusLiveData: LiveData<Boolean?>
        get() {
            if (selectedTripTypeBusData == null) {
                selectedTripTypeBusData = MutableLiveData<Boolean?>()
                selectedTripTypeBusData!!.value = false
            }
            return selectedTripTypeBusData!!
        }

    /**
     * Read and write both pass through defaultValueIfNull, while the holder's type stays String?
     * for observers.
     */
    var timeToNearestTrip: String
        get() = timeToNearestTripLiveData.value.defaultValueIfNull()
        set(value) {
            (timeToNearestTripLiveData as MutableLiveData<String?>).value = value.defaultValueIfNull()
        }

    val timeToNearestTripLiveData: LiveData<String?>
        get() {
            if (timeToNearestTripData == null) {
                timeToNearestTripData = MutableLiveData<String?>()
                timeToNearestTripData!!.value = ""
            }
            return timeToNearestTripData!!
        }

    /**
     * The nearest order, its weather and its countdown text live in three separate holders.
     * Setting one never changes the others, so callers clear or refresh each of them explicitly.
     */
    var nearestOrder: OrderViewModel?
        get() = nearestOrderLiveData.value
        set(value) {
            (nearestOrderLiveData as MutableLiveData<OrderViewModel?>).value = value
        }

    val nearestOrderLiveData: LiveData<OrderViewModel?>
        get() {
            if (nearestOrderData == null) {
                nearestOrderData = MutableLiveData()
                nearestOrderData!!.value = null
            }
            return nearestOrderData!!
        }

    var nearestOrderWeather: WeatherUiEntity?
        get() = nearestOrderWeatherLiveData.value
        set(value) {
            (nearestOrderWeatherLiveData as MutableLiveData<WeatherUiEntity?>).value = value
        }

    val nearestOrderWeatherLiveData: LiveData<WeatherUiEntity?>
        get() {
            if (nearestOrderWeatherData == null) {
                nearestOrderWeatherData = MutableLiveData()
                nearestOrderWeatherData!!.value = null
            }
            return nearestOrderWeatherData!!
        }

    /**
     * Same pattern as nearestOrder: the pre-order, its weather and its countdown text are separate
     * holders updated independently.
     */
    var nearestPreOrder: OrderViewModel?
        get() = nearestPreOrderLiveData.value
        set(value) {
            (nearestPreOrderLiveData as MutableLiveData<OrderViewModel?>).value = value
        }

    val nearestPreOrderLiveData: LiveData<OrderViewModel?>
        get() {
            if (nearestPreOrderData == null) {
                nearestPreOrderData = MutableLiveData()
                nearestPreOrderData!!.value = null
            }
            return nearestPreOrderData!!
        }

    var nearestPreOrderWeather: WeatherUiEntity?
        get() = nearestPreOrderWeatherLiveData.value
        set(value) {
            (nearestPreOrderWeatherLiveData as MutableLiveData<WeatherUiEntity?>).value = value
        }

    val nearestPreOrderWeatherLiveData: LiveData<WeatherUiEntity?>
        get() {
            if (nearestPreOrderWeatherData == null) {
                nearestPreOrderWeatherData = MutableLiveData()
                nearestPreOrderWeatherData!!.value = null
            }
            return nearestPreOrderWeatherData!!
        }

    var timeToNearestPreOrder: String
        get() = timeToNearestPreOrderLiveData.value.defaultValueIfNull()
        set(value) {
            (timeToNearestPreOrderLiveData as MutableLiveData<String?>).value = value.defaultValueIfNull()
        }

    val timeToNearestPreOrderLiveData: LiveData<String?>
        get() {
            if (timeToNearestPreOrderData == null) {
                timeToNearestPreOrderData = MutableLiveData<String?>()
                timeToNearestPreOrderData!!.value = ""
            }
            return timeToNearestPreOrderData!!
        }

    /**
     * Holds a whole list rather than a single order. The null seed and an empty list stay distinct
     * values that observers can tell apart.
     */
    var nearestPrePayOrders: List<OrderViewModel>?
        get() = nearestPrePayOrdersLiveData.value
        set(value) {
            (nearestPrePayOrdersLiveData as MutableLiveData<List<OrderViewModel>?>).value = value
        }

    val nearestPrePayOrdersLiveData: LiveData<List<OrderViewModel>?>
        get() {
            if (nearestPrePayOrdersData == null) {
                nearestPrePayOrdersData = MutableLiveData()
                nearestPrePayOrdersData!!.value = null
            }
            return nearestPrePayOrdersData!!
        }

    var nearestPrePayOrderWeather: WeatherUiEntity?
        get() = nearestPrePayOrderWeatherLiveData.value
        set(value) {
            (nearestPrePayOrderWeatherLiveData as MutableLiveData<WeatherUiEntity?>).value = value
        }

    val nearestPrePayOrderWeatherLiveData: LiveData<WeatherUiEntity?>
        get() {
            if (nearestPrePayOrderWeatherData == null) {
                nearestPrePayOrderWeatherData = MutableLiveData()
                nearestPrePayOrderWeatherData!!.value = null
            }
            return nearestPrePayOrderWeatherData!!
        }

    var timeToNearestPrePayOrder: String
        get() = timeToNearestPrePayOrderLiveData.value.defaultValueIfNull()
        set(value) {
            (timeToNearestPrePayOrderLiveData as MutableLiveData<String?>).value = value.defaultValueIfNull()
        }

    val timeToNearestPrePayOrderLiveData: LiveData<String?>
        get() {
            if (timeToNearestPrePayOrderData == null) {
                timeToNearestPrePayOrderData = MutableLiveData<String?>()
                timeToNearestPrePayOrderData!!.value = ""
            }
            return timeToNearestPrePayOrderData!!
        }

    /**
     * The holder's type is non-null Boolean and it is seeded with false, so the !! read holds
     * through this class.
     */
    var isAfterAuthorization: Boolean
        get() = isAfterAuthorizationLiveData.value!!
        set(value) {
            (isAfterAuthorizationLiveData as MutableLiveData<Boolean>).value = value
        }

    val isAfterAuthorizationLiveData: LiveData<Boolean>
        get() {
            if (isAfterAuthorizationData == null) {
                isAfterAuthorizationData = MutableLiveData()
                isAfterAuthorizationData!!.value = false
            }
            return isAfterAuthorizationData!!
        }

    /**
     * The holder is typed Boolean? but the setter only takes Boolean, so the !! read relies on the
     * false seed and on no null being written through a cast.
     */
    var isInProgress: Boolean
        get() = isInProgressLiveData.value!!
        set(value) {
            (isInProgressLiveData as MutableLiveData<Boolean?>).value = value
        }

    val isInProgressLiveData: LiveData<Boolean?>
        get() {
            if (isInProgressData == null) {
                isInProgressData = MutableLiveData<Boolean?>()
                isInProgressData!!.value = false
            }
            return isInProgressData!!
        }

    /**
     * Unlike isInProgress, this getter falls back to false instead of asserting non-null.
     */
    var promoIsInProgress: Boolean
        get() {
            return promoIsInProgressLiveData.value ?: false
        }
        set(promoIsInProgress) {
            (promoIsInProgressLiveData as MutableLiveData<Boolean?>).value = promoIsInProgress
        }

    val promoIsInProgressLiveData: LiveData<Boolean?>
        get() {
            // This check runs on every access, not once, because the holder exists from
            // construction without a value. After the first access or any setter call, it never
            // finds null through this class.
            if (promoIsInProgressData.value == null) {
                promoIsInProgressData.value = false
            }
            return promoIsInProgressData
        }

    /**
     * Seeded with null, so observers receive null until a list is assigned; an empty list is a
     * different, separate value.
     */
    var promoActions: List<PromoActionDomainEntity>?
        get() = promoActionsLiveData.value
        set(promoActions) {
            (promoActionsLiveData as MutableLiveData<List<PromoActionDomainEntity>?>).value = promoActions
        }

    val promoActionsLiveData: LiveData<List<PromoActionDomainEntity>?>
        get() {
            if (promoActionsData == null) {
                promoActionsData = MutableLiveData()
                promoActionsData!!.value = null
            }
            return promoActionsData!!
        }

    /**
     * Reads false until something is written, via both the ?: fallback and the false seed filled
     * in by showPromoErrorLiveData.
     */
    var showPromoError: Boolean
        get() {
            return showPromoErrorLiveData.value ?: false
        }
        set(showPromoError) {
            (showPromoErrorLiveData as MutableLiveData<Boolean?>).value = showPromoError
        }

    val showPromoErrorLiveData: LiveData<Boolean?>
        get() {
            // As with promoIsInProgressData, the eagerly built holder is seeded lazily here the
            // first time it is found empty.
            if (showPromoErrorData.value == null) {
                showPromoErrorData.value = false
            }
            return showPromoErrorData
        }

    /**
     * Holds a drawable resource id. The !! read is covered by the seed and by the Int-only setter.
     */
    var gpsIconResource: Int
        get() = gpsIconResourceLiveData.value!!
        set(value) {
            (gpsIconResourceLiveData as MutableLiveData<Int>).value = value
        }


    val gpsIconResourceLiveData: LiveData<Int>
        get() {
            if (gpsIconResourceData == null) {
                gpsIconResourceData = MutableLiveData()
                // Starts with the ic_geolocation_disabled_dark drawable until some caller assigns
                // a different resource.
                gpsIconResourceData!!.value = R.drawable.ic_geolocation_disabled_dark
            }
            return gpsIconResourceData!!
        }

    /**
     * savedInstance is a static reference, so the shared object and every value in its holders
     * live on until a newer construction replaces it.
     */
    companion object {
        private var savedInstance: SearchViewModel? = null

        /**
         * When no instance exists yet, this constructs one. The init block already stores it into
         * savedInstance, and the assignment here stores the same object again before it is
         * returned.
         */
        val instance: SearchViewModel
            get() {
                if (savedInstance == null) {
                    savedInstance = SearchViewModel()
                }
                return savedInstance!!
            }
    }
}
