/*
 * Holds the flags that decide which tablet search panes are shown, plus a one-delivery result
 * flag.
 */
package com.evvotia.mticketing.view.stages.search.tablet;

import com.evvotia.mticketing.view.mvp.BaseStateModel;

public class TabletSearchStateModel extends BaseStateModel {

    public boolean showSearchForm = true;

    // разовое
    public boolean consumeResult = false;

    public boolean showDirectionsForm = false;
    public String chosenCityName;
}
