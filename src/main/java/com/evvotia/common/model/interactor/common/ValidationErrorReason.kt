/*
 * Closed set of reasons a validation check can fail, so a when over them can be exhaustive.
 */
package com.evvotia.common.model.interactor.common

sealed class ValidationErrorReason {

    /**
     * Phone, Password and Date extend Common, so an "is Common" check also matches all of their
     * objects.
     */
    sealed class Common: ValidationErrorReason() {
        object Empty : Common()
        object Incorrect : Common()

        sealed class Phone : Common() {
            object LessThan10 : Phone()
        }

        sealed class Password : Common() {
            object Equal : Password()
            object NotEqual : Password()
        }

        sealed class Date: Common() {
            object LessThan1900: Date()
            object GreaterThanNow: Date()
        }
    }
}
