package com.evvotia.common.view.views.directions.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.evvotia.common.domain.models.CityModel
import com.evvotia.common.mvp.BaseViewModel

/**
 * Each screen value lives in a MutableLiveData created on the first read of its LiveData property;
 * the typed property beside it reads and writes that same holder.
 */
class DirectionViewModel : BaseViewModel() {
    enum class Direction {
        From,
        To
    }

    //массив станций
    private var stationsData: MutableLiveData? = null
    /**
     * Created and seeded with null on first access, so observers and the typed getter share one
     * holder from then on.
     */
    val stationsLiveData: LiveData<*>
        get() = stationsData ?: MutableLiveData().also { stationsData = it; it.value = null }

    /**
     * The unchecked cast holds only while this holder is written through this setter; the setter's
     * cast back to MutableLiveData holds because the getter above never returns anything else.
     */
    var stations: List<CityModel>?
        get() = stationsLiveData.value as List<CityModel>?
        set(value) {
            (stationsLiveData as MutableLiveData).value = value
        }


    //история станций
    private var historyStationsData: MutableLiveData? = null
    val historyStationsLiveData: LiveData<*>
        get() = historyStationsData ?: MutableLiveData().also { historyStationsData = it; it.value = null }

    var historyStations: List<CityModel>?
        get() = historyStationsLiveData.value as List<CityModel>?
        set(value) {
            (historyStationsLiveData as MutableLiveData).value = value
        }


    //список популярных станций
    private var popularStationsData: MutableLiveData? = null
    val popularStationsLiveData: LiveData<*>
        get() = popularStationsData ?: MutableLiveData().also { popularStationsData = it; it.value = null }

    var popularStations: List<CityModel>?
        get() = popularStationsLiveData.value as List<CityModel>?
        set(value) {
            (popularStationsLiveData as MutableLiveData).value = value
        }


    //списки ближайших станций
    private var nearestStationsData: MutableLiveData? = null
    val nearestStationsLiveData: LiveData<*>
        get() = nearestStationsData ?: MutableLiveData().also { nearestStationsData = it; it.value = null }

    var nearestStations: List<CityModel>?
        get() = nearestStationsLiveData.value as List<CityModel>?
        set(value) {
            (nearestStationsLiveData as MutableLiveData).value = value
        }


    //текст для пустого списка направлений
    private var directionsEmptyTextData: MutableLiveData? = null
    val directionsEmptyTextLiveData: LiveData<*>
        get() = directionsEmptyTextData ?: MutableLiveData().also { directionsEmptyTextData = it; it.value = null }

    var directionsEmptyText: String?
        get() = directionsEmptyTextLiveData.value as String?
        set(value) {
            (directionsEmptyTextLiveData as MutableLiveData).value = value
        }


    //текст в поисковой строке
    private var searchTextData: MutableLiveData? = null
    val searchTextLiveData: LiveData<*>
        get() = searchTextData ?: MutableLiveData().also { searchTextData = it; it.value = null }

    var searchText: String?
        get() = searchTextLiveData.value as String?
        set(value) {
            (searchTextLiveData as MutableLiveData).value = value
        }

    //запрошенное направление
    private var directionRequestedData: MutableLiveData? = null
    val directionRequestedLiveData: LiveData<*>
        get() = directionRequestedData ?: MutableLiveData().also { directionRequestedData = it; it.value = null }

    /**
     * Nullable in type, but the getter uses !!, so it throws while nothing is set; set it before
     * reading.
     */
    var directionRequested: Direction?
        get() = directionRequestedLiveData.value!! as Direction
        set(value) {
            (directionRequestedLiveData as MutableLiveData).value = value
        }

    //найдена ли ближайшая станция
    private var nearestExistsData: MutableLiveData? = null
    /**
     * Seeded with false rather than null, because the Boolean getter below unwraps with !!.
     */
    val nearestExistsLiveData: LiveData<*>
        get() = nearestExistsData ?: MutableLiveData().also { nearestExistsData = it; it.value = false }

    /**
     * The setter stores only non-null Booleans, so through this property the !! never meets null.
     */
    var nearestExists: Boolean
        get() = nearestExistsLiveData.value!! as Boolean
        set(value) {
            (nearestExistsLiveData as MutableLiveData).value = value
        }


    //найденная ближайшая станция
    private var nearestStationData: MutableLiveData? = null
    val nearestStationLiveData: LiveData<*>
        get() = nearestStationData ?: MutableLiveData().also { nearestStationData = it; it.value = null }

    var nearestStation: CityModel?
        get() = nearestStationLiveData.value as CityModel?
        set(value) {
            (nearestStationLiveData as MutableLiveData).value = value
        }


    //идет ли поиск ближайшей станции
    private var isProgressData: MutableLiveData? = null
    val isProgressLiveData: LiveData<*>
        get() = isProgressData ?: MutableLiveData().also { isProgressData = it; it.value = false }

    var isProgress: Boolean
        get() = isProgressLiveData.value!! as Boolean
        set(value) {
            (isProgressLiveData as MutableLiveData).value = value
        }

    //показывать ли направление
    private var showDirectionData: MutableLiveData? = null
    val showDirectionLiveData: LiveData<*>
        get() = showDirectionData ?: MutableLiveData().also { showDirectionData = it; it.value = false }

    var showDirection: Boolean
        get() = showDirectionLiveData.value!! as Boolean
        set(value) {
            (showDirectionLiveData as MutableLiveData).value = value
        }
}
