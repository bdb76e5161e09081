/*
 * This module declares no provider methods, so including it binds nothing.
 */
package com.evvotia.mticketing.di.module.spay

import dagger.Module

@Module
class SPayModule
