/*
 * Holds the mutable state of the screen for adding or editing one passenger as plain public
 * fields, which other code reads and writes directly with no accessors or checks.
 */
package com.evvotia.common.view.stages.passengers.fragments;

import com.evvotia.common.domain.models.CountryModel;
import com.evvotia.common.domain.models.PassengerDocument;
import com.evvotia.common.domain.models.to50.TrainTripModel;
import com.evvotia.common.domain.models.to50.WagonModel;
import com.evvotia.common.entity.passenger.domain.Passenger;
import com.evvotia.common.mvp.BaseStateModel;
import com.evvotia.common.view.navigation.NewPassengerNavigationUnit;

import java.util.List;

public class NewPassengerFragmentStateModel extends BaseStateModel {

    public List<String> allowedDocTypes;

    //current values of fields
    public int selectedCountryPosition = 0;
    /**
     * Starts at -1, which is no valid list index, while selectedCountryPosition starts at the
     * first entry 0, so code that indexes a list with this value must handle -1 first.
     */
    public int selectedDocumentPosition = -1;

    /**
     * The three previous* fields start as null, so readers must handle null until something
     * assigns them.
     */
    public PassengerDocument.Type previousType = null;
    public CountryModel previousCountry = null;
    public String previousDocumentNumber = null;
    public List<CountryModel> countryList;
    public Passenger.AgeType requiredAgeType;
    public NewPassengerNavigationUnit.Mode mode;
    public TrainTripModel[] selectedTrains;
    public WagonModel[] selectedWagons;
    public long id;
    public int externalId;
    public int editPassagePosition = -1;
    public boolean fromDrawer = false;
    public boolean pTracked = false;
    /**
     * Starts true, unlike the other flags here, which are false by default or by assignment.
     */
    public boolean firstRun = true;
    public boolean isBirthDateSelected;
    public boolean isDateOfDutySelected;
    public boolean showBirthDatePicker;
    public boolean showDateOfDutyPicker;


}
