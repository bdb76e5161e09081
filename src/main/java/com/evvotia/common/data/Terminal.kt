/*
 * Terminal codes, where Express matches Config's default. stringArray returns the seven codes in
 * declaration order, and Vniijt and AndroidIM yield the same string.
 */
package com.evvotia.common.data

enum class Terminal (val value: String){
    Emulator ("UFSMOBILE_EMUL"),
    Express ("UFSMOBILE_EXPR"),
    TestEmulator ("UFSMOBILE_TEST_EMUL"),
    TestExpress ("UFSMOBILE_TEST_EXPR"),
    Analizator ("UFSMOBILE_ANAL_ANDROID"),
    Vniijt ("UFSMOBILE_IM_ANDROID"),
    AndroidIM ("UFSMOBILE_IM_ANDROID");

    companion object {
        fun stringArray() = values().map{ it.value }.toTypedArray()
    }
}
