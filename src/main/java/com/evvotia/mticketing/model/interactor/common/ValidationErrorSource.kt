/*
 * Names where a validation error comes from, grouped by screen or flow: authorization, password
 * recovery, registration, password change, profile, new password, account activation and corporate
 * lead request. Each group is a sealed class holding a sealed Field subclass, with one object per
 * input, and a Form object. The hierarchy is sealed at every level, so a `when` over a group, or
 * over its Field, can cover every case without an else branch.
 */
package com.evvotia.mticketing.model.interactor.common

sealed class ValidationErrorSource {
    // Авторизация
    sealed class Authorization : ValidationErrorSource() {
        /**
         * Field objects tie an error to one input on the screen.
         */
        sealed class Field : Authorization() {
            object Email : Field()
            object Password : Field()
        }

        /**
         * Form marks an error that belongs to the whole form rather than to a single input.
         */
        object Form : Authorization()
    }

    // Восстановление пароля
    sealed class RecoverPassword : ValidationErrorSource() {
        sealed class Field : RecoverPassword() {
            object Email : Field()
        }

        object Form : RecoverPassword()
    }

    // Регистрация
    sealed class Registration : ValidationErrorSource() {
        sealed class Field : Registration() {
            object FirstName : Field()
            object Email : Field()
        }

        object Form : Registration()
    }

    // Окно смены пароля
    sealed class ChangePassword : ValidationErrorSource() {
        sealed class Field : ChangePassword() {
            object OldPassword : Field()
            object NewPassword : Field()
            object ConfirmPassword : Field()
        }
        object Form : ChangePassword()
    }

    // Профиль
    sealed class Profile : ValidationErrorSource() {
        sealed class Field : Profile() {
            object FirstName : Field()
            object LastName : Field()
            object MiddleName : Field()
        }
        object Form : Profile()
    }

    // Создание нового пароля
    sealed class NewPassword : ValidationErrorSource() {
        sealed class Field : NewPassword() {
            /**
             * Keep this name as it stands, since any `when` branch or reference to it must match.
             */
            object NewPassword_2 : Field()
            object ConfirmPassword : Field()
        }
        object Form : NewPassword()
    }

    // Активация аккаунта
    sealed class Activate : ValidationErrorSource() {
        sealed class Field : Activate() {
            object NewPassword : Field()
            object ConfirmPassword : Field()
        }
        object Form : Activate()
    }

    // Заявка на корпоративный аккаунт
    sealed class CorporateLead : ValidationErrorSource() {
        sealed class Field : CorporateLead() {
            object Fio : Field()
            object Phone : Field()
            object Email : Field()
        }

        object Form : CorporateLead()
    }

}
