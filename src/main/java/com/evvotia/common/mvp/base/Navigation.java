/*
 * Holds the current activity and passes itself to the given ComplexNavigationUnit for each open,
 * data, result and set-result request, and the unit can read that activity through getActivity.
 * close finishes the activity, but only after setActivity has stored a non-null one; otherwise it
 * does nothing.
 */
package com.evvotia.common.mvp.base;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public class Navigation {

    private AppCompatActivity activity;

    public void close() {
        if (activity != null) {
            activity.finish();
        }
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    public <T> T getData(ComplexNavigationUnit<T, ?> navigationUnit) {
        return navigationUnit.getNavigationData(this);
    }

    public <R> R getResult(ComplexNavigationUnit<?, R> navigationUnit, int requestCode, int resultCode, Intent data) {
        return navigationUnit.getNavigationResult(this, requestCode, resultCode, data);
    }

    /**
     * The parameter is a raw type, so a unit with any data and result types is accepted.
     */
    public void open(ComplexNavigationUnit navigationUnit) {
        navigationUnit.navigate(this);
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public <R> void setResult(ComplexNavigationUnit<?, R> navigationUnit) {
        navigationUnit.setNavigationResult(this);
    }
}
