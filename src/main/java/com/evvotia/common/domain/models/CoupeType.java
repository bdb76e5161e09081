/*
 * Serializable wrapper around one Gender value, which is null until assigned.
 */
package com.evvotia.common.domain.models;

import java.io.Serializable;

public class CoupeType implements Serializable {

    public Gender coupeType;

    public enum Gender {
        MIXED,
        MALE,
        FEMALE
    }
}
