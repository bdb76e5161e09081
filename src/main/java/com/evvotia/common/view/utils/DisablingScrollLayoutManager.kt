package com.evvotia.common.view.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * LinearLayoutManager of the full-screen gallery; the gallery finds its visible page through it.
 */
class DisablingScrollLayoutManager(
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout)
