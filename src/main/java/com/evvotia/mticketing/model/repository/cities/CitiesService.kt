/*
 * Holds a CitiesRepository reference and declares no members itself.
 */
package com.evvotia.mticketing.model.repository.cities

class CitiesService(
    private val citiesRepository: CitiesRepository
) {
}
