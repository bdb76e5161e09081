/*
 * Holds a CitiesRepository reference but declares no members using it.
 */
package com.evvotia.common.model.repository.cities

class CitiesService(private val citiesRepository: CitiesRepository) {


}
