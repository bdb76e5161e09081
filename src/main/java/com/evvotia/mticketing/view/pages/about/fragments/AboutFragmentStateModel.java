/*
 * Public fields that AboutFragmentPresenter writes directly before sending the model; showOnce
 * starts false and the others start at Java defaults.
 */
package com.evvotia.mticketing.view.pages.about.fragments;

import com.evvotia.mticketing.view.mvp.BaseStateModel;

public class AboutFragmentStateModel extends BaseStateModel {

    public boolean showOfertaDialog;
    public boolean showOfertaPDADDialog;

    public String versionName;
    public int versionCode;

    public int logoClicksCount;

    public boolean showOnce = false;
}
