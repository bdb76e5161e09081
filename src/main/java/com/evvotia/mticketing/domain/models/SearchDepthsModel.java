package com.evvotia.mticketing.domain.models;

import java.io.Serializable;

/**
 * Класс описывающий глубины поиска
 */
public class SearchDepthsModel implements Serializable {
    /**
     * Дефолтное значение
     */
    public static final int DEFAULT_SEARCH_DEPTH = 60;
    /**
     * Дефолтное значение
     */
    public static final int DEFAULT_SEARCH_DEPTH_FULL = 45;

    /**
     * Глубина поиска
     */
    public int searchDepth = DEFAULT_SEARCH_DEPTH;
    /**
     * Глубина поиска (полная)
     */
    public int searchDepthFull = DEFAULT_SEARCH_DEPTH_FULL;

}
