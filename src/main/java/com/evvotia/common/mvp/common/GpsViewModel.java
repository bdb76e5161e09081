/*
 * Keeps GPS state for every screen in one shared object, reached through the static instance field
 * or getInstance. Each piece of state is a MutableLiveData with three accessors: a plain getter
 * that reads the current value, a setter, and a LiveData getter that screens observe. The location
 * repository is attached later through setLocationRepository, and enableLocationServices does
 * nothing until that call has been made.
 */
package com.evvotia.common.mvp.common;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvotia.common.mvp.BaseViewModel;
import com.evvotia.common.mvp.UfsLocation;

/**
 * One view model for all screens: the last device position, whether a position is being waited
 * for, and which GPS prompt (permission, enable GPS, app settings) a screen should show next.
 */
public class GpsViewModel extends BaseViewModel {

    /**
     * Created eagerly when the class loads, so a flag set by one screen is read by every other
     * screen that uses this object.
     */
    public static final GpsViewModel instance = new GpsViewModel();

    /**
     * Starts without a value, so getLocation returns null until setLocation is first called.
     */
    private final MutableLiveData<UfsLocation> locationData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> locationInProgressData = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> showEnableGPSData = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> showEnableGpsPermissionsInSettingsData = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> showGPSPermsData = new MutableLiveData<>(false);
    private LocationListener locationRepository;

    public static GpsViewModel getInstance() {
        return instance;
    }

    public LocationListener getLocationRepository() {
        return locationRepository;
    }

    /**
     * Takes the single LocationListener, which is built from the application context of whatever
     * context comes first, so passing an activity here does not bind the listener to that
     * activity.
     */
    public void setLocationRepository(Context context) {
        locationRepository = LocationListener.getInstance(context);
    }

    public void enableLocationServices() {
        // If setLocationRepository has not run yet, the request is dropped and no updates will
        // start.
        if (locationRepository != null) {
            locationRepository.enableLocationServices();
        }
    }

    public UfsLocation getLocation() {
        return locationData.getValue();
    }

    public void setLocation(UfsLocation location) {
        // LiveData.setValue must be called on the main thread, so every setter in this class has
        // that precondition.
        locationData.setValue(location);
    }

    public LiveData<UfsLocation> getLocationLiveData() {
        return locationData;
    }

    public boolean getLocationInProgress() {
        // Boolean.TRUE.equals reads a null value as false, so these getters never fail on
        // unboxing.
        return Boolean.TRUE.equals(locationInProgressData.getValue());
    }

    public void setLocationInProgress(boolean inProgress) {
        locationInProgressData.setValue(inProgress);
    }

    public LiveData<Boolean> getLocationInProgressLiveData() {
        return locationInProgressData;
    }

    public boolean getShowEnableGPS() {
        return Boolean.TRUE.equals(showEnableGPSData.getValue());
    }

    public void setShowEnableGPS(boolean show) {
        showEnableGPSData.setValue(show);
    }

    public LiveData<Boolean> getShowEnableGPSLiveData() {
        return showEnableGPSData;
    }

    public boolean getShowEnableGpsPermissionsInSettings() {
        return Boolean.TRUE.equals(showEnableGpsPermissionsInSettingsData.getValue());
    }

    public void setShowEnableGpsPermissionsInSettings(boolean show) {
        showEnableGpsPermissionsInSettingsData.setValue(show);
    }

    public LiveData<Boolean> getShowEnableGpsPermissionsInSettingsLiveData() {
        return showEnableGpsPermissionsInSettingsData;
    }

    public boolean getShowGPSPerms() {
        return Boolean.TRUE.equals(showGPSPermsData.getValue());
    }

    public void setShowGPSPerms(boolean show) {
        showGPSPermsData.setValue(show);
    }

    public LiveData<Boolean> getShowGPSPermsLiveData() {
        return showGPSPermsData;
    }
}
