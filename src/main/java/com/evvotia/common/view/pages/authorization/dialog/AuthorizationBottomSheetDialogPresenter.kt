/*
 * Declares an empty class with no constructor parameters, members or behavior.
 */
package com.evvotia.common.view.pages.authorization.dialog

class AuthorizationBottomSheetDialogPresenter
