package com.evvotia.common.domain.models.fromhessiantorefactor

import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.WagonModel
import java.io.Serializable

/**
 * модель "часть сегмента выбранного заказа для покупки"
 */
class BookSegmentModel : Serializable {
    /**
     * информация об поезде на маршруте и его остановки
     */
    var trainTripModel: TrainTripModel? = null

    /**
     * модель вагона
     */
    var wagonModel: WagonModel? = null
    /**
     * Nullable, so unset is null here, whereas bedding also has an explicit INDEFINITE.
     */
    var coupeType: CoupeType? = null

    /**
     * нужно ли постельное бельё
     * NOT_NEEDED - не нужно
     * NEEDED - нужно
     * INDEFINITE - не задано
     */
    var bedding: BeddingType? = null

    /**
     * первое выбранное место
     */
    var firstSeat: String? = null

    /**
     * последнее выбранное место
     */
    var lastSeat: String? = null

    /**
     * выбраны ли они непосредственно на схеме в вагоне, или выбраны обобщённым способом
     */
    var isChoiceOnScheme = false

    /**
     * количество выбранных нижних мест ("любое нижнее")
     */
    var lowerCount: Int? = null

    /**
     * количество выбранных верхних мест ("любое верхнее")
     */
    var upperCount: Int? = null

    /**
     * этаж
     */
    var storey: Int? = null

    /**
     * тип схемы (какие есть категории мест)
     */
    var seatLayoutType: SeatLayoutEnum? = null

    /**
     * возможные типы нужности постельного белья
     */
    enum class BeddingType {
        /**
         * Serialized enums are matched by constant name, so renaming a constant breaks previously
         * serialized segments.
         */
        NOT_NEEDED, NEEDED, INDEFINITE
    }
}
