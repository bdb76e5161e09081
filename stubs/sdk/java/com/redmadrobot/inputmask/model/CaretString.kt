// Stand-in for the input-mask library's CaretString (its registry versions were refused): a text with a caret position and the direction the caret moved.
package com.redmadrobot.inputmask.model

class CaretString(val string: String, val caretPosition: Int, val caretGravity: CaretGravity) {

    sealed class CaretGravity {
        /** Typing: with autocomplete, the mask's literal characters that follow are filled in. */
        class FORWARD(val autocomplete: Boolean) : CaretGravity()

        /** Deleting: literal characters after the text are left out. */
        class BACKWARD(val autoskip: Boolean) : CaretGravity()
    }
}
