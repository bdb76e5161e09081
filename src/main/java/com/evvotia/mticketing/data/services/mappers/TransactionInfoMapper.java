/*
 * Converts transaction statuses into info models that all carry the same discounted commission
 * fee. map turns a null status into a default model instead of null. mapList applies map to each
 * element and returns an empty list for a null input.
 */
package com.evvotia.mticketing.data.services.mappers;

import com.evvotia.mticketing.api18.model.TransactionStatus;
import com.evvotia.mticketing.domain.models.TransactionInfoModel;

import java.util.ArrayList;
import java.util.List;

public class TransactionInfoMapper {

    public TransactionInfoModel map(TransactionStatus transactionStatus, double DiscountedCommissionFee) {
        if(transactionStatus == null) {
            return new TransactionInfoModel();
        }
        // The order number becomes a string, and the status is resolved through Status.getStatus.
        return new TransactionInfoModel(
                String.valueOf(transactionStatus.getOrderNumber()),
                TransactionInfoModel.Status.getStatus(transactionStatus.getStatus()),
                DiscountedCommissionFee
        );
    }

    public List<TransactionInfoModel> mapList(List<TransactionStatus> entityList, double DiscountedCommissionFee) {
        List<TransactionInfoModel> resultList = new ArrayList<>();
        if(entityList != null) {
            for (TransactionStatus status : entityList) {
                TransactionInfoModel item = map(status, DiscountedCommissionFee);
                if (item != null) {
                    resultList.add(item);
                }
            }
        }
        return resultList;
    }
}
