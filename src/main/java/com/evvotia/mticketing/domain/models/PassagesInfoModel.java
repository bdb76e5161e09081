/*
 * Holds either a set of picked seats or a seat-search model, never both, along with a gender
 * option. Each setter clears the other choice and sets isPassagesSearch, so that flag tells which
 * one is active. Gender changes are mirrored into the current search model.
 */
package com.evvotia.mticketing.domain.models;

import java.io.Serializable;
import java.util.Set;

public class PassagesInfoModel implements Serializable {
    private Set<PassageModel> passages;
    private PassageSearchModel passageSearchModel;
    private boolean isPassagesSearch;
    private boolean isGenderSelected = false;
    private SeatsParams.GenderOption genderOption;

    public PassagesInfoModel(Set<PassageModel> passages) {
        setPassages(passages);
    }

    public PassagesInfoModel(PassageSearchModel passageSearchModel) {
        setPassageSearchModel(passageSearchModel);
    }

    public Set<PassageModel> getPassages() {
        return passages;
    }

    public void setPassages(Set<PassageModel> passages) {
        this.passages = passages;
        this.passageSearchModel = null;
        this.isPassagesSearch = false;
    }

    public PassageSearchModel getPassageSearchModel() {
        return passageSearchModel;
    }

    public void setPassageSearchModel(PassageSearchModel passageSearchModel) {
        this.passages = null;
        this.passageSearchModel = passageSearchModel;
        this.isPassagesSearch = true;
        // With a null model the earlier gender flag and option stay as they were; otherwise they
        // are taken from the model.
        if (passageSearchModel != null) {
            this.isGenderSelected = passageSearchModel.isGenderSelected;
            this.genderOption = passageSearchModel.gender;
        }
    }

    public boolean isGenderSelected() {
        return isGenderSelected;
    }

    public boolean isPassagesSearch() {
        return isPassagesSearch;
    }

    /**
     * A null option turns gender selection off. The change is also written into the current search
     * model, so this object and that model stay in step.
     */
    public void setGenderOption(SeatsParams.GenderOption genderOption) {
        this.isGenderSelected = genderOption != null;
        this.genderOption = genderOption;
        if (this.passageSearchModel != null) {
            this.passageSearchModel.isGenderSelected = this.isGenderSelected;
            this.passageSearchModel.gender = this.genderOption;
        }
    }

    public SeatsParams.GenderOption getGenderOption() {
        return genderOption;
    }
}
