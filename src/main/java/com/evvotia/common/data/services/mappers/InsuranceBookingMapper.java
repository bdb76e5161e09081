/*
 * Converts insurance operation results into booking models grouped by product. mapApi7List passes
 * each product's policy list to mapOpResultDomainEntity, which makes one model per policy. A
 * product whose policy list is null or empty yields null there and is left out, so the outer list
 * can be shorter than the input.
 */
package com.evvotia.common.data.services.mappers;

import com.evvotia.common.domain.models.InsuranceBookingModel;
import com.evvotia.common.entity.insurance.domain.InsurancePolicyOpResultDomainEntity;
import com.evvotia.common.entity.insurance.domain.InsuranceProductOpResultDomainEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class InsuranceBookingMapper {

    public List<List<InsuranceBookingModel>> mapApi7List(Collection<InsuranceProductOpResultDomainEntity> insuranceResults) {

        List<List<InsuranceBookingModel>> result = new ArrayList<>();

        if (insuranceResults == null) {
            return result;
        }

        for (InsuranceProductOpResultDomainEntity insuranceResult : insuranceResults) {

            List<InsuranceBookingModel> info = mapOpResultDomainEntity(insuranceResult.getPolicies());

            if (info != null) {
                result.add(info);
            }
        }

        return result;
    }

    /**
     * Each model gets the number of policies in the list, a true flag and that policy's price as a
     * float. For example, policies priced 10, 20 and 30 give three models, each with count 3. The
     * result is null, not an empty list, when the input is null or empty.
     */
    public List<InsuranceBookingModel> mapOpResultDomainEntity(List<InsurancePolicyOpResultDomainEntity> transactionStatuses) {

        List<InsuranceBookingModel> result = null;

        if (transactionStatuses != null && transactionStatuses.size() > 0) {

            result = new ArrayList<>();

            for (InsurancePolicyOpResultDomainEntity entity : transactionStatuses) {
                result.add(
                    new InsuranceBookingModel(
                        transactionStatuses.size(),
                        true,
                        entity.getPrice().floatValue()
                    )
                );
            }
        }

        return result;
    }
}
