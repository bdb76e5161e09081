/*
 * Shows a list of questions whose answers expand and collapse in place. setItems stores the list
 * and redraws every row, and each row takes its question text, arrow icon and answer visibility
 * from the entity's isExpanded flag. A tap on a row reports the question to the search analytics
 * service, flips that flag on the shared entity and redraws the whole list. The expanded state
 * therefore lives in the entities, not in the views, so it survives when a row is recycled.
 */
package com.evvotia.common.view.stages.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.entity.question.ui.QuestionEntity

class QuestionsListAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var questions: List<QuestionEntity>? = null

    private fun getItem(position: Int): QuestionEntity? {
        // Returns null while no list has been set; getItemCount then reports 0, so no row asks for
        // an item.
        return questions?.let { it[position] }
    }

    /**
     * Every row uses one layout, which is why onBindViewHolder can cast any holder to
     * QuestionHolder.
     */
    override fun getItemViewType(position: Int): Int = 0

    override fun getItemCount(): Int {
        return questions?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.question_list_item, parent, false)
        return QuestionHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindPromoActionViewHolder(holder as QuestionHolder, position)
    }

    private fun onBindPromoActionViewHolder(holder: QuestionHolder, position: Int) {
        getItem(position)?.let { question ->
            holder.tvQuestionText.text = question.questionText
            holder.ivExpand.setImageResource(
                if (question.isExpanded) R.drawable.ic_arrow_up_grey
                else R.drawable.ic_arrow_down_grey
            )
            holder.tvAnswerText.visibility =
                if (question.isExpanded) View.VISIBLE else View.GONE
            holder.tvAnswerText.text = question.answerText
            // Tapping a question toggles its answer
            holder.llQuestion.setOnClickListener {
                MTicketingApplication.INSTANCE.searchAnalyticsService.trackQuestionClick(
                    question
                )
                question.isExpanded = !question.isExpanded
                // Rebinding all rows redraws the arrow and the answer visibility from the flipped
                // flag.
                notifyDataSetChanged()
            }
        }
    }

    fun setItems(questions: List<QuestionEntity>?) {
        // Keeps the caller's list as is, so a tap that flips isExpanded changes the caller's
        // entities too.
        this.questions = questions
        notifyDataSetChanged()
    }

    class QuestionHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each view is looked up once per holder, on first use, and reused whenever the holder is
         * rebound.
         */
        val llQuestion by lazy { itemView.findViewById<LinearLayout>(R.id.llQuestion) }
        val tvQuestionText by lazy { itemView.findViewById<AppCompatTextView>(R.id.tvQuestionText) }
        val tvAnswerText by lazy { itemView.findViewById<AppCompatTextView>(R.id.tvAnswerText) }
        val ivExpand by lazy { itemView.findViewById<ImageView>(R.id.ivExpand) }
    }
}
