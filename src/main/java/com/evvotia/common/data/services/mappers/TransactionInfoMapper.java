/*
 * Maps transaction statuses to transaction info models and gives every entry the same price
 * without insurance. mapList applies map to each element in list order.
 */
package com.evvotia.common.data.services.mappers;

import com.evvotia.common.api18.model.TransactionStatus;
import com.evvotia.common.domain.models.TransactionInfoModel;

import java.util.ArrayList;
import java.util.List;

public class TransactionInfoMapper {
    public List<TransactionInfoModel> mapList(List<TransactionStatus> transactionStatuses, double priceWithoutInsurance) {

        List<TransactionInfoModel> result = new ArrayList<>();

        if (transactionStatuses == null) {
            return result;
        }

        for (TransactionStatus transactionStatus : transactionStatuses) {

            TransactionInfoModel info = map(transactionStatus, priceWithoutInsurance);

            if(info != null) {
                result.add(info);
            }
        }

        return result;
    }

    /**
     * A null status still produces a model, built with the no-argument constructor. Otherwise the
     * order number is turned into a string and the raw status is converted through
     * TransactionInfoModel.Status.getStatus.
     */
    public TransactionInfoModel map(TransactionStatus transactionStatus, double priceWithoutInsurance) {
        return transactionStatus == null
            ? new TransactionInfoModel()
            : new TransactionInfoModel(String.valueOf(transactionStatus.getOrderNumber()), TransactionInfoModel.Status.getStatus(transactionStatus.getStatus()), priceWithoutInsurance);
    }
}
