/*
 * Gson TypeToken for ArrayList<InsuranceProductUiEntity>, so stored insurance pricing parses into
 * typed elements instead of Gson maps.
 */
package com.evvotia.mticketing.data.services.userdata

import com.google.gson.reflect.TypeToken
import com.evvotia.mticketing.entity.insurance.ui.InsuranceProductUiEntity

internal class InsurancePricingTypeToken :
    TypeToken<ArrayList<InsuranceProductUiEntity>>(){
}
