/*
 * Wraps the receipts of one order as a list of OfdLink under "ofdLinks"; the list is null when the
 * key is missing.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Чеки по заказу
 */
public class OfdLinks {
    @SerializedName("ofdLinks")
    private List<OfdLink> ofdLinks = null;

    public List<OfdLink> getOfdLinks() {
        return ofdLinks;
    }

    public void setOfdLinks(List<OfdLink> ofdLinks) {
        this.ofdLinks = ofdLinks;
    }
}
