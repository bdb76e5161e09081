/*
 * Immutable result of cancelling an insurance product: the product id and a success flag.
 */
package com.evvotia.common.domain.models;

import java.io.Serializable;

public class InsuranceCancelModel implements Serializable {

    private int productId;
    private boolean success;

    /**
     * The Integer argument is unboxed into the int field, so passing null throws
     * NullPointerException.
     */
    public InsuranceCancelModel(Integer productId, boolean success) {
        this.productId = productId;
        this.success = success;
    }

    public int getProductId() {
        return productId;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return "InsuranceCancelModel{" +
                "productId=" + productId +
                ", success=" + success +
                '}';
    }
}
