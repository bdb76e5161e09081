/*
 * State model for the about activity, with no fields of its own.
 */
package com.evvotia.common.view.pages.about.activity

import com.evvotia.common.mvp.BaseStateModel

class AboutActivityStateModel: BaseStateModel()
