/*
 * Turns insurance products from an operation result into groups of booking models, one list per
 * product with one model per policy. mapApi7List calls mapOpResultDomainEntity for each product.
 * It drops products whose policy list is null or empty, because that method returns null for them.
 */
package com.evvotia.mticketing.data.services.mappers;

import com.evvotia.mticketing.domain.models.InsuranceBookingModel;
import com.evvotia.mticketing.entity.insurance.domain.InsurancePolicyOpResultDomainEntity;
import com.evvotia.mticketing.entity.insurance.domain.InsuranceProductOpResultDomainEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * класс маппер для модели страхования ПО Api7
 */
public class InsuranceBookingMapper {

    public InsuranceBookingMapper() {
        super();
    }

    /**
     * A null collection gives an empty list, never null.
     */
    public List<List<InsuranceBookingModel>> mapApi7List(Collection<InsuranceProductOpResultDomainEntity> products) {
        List<List<InsuranceBookingModel>> insuranceProducts = new ArrayList<>();
        if (products != null) {
            for (InsuranceProductOpResultDomainEntity psd : products) {
                List<InsuranceBookingModel> item = mapOpResultDomainEntity(psd.getPolicies());
                if (item != null) {
                    insuranceProducts.add(item);
                }
            }
        }
        return insuranceProducts;
    }

    /**
     * Метод трансформации сущности InsurancePolicyOpResultDomainEntity в InsuranceBookingModel
     */
    public List<InsuranceBookingModel> mapOpResultDomainEntity(List<InsurancePolicyOpResultDomainEntity> transactionStatuses) {
        // Each model stores the size of its policy list, a true flag, the price as a float and the
        // id cast to int. For example, three policies give three models, each with count 3.
        List<InsuranceBookingModel> result = null;
        if (transactionStatuses != null && transactionStatuses.size() > 0) {
            result = new ArrayList<>();
            for (InsurancePolicyOpResultDomainEntity item : transactionStatuses) {
                InsuranceBookingModel model = new InsuranceBookingModel(transactionStatuses.size(), true, item.getPrice().floatValue(), (int) item.getId());
                result.add(model);
            }
        }

        return result;
    }

}
