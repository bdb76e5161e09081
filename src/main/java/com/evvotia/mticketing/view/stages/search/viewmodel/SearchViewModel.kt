/*
 * Holds the search screen's state as LiveData streams, each paired with a plain property that
 * reads or writes its current value. Most backing MutableLiveData objects are created lazily the
 * first time their LiveData getter runs and are seeded with a default then. The two promo flags
 * are created at construction and seeded on first read instead. Writers use the property setters
 * or the set and post functions, which cast the exposed LiveData back to MutableLiveData, while
 * views observe the LiveData getters. The companion keeps one shared instance, and every
 * construction overwrites it.
 */
package com.evvotia.mticketing.view.stages.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.CityModel
import com.evvotia.mticketing.domain.models.OrderViewModel
import com.evvotia.mticketing.domain.models.StationModel
import com.evvotia.mticketing.entity.promo_actions.domain.PromoActionDomainEntity
import com.evvotia.mticketing.entity.weather.ui.WeatherUiEntity
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull

class SearchViewModel : BaseViewModel() {

    /**
     * These fields stay null until their LiveData getter first runs, so code in this class reads
     * state through those getters rather than through the fields.
     */
    private var checkNearestTripData: MutableLiveData<Boolean>? = null
    private var destAnalCodeData: MutableLiveData<Int>? = null
    private var destinationCityData: MutableLiveData<CityModel>? = null
    private var destinationStationData: MutableLiveData<StationModel>? = null
    private var featureBusEnabledData: MutableLiveData<Boolean>? = null
    private var fromPromoData: MutableLiveData<Boolean>? = null
    private var gpsIconResourceData: MutableLiveData<Int>? = null
    private var isAfterAuthorizationData: MutableLiveData<Boolean>? = null
    private var isInProgressData: MutableLiveData<Boolean>? = null
    private var nearestLoadingTripData: MutableLiveData<Boolean>? = null
    private var nearestTripOrderData: MutableLiveData<OrderViewModel>? = null
    private var nearestTripWeatherData: MutableLiveData<WeatherUiEntity?>? = null
    private var originAnalCodeData: MutableLiveData<Int>? = null
    private var originCityData: MutableLiveData<CityModel>? = null
    private var originStationData: MutableLiveData<StationModel>? = null
    private var promoActionsData: MutableLiveData<List<PromoActionDomainEntity>>? = null
    private var selectedTripTypeBusData: MutableLiveData<Boolean>? = null
    private var timeToNearestTripData: MutableLiveData<String>? = null
    /**
     * Unlike the fields above, these two objects exist from construction with no value, and their
     * getters fill in false on first read.
     */
    private var promoIsInProgressData: MutableLiveData<Boolean> = MutableLiveData()
    private var showPromoErrorData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Reading or writing the property runs the getter below, so the MutableLiveData is always
     * created before use, and the cast in the setter holds because that getter only ever returns a
     * MutableLiveData.
     */
    var checkNearestTrip: Boolean
        get() = checkNearestTripLiveData.value ?: false
        set(checkNearestTrip) {
            (checkNearestTripLiveData as MutableLiveData).value = checkNearestTrip
        }

    val checkNearestTripLiveData: LiveData<Boolean>
        get() {
            // The !! is needed because Kotlin cannot smart-cast a mutable property after a null
            // check. Seeding false means an observer is called with false as soon as it becomes
            // active.
            if (checkNearestTripData == null) {
                checkNearestTripData = MutableLiveData()
                checkNearestTripData!!.value = false
            }
            return checkNearestTripData!!
        }

