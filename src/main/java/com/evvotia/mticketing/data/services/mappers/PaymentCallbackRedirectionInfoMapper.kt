/*
 * Pulls the payment form and transaction id out of an XML redirect payload, then prepares the form
 * for automatic submission. map first records the idtrans value. It then tries a full XML parse
 * and falls back to a plain substring cut, rewrites the form so it submits itself, and throws when
 * neither method finds a form. mapSbpLink reads the form's action URL from the same kind of
 * payload. Both public paths overwrite the shared idTrans field.
 */
package com.evvotia.mticketing.data.services.mappers

import android.util.Log
import com.evvotia.mticketing.domain.models.PaymentRedirectionInfo
import org.apache.commons.lang3.StringEscapeUtils
import org.simpleframework.xml.Serializer
import org.simpleframework.xml.core.Persister

object PaymentCallbackRedirectionInfoMapper {

    /**
     * When the page loads, this script clicks the element with id btn_submit and disables it. That
     * element exists only when map has replaced a "#submit" marker in the form.
     */
    private const val REDIRECT_JAVASCRIPT =
        "<script type=\"text/javascript\"> " +
                " function redirect () { " +
                "  var btn = document.getElementById('btn_submit'); " +
                " btn.click(); " +
                "  btn.disabled = true; " +
                "} " +
                " window.onload = redirect; " +
                "</script>"

    /**
     * This is mutable state on a singleton. Every call to mapIdTrans overwrites it, including the
     * calls made inside map and mapSbpLink, so it holds only the latest value, or "" when no tag
     * was found.
     */
    var idTrans: String = ""

    /**
     * Only the "&paymentHash" and "&sign" ampersands are escaped before the Simple XML parse. Any
     * parse or cast exception is logged and turned into null so that map can try the fallback.
     */
    private fun getFormWithSax(xmlString: String): String? {
        val serializer: Serializer = Persister()
        val info: PaymentRedirectionInfo
        try {
            //Экранируем амперсанды перед разбором XML
            val prochStr = xmlString
                .replace("&paymentHash", "&amp;paymentHash")
                .replace("&sign", "&amp;sign")
            val response = serializer.read(PaymentRedirectionInfo::class.java, prochStr)
            info = response as PaymentRedirectionInfo
        } catch (e: Exception) {
            Log.e(PaymentCallbackRedirectionInfoMapper::class.java.simpleName, "getFormWithSax: ${e.localizedMessage}", e)
            return null
        }
        return info.form
    }

    /**
     * Returns the raw text between the first <form> and the next </form>. It returns null when
     * either tag is missing.
     */
    private fun getFormWithoutParsing(xmlString: String): String? {
        val prefix = "<form>"
        val postfix = "</form>"
        val start = xmlString.indexOf(prefix)
        val end = xmlString.indexOf(postfix, start)
        if (start == -1 || end == -1 || end <= start) {
            return null
        }
        return xmlString.substring(start + prefix.length, end)
    }

    @Throws(Exception::class)
    fun map(redirectURL: String): PaymentRedirectionInfo {

        mapIdTrans(redirectURL)

        // The fallback result goes through unescapeHtml4, which passes null through, so the throw
        // is reached only when both extraction methods fail.
        val form: String = getFormWithSax(redirectURL)
            ?: StringEscapeUtils.unescapeHtml4(getFormWithoutParsing(redirectURL))
            ?: throw Exception("Cannot parse form data")

        return PaymentRedirectionInfo().apply {
            // A non-empty form has its entity-escaped angle brackets decoded, &quot; turned into a
            // single quote, and the "#submit" marker replaced by a hidden submit input. The
            // redirect script is then appended. An empty form is kept as it is.
            this.form = when (form.isNotEmpty()) {
                true -> form
                    .replace("&lt;", "<")
                    .replace("&gt;", ">")
                    .replace("&quot;", "'")
                    .replace("#submit", "<input type='submit' id='btn_submit' style='display: none;'/>") +
                    REDIRECT_JAVASCRIPT

                false -> form
            }
        }
    }

    /**
     * Returns the text between the first <idtrans> and the following </idtrans>, for example "42"
     * from "<idtrans>42</idtrans>". It returns "" when the opening tag is absent, and it also
     * stores the result in idTrans.
     */
    fun mapIdTrans(form: String): String {

        val formCut = when(form.contains("<idtrans>")){
            true -> form.subSequence(form.indexOf("<idtrans>") + "<idtrans>".length, form.length).toString()
            false -> ""
        }
        val end = if (form.contains("<idtrans>")) formCut.indexOf("</idtrans>") else 0
        val formCutTwice = formCut.subSequence(0, end)
        idTrans = formCutTwice.toString()
        return idTrans
    }


    fun mapSbpLink(redirectURL: String?): String {

        // A null or empty input returns "" before idTrans is touched, so idTrans keeps its
        // previous value in that case.
        if (redirectURL==null || redirectURL.isEmpty()) return ""

        mapIdTrans(redirectURL)

        val redirectURLEscaped = redirectURL
            .replace("&lt;", "<")
            .replace("lt;", "<")
            .replace("gt;", ">")
            .replace("&gt;", ">")
            .replace("&quot;", "'")

        // The result is the form's action value, cut from after the action prefix up to the next
        // matching quote. It is "" when neither prefix occurs.
        val formCut = when(redirectURLEscaped.contains("action='")){
            true -> redirectURLEscaped.subSequence(redirectURLEscaped.indexOf("action='") + "action='".length, redirectURLEscaped.length).toString()
            false -> when(redirectURLEscaped.contains("action=&amp;quot;")){
                true -> redirectURLEscaped.subSequence(redirectURLEscaped.indexOf("action=&amp;quot;") + "action=&amp;quot;".length, redirectURLEscaped.length).toString()
                false -> ""
            }
        }
        // The cut ends at the closing delimiter that matches whichever prefix was found, checked
        // in the same priority order. For example, "action='abc' method" yields "abc".
        val end = when {
            redirectURLEscaped.contains("action='") -> formCut.indexOf("'")
            redirectURLEscaped.contains("action=&amp;quot;") -> formCut.indexOf("&amp;quot;")
            else -> 0
        }
        val formCutTwice = formCut.subSequence(0, end)
        return formCutTwice.toString()
    }

}
