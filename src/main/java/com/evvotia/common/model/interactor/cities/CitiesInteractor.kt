/*
 * Declares an empty cities interactor contract with no members.
 */
package com.evvotia.common.model.interactor.cities

interface CitiesInteractor
