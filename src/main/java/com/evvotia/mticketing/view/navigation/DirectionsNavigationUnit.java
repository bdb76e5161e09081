/*
 * Opens the direction screen for a result, carrying which route end is being picked (From or To)
 * and an optional city with its coordinates in one serialized Intent extra. The caller navigates
 * with its data, and the opened screen reads it through getNavigationData. A unit holding the
 * chosen data calls setNavigationResult, which sends it back with RESULT_OK and finishes the
 * screen. The caller unpacks it in getNavigationResult, which yields null unless the request code
 * and RESULT_OK both match.
 */
package com.evvotia.mticketing.view.navigation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import com.evvotia.mticketing.domain.models.CityModel;
import com.evvotia.mticketing.view.mvp.base.Navigation;
import com.evvotia.mticketing.view.mvp.base.NavigationUnit;
import com.evvotia.mticketing.view.views.directions.activity.DirectionActivity;

import java.io.Serializable;

public class DirectionsNavigationUnit extends NavigationUnit<DirectionsNavigationUnit.DirectionsNavigationData> {

    /**
     * Compared in getNavigationResult; any other request code makes the result null.
     */
    private static final int REQUEST_CODE = 1;
    private static final String EXTRA_DIRECTION_DATA = "EXTRA_DIRECTION_DATA";

    /**
     * Null after the no-argument constructor, which then sends a null extra if navigate or
     * setNavigationResult runs.
     */
    private DirectionsNavigationData directionsNavigationData;

    public DirectionsNavigationUnit() {
    }

    public DirectionsNavigationUnit(DirectionsNavigationData.Direction directionRequested) {
        this.directionsNavigationData = new DirectionsNavigationData(directionRequested);
    }

    public DirectionsNavigationUnit(DirectionsNavigationData.Direction directionRequested, CityModel city) {
        this.directionsNavigationData = new DirectionsNavigationData(directionRequested, city);
    }

    @SuppressLint( "WrongConstant" )
    @Override
    public void navigate(Navigation navigation) {
        Intent geoIntent = new Intent(navigation.getActivity(), DirectionActivity.class);
        geoIntent.putExtra(EXTRA_DIRECTION_DATA, directionsNavigationData);
        // Uses startActivityForResult so the launching Activity gets REQUEST_CODE back in
        // onActivityResult.
        navigation.getActivity().startActivityForResult(geoIntent, REQUEST_CODE);
    }

    @Override
    public void setNavigationResult(Navigation navigation) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(EXTRA_DIRECTION_DATA, directionsNavigationData);
        // The result is set before closing, so it is attached when the Activity finishes.
        navigation.getActivity().setResult(Activity.RESULT_OK, resultIntent);
        navigation.close();
    }

    @Override
    public DirectionsNavigationData getNavigationData(Navigation navigation) {
        return (DirectionsNavigationData) navigation.getActivity().getIntent().getSerializableExtra(EXTRA_DIRECTION_DATA);
    }

    @Override
    public DirectionsNavigationData getNavigationResult(Navigation navigation, int requestCode, int resultCode, Intent data) {
        // For example, request code 1 with RESULT_CANCELED returns null instead of reading the
        // extra.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            return (DirectionsNavigationData) data.getSerializableExtra(EXTRA_DIRECTION_DATA);
        }
        return null;
    }

    public static class DirectionsNavigationData implements Serializable {

        /**
         * Whether the user is choosing the departure end or the arrival end of the route.
         */
        public Direction directionRequested;
        public Double lat;
        public Double lon;
        public CityModel city;

        public DirectionsNavigationData(Direction directionRequested) {
            this.directionRequested = directionRequested;
            // Without a city, the coordinates stay null, and city is left at its default null too.
            this.lat = null;
            this.lon = null;
        }

        public DirectionsNavigationData(Direction directionRequested, CityModel city) {
            this.directionRequested = directionRequested;
            this.city = city;
            // The city's lat and lon are copied so readers get coordinates directly; a null city
            // leaves lat, lon and city all null.
            if (city != null) {
                this.lat = city.lat;
                this.lon = city.lon;
            } else {
                this.lat = null;
                this.lon = null;
            }
        }

        public enum Direction {
            From,
            To
        }
    }
}
