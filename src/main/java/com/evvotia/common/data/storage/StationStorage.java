/*
 * Contract for station reference data: countries, which need a Context, rail terminals by station
 * code, and cities found by name prefix, by coordinates within a range, or by city code for the
 * multi-station check.
 */
package com.evvotia.common.data.storage;

import android.content.Context;

import com.evvotia.common.domain.models.CityModel;
import com.evvotia.common.domain.models.CountryModel;
import com.evvotia.common.domain.models.GeoCityModel;
import com.evvotia.common.domain.models.RailTerminalModel;

import java.util.List;

public interface StationStorage {

    List<CountryModel> getCountries(Context context);

    RailTerminalModel getRailTerminal(String stationCode);

    List<GeoCityModel> searchGeoCities(String prefix);

    List<CityModel> searchCities(String prefix);

    List<CityModel> searchCities(double latitude, double longitude, int range);

    CityModel searchCity(String prefix);

    List<CityModel> searchCitiesForCheckMultiStation(String cityCode);
}
