/*
 * Reads the bank JSON from the project's asset path and prints one manifest package element per
 * bank with a non-empty package name.
 */
package com.evvotia.common.utils.sbp

import com.google.gson.Gson
import java.io.File

/**
 * The entry point with arguments ignores them and runs the one without.
 */
fun main(args: Array<String>) = main()
fun main() {
    // The path is relative, so this must run from the directory that holds app.
    val sbpJsonRaw = File("app/src/main/assets/sbp_members.json").readText()
    val sbpBanksList = Gson().fromJson(sbpJsonRaw, SbpBankList::class.java)

    buildString {
        for (sbpBank in sbpBanksList.dictionary) {
            if (!sbpBank.packageName.isNullOrEmpty()) {
                append("<package android:name=\"${sbpBank.packageName}\" />")
                append('\n')
            }
        }
    }.let { pathString ->
        println(pathString)
    }


}
