/*
 * Splits the result of issuing or cancelling insurance policies into two lists of
 * InsuranceProductOpResult, success and fail. Either list is null when the server omits its key,
 * so a missing list must be told apart from an empty one.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Итог оформления или отмены полисов
 */
public class InsurancePoliciesOpResult {
    @SerializedName("success")
    private List<InsuranceProductOpResult> success = null;

    @SerializedName("fail")
    private List<InsuranceProductOpResult> fail = null;

    public List<InsuranceProductOpResult> getSuccess() {
        return success;
    }

    public void setSuccess(List<InsuranceProductOpResult> success) {
        this.success = success;
    }

    public List<InsuranceProductOpResult> getFail() {
        return fail;
    }

    public void setFail(List<InsuranceProductOpResult> fail) {
        this.fail = fail;
    }
}
