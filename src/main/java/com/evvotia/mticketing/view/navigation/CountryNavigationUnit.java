/*
 * Opens the country screen for a result, carrying a country list and an optional selection both
 * ways in one serialized Intent extra. The caller's unit navigates with its data. The opened
 * screen reads that data through getNavigationData. A unit holding the chosen data then calls
 * setNavigationResult, which returns the data and finishes the screen. The caller decodes the
 * result in getNavigationResult from its onActivityResult arguments.
 */
package com.evvotia.mticketing.view.navigation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import com.evvotia.mticketing.domain.models.CountryModel;
import com.evvotia.mticketing.view.mvp.base.Navigation;
import com.evvotia.mticketing.view.mvp.base.NavigationUnit;
import com.evvotia.mticketing.view.views.countries.activity.CountryActivity;

import java.io.Serializable;
import java.util.List;

/**
 * @see CountryActivity
 */
public class CountryNavigationUnit extends NavigationUnit<CountryNavigationUnit.CountryNavigationData> {

    /**
     * Checked in getNavigationResult; a result with any other request code yields null.
     */
    private static final int REQUEST_CODE = 1;
    private static final String EXTRA_COUNTRY_DATA = "EXTRA_COUNTRY_DATA";

    /**
     * Stays null after the no-argument constructor, so navigate and setNavigationResult would then
     * put a null extra.
     */
    private CountryNavigationData countryNavigationData;

    public CountryNavigationUnit() {
    }

    public CountryNavigationUnit(List<CountryModel> countryList) {
        this.countryNavigationData = new CountryNavigationData(countryList);
    }

    public CountryNavigationUnit(List<CountryModel> countryList, CountryModel selectedCountry) {
        this.countryNavigationData = new CountryNavigationData(countryList, selectedCountry);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void navigate(Navigation navigation) {
        Intent geoIntent = new Intent(navigation.getActivity(), CountryActivity.class);
        geoIntent.putExtra(EXTRA_COUNTRY_DATA, countryNavigationData);
        // Started from the current Activity, so that Activity's onActivityResult later receives
        // REQUEST_CODE.
        navigation.getActivity().startActivityForResult(geoIntent, REQUEST_CODE);
    }

    @Override
    public void setNavigationResult(Navigation navigation) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(EXTRA_COUNTRY_DATA, countryNavigationData);
        // RESULT_OK is what getNavigationResult requires, and closing right after makes the result
        // reach the caller.
        navigation.getActivity().setResult(Activity.RESULT_OK, resultIntent);
        navigation.close();
    }

    @Override
    public CountryNavigationData getNavigationData(Navigation navigation) {
        return (CountryNavigationData) navigation.getActivity().getIntent().getSerializableExtra(EXTRA_COUNTRY_DATA);
    }

    @Override
    public CountryNavigationData getNavigationResult(Navigation navigation, int requestCode, int resultCode, Intent data) {
        // A canceled or unrelated result returns null. For example, request code 1 with
        // RESULT_CANCELED gives null.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            return (CountryNavigationData) data.getSerializableExtra(EXTRA_COUNTRY_DATA);
        }
        return null;
    }

    public static class CountryNavigationData implements Serializable {
        public List<CountryModel> countriesList;
        public CountryModel selectedCountry;

        public CountryNavigationData(List<CountryModel> countriesList) {
            this.countriesList = countriesList;
            // No selection yet; the second constructor is the one that sets it.
            this.selectedCountry = null;
        }

        public CountryNavigationData(List<CountryModel> countriesList, CountryModel selectedCountry) {
            this.countriesList = countriesList;
            this.selectedCountry = selectedCountry;
        }
    }
}
