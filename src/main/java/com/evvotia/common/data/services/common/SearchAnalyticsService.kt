/*
 * Sends search-screen analytics for field clicks, promo and question banners, and the search
 * button, each as a named event through the inherited AnalyticsService helpers with SCREEN_NAME as
 * screen_name. A search click also sends an e-commerce screen view whose categories path is the
 * rail label followed by the upper-cased origin and destination names.
 */
package com.evvotia.common.data.services.common

import android.content.Context

import com.evvotia.common.R
import com.evvotia.common.data.storage.UfsInPreferencesDataStorage
import com.evvotia.common.entity.promo_actions.domain.PromoActionDomainEntity
import com.evvotia.common.entity.question.ui.QuestionEntity
import com.evvotia.common.view.stages.search.mainform.fragments.SearchFragmentStateModel
import com.evvotia.common.view.stages.search.viewmodel.SearchViewModel

import io.appmetrica.analytics.ecommerce.ECommerceEvent
import io.appmetrica.analytics.ecommerce.ECommerceScreen

import com.evvotia.common.view.utils.DateFormatter

class SearchAnalyticsService(context: Context, ufsInPreferencesDataStorage: UfsInPreferencesDataStorage) : AnalyticsService(context, ufsInPreferencesDataStorage) {
    override val SCREEN_NAME: String
        get() = "Поиск"

    /**
     * segmentId 0 is the departure date; any other value is reported as return_date.
     */
    fun trackChooseDateClick(segmentId: Int) {
        trackAppMetrica("click_field", mapOf(
            "screen_name" to SCREEN_NAME,
            "field_name" to if (segmentId == 0) "departure_date" else "return_date"
        ))
    }

    fun trackDestinationClick() {
        trackAppMetrica("click_field", mapOf("screen_name" to SCREEN_NAME, "field_name" to "destination_city"))
    }

    fun trackClickPromoBanner(promoAction: PromoActionDomainEntity) {
        // Throws if the promo action has no name.
        trackAppMetrica("click_promo_banner", mapOf("screen_name" to SCREEN_NAME, "promo_name" to promoAction.name!!))
    }

    fun trackPromoActionsView(promoActions: List<PromoActionDomainEntity>?) {
        // A null or empty list sends nothing; promo_names carries action ids, not names.
        if (promoActions.isNullOrEmpty()) return

        trackAppMetrica("view_promo_banners", mapOf("promo_names" to promoActions.map { action -> action.id }))
    }

    fun trackOriginClick() {
        trackAppMetrica("click_field", mapOf("screen_name" to SCREEN_NAME, "field_name" to "departure_city"))
    }

    /**
     * The departure date and both cities must be set, or the non-null assertions throw before any
     * event is sent. A missing return date is sent as a null value.
     */
    fun trackSearchClicked(viewModel: SearchViewModel, stateModel: SearchFragmentStateModel) {
        trackAppMetrica("click_search_button", mapOf(
            "screen_name" to SCREEN_NAME,
            "departure_date" to DateFormatter.format(stateModel.date[0]!!, "yyyy-MM-dd"),
            "return_date" to stateModel.date[1]?.let { d -> DateFormatter.format(d, "yyyy-MM-dd") },
            "departure_city" to viewModel.originCity!!.name,
            "destination_city" to viewModel.destinationCity!!.name
        ))

        val screen = ECommerceScreen().setName("Search")
        val event = ECommerceEvent.showScreenEvent(screen.setCategoriesPath(listOf("ЖД", viewModel.originCity!!.name.uppercase(), viewModel.destinationCity!!.name.uppercase())))
        trackAppMetricaEcom(event)
    }

    fun trackQuestionsView(questions: List<QuestionEntity>) {
        if (questions.isEmpty()) return
        // As with promo banners, question_titles carries ids.
        trackAppMetrica("view_question_banners", mapOf("question_titles" to questions.map { question -> question.id }))
    }

    fun trackQuestionClick(question: QuestionEntity) {
        // A click sends two events, the attribute-less resource-named one first and then
        // click_question_banner with the question text.
        trackAppMetricaEvent(R.string.anquestionmain, null)
        trackAppMetrica("click_question_banner", mapOf("screen_name" to SCREEN_NAME, "question_title" to question.questionText))
    }
}
