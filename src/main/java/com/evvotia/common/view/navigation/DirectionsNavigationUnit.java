/*
 * Opens DirectionActivity for one end of a trip, From or To. It carries the request plus the
 * selected city and its coordinates as one serializable extra. navigate starts the screen for a
 * result, and that screen reads the request with getNavigationData. It answers with
 * setNavigationResult, which sets RESULT_OK and closes, and the caller gets the data back from
 * getNavigationResult.
 */
package com.evvotia.common.view.navigation;

import android.app.Activity;
import android.content.Intent;

import com.evvotia.common.domain.models.CityModel;
import com.evvotia.common.mvp.base.Navigation;
import com.evvotia.common.mvp.base.NavigationUnit;
import com.evvotia.common.view.views.directions.activity.DirectionActivity;

import java.io.Serializable;

public class DirectionsNavigationUnit extends NavigationUnit<DirectionsNavigationUnit.DirectionsNavigationData> {
    private static final String EXTRA_DIRECTION_DATA = "EXTRA_DIRECTION_DATA";
    private static final int REQUEST_CODE = 1;
    private DirectionsNavigationData directionsNavigationData;

    /**
     * Leaves the data null. That suits getNavigationData and getNavigationResult, but navigate or
     * setNavigationResult on this instance would send a null extra.
     */
    public DirectionsNavigationUnit() {
        //dummy constructor
    }

    public DirectionsNavigationUnit(DirectionsNavigationData.Direction direction) {
        this.directionsNavigationData = new DirectionsNavigationData(direction);
    }

    public DirectionsNavigationUnit(DirectionsNavigationData.Direction direction, CityModel selectedCity) {
        this.directionsNavigationData = new DirectionsNavigationData(direction, selectedCity);
    }

    @Override
    public void navigate(Navigation navigation) {
        Intent intent = new Intent(navigation.getActivity(), DirectionActivity.class);
        intent.putExtra(EXTRA_DIRECTION_DATA, directionsNavigationData);
        navigation.getActivity().startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public DirectionsNavigationData getNavigationData(Navigation navigation) {
        return (DirectionsNavigationData) navigation.getActivity().getIntent().getSerializableExtra(EXTRA_DIRECTION_DATA);
    }

    @Override
    public DirectionsNavigationData getNavigationResult(Navigation navigationStack, int requestCode, int resultCode, Intent data) {
        // Data comes back only for request code 1 with RESULT_OK; every other combination returns
        // null.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                return (DirectionsNavigationData) data.getSerializableExtra(EXTRA_DIRECTION_DATA);
            }
        }
        return null;
    }

    @Override
    public void setNavigationResult(Navigation navigation) {
        Intent data = new Intent();
        data.putExtra(EXTRA_DIRECTION_DATA, directionsNavigationData);
        navigation.getActivity().setResult(Activity.RESULT_OK, data);
        navigation.close();
    }

    public static class DirectionsNavigationData implements Serializable {
        public enum Direction {
            From, To
        }

        /**
         * Tells the opened screen which end of the trip is being chosen.
         */
        public Direction directionRequested;
        public CityModel city;
        public Double lat;
        public Double lon;

        /**
         * Leaves city and both coordinates null.
         */
        public DirectionsNavigationData(Direction directionRequested) {
            this.directionRequested = directionRequested;
            this.lat = null;
            this.lon = null;
        }

        /**
         * Copies the coordinates out of the city. A city with lat 10.0 and lon 20.0 gives lat 10.0
         * and lon 20.0, and a null city leaves city, lat and lon all null.
         */
        public DirectionsNavigationData(Direction directionRequested, CityModel selectedCity) {
            this.directionRequested = directionRequested;
            this.city = selectedCity;
            if (selectedCity != null) {
                this.lat = selectedCity.lat;
                this.lon = selectedCity.lon;
            } else {
                this.lat = null;
                this.lon = null;
            }
        }
    }
}
