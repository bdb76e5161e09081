package com.evvotia.common.view.views.directions.viewmodel

import livedata.MutableValue
import androidx.lifecycle.LiveData
import com.evvotia.common.domain.models.CityModel
import com.evvotia.common.mvp.BaseViewModel

/**
 * Each screen value lives in a MutableValue created on the first read of its LiveData property;
 * the typed property beside it reads and writes that same holder.
 */
class DirectionViewModel : BaseViewModel() {
    enum class Direction {
        From,
        To
    }

    //массив станций
    private var stationsData: MutableValue? = null
    /**
     * Created and seeded with null on first access, so observers and the typed getter share one
     * holder from then on.
     */
    val stationsLiveData: LiveData<*>
        get() = stationsData ?: MutableValue().also { stationsData = it; it.value = null }

    /**
     * The unchecked cast holds only while this holder is written through this setter; the setter's
     * cast back to MutableValue holds because the getter above never returns anything else.
     */
    var stations: List<CityModel>?
        get() = stationsLiveData.value as List<CityModel>?
        set(value) {
            (stationsLiveData as MutableValue).value = value
        }


    //история станций
    private var historyStationsData: MutableValue? = null
    val historyStationsLiveData: LiveData<*>
        get() = historyStationsData ?: MutableValue().also { historyStationsData = it; it.value = null }

    var historyStations: List<CityModel>?
        get() = historyStationsLiveData.value as List<CityModel>?
        set(value) {
            (historyStationsLiveData as MutableValue).value = value
        }


    //список популярных станций
    private var popularStationsData: MutableValue? = null
    val popularStationsLiveData: LiveData<*>
        get() = popularStationsData ?: MutableValue().also { popularStationsData = it; it.value = null }

    var popularStations: List<CityModel>?
        get() = popularStationsLiveData.value as List<CityModel>?
        set(value) {
            (popularStationsLiveData as MutableValue).value = value
        }


    //списки ближайших станций
    private var nearestStationsData: MutableValue? = null
    val nearestStationsLiveData: LiveData<*>
        get() = nearestStationsData ?: MutableValue().also { nearestStationsData = it; it.value = null }

    var nearestStations: List<CityModel>?
        get() = nearestStationsLiveData.value as List<CityModel>?
        set(value) {
            (nearestStationsLiveData as MutableValue).value = value
        }


    //текст для пустого списка направлений
    private var directionsEmptyTextData: MutableValue? = null
    val directionsEmptyTextLiveData: LiveData<*>
        get() = directionsEmptyTextData ?: MutableValue().also { directionsEmptyTextData = it; it.value = null }

    var directionsEmptyText: String?
        get() = directionsEmptyTextLiveData.value as String?
        set(value) {
            (directionsEmptyTextLiveData as MutableValue).value = value
        }


    //текст в поисковой строке
    private var searchTextData: MutableValue? = null
    val searchTextLiveData: LiveData<*>
        get() = searchTextData ?: MutableValue().also { searchTextData = it; it.value = null }

    var searchText: String?
        get() = searchTextLiveData.value as String?
        set(value) {
            (searchTextLiveData as MutableValue).value = value
        }

    //запрошенное направление
    private var directionRequestedData: MutableValue? = null
    val directionRequestedLiveData: LiveData<*>
        get() = directionRequestedData ?: MutableValue().also { directionRequestedData = it; it.value = null }

    /**
     * Nullable in type, but the getter uses !!, so it throws while nothing is set; set it before
     * reading.
     */
    var directionRequested: Direction?
        get() = directionRequestedLiveData.value!! as Direction
        set(value) {
            (directionRequestedLiveData as MutableValue).value = value
        }

    //найдена ли ближайшая станция
    private var nearestExistsData: MutableValue? = null
    /**
     * Seeded with false rather than null, because the Boolean getter below unwraps with !!.
     */
    val nearestExistsLiveData: LiveData<*>
        get() = nearestExistsData ?: MutableValue().also { nearestExistsData = it; it.value = false }

    /**
     * The setter stores only non-null Booleans, so through this property the !! never meets null.
     */
    var nearestExists: Boolean
        get() = nearestExistsLiveData.value!! as Boolean
        set(value) {
            (nearestExistsLiveData as MutableValue).value = value
        }


    //найденная ближайшая станция
    private var nearestStationData: MutableValue? = null
    val nearestStationLiveData: LiveData<*>
        get() = nearestStationData ?: MutableValue().also { nearestStationData = it; it.value = null }

    var nearestStation: CityModel?
        get() = nearestStationLiveData.value as CityModel?
        set(value) {
            (nearestStationLiveData as MutableValue).value = value
        }


    //идет ли поиск ближайшей станции
    private var isProgressData: MutableValue? = null
    val isProgressLiveData: LiveData<*>
        get() = isProgressData ?: MutableValue().also { isProgressData = it; it.value = false }

    var isProgress: Boolean
        get() = isProgressLiveData.value!! as Boolean
        set(value) {
            (isProgressLiveData as MutableValue).value = value
        }

    //показывать ли направление
    private var showDirectionData: MutableValue? = null
    val showDirectionLiveData: LiveData<*>
        get() = showDirectionData ?: MutableValue().also { showDirectionData = it; it.value = false }

    var showDirection: Boolean
        get() = showDirectionLiveData.value!! as Boolean
        set(value) {
            (showDirectionLiveData as MutableValue).value = value
        }
}
