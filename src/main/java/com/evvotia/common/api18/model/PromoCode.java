/*
 * Carries three discount figures for a promo code as nullable boxed numbers, mapped to JSON keys
 * by Gson. Boxed types let a missing value stay null instead of becoming 0. The chaining methods
 * and the plain setters write the same fields, and equals, hashCode and toString each cover all
 * three.
 */
package com.evvotia.common.api18.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class PromoCode {
    @SerializedName("amountOfDiscount")
    private Double amountOfDiscount = null;

    /**
     * Float, unlike the two Double fields, so it holds only float precision. A value of 12.3
     * stored here becomes 12.300000190734863 when widened to double.
     */
    @SerializedName("discountPercentage")
    private Float discountPercentage = null;

    @SerializedName("discountedPrice")
    private Double discountedPrice = null;

    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    public PromoCode amountOfDiscount(Double amountOfDiscount) {
        this.amountOfDiscount = amountOfDiscount;
        return this;
    }

    public PromoCode discountPercentage(Float discountPercentage) {
        this.discountPercentage = discountPercentage;
        return this;
    }

    public PromoCode discountedPrice(Double discountedPrice) {
        this.discountedPrice = discountedPrice;
        return this;
    }

    /**
     * Objects.equals falls through to Double.equals and Float.equals, which compare bit patterns.
     * As a result 0.0 and -0.0 count as different, while NaN equals NaN.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PromoCode promoCode = (PromoCode) o;
        return Objects.equals(this.amountOfDiscount, promoCode.amountOfDiscount) &&
                Objects.equals(this.discountPercentage, promoCode.discountPercentage) &&
                Objects.equals(this.discountedPrice, promoCode.discountedPrice);
    }

    /**
     * Get amountOfDiscount
     *
     * @return amountOfDiscount
     **/

    public Double getAmountOfDiscount() {
        return amountOfDiscount;
    }

    /**
     * Get discountPercentage
     *
     * @return discountPercentage
     **/

    public Float getDiscountPercentage() {
        return discountPercentage;
    }

    /**
     * Get discountedPrice
     *
     * @return discountedPrice
     **/

    public Double getDiscountedPrice() {
        return discountedPrice;
    }

    /**
     * Built with Objects.hash over the same three fields as equals. With every field null the
     * result is 31 * (31 * (31 * 1 + 0) + 0) + 0 = 29791.
     */
    @Override
    public int hashCode() {
        return Objects.hash(amountOfDiscount, discountPercentage, discountedPrice);
    }

    public void setAmountOfDiscount(Double amountOfDiscount) {
        this.amountOfDiscount = amountOfDiscount;
    }

    public void setDiscountPercentage(Float discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public void setDiscountedPrice(Double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    /**
     * Prints each figure on its own indented line, with "null" for an unset one. Numbers use their
     * standard Java text form, for example "    discountPercentage: 12.5".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class PromoCode {\n");

        sb.append("    amountOfDiscount: ").append(toIndentedString(amountOfDiscount)).append("\n");
        sb.append("    discountPercentage: ").append(toIndentedString(discountPercentage)).append("\n");
        sb.append("    discountedPrice: ").append(toIndentedString(discountedPrice)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
