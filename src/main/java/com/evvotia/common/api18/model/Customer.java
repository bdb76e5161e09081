/*
 * The buyer's email and phone, both plain strings with no format check here; either one stays null
 * when it is not set or is absent from the JSON.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Контакты покупателя
 */
public class Customer {
    @SerializedName("email")
    private String email = null;

    @SerializedName("phone")
    private String phone = null;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
