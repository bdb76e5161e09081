package com.evvotia.common.view.stages.seats.fragments

/**
 * Builds a fresh chain result when a debug scheme is chosen. It carries the scheme path, the seats
 * per coupe, the two-storey flag and the second-floor path.
 */
internal object OnSelectDebugSchemeChainBuilder : (String?, Int, Boolean, String?) -> SelectSeatsSchemeFragmentPresenter.ChainResult {

    override fun invoke(svgFilePath: String?,
                        seatsInCoupe: Int,
                        isTwoStoreyCar: Boolean,
                        secondFloorSvgFilePath: String?): SelectSeatsSchemeFragmentPresenter.ChainResult {
        // Each value goes to the builder unchanged, so either path may be null. Nothing checks
        // that the second-floor path agrees with the flag.
        return SelectSeatsSchemeFragmentPresenter.ChainResult.Builder()
                .svgFilePath(svgFilePath)
                .seatsInCoupe(seatsInCoupe)
                .isTwoStoreyCar(isTwoStoreyCar)
                .secondFloorSvgFilePath(secondFloorSvgFilePath)
                .build()
    }
}
