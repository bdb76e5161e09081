package com.evvotia.common.api18.model;

import java.util.ArrayList;

/**
 * Действующие акции
 */
public class PromoActions extends ArrayList<PromoAction> {
}
