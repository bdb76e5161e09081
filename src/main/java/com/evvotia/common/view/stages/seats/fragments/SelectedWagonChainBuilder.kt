/*
 * Builds a fresh chain result for a selected wagon from its scheme path, seats per coupe,
 * two-storey flag and second-floor path.
 */
package com.evvotia.common.view.stages.seats.fragments

internal object SelectedWagonChainBuilder : (String?, Int, Boolean, String?) -> SelectSeatsSchemeFragmentPresenter.ChainResult {
    override fun invoke(svgFilePath: String?,
                        seatsInCoupe: Int,
                        isTwoStoreyCar: Boolean,
                        secondFloorSvgFilePath: String?): SelectSeatsSchemeFragmentPresenter.ChainResult {
        // The arguments go to the builder as given, so either path may be null and no field is
        // checked against another.
        return SelectSeatsSchemeFragmentPresenter.ChainResult.Builder()
                .svgFilePath(svgFilePath)
                .seatsInCoupe(seatsInCoupe)
                .isTwoStoreyCar(isTwoStoreyCar)
                .secondFloorSvgFilePath(secondFloorSvgFilePath)
                .build()
    }
}
