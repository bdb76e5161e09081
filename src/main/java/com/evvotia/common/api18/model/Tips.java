package com.evvotia.common.api18.model;

import java.util.ArrayList;

/**
 * Советы
 */
public class Tips extends ArrayList<Tip> {
}
