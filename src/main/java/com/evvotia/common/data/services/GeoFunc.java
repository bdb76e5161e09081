/*
 * Works on a sphere of one fixed radius and keeps no state. getDistance returns metres while
 * getLatLngBounds takes kilometres, which is why the radius is kept in both units; when feeding
 * one method's result into the other, convert by 1000.
 */
package com.evvotia.common.data.services;

/**
 * Distances on the Earth's surface, taken as a sphere.
 */
public class GeoFunc {

    private static final double EARTH_RADIUS_M = 6371000.0;
    private static final double EARTH_RADIUS_KM = 6371.0;

    /**
     * A box around a point: minX..maxX are latitudes, minY..maxY longitudes, in degrees.
     */
    public static class Bounds {
        public final double minX;
        public final double maxX;
        public final double minY;
        public final double maxY;

        /**
         * The arguments go as minimum then maximum latitude, then minimum then maximum longitude;
         * they are not a minimum corner followed by a maximum corner.
         */
        public Bounds(double minX, double maxX, double minY, double maxY) {
            this.minX = minX;
            this.maxX = maxX;
            this.minY = minY;
            this.maxY = maxY;
        }
    }

    /**
     * Great-circle distance in metres between two points given in degrees.
     */
    public double getDistance(double lat1, double lon1, double lat2, double lon2) {
        // Uses the haversine form. For example, from (0, 0) to (0, 1), dLon is 0.017453 rad, a is
        // about 7.615e-5 and the result is about 111195 m.
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_M * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * The box that holds every point within distanceKm kilometres of the given point.
     */
    public Bounds getLatLngBounds(double lat, double lon, double distanceKm) {
        // An angle is arc length over radius. For example, 10 km gives 0.0015696 rad, about 0.0899
        // degrees of latitude each way.
        double dLat = Math.toDegrees(distanceKm / EARTH_RADIUS_KM);
        // A degree of longitude shrinks by cos(lat), so dLon widens away from the equator; at
        // latitude 60, 10 km gives about 0.1799 degrees. The cap at 180 keeps the box within one
        // full turn.
        double cosLat = Math.cos(Math.toRadians(lat));
        // Near the poles every longitude is within reach.
        double dLon = cosLat < 1e-9 ? 180.0 : Math.min(180.0, Math.toDegrees(distanceKm / (EARTH_RADIUS_KM * cosLat)));
        return new Bounds(lat - dLat, lat + dLat, lon - dLon, lon + dLon);
    }
}
