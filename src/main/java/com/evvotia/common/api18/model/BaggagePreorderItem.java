/*
 * Wraps a single Baggage under the JSON key baggage; it is one entry of the baggageItems list in
 * BaggagesPreorder.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

/**
 * Заказанный багаж
 */
public class BaggagePreorderItem {
    @SerializedName("baggage")
    private Baggage baggage = null;

    public Baggage getBaggage() {
        return baggage;
    }

    public void setBaggage(Baggage baggage) {
        this.baggage = baggage;
    }
}
