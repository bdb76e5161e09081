/*
 * Keeps one serializable feedback message for the fragment; it is created with the state model and
 * never replaced.
 */
package com.evvotia.mticketing.view.pages.post.fragments

import com.evvotia.mticketing.api18.model.FeedBackMessage
import com.evvotia.mticketing.view.mvp.BaseStateModel
import java.io.Serializable

class PostMessageFragmentStateModel : BaseStateModel() {

    inner class FeedbackMessage: FeedBackMessage(),Serializable

    val message = FeedbackMessage()
}
