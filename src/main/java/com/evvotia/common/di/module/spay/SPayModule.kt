/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.evvotia.common.di.module.spay

class SPayModule
