/*
 * Implements the memberless ClientSettingsInteractor and takes an AdditionalDataRepository through
 * its constructor as a private dependency.
 */
package com.evvotia.mticketing.model.interactor.corporate

import com.evvotia.mticketing.model.repository.AdditionalDataRepository

class ClientSettingsInteractorImpl(
    private val additionalDataRepository: AdditionalDataRepository
) : ClientSettingsInteractor {
}
