/*
 * Carries two search depth settings that start at their defaults, 60 and 45, which callers may
 * overwrite.
 */
package com.evvotia.common.domain.models;

import java.io.Serializable;

public class SearchDepthsModel implements Serializable {

    public final static int DEFAULT_SEARCH_DEPTH = 60;
    public final static int DEFAULT_SEARCH_DEPTH_FULL = 45;
    public int searchDepth = DEFAULT_SEARCH_DEPTH;
    public int searchDepthFull = DEFAULT_SEARCH_DEPTH_FULL;

}
