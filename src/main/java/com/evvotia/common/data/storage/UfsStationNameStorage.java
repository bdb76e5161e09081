/*
 * Keeps a most-recent-first history of CityModel entries as one JSON array in private preferences,
 * stored under a key with the same name as the file. Each public method reads the whole list,
 * changes it in memory and writes all of it back; the list has no size limit.
 */
package com.evvotia.common.data.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvotia.common.domain.models.CityModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UfsStationNameStorage {

    private static final String UFS_DIRECTIONS_PREF_NAME = "UFS_DIRECTIONS_PREF_NAME";

    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(UFS_DIRECTIONS_PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Moves the city to the front: saving A into [B, A, C] removes the equal entry and gives [A,
     * B, C]. The cast holds because getStationHistory declares ArrayList.
     */
    public void saveStation(Context context, CityModel directionModel) {
        List<CityModel> destinations = getStationHistory(context);
        destinations = putInList(directionModel, (ArrayList<CityModel>) destinations);
        writeStationList(context, destinations);
    }

    /**
     * Never returns null: when Gson yields null for the stored text, a new empty list is returned
     * instead.
     */
    public ArrayList<CityModel> getStationHistory(Context context) {
        ArrayList<CityModel> clusterDestinations;

        String gDestination = getPreferences(context).getString(UFS_DIRECTIONS_PREF_NAME, "");
        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<CityModel>>() {
        }.getType();
        clusterDestinations = gson.fromJson(gDestination, listType);

        return clusterDestinations == null ? new ArrayList<>() : clusterDestinations;
    }

    private List<CityModel> putInList(CityModel newCity, ArrayList<CityModel> destinations) {
        if (destinations.isEmpty()) {
            destinations.add(newCity);
        } else {
            destinations = removeIfExist(newCity, destinations);
            destinations.add(0, newCity);
        }
        return destinations;
    }

    public void removeStation(Context context, CityModel cityModel) {
        ArrayList<CityModel> cityModels = getStationHistory(context);
        cityModels = removeIfExist(cityModel, cityModels);
        writeStationList(context, cityModels);
    }

    /**
     * Matches entries by CityModel.equals and changes the passed list in place before returning
     * it.
     */
    private ArrayList<CityModel> removeIfExist(CityModel model, ArrayList<CityModel> destinations) {
        for (int i = 0; i < destinations.size(); i++) {
            if (destinations.get(i).equals(model)) {
                destinations.remove(i);
            }
        }
        return destinations;
    }

    /**
     * Writes an empty JSON array rather than removing the key, so later reads return an empty
     * list.
     */
    public void removeStations(Context context) {
        List<CityModel> cityModels = getStationHistory(context);
        if (cityModels != null) {
            cityModels.clear();
        }

        writeStationList(context, cityModels);
    }

    /**
     * apply saves in the background and returns no result, unlike the commit used in
     * UfsServerSwitcher.
     */
    private void writeStationList(Context context, List<CityModel> destinations) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        String destinationsJson = new Gson().toJson(destinations);
        editor.putString(UFS_DIRECTIONS_PREF_NAME, destinationsJson);
        editor.apply();
    }

}
