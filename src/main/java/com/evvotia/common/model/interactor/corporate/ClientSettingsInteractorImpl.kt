/*
 * Implements the member-less client settings interface, taking an additional-data repository
 * through its constructor.
 */
package com.evvotia.common.model.interactor.corporate

import com.evvotia.common.model.repository.AdditionalDataRepository

class ClientSettingsInteractorImpl(
    private val additionalDataRepository: AdditionalDataRepository
) : ClientSettingsInteractor
