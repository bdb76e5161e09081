/*
 * Direction kinds used by cities and stations to group routes.
 */
package com.evvotia.mticketing.domain.models;

public enum DirectionType {
    NATIONAL,
    FINLAND,
    INTERNATIONAL
}
