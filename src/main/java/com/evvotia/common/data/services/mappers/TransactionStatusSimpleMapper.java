/*
 * Builds a transaction status model from the API status and returns null for null input.
 */
package com.evvotia.common.data.services.mappers;

import com.evvotia.common.api18.model.TransactionsStatus;
import com.evvotia.common.domain.models.to50.TransactionStatusModel;

public class TransactionStatusSimpleMapper {
    public TransactionStatusModel map(TransactionsStatus t) {

        if (t == null) {
            return null;
        }

        // A missing discounted commission fee is stored as 0.
        Double discCommFee = t.getDiscountedCommissionFee();

        return new TransactionStatusModel(
            t.getTransactions(),
            discCommFee == null ? 0 : discCommFee,
            TransactionStatusModel.Status.valueOf(t.getStatus())
        );
    }
}
