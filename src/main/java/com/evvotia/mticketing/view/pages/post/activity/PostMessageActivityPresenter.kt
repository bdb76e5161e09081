/*
 * Activity presenter that adds nothing to BasePresenter beyond fixing its state model and view
 * model types.
 */
package com.evvotia.mticketing.view.pages.post.activity

import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.BaseViewModel

class PostMessageActivityPresenter : BasePresenter<PostMessageActivityStateModel, BaseViewModel>()
