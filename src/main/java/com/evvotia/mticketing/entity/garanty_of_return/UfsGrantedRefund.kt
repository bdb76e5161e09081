package com.evvotia.mticketing.entity.garanty_of_return

import java.io.Serializable

// Класс, объединяющий данные о гарантированном возврате
class UfsGrantedRefund(
    // флаг, указывающий, выбрана ли услуга
    var grantedRefundSelected: Boolean = false,
    // Флаг, указывающий, доступен ли возврат на туда
    var grantedRefundThere: Boolean = false,
    // Флаг, указывающий, доступен ли возврат на обратно
    var grantedRefundBack: Boolean = false,
    var grantedRefundFee: Double = 0.0,
    var grantedRefundPrice: Double = 0.0) : Serializable {
    // Сравнение всех полей с данными другого объекта
    fun equals(grantedRefund: UfsGrantedRefund): Boolean {
        // This overloads rather than overrides equals, so == and collections still compare by
        // reference. Prices and fees are compared exactly, with no tolerance.
        return grantedRefundPrice == grantedRefund.grantedRefundPrice
                && grantedRefundFee == grantedRefund.grantedRefundFee
                && grantedRefundSelected == grantedRefund.grantedRefundSelected
                && grantedRefundThere == grantedRefund.grantedRefundThere
                && grantedRefundBack == grantedRefund.grantedRefundBack
    }

    // Вернем true лишь в том случае, если есть услуга и на туда, и на обратно
    val isForBothSegments: Boolean
        get() = grantedRefundThere && grantedRefundBack

}
