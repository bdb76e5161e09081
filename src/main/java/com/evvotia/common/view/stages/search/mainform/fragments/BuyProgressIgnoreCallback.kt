/*
 * Resource callback that accepts a Resource in any state and does nothing with it.
 */
package com.evvotia.common.view.stages.search.mainform.fragments

import com.evvotia.common.model.common.Resource

internal object BuyProgressIgnoreCallback : (Resource<*>) -> Unit {
    override fun invoke(res: Resource<*>) {
        //ignore
    }

}
