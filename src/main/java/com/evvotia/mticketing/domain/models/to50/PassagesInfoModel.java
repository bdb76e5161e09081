/*
 * Holds a passage selection in one of two modes. Built from a concrete set of passages, it derives
 * a new PassageSearchModel from them and isPassagesSearch is false. Built from an existing
 * PassageSearchModel, passages is null and isPassagesSearch is true. The gender and location
 * setters write through to the current search model, which keeps its flags in step with this
 * object.
 */
package com.evvotia.mticketing.domain.models.to50;

import com.evvotia.mticketing.domain.models.PassageSearchModel;
import com.evvotia.mticketing.domain.models.SeatsParams;

import java.io.Serializable;
import java.util.Set;

public class PassagesInfoModel implements Serializable {

    private Set<PassageModel> passages;

    private PassageSearchModel passageSearchModel;

    private boolean isPassagesSearch;
    private boolean isGenderSelected = false;
    private SeatsParams.GenderOption genderOption;

    public PassagesInfoModel(Set<PassageModel> passages, WagonModel.Type type, int passengersCount) {
        setPassages(passages, type, passengersCount);
    }

    public PassagesInfoModel(PassageSearchModel model) {
        setPassageSearchModel(model);
    }

    public SeatsParams.GenderOption getGenderOption() {
        return genderOption;
    }

    public PassageSearchModel getPassageSearchModel() {
        return passageSearchModel;
    }

    public Set<PassageModel> getPassages() {
        return passages;
    }

    public boolean isGenderSelected() {
        return isGenderSelected;
    }

    public boolean isPassagesSearch() {
        return isPassagesSearch;
    }

    public void setGenderOption(SeatsParams.GenderOption genderOption) {
        // A null option clears the selection flag, and any non-null option sets it.
        isGenderSelected = genderOption != null;

        this.genderOption = genderOption;
        if (passageSearchModel != null) {
            passageSearchModel.isGenderSelected = isGenderSelected;
            passageSearchModel.gender = genderOption;
        }
    }

    public void setLocation(SeatsParams.Location location) {
        if (passageSearchModel != null) {
            // A null location clears the value but leaves isLocationSelected unchanged, because
            // this method only ever sets that flag to true.
            if (location != null)
                passageSearchModel.isLocationSelected = true;
            passageSearchModel.location = location;
        }
    }

    public void setPassageSearchModel(PassageSearchModel passageSearchModel) {
        // Clearing passages marks search mode. Gender state is then copied from the model, so a
        // null model leaves the previous gender values in place.
        passages = null;
        this.passageSearchModel = passageSearchModel;
        isPassagesSearch = true;
        if (passageSearchModel != null) {
            isGenderSelected = passageSearchModel.isGenderSelected;
            genderOption = passageSearchModel.gender;
        }
    }

    public void setPassages(Set<PassageModel> passages, WagonModel.Type type, int passengersCount) {
        this.passages = passages;
        // A fresh search model replaces any earlier one each time. This object's genderOption is
        // not passed to it.
        passageSearchModel = new PassageSearchModel(passages, type, passengersCount);
        isPassagesSearch = false;
    }
}
