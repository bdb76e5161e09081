/*
 * State model for the post-message activity; it adds nothing to BaseStateModel.
 */
package com.evvotia.mticketing.view.pages.post.activity

import com.evvotia.mticketing.view.mvp.BaseStateModel

class PostMessageActivityStateModel : BaseStateModel()
