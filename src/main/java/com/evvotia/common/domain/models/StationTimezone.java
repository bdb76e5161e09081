package com.evvotia.common.domain.models;

/**
 * Constant order fixes ordinal(), so inserting or reordering constants changes ordinals.
 */
public enum StationTimezone {
    /**Часовой пояс станции неизвестен*/
    UNKNOWN,
    /**Часовой пояс станции - московский*/
    MOSCOW,
    /**Часовой пояс станции - местный*/
    LOCAL;
}
