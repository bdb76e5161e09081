/*
 * Holds the state of the screen for entering one passenger as public mutable fields with no logic,
 * so any code holding an instance reads and writes the values directly. Defaults mark the unset
 * cases: first country, no document, null previous values and a first run still pending.
 */
package com.evvotia.mticketing.view.stages.passengers.fragments;

import com.evvotia.mticketing.domain.models.CountryModel;
import com.evvotia.mticketing.domain.models.PassengerDocument;
import com.evvotia.mticketing.domain.models.to50.TrainTripModel;
import com.evvotia.mticketing.domain.models.to50.WagonModel;
import com.evvotia.mticketing.entity.passenger.domain.Passenger;
import com.evvotia.mticketing.view.mvp.BaseStateModel;
import com.evvotia.mticketing.view.navigation.NewPassengerNavigationUnit;

import java.util.List;

public class NewPassengerFragmentStateModel extends BaseStateModel {
    public int externalId;
    public long id;
    public boolean isBirthDateSelected;
    public boolean showDatePicker;
    public Passenger.AgeType requiredAgeType;
    public List<String> allowedDocTypes;
    public List<CountryModel> countryList; // Массив гражданств
    public int selectedCountryPosition = 0;
    public int selectedDocumentPosition = -1; // По дефолту документ не выбран
    public NewPassengerNavigationUnit.Mode mode;

    /**
     * Each previous field starts null until something stores a prior value, so readers must handle
     * the unset case.
     */
    public PassengerDocument.Type previousType = null;
    public CountryModel previousCountry = null;
    public String previousDocumentNumber = null;
    /**
     * Starts at -1, below any valid list index, like selectedDocumentPosition.
     */
    public int editPassagePosition = -1;
    public boolean fromDrawer = false;
    public boolean pTracked = false;
    public TrainTripModel[] selectedTrains;
    public WagonModel[] selectedWagons;
    public boolean firstRun = true;
}
