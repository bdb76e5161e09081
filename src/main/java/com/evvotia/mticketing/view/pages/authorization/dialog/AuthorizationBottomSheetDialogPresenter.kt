/*
 * Declares an empty class with no body, supertype or members.
 */
package com.evvotia.mticketing.view.pages.authorization.dialog

class AuthorizationBottomSheetDialogPresenter
