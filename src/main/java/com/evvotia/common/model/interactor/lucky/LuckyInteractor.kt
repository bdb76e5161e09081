/*
 * Marker interface for the lucky feature; it declares no members.
 */
package com.evvotia.common.model.interactor.lucky

interface LuckyInteractor
