package com.evvotia.mticketing.domain.models;

import java.io.Serializable;

public class CoupeType implements Serializable {
    /**
     * Null until assigned; no enum member means unset.
     */
    public Gender coupeType;

    public enum Gender {
        /** смешанное купе */
        MIXED,
        /** купе для мужчин */
        MALE,
        /** купе для женщин */
        FEMALE
    }
}
