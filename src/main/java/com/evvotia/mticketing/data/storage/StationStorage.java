/*
 * Contract for looking up geographic and rail reference data. It finds cities and geo cities by
 * name substring, cities by minimum latitude, minimum longitude and radius, one city by Latin
 * name, cities by a multi-station code and a rail terminal by short name. It also returns the
 * country list, which needs an Android Context.
 */
package com.evvotia.mticketing.data.storage;

import android.content.Context;

import com.evvotia.mticketing.domain.models.CityModel;
import com.evvotia.mticketing.domain.models.CountryModel;
import com.evvotia.mticketing.domain.models.GeoCityModel;
import com.evvotia.mticketing.domain.models.RailTerminalModel;

import java.util.List;

public interface StationStorage {
    List<GeoCityModel> searchGeoCities(String substring);
    List<CityModel> searchCities(String substring);
    List<CityModel> searchCities(double minLatitude, double minLongitude, int radius);
    CityModel searchCity(String latinName);
    List<CityModel> searchCitiesForCheckMultiStation(String multiStationCode);
    RailTerminalModel getRailTerminal(String shortName);
    List<CountryModel> getCountries(final Context context);
}
