/*
 * Describes one train wagon for display: number, type, owner, service classes, feature flags, and
 * scheme code with movement direction.
 */
package com.evvotia.common.entity.order.ui

import com.evvotia.common.api18.model.Scheme
import com.evvotia.common.api18.model.Wagon

/**
 * Every parameter has a default, so a no-argument call yields empty strings, false flags and null
 * enums; as a plain class, instances compare by identity.
 */
class WagonUIEntity(
        val number: String = "",
        val type: Wagon.TypeEnum? = null,
        val displayType: String = "",
        val owner: String = "",
        val twoStorey: Boolean = false,
        val suburban: Boolean = false,
        val animals: Boolean = false,
        val vip: Wagon.VipEnum? = null,
        val serviceClass: String = "",
        val serviceClassByUFS: String = "",
        val interServiceClass: String = "",
        val description: String = "",
        val schemeCode: String? = null,
        val movementDirection: Scheme.MovementDirectionEnum? = null
)
