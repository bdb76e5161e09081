/*
 * Sealed hierarchy of validation failure reasons: common empty or incorrect values, plus password,
 * date and phone cases, for exhaustive when checks.
 */
package com.evvotia.mticketing.model.interactor.common

sealed class ValidationErrorReason {
    sealed class Common : ValidationErrorReason() {
        object Empty : Common()
        object Incorrect : Common()


        sealed class Password : Common() {
            object Equal : Password()
            object NotEqual : Password()
        }
        sealed class Date : Common() {
            object LessThan1900 : Date()
            object GreaterThanNow : Date()
        }

        sealed class Phone : Common() {
            object LessThan10 : Phone()
        }
    }
}
