/*
 * Adapts a plain lambda to a LiveData Observer, passing each changed value straight through.
 */
package com.evvotia.common.view.stages.bookingconfirmation.dialog

import androidx.lifecycle.Observer

internal class BaggageSheetFragmentObserver(private var function: (value: Any?) -> Unit) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {
        function(value)
    }

}
