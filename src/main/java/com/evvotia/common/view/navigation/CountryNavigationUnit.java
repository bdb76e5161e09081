/*
 * Opens the country picker and carries a serializable list of countries plus the selected one in
 * both directions. The caller builds the unit with data and calls navigate, which starts
 * CountryActivity for a result. The picker reads the data with getNavigationData and returns it
 * with setNavigationResult. The caller then turns the returned Intent back into data with
 * getNavigationResult.
 */
package com.evvotia.common.view.navigation;

import android.app.Activity;
import android.content.Intent;

import com.evvotia.common.domain.models.CountryModel;
import com.evvotia.common.mvp.base.Navigation;
import com.evvotia.common.mvp.base.NavigationUnit;
import com.evvotia.common.view.views.countries.activity.CountryActivity;

import java.io.Serializable;
import java.util.List;

public class CountryNavigationUnit extends NavigationUnit<CountryNavigationUnit.CountryNavigationData> {
    private static final String EXTRA_COUNTRY_DATA = "EXTRA_COUNTRY_DATA";
    /**
     * Checked in getNavigationResult; any other request code yields null.
     */
    private static final int REQUEST_CODE = 1;
    private CountryNavigationData countryNavigationData;

    /**
     * Leaves the data null. That suits the reading calls getNavigationData and
     * getNavigationResult, but navigate or setNavigationResult on this instance would send a null
     * extra.
     */
    public CountryNavigationUnit() {
        //dummy constructor
    }

    public CountryNavigationUnit(List<CountryModel> countries) {
        this.countryNavigationData = new CountryNavigationData(countries);
    }

    public CountryNavigationUnit(List<CountryModel> countries, CountryModel selectedCountry) {
        this.countryNavigationData = new CountryNavigationData(countries, selectedCountry);
    }

    @Override
    public void navigate(Navigation navigation) {
        Intent intent = new Intent(navigation.getActivity(), CountryActivity.class);
        intent.putExtra(EXTRA_COUNTRY_DATA, countryNavigationData);
        navigation.getActivity().startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public CountryNavigationData getNavigationData(Navigation navigation) {
        return (CountryNavigationData) navigation.getActivity().getIntent().getSerializableExtra(EXTRA_COUNTRY_DATA);
    }

    @Override
    public CountryNavigationData getNavigationResult(Navigation navigationStack, int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Null is also returned when the request code matches but the result is not
                // RESULT_OK, for example RESULT_CANCELED.
                return (CountryNavigationData) data.getSerializableExtra(EXTRA_COUNTRY_DATA);
            }
        }
        return null;
    }

    @Override
    public void setNavigationResult(Navigation navigation) {
        // Sends this unit's own data, so the picker must build its unit with the chosen country
        // before calling this.
        Intent data = new Intent();
        data.putExtra(EXTRA_COUNTRY_DATA, countryNavigationData);
        navigation.getActivity().setResult(Activity.RESULT_OK, data);
        navigation.close();
    }

    /**
     * Must be Serializable to travel as an Intent extra; the list and the models inside must also
     * be serializable at runtime.
     */
    public static class CountryNavigationData implements Serializable {
        public List<CountryModel> countriesList;
        public CountryModel selectedCountry;

        public CountryNavigationData(List<CountryModel> countriesList) {
            this.countriesList = countriesList;
            this.selectedCountry = null;
        }

        public CountryNavigationData(List<CountryModel> countriesList, CountryModel selectedCountry) {
            this.countriesList = countriesList;
            this.selectedCountry = selectedCountry;
        }
    }
}
