package com.evvotia.common.entity.promocode.ui

import java.io.Serializable

/**
 * Serializable; every field is optional and stays null until assigned.
 */
class UfsPromoCode(
	var promocode: String? = null, //текст промокода
	var amountOfDiscount: Double? = null, //сумма скидки в валюте
	var discountPercentage: Float? = null, //процент скидки
	var discountedPrice: Double? = null, //цена со скидкой
) : Serializable
