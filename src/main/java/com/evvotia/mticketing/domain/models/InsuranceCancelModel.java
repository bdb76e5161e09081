/*
 * Immutable result of cancelling an insurance product: its id and whether the cancellation
 * succeeded.
 */
package com.evvotia.mticketing.domain.models;

import java.io.Serializable;

public class InsuranceCancelModel implements Serializable {
    private int productId;
    private boolean success;

    /**
     * A null productId throws a NullPointerException when it is unboxed.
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
