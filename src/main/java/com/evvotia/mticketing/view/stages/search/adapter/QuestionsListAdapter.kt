/*
 * Shows a list of questions whose answers expand and collapse on tap. setItems swaps the list and
 * redraws every row. Each bind fills one row from its entity and sets the arrow and the answer's
 * visibility from the entity's isExpanded flag. A tap flips that flag on the entity itself, so the
 * expanded state lives in the data rather than in the recycled row, and then all rows are redrawn.
 */
package com.evvotia.mticketing.view.stages.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.entity.question.ui.QuestionEntity

class QuestionsListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private fun getItem(position: Int): QuestionEntity? = questions?.get(position)
    private var questions: List<QuestionEntity>? = null

    fun setItems(questions: List<QuestionEntity>?) {
        this.questions = questions
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds only QuestionHolder and getItemViewType
        // returns a single type.
        onBindPromoActionViewHolder(holder as QuestionHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return QuestionHolder(LayoutInflater.from(parent.context).inflate(R.layout.question_list_item, parent, false))
    }

    /**
     * A null list counts as zero rows, so the adapter stays empty until setItems gets a list.
     */
    override fun getItemCount(): Int = questions?.size?.let { it } ?: run { 0 }

    private fun onBindPromoActionViewHolder(holder: QuestionHolder, position: Int) {
        val question = getItem(position)
        question?.let {
            holder.tvQuestionText.text = it.questionText
            holder.ivExpand.setImageResource(
                when (it.isExpanded) {
                    true -> R.drawable.ic_arrow_up_grey
                    false -> R.drawable.ic_arrow_down_grey
                }
            )
            holder.tvAnswerText.isVisible = it.isExpanded
            holder.tvAnswerText.text = it.answerText
            // The listener captures this row's entity and is replaced on each bind, so a recycled
            // row toggles the question it currently shows.
            holder.llQuestion.setOnClickListener { _ ->
                MTicketingApplication.trackFirebaseEvent(MTicketingApplication.resources.getString(R.string.anquestionmain), null)
                it.isExpanded = !it.isExpanded
                notifyDataSetChanged()
            }
        }
    }

    class QuestionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each view is looked up once on first access and then reused for the holder's lifetime.
         */
        val llQuestion: LinearLayout by lazy { itemView.findViewById<LinearLayout>(R.id.llQuestion) }
        val tvQuestionText: AppCompatTextView by lazy { itemView.findViewById<AppCompatTextView>(R.id.tvQuestionText) }
        val tvAnswerText: AppCompatTextView by lazy { itemView.findViewById<AppCompatTextView>(R.id.tvAnswerText) }
        val ivExpand: ImageView by lazy { itemView.findViewById<ImageView>(R.id.ivExpand) }

    }
}
