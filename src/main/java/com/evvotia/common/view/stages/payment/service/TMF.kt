/*
 * Builds a TrustManagerFactory that trusts a single certificate stored as PEM text in a raw
 * resource. initTrustStore reads the resource text, fromPem strips the markers and line breaks,
 * fromBase64String decodes the remaining body, and fromInputStream parses those bytes as X.509.
 * The parsed certificate goes into a fresh keystore that backs the returned factory.
 */
package com.evvotia.common.view.stages.payment.service

import android.content.res.Resources
import android.util.Base64
import androidx.annotation.RawRes
import com.evvotia.common.MTicketingApplication
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.TrustManagerFactory

object TMF {

    private fun fromBase64String(base64cert: String): TrustManagerFactory {
        val decodedBytes = Base64.decode(base64cert, Base64.NO_WRAP)
        return fromInputStream(ByteArrayInputStream(decodedBytes))
    }

    private fun fromInputStream(caInput: InputStream): TrustManagerFactory {

        val cf = CertificateFactory.getInstance("X.509")

        // use closes the stream once the certificate is parsed, including when parsing throws.
        val ca = caInput.use {
            cf.generateCertificate(caInput)
        }

        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // A keystore must be loaded before entries can be set; null stream and password create it
        // empty and in memory.
        keyStore.load(null, null)
        keyStore.setCertificateEntry("ca", ca)


        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // The factory is initialised from this keystore, whose only entry is the certificate
        // stored under "ca".
        tmf.init(keyStore)

        return tmf
    }

    private fun fromPem(pem: String): TrustManagerFactory {
        return fromBase64String(pem.pemKeyContent())
    }

    fun Resources.getRawTextFile(@RawRes id: Int): String {
        // The whole resource is read as text, and use closes the reader afterwards.
        return openRawResource(id).bufferedReader().use { it.readText() }
    }

    fun initTrustStore(@RawRes resId: Int): TrustManagerFactory {
        // trimIndent removes common indentation and blank first and last lines before the markers
        // are stripped.
        val pem = MTicketingApplication.INSTANCE.resources.getRawTextFile(resId).trimIndent()
        return fromPem(pem)
    }

    fun String.pemKeyContent(): String {
        // Line breaks and certificate or public-key markers are removed so that only the Base64
        // body reaches the decoder.
        return this
            .replace("\\s+", "")
            .replace("\r", "")
            .replace("\n", "")
            .replace("-----BEGIN PUBLIC KEY-----", "")
            .replace("-----END PUBLIC KEY-----", "")
            .replace("-----BEGIN CERTIFICATE-----", "")
            .replace("-----END CERTIFICATE-----", "")
    }
}
