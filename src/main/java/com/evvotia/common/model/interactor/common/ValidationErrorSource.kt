/*
 * Identifies where a validation error belongs. Each top-level branch stands for one screen: its
 * Form object marks an error for the whole screen, and the objects under its Field subclass mark
 * an error tied to one input. Because every level is sealed, a when over any branch can be
 * exhaustive with no else.
 */
package com.evvotia.common.model.interactor.common

sealed class ValidationErrorSource {
    sealed class Authorization : ValidationErrorSource() {
        object Form : Authorization()

        /**
         * Matching on Authorization.Field catches both field errors and leaves Form to its own
         * branch.
         */
        sealed class Field : Authorization() {
            object Email : Field()
            object Password : Field()
        }
    }

    sealed class Registration : ValidationErrorSource() {
        object Form : Registration()

        sealed class Field : Registration() {
            object Email : Field()
            object FirstName : Field()
        }
    }

    sealed class RecoverPassword : ValidationErrorSource() {
        object Form : RecoverPassword()

        sealed class Field : RecoverPassword() {
            object Email : Field()
        }
    }

    sealed class ChangePassword : ValidationErrorSource() {
        object Form : ChangePassword()

        sealed class Field : ChangePassword() {
            object OldPassword : Field()
            object NewPassword : Field()
            object ConfirmPassword : Field()
        }
    }

    sealed class Activate : ValidationErrorSource() {
        object Form : Activate()

        sealed class Field : Activate() {
            /**
             * Activate and NewPassword hold the same two field objects, but as separate types an
             * error from one screen never matches the other's branch.
             */
            object NewPassword : Field()
            object ConfirmPassword : Field()
        }
    }

    sealed class Profile : ValidationErrorSource() {
        object Form : Profile()

        sealed class Field : Profile() {
            object LastName : Field()
            /**
             * This object is not Registration.Field.FirstName, so the two never compare equal.
             */
            object FirstName : Field()
            object MiddleName : Field()
        }
    }

    sealed class NewPassword : ValidationErrorSource() {
        object Form : NewPassword()

        sealed class Field : NewPassword() {
            object NewPassword : Field()
            object ConfirmPassword : Field()
        }
    }

    sealed class CorporateLead : ValidationErrorSource(){
        object Form : CorporateLead()

        sealed class Field : CorporateLead(){
            object Email : Field()
            object Fio: Field()
            object Phone: Field()
        }
    }
}
