/*
 * Keeps the direction screen's state as observable values: several CityModel station lists, two
 * texts, the requested Direction, the nearest-station result and two display flags. Each value has
 * three parts: a private nullable MutableLiveData, a read-only LiveData property that creates and
 * seeds that holder on first access, and a plain var that reads and writes through that LiveData.
 * Observers subscribe to the LiveData properties and code changes state through the vars, so every
 * assignment reaches them. Writes use setValue, so they must come from the main thread.
 */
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
    private var stationsData: MutableLiveData<List<CityModel>?>? = null
    /**
     * First access creates the holder and sets it to null explicitly. That assignment marks the
     * LiveData as holding a value, so an observer attached later gets an initial null callback
     * instead of waiting for the first real write.
     */
    val stationsLiveData: LiveData<List<CityModel>?>
        get() = stationsData ?: MutableLiveData<List<CityModel>?>().also { stationsData = it; it.value = null }

    /**
     * The unchecked cast holds only while this holder is written through this setter; the setter's
     * cast back to MutableLiveData holds because the getter above never returns anything else.
     */
    var stations: List<CityModel>?
        get() = stationsLiveData.value as List<CityModel>?
        set(value) {
            (stationsLiveData as MutableLiveData<List<CityModel>?>).value = value
        }


    //история станций
    private var historyStationsData: MutableLiveData<List<CityModel>?>? = null
    /**
     * This uses the same lazy pattern as stationsLiveData: the holder is created and seeded with
     * null by whichever of this getter or historyStations is touched first.
     */
    val historyStationsLiveData: LiveData<List<CityModel>?>
        get() = historyStationsData ?: MutableLiveData<List<CityModel>?>().also { historyStationsData = it; it.value = null }

    var historyStations: List<CityModel>?
        get() = historyStationsLiveData.value as List<CityModel>?
        set(value) {
            (historyStationsLiveData as MutableLiveData<List<CityModel>?>).value = value
        }


    //список популярных станций
    private var popularStationsData: MutableLiveData<List<CityModel>?>? = null
    /**
     * Reading popularStations before any write also creates the holder here, so that read returns
     * null rather than failing.
     */
    val popularStationsLiveData: LiveData<List<CityModel>?>
        get() = popularStationsData ?: MutableLiveData<List<CityModel>?>().also { popularStationsData = it; it.value = null }

    var popularStations: List<CityModel>?
        get() = popularStationsLiveData.value as List<CityModel>?
        set(value) {
            (popularStationsLiveData as MutableLiveData<List<CityModel>?>).value = value
        }


    //списки ближайших станций
    private var nearestStationsData: MutableLiveData<List<CityModel>?>? = null
    val nearestStationsLiveData: LiveData<List<CityModel>?>
        get() = nearestStationsData ?: MutableLiveData<List<CityModel>?>().also { nearestStationsData = it; it.value = null }

    /**
     * Assigning a list, even the same one again, dispatches to every active observer, because
     * setValue does not compare against the previous value.
     */
    var nearestStations: List<CityModel>?
        get() = nearestStationsLiveData.value as List<CityModel>?
        set(value) {
            (nearestStationsLiveData as MutableLiveData<List<CityModel>?>).value = value
        }


    //текст для пустого списка направлений
    private var directionsEmptyTextData: MutableLiveData<String?>? = null
    /**
     * This is null until assigned, so an observer of this text cannot tell "never set" from an
     * explicit null write.
     */
    val directionsEmptyTextLiveData: LiveData<String?>
        get() = directionsEmptyTextData ?: MutableLiveData<String?>().also { directionsEmptyTextData = it; it.value = null }

    var directionsEmptyText: String?
        get() = directionsEmptyTextLiveData.value as String?
        set(value) {
            (directionsEmptyTextLiveData as MutableLiveData<String?>).value = value
        }


    //текст в поисковой строке
    private var searchTextData: MutableLiveData<String?>? = null
    val searchTextLiveData: LiveData<String?>
        get() = searchTextData ?: MutableLiveData<String?>().also { searchTextData = it; it.value = null }

    var searchText: String?
        get() = searchTextLiveData.value as String?
        set(value) {
            (searchTextLiveData as MutableLiveData<String?>).value = value
        }

    //запрошенное направление
    private var directionRequestedData: MutableLiveData<Direction?>? = null
    val directionRequestedLiveData: LiveData<Direction?>
        get() = directionRequestedData ?: MutableLiveData<Direction?>().also { directionRequestedData = it; it.value = null }

    /**
     * Nullable in type, and the getter returns null while nothing is set.
     */
    var directionRequested: Direction?
        get() = directionRequestedLiveData.value as Direction?
        set(value) {
            (directionRequestedLiveData as MutableLiveData<Direction?>).value = value
        }

    //найдена ли ближайшая станция
    private var nearestExistsData: MutableLiveData<Boolean>? = null
    /**
     * The Boolean holders are seeded with false rather than null, which is what lets their getters
     * use !! without throwing. The non-null setter type never stores null either.
     */
    val nearestExistsLiveData: LiveData<Boolean>
        get() = nearestExistsData ?: MutableLiveData<Boolean>().also { nearestExistsData = it; it.value = false }

    /**
     * The first read creates the holder, so nearestExists is false until something assigns it.
     */
    var nearestExists: Boolean
        get() = nearestExistsLiveData.value!! as Boolean
        set(value) {
            (nearestExistsLiveData as MutableLiveData<Boolean>).value = value
        }


    //найденная ближайшая станция
    private var nearestStationData: MutableLiveData<CityModel?>? = null
    /**
     * Nothing here links this value to nearestExists; writing one leaves the other unchanged.
     */
    val nearestStationLiveData: LiveData<CityModel?>
        get() = nearestStationData ?: MutableLiveData<CityModel?>().also { nearestStationData = it; it.value = null }

    var nearestStation: CityModel?
        get() = nearestStationLiveData.value as CityModel?
        set(value) {
            (nearestStationLiveData as MutableLiveData<CityModel?>).value = value
        }


    //идет ли поиск ближайшей станции
    private var isProgressData: MutableLiveData<Boolean>? = null
    /**
     * This is seeded with false like nearestExistsLiveData, so isProgress reads false until
     * assigned.
     */
    val isProgressLiveData: LiveData<Boolean>
        get() = isProgressData ?: MutableLiveData<Boolean>().also { isProgressData = it; it.value = false }

    var isProgress: Boolean
        get() = isProgressLiveData.value!! as Boolean
        set(value) {
            (isProgressLiveData as MutableLiveData<Boolean>).value = value
        }

    //показывать ли направление
    private var showDirectionData: MutableLiveData<Boolean>? = null
    /**
     * This is seeded with false, so showDirection reads false until assigned, and observers
     * attached before any write receive false.
     */
    val showDirectionLiveData: LiveData<Boolean>
        get() = showDirectionData ?: MutableLiveData<Boolean>().also { showDirectionData = it; it.value = false }

    var showDirection: Boolean
        get() = showDirectionLiveData.value!! as Boolean
        set(value) {
            (showDirectionLiveData as MutableLiveData<Boolean>).value = value
        }
}
