/*
 * Holds one question with its answer text and a flag, false by default, that marks it as expanded.
 */
package com.evvotia.common.entity.question.ui

class QuestionEntity (
	var id: Long,
	var isExpanded: Boolean = false,
	var questionText: String = "",
	var answerText: String = "",
)