    /**
     * Uses !! rather than a fallback, relying on the -1 that the lazy getter seeds. The setter
     * accepts only a non-null Int, so no null is ever stored here.
     */
    var destAnalCode: Int
        get() = destAnalCodeLiveData.value!!
        set(destAnalCode) {
            (destAnalCodeLiveData as MutableLiveData).value = destAnalCode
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
        set(destinationCity) {
            (destinationCityLiveData as MutableLiveData).value = destinationCity
        }

    /**
     * No initial value is stored here, unlike the station fields. Observers are not called until a
     * city is first assigned, and destinationCity reads null until then.
     */
    val destinationCityLiveData: LiveData<CityModel>
        get() {
            if (destinationCityData == null) {
                destinationCityData = MutableLiveData()
            }
            return destinationCityData!!
        }

    var destinationStation: StationModel?
        get() = destinationStationLiveData.value
        set(destinationStation) {
            (destinationStationLiveData as MutableLiveData).value = destinationStation
        }

    val destinationStationLiveData: LiveData<StationModel>
        get() {
            if (destinationStationData == null) {
                destinationStationData = MutableLiveData()
                // Storing null explicitly is different from leaving the LiveData unset, because it
                // bumps the LiveData version. Observers that attach later are therefore called
                // once with null.
                destinationStationData!!.value = null
            }
            return destinationStationData!!
        }

    var featureBusEnabled: Boolean
        get() = featureBusEnabledLiveData.value ?: false
        set(featureBusEnabled) {
            (featureBusEnabledLiveData as MutableLiveData).value = featureBusEnabled
        }

    val featureBusEnabledLiveData: LiveData<Boolean>
        get() {
            if (featureBusEnabledData == null) {
                featureBusEnabledData = MutableLiveData()
                featureBusEnabledData!!.value = false
            }
            return featureBusEnabledData!!
        }

    /**
     * Falls back through defaultValueIfNull rather than ?: false, so what a null reads as depends
     * on that helper.
     */
    var fromPromo: Boolean
        get() = fromPromoLiveData.value.defaultValueIfNull()
        set(fromPromo) {
            (fromPromoLiveData as MutableLiveData).value = fromPromo
        }

    val fromPromoLiveData: LiveData<Boolean>
        get() {
            if (fromPromoData == null) {
                fromPromoData = MutableLiveData()
                fromPromoData!!.value = false
            }
            return fromPromoData!!
        }

    /**
     * Holds a drawable resource id, which starts as the disabled-geolocation icon seeded by the
     * getter below.
     */
    var gpsIconResource: Int
        get() = gpsIconResourceLiveData.value!!
        set(gpsIconResource) {
            (gpsIconResourceLiveData as MutableLiveData).value = gpsIconResource
        }

    val gpsIconResourceLiveData: LiveData<Int>
        get() {
            if (gpsIconResourceData == null) {
                gpsIconResourceData = MutableLiveData()
                gpsIconResourceData!!.value = R.drawable.ic_geolocation_disabled_dark
            }
            return gpsIconResourceData!!
        }

    /**
     * Read-only here; setAfterAuthorization is the only writer in this class. The !! relies on the
     * false seeded by the getter.
     */
    val isAfterAuthorization: Boolean
        get() = isAfterAuthorizationLiveData.value!!

    val isAfterAuthorizationLiveData: LiveData<Boolean>
        get() {
            if (isAfterAuthorizationData == null) {
                isAfterAuthorizationData = MutableLiveData()
                isAfterAuthorizationData!!.value = false
            }
            return isAfterAuthorizationData!!
        }

    /**
     * Read-only here; setInProgress is its only writer in this class. The !! relies on the false
     * seeded by the getter.
     */
    val isInProgress: Boolean
        get() = isInProgressLiveData.value!!

    val isInProgressLiveData: LiveData<Boolean>
        get() {
            if (isInProgressData == null) {
                isInProgressData = MutableLiveData()
                isInProgressData!!.value = false
            }
            return isInProgressData!!
        }

    var nearestTripLoading: Boolean
        get() = nearestTripLoadingLiveData.value.defaultValueIfNull()
        set(nearestTripLoading) {
            (nearestTripLoadingLiveData as MutableLiveData).value = nearestTripLoading
        }

    val nearestTripLoadingLiveData: LiveData<Boolean>
        get() {
            // The field's word order differs from the property name, but it is the only backing
            // object for nearestTripLoading.
            if (nearestLoadingTripData == null) {
                nearestLoadingTripData = MutableLiveData()
                nearestLoadingTripData!!.value = false
            }
            return nearestLoadingTripData!!
        }

    var nearestTripOrder: OrderViewModel?
        get() = nearestTripOrderLiveData.value
        set(nearestTripOrder) {
            (nearestTripOrderLiveData as MutableLiveData).value = nearestTripOrder
        }

    val nearestTripOrderLiveData: LiveData<OrderViewModel>
        get() {
            if (nearestTripOrderData == null) {
                nearestTripOrderData = MutableLiveData()
                nearestTripOrderData!!.value = null
            }
            return nearestTripOrderData!!
        }

    var nearestTripWeather: WeatherUiEntity?
        get() = nearestTripWeatherLiveData.value
        set(nearestTripWeather) {
            (nearestTripWeatherLiveData as MutableLiveData).value = nearestTripWeather
        }

    /**
     * The type argument is nullable, so both the setter and observers can receive null as the
     * weather value.
     */
    val nearestTripWeatherLiveData: LiveData<WeatherUiEntity?>
        get() {
            if (nearestTripWeatherData == null) {
                nearestTripWeatherData = MutableLiveData()
                nearestTripWeatherData!!.value = null
            }
            return nearestTripWeatherData!!
        }

    var originAnalCode: Int
        get() = originAnalCodeLiveData.value!!
        set(originAnalCode) {
            (originAnalCodeLiveData as MutableLiveData).value = originAnalCode
        }

    /**
     * Seeded with -1, the same as the destination code, so both codes start at the same value
     * until they are assigned.
     */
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
        set(originCity) {
            (originCityLiveData as MutableLiveData).value = originCity
        }

    val originCityLiveData: LiveData<CityModel>
        get() {
            if (originCityData == null) {
                originCityData = MutableLiveData()
            }
            return originCityData!!
        }

    var originStation: StationModel?
        get() = originStationLiveData.value
        set(originStation) {
            (originStationLiveData as MutableLiveData).value = originStation
        }

    val originStationLiveData: LiveData<StationModel>
        get() {
            if (originStationData == null) {
                originStationData = MutableLiveData()
                originStationData!!.value = null
            }
            return originStationData!!
        }

    var promoActions: List<PromoActionDomainEntity>?
        get() = promoActionsLiveData.value
        set(promoActions) {
            (promoActionsLiveData as MutableLiveData).value = promoActions
        }

    /**
     * Starts with an explicit null, so observers get one null call before any list is assigned
     * through promoActions.
     */
    val promoActionsLiveData: LiveData<List<PromoActionDomainEntity>>
        get() {
            if (promoActionsData == null) {
                promoActionsData = MutableLiveData()
                promoActionsData!!.value = null
            }
            return promoActionsData!!
        }

    var promoIsInProgress: Boolean
        get() = promoIsInProgressLiveData.value ?: false
        set(progress) {
            (promoIsInProgressLiveData as MutableLiveData).value = progress
        }

    val promoIsInProgressLiveData: LiveData<Boolean>
        get() {
            // Checks the value rather than the field, because this field is never null. A false or
            // true written by the setter is left as it is, and only an unset value is replaced
            // with false.
            if (promoIsInProgressData.value == null) {
                promoIsInProgressData.value = false
            }
            return promoIsInProgressData
        }

    var selectedTripTypeBus: Boolean
        get() = selectedTripTypeBusLiveData.value ?: false
        set(selectedTripTypeBus) {
            (selectedTripTypeBusLiveData as MutableLiveData).value = selectedTripTypeBus
        }

    val selectedTripTypeBusLiveData: LiveData<Boolean>
        get() {
            if (selectedTripTypeBusData == null) {
                selectedTripTypeBusData = MutableLiveData()
                selectedTripTypeBusData!!.value = false
            }
            return selectedTripTypeBusData!!
        }

    var showPromoError: Boolean
        get() = showPromoErrorLiveData.value ?: false
        set(error) {
            (showPromoErrorLiveData as MutableLiveData).value = error
        }

    val showPromoErrorLiveData: LiveData<Boolean>
        get() {
            // Follows the same rule as the progress flag: false is seeded only while no value has
            // been stored.
            if (showPromoErrorData.value == null) {
                showPromoErrorData.value = false
            }
            return showPromoErrorData
        }

    /**
     * Both the getter and the setter pass the string through defaultValueIfNull. The stored value
     * starts empty, as seeded by the lazy getter below.
     */
    var timeToNearestTrip: String
        get() = timeToNearestTripLiveData.value.defaultValueIfNull()
        set(timeToNearestTrip) {
            (timeToNearestTripLiveData as MutableLiveData).value = timeToNearestTrip.defaultValueIfNull()
        }

    val timeToNearestTripLiveData: LiveData<String>
        get() {
            if (timeToNearestTripData == null) {
                timeToNearestTripData = MutableLiveData()
                timeToNearestTripData!!.value = ""
            }
            return timeToNearestTripData!!
        }

    init {
        // The most recently created model becomes the shared instance
        instance = this
    }

    /**
     * Assigns through value, which LiveData allows only on the main thread. Observers are
     * therefore notified before this function returns.
     */
    fun postDestinationCity(destinationCity: CityModel?) {
        (destinationCityLiveData as MutableLiveData).value = destinationCity
    }

    /**
     * postValue hands the value to the main thread, so this function can be called from a
     * background thread. If several posts arrive before dispatch, only the last one is delivered.
     */
    fun postNearestTripLoading(loading: Boolean) {
        (nearestTripLoadingLiveData as MutableLiveData).postValue(loading)
    }

    /**
     * This uses postValue, unlike postDestinationCity, so originCity can still return the previous
     * city right after the call until the main thread applies the new one.
     */
    fun postOriginCity(originCity: CityModel?) {
        (originCityLiveData as MutableLiveData).postValue(originCity)
    }

    /**
     * This function is the only way in this class to change isAfterAuthorization. It sets the
     * value directly, so it must run on the main thread.
     */
    fun setAfterAuthorization(isAfterAuthorization: Boolean) {
        (isAfterAuthorizationLiveData as MutableLiveData).value = isAfterAuthorization
    }

    /**
     * This function is the only way in this class to change isInProgress. Like
     * setAfterAuthorization, it sets the value directly on the main thread.
     */
    fun setInProgress(isInProgress: Boolean) {
        (isInProgressLiveData as MutableLiveData).value = isInProgress
    }

    companion object {
        /**
         * Written both by init of every new SearchViewModel and by getInstance.
         */
        private var instance: SearchViewModel? = null

        /**
         * Creates a model only while none has been constructed yet. A caller that keeps an earlier
         * result still holds the old object after a newer construction replaces instance, so two
         * callers can observe different state.
         */
        fun getInstance(): SearchViewModel {
            if (instance == null) {
                instance = SearchViewModel()
            }
            return instance!!
        }
    }
}
