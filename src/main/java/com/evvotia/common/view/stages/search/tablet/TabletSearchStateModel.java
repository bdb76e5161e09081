/*
 * Flags read by TabletSearchActivity.onStateChanged; the search pane starts shown and the
 * directions pane hidden.
 */
package com.evvotia.common.view.stages.search.tablet;

import com.evvotia.common.mvp.BaseStateModel;

public class TabletSearchStateModel extends BaseStateModel {
    public boolean showDirectionsForm;
    public boolean showSearchForm = true;
    public String chosenCityName;
    public boolean consumeResult;
}
