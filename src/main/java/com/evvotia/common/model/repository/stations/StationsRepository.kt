/*
 * Fetches station catalogs from the API, either the stations nearest a coordinate or those whose
 * text matches a search string, attaching the auth token when one is known. Both methods read
 * getAuthInfoNoError, turn each auth Resource state into either a Loading emission or an API call,
 * and pass the resulting Flowable through reauthorizationService.handle.
 */
package com.evvotia.common.model.repository.stations

import com.evvotia.common.api18.model.CatalogStations
import com.evvotia.common.data.services.api.ApiService
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.interactor.common.ReauthorizationService
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.mvp.UfsLocation
import io.reactivex.Flowable

class StationsRepository(
    private val apiService: ApiService,
    private val authorizationRepository: AuthorizationRepository,
    private val reauthorizationService: ReauthorizationService
) {

    fun getNearestStation(location: UfsLocation): Flowable<Resource<CatalogStations>> {
        val authInfo = authorizationRepository.getAuthInfoNoError()
        // Auth Loading is forwarded as Loading without calling the API. Success sends the token,
        // which is null when data is null. Failure still queries the API, only with a null token.
        return reauthorizationService.handle(
            authInfo.flatMap { res ->
                when (res) {
                    is Resource.Loading -> Resource.Loading<CatalogStations>().toFlowable()
                    is Resource.Success -> apiService.getNearestStations(
                        location.lon,
                        location.lat,
                        res.data?.token
                    )
                    is Resource.Failure -> apiService.getNearestStations(
                        location.lon, location.lat, null
                    )
                }
            }
        )
    }

    /**
     * Поиск станции по происзвольной строке
     * @param searchString искомый текст
     * */
    fun getStationsLike(searchString: String): Flowable<Resource<CatalogStations>> {
        val authInfo = authorizationRepository.getAuthInfoNoError()
        // Same auth dispatch as getNearestStation; searchString goes to the API unchanged, without
        // trimming or checks.
        return reauthorizationService.handle(
            authInfo.flatMap { res ->
                when (res) {
                    is Resource.Loading -> Resource.Loading<CatalogStations>().toFlowable()
                    is Resource.Success -> apiService.getStationsLike(
                        searchString,
                        res.data?.token
                    )
                    is Resource.Failure -> apiService.getStationsLike(
                        searchString, null
                    )
                }
            }
        )
    }

}
