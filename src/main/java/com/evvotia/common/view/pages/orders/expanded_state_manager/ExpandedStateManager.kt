/*
 * Persists ExpandedState values as Gson JSON in a private SharedPreferences file, with one entry
 * per scenario and active or archive flag. Every read, write and clear builds its key through
 * getKey, so all three operations address the same entries.
 */
package com.evvotia.common.view.pages.orders.expanded_state_manager

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.evvotia.common.model.repository.orders.Scenario

import kotlin.Pair

class ExpandedStateManager(private val context: Context) {
    companion object {
        private const val PREFS_NAME = "expanded_state_json_preferences"
        private const val KEY_EXPANDED_STATE = "expanded_state_"
    }

    private val sharedPref: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    private val gson = Gson()

    private fun getKey(scenario: Scenario, isActive: Boolean): String {
        val scenarioKey = "${KEY_EXPANDED_STATE}${scenario.name}"
        // For example, ONLY_TICKET with isActive true maps to expanded_state_ONLY_TICKET_Active,
        // and with false to expanded_state_ONLY_TICKET_Archive.
        return scenarioKey + (if (isActive) "_Active" else "_Archive")
    }

    /**
     * Removes the six keys for three scenarios under both flags, each in its own asynchronous
     * commit.
     */
    fun clearExpandedState() {
        sharedPref.edit().remove(getKey(Scenario.ONLY_TICKET, true)).apply()
        sharedPref.edit().remove(getKey(Scenario.ONLY_PRE_BOOKING, true)).apply()
        sharedPref.edit().remove(getKey(Scenario.ONLY_TICKET_PRE_BOOKING, true)).apply()
        sharedPref.edit().remove(getKey(Scenario.ONLY_TICKET, false)).apply()
        sharedPref.edit().remove(getKey(Scenario.ONLY_PRE_BOOKING, false)).apply()
        sharedPref.edit().remove(getKey(Scenario.ONLY_TICKET_PRE_BOOKING, false)).apply()
    }

    fun loadExpandedState(scenario: Scenario, isActive: Boolean): ExpandedState {
        val json = sharedPref.getString(getKey(scenario, isActive), null)
        return if (json != null) {
            // The !! throws if the stored text parses to null, such as the JSON literal null.
            gson.fromJson(json, ExpandedState::class.java)!!
        } else {
            // When nothing is stored, only ONLY_TICKET_PRE_BOOKING starts with its flag true.
            ExpandedState(Pair(scenario, scenario == Scenario.ONLY_TICKET_PRE_BOOKING))
        }
    }

    fun saveExpandedState(scenario: Scenario, isActive: Boolean, expandedState: ExpandedState) {
        val json = gson.toJson(expandedState)
        sharedPref.edit().putString(getKey(scenario, isActive), json).apply()
    }
}
