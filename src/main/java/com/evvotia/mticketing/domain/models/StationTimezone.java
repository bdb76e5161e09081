package com.evvotia.mticketing.domain.models;

/**
 * UNKNOWN lets a missing zone be told apart from MOSCOW and LOCAL.
 */
public enum StationTimezone {
    /**
     * Часовой пояс не известен
     */
    UNKNOWN,
    /**
     * Московское время
     */
    MOSCOW,
    /**
     * Местное время
     */
    LOCAL
}
