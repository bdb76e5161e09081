/*
 * Wraps the outcome of a transaction query: a status, an optional discounted commission fee and
 * per-passenger transaction records converted to domain models. The nested enum maps the API
 * status onto local values. The constructor runs the mapper once, so the converted list is ready
 * as soon as the object is built.
 */
package com.evvotia.common.domain.models.to50;

import com.evvotia.common.api18.model.TransactionStatus;
import com.evvotia.common.api18.model.TransactionsStatus;
import com.evvotia.common.data.services.mappers.TransactionInfoMapper;
import com.evvotia.common.domain.models.TransactionInfoModel;

import java.io.Serializable;
import java.util.List;

public class TransactionStatusModel implements Serializable {
    public enum Status {
        SUCCESSFUL, UNSUCCESSFUL, RETURNED, UNCONFIRMED, IN_PROGRESS;

        /**
         * Each API constant maps to the local constant of the same name. A null status, or an API
         * constant not listed, falls back to UNCONFIRMED.
         */
        public static Status valueOf(TransactionsStatus.StatusEnum statusEnum) {
            if (statusEnum == null) {
                return Status.UNCONFIRMED;
            }

            switch (statusEnum) {
                case SUCCESSFUL:
                    return Status.SUCCESSFUL;
                case IN_PROGRESS:
                    return Status.IN_PROGRESS;
                case RETURNED:
                    return Status.RETURNED;
                case UNSUCCESSFUL:
                    return Status.UNSUCCESSFUL;
                case UNCONFIRMED:
                    return Status.UNCONFIRMED;
                default:
                    return Status.UNCONFIRMED;
            }
        }
    }

    /**
     * The mapper receives the same fee that is stored in the field, so every mapped record is
     * built with it. transactionStatuses is handed straight to the mapper.
     */
    public TransactionStatusModel(List<TransactionStatus> transactionStatuses, Double discountedCommissionFee, Status status) {
        TransactionInfoMapper mapper = new TransactionInfoMapper();
        transactionInfos = mapper.mapList(transactionStatuses, discountedCommissionFee);
        this.discountedCommissionFee = discountedCommissionFee;
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    public List<TransactionInfoModel> transactionInfos; // состояние транзакции пассажира
    public Double discountedCommissionFee; // [сниженное] комиссионное вознаграждение за заказ

    public Status status;
}
