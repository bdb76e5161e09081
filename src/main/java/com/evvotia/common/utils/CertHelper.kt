/*
 * Reports whether a user-installed certificate whose subject contains SUBJECTDN is present and
 * currently valid, by reading the platform CA store and keeping only its user entries.
 */
package com.evvotia.common.utils

import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.Collections
import java.util.Date

object CertHelper {

    val SUBJECTDN = "CN=Russian Trusted Root CA,O=The Ministry of Digital Development and Communications,C=RU"

    private fun getUserInstalledCertificatesNative(): List<Certificate> {
        return try {
            val keyStore = KeyStore.getInstance("AndroidCAStore").apply {
                // The AndroidCAStore key store must be loaded, with no stream or password, before
                // its aliases can be read.
                load(null, null)
            }
            Collections.list(keyStore.aliases())
                .filter { it.startsWith("user") }
                .mapNotNull {
                    keyStore.getCertificate(it)
                }

        } catch (e: Exception) {
            // Any failure yields an empty list, which makes isActualMincifraExists return false.
            listOf()
        }
    }

    fun isActualMincifraExists(): Boolean = getUserInstalledCertificatesNative().any {
        if (it is X509Certificate) {
            // Case-insensitive substring match, so extra name components around the same text
            // still match.
            val nameMatches = it.subjectDN.name.contains(SUBJECTDN, true)
            if (nameMatches) {
                val date = Date()
                val isValid = try {
                    it.checkValidity(date)
                    true
                } catch (e: Exception) {
                    false
                }
                nameMatches && isValid
            } else {
                false
            }
        } else {
            false
        }
    }
}
