package com.evvotia.common.domain.models;

/**
 * Тип направления для поездки
 */
public enum DirectionType {
    /**
     * внутри РФ
     */
    NATIONAL,
    /**
     * на финляндском направлении
     */
    FINLAND,
    /**
     * международное
     */
    INTERNATIONAL
}
