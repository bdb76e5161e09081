/*
 * Fast-filter entry holding its type, a mutable selection flag, and a callback that receives the
 * new selection after a tap.
 */
package com.evvotia.common.view.views.train_wagon_filters

import com.evvotia.common.domain.models.FastFilterType

class FilterItem constructor(val type: FastFilterType, val clickListener: (Boolean) -> Unit) {

    @set:JvmName("isSelected")
    var isSelected: Boolean = false
}
