/*
 * Converts a transactions status into a status model, returning null for null input.
 */
package com.evvotia.mticketing.data.services.mappers;

import com.evvotia.mticketing.api18.model.TransactionsStatus;
import com.evvotia.mticketing.domain.models.to50.TransactionStatusModel;

public class TransactionStatusSimpleMapper {

    public TransactionStatusSimpleMapper() {
    }

    public TransactionStatusModel map(TransactionsStatus transactionsStatus){
        if(transactionsStatus != null) {
            // A missing commission fee becomes 0.0. valueOf throws IllegalArgumentException when
            // the status string matches no constant name, and NullPointerException when it is
            // null.
            final Double discountedCommissionFee = transactionsStatus.getDiscountedCommissionFee();
            return new TransactionStatusModel(
                    transactionsStatus.getTransactions(),
                    discountedCommissionFee != null ? discountedCommissionFee : 0.0,
                    TransactionStatusModel.Status.valueOf(transactionsStatus.getStatus())
            );
        }
        return null;
    }
}
