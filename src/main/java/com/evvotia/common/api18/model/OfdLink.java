package com.evvotia.common.api18.model;

/**
 * Чек
 */
public class OfdLink {
}
