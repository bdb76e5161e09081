package com.evvotia.common.entity.baggage

/**
 * Info about baggage prices and fees
 */
class UfsBaggagePrice (
        // услуга багаж,
        //  стоимость
        var handyBaggagePriceThereD: Double,
        //  сбор,
        var handyBaggageFeeThereD: Double,
        //  спец. габ стоимость
        var specBaggagePriceThereD: Double,
        //  спец. габарит. сбор
        var specBaggageFeeThereD: Double,
        // услуга багаж обратное следо.
        //  стоимость
        var handyBaggagePriceBackD: Double,
        //  сбор,
        var handyBaggageFeeBackD: Double,
        //  спец. габ стоимость
        var specBaggagePriceBackD: Double,
        //  спец. габарит. сбор
        var specBaggageFeeBackD: Double
)
