/*
 * Turns platform location callbacks into observable state: requestUpdates registers
 * platformListener with every enabled provider, and each position it receives becomes the LiveData
 * value. onActive and onInactive tie that registration to the presence of observers, and
 * servicesEnabled holds back the first start until enableLocationServices runs. One shared
 * instance comes from getInstance. sendTimeIsOver, setLastSendTime and resetTimers form a separate
 * throttle that callers check before each send and update after it.
 */
package com.evvotia.common.mvp.common;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.lifecycle.LiveData;

/**
 * The device position as LiveData. Once location services are enabled, updates are requested from
 * the platform LocationManager while someone observes; without the location permission nothing is
 * delivered. It also keeps the time the position was last sent to the server.
 */
public class LocationListener extends LiveData<Location> {

    /**
     * The position is sent to the server at most once in this interval.
     */
    private static final long SEND_INTERVAL_MS = 5 * 60 * 1000L;
    /**
     * The two minimums passed to requestLocationUpdates: at most one update per 60 000 ms and at
     * most one per 100 m of movement.
     */
    private static final long MIN_UPDATE_TIME_MS = 60 * 1000L;
    private static final float MIN_UPDATE_DISTANCE_M = 100f;

    private static LocationListener instance;

    private final LocationManager locationManager;
    /**
     * Forwards each position straight into setValue. The same object is later passed to
     * removeUpdates, so it has to be one field; a new lambda on each call would not match the one
     * that was registered.
     */
    private final android.location.LocationListener platformListener = this::setValue;
    private boolean servicesEnabled;
    private long lastSendTime;

    private LocationListener(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized LocationListener getInstance(Context context) {
        if (instance == null) {
            // Only the application context is kept, so the singleton holds no activity. Later
            // calls ignore their context argument.
            instance = new LocationListener(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Uses the manager of the context passed in, not the stored one. Returns true when either
        // the GPS or the network provider is switched on.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * Starts the updates now if someone observes, otherwise as soon as someone does.
     */
    public void enableLocationServices() {
        servicesEnabled = true;
        if (hasActiveObservers()) {
            requestUpdates();
        }
    }

    @Override
    protected void onActive() {
        if (servicesEnabled) {
            requestUpdates();
        }
    }

    @Override
    protected void onInactive() {
        if (locationManager != null) {
            // Updates stop when the last observer leaves. servicesEnabled stays true, so onActive
            // registers again for the next observer.
            locationManager.removeUpdates(platformListener);
        }
    }

    private void requestUpdates() {
        if (locationManager == null) {
            return;
        }
        try {
            // Both providers report to the same listener, so whichever delivers last sets the
            // value.
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, MIN_UPDATE_TIME_MS,
                            MIN_UPDATE_DISTANCE_M, platformListener, Looper.getMainLooper());
                    Location last = locationManager.getLastKnownLocation(provider);
                    // A cached position only fills an empty value and never replaces a live one.
                    // The network provider is tried first, so when both providers are on, its
                    // cached position is the one used.
                    if (last != null && getValue() == null) {
                        setValue(last);
                    }
                }
            }
        } catch (SecurityException e) {
            // No location permission yet: the screens ask for it and enable the services again.
        }
    }

    public boolean sendTimeIsOver() {
        // lastSendTime starts at 0, so the first check is true. After setLastSendTime at time t,
        // the check stays false until t + 300 000 ms.
        return System.currentTimeMillis() - lastSendTime >= SEND_INTERVAL_MS;
    }

    public void setLastSendTime() {
        lastSendTime = System.currentTimeMillis();
    }

    /**
     * Lets the next position be sent at once.
     */
    public void resetTimers() {
        lastSendTime = 0;
    }
}
