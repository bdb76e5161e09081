package com.evvotia.mticketing.model.interactor.passenger
