package com.evvotia.common.model.interactor.passenger
