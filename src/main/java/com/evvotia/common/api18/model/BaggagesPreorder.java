/*
 * Carries BaggagePreorderItem entries under the key baggageItems, each wrapping one Baggage; the
 * list stays null until it is set or parsed.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Предзаказ багажа
 */
public class BaggagesPreorder {
    @SerializedName("baggageItems")
    private List<BaggagePreorderItem> baggageItems = null;

    public List<BaggagePreorderItem> getBaggageItems() {
        return baggageItems;
    }

    public void setBaggageItems(List<BaggagePreorderItem> baggageItems) {
        this.baggageItems = baggageItems;
    }
}
