/*
 * Wraps the outcome of a transaction. The constructor converts the API transaction statuses into
 * TransactionInfoModel objects through TransactionInfoMapper, passing along the discounted
 * commission fee. It also keeps that fee and an overall Status.
 */
package com.evvotia.mticketing.domain.models.to50;

import com.evvotia.mticketing.api18.model.TransactionStatus;
import com.evvotia.mticketing.api18.model.TransactionsStatus;
import com.evvotia.mticketing.data.services.mappers.TransactionInfoMapper;
import com.evvotia.mticketing.domain.models.TransactionInfoModel;

import java.io.Serializable;
import java.util.List;

public class TransactionStatusModel implements Serializable {
    public List<TransactionInfoModel> transactionInfos;
    public Double discountedCommissionFee;
    public Status status;

    public TransactionStatusModel(List<TransactionStatus> transactionStatuses, Double discountedCommissionFee, Status status) {
        TransactionInfoMapper mapper = new TransactionInfoMapper();
        // The fee goes to the mapper and is also stored on this object below.
        transactionInfos = mapper.mapList(transactionStatuses, discountedCommissionFee);
        this.discountedCommissionFee = discountedCommissionFee;
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    public enum Status {
        SUCCESSFUL, UNSUCCESSFUL, RETURNED, UNCONFIRMED, IN_PROGRESS;

        /**
         * Overloads the enum's built-in valueOf(String) to translate the API status enum. Each
         * listed constant maps to the same name, and a null status or any other constant yields
         * UNCONFIRMED.
         */
        public static Status valueOf(TransactionsStatus.StatusEnum status) {
            if (status == null) return UNCONFIRMED;
            switch (status) {
                case SUCCESSFUL:
                    return SUCCESSFUL;
                case IN_PROGRESS:
                    return IN_PROGRESS;
                case RETURNED:
                    return RETURNED;
                case UNSUCCESSFUL:
                    return UNSUCCESSFUL;
                case UNCONFIRMED:
                    return UNCONFIRMED;
                default:
                    return UNCONFIRMED;
            }
        }
    }
}
