/*
 * Maps named terminal types to their terminal code strings; Vniijt and AndroidIM share the same
 * code.
 */
package com.evvotia.mticketing.data

enum class Terminal (val value: String) {

    Emulator("UFSMOBILE_EMUL"),
    Express("UFSMOBILE_EXPR"),
    TestEmulator("UFSMOBILE_TEST_EMUL"),
    TestExpress("UFSMOBILE_TEST_EXPR"),
    Analizator("UFSMOBILE_ANAL_ANDROID"),
    Vniijt("UFSMOBILE_IM_ANDROID"),
    AndroidIM("UFSMOBILE_IM_ANDROID");

    companion object {

        /**
         * Returns codes in declaration order, duplicates kept.
         */
        fun stringArray(): Array<String> {
            return values().map { v -> v.value }.toTypedArray()
        }
    }
}
