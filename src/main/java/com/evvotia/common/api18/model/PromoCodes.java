/*
 * Wraps a single list of promo code entries under the JSON key promoCodes. The list can be
 * replaced whole or grown one entry at a time. equals and hashCode simply follow the list.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PromoCodes {
    @SerializedName("promoCodes")
    private List<PromoCodeData> promoCodes = null;

    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    /**
     * Creates an ArrayList on first use, so the list is never null after this call. If a list was
     * set earlier, the entry is appended to that same caller-owned list.
     */
    public PromoCodes addPromoCodesItem(PromoCodeData promoCodesItem) {
        if (this.promoCodes == null) {
            this.promoCodes = new ArrayList<PromoCodeData>();
        }
        this.promoCodes.add(promoCodesItem);
        return this;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PromoCodes promoCodes = (PromoCodes) o;
        return Objects.equals(this.promoCodes, promoCodes.promoCodes);
    }

    /**
     * Get promoCodes
     *
     * @return promoCodes
     **/
    public List<PromoCodeData> getPromoCodes() {
        return promoCodes;
    }

    /**
     * With a null list Objects.hash yields 31 * 1 + 0 = 31. With a list it yields 31 +
     * list.hashCode(), which depends on every entry and its order.
     */
    @Override
    public int hashCode() {
        return Objects.hash(promoCodes);
    }

    public PromoCodes promoCodes(List<PromoCodeData> promoCodes) {
        this.promoCodes = promoCodes;
        return this;
    }

    public void setPromoCodes(List<PromoCodeData> promoCodes) {
        this.promoCodes = promoCodes;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class PromoCodes {\n");

        sb.append("    promoCodes: ").append(toIndentedString(promoCodes)).append("\n");
        sb.append("}");
        return sb.toString();
    }

}
