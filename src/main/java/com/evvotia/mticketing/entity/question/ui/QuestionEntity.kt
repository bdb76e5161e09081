/*
 * Mutable question-and-answer item: both texts start empty and isExpanded starts false.
 */
package com.evvotia.mticketing.entity.question.ui

class QuestionEntity constructor(
    var isExpanded: Boolean = false,
    var questionText: String = "",
    var answerText: String = ""
)
