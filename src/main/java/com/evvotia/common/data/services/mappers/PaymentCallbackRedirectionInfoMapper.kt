/*
 * Pulls payment-redirect details out of a gateway response string: the idtrans value, the SBP
 * action link, or an HTML form. The form is rewritten so that it submits itself once loaded. The
 * object holds no state except idTrans, which each call that extracts an id overwrites.
 */
package com.evvotia.common.data.services.mappers

import org.simpleframework.xml.Serializer

import org.simpleframework.xml.core.Persister

import android.util.Log

import com.evvotia.common.domain.models.PaymentRedirectionInfo

import org.apache.commons.lang3.StringEscapeUtils

object PaymentCallbackRedirectionInfoMapper {
    /**
     * The last extracted transaction id. It is shared by every caller of this object, and
     * mapIdTrans, mapSbpLink and map each reset it.
     */
    var idTrans = ""

    // Clicks the hidden submit button once the page has loaded
    private const val REDIRECT_JAVASCRIPT =
        "<script type=\"text/javascript\">  " + "function redirect () {" +
                "   var btn = document.getElementById('btn_submit');" +
                "  btn.click();" +
                "   btn.disabled = true; } " +
                " window.onload = redirect; </script>"

    /**
     * Returns the text between <idtrans> and </idtrans>, where 9 is the length of "<idtrans>". For
     * example, "<idtrans>42</idtrans>" gives "42". When the opening tag is missing, subSequence
     * stays "" and end stays 0, so the result, and idTrans, become "".
     */
    fun mapIdTrans(form: String): String {
        var subSequence: CharSequence = ""
        var end = 0
        if (form.contains("<idtrans>")) {
            subSequence = form.subSequence(form.indexOf("<idtrans>", 0) + 9, form.length)
            end = subSequence.indexOf("</idtrans>", 0)
        }

        idTrans = subSequence.subSequence(0, end).toString()

        return idTrans
    }

    /**
     * Null or empty input gives "" and leaves idTrans unchanged. Otherwise idTrans is updated
     * first, and the action value is read. If neither action pattern is found, the result is "".
     */
    fun mapSbpLink(redirectURL: String?): String {
        if (redirectURL.isNullOrEmpty()) return ""

        mapIdTrans(redirectURL)

        var subSequence: CharSequence = ""
        var end = 0

        // The decoded copy is checked only when the raw text has no "action=&quot;".
        val formList = replace(redirectURL)

        if (redirectURL.contains("action=&quot;")) {
            // 13 and 17 are the lengths of "action=&quot;" and "action=&amp;quot;".
            subSequence = redirectURL.subSequence((redirectURL.indexOf("action=&quot;", 0) + 13), redirectURL.length)
            end = subSequence.indexOf("&quot;",0)
        } else if (formList.contains("action=&amp;quot;")) {
            subSequence = formList.subSequence((formList.indexOf("action=&amp;quot;", 0) + 17), formList.length)
            end = subSequence.indexOf("&amp;quot;",0)
        }

        return subSequence.subSequence(0, end).toString()
    }

    /**
     * Entities are replaced in the order shown, and "&quot;" becomes a single quote.
     */
    private fun replace(redirectURL: String): String {
        return redirectURL.replace("&lt;", "<")
            .replace("lt;", "<")
            .replace("gt;", ">")
            .replace("&gt;", ">").replace("&quot;", "'")
    }

    /**
     * The form is read through Simple XML first. If that yields null, the raw text between <form>
     * and </form> is used instead, after unescapeHtml4, which returns null for null input. When
     * both routes fail, the method throws. A non-empty form gets its entities decoded, and the
     * "#submit" marker is swapped for a hidden button with id btn_submit. REDIRECT_JAVASCRIPT then
     * clicks that button on page load. An empty form is returned unchanged, with no script added.
     */
    fun map(redirectURL: String): PaymentRedirectionInfo {
        mapIdTrans(redirectURL)

        var form = getFormWithSax(redirectURL)

        if (form == null) {
            form = StringEscapeUtils.unescapeHtml4(getFormWithoutParsing(redirectURL)
            )
        }

        if (form == null)
            throw Exception("Cannot parse form data")
        else if (form.isNotEmpty()) {
            form = form.replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "'")
                .replace("#submit", "<input type='submit' id='btn_submit' style='display: none;'/>") +
                    REDIRECT_JAVASCRIPT
        }
        val paymentRedirectionInfo = PaymentRedirectionInfo()
        paymentRedirectionInfo.form = form
        return paymentRedirectionInfo
    }

    /**
     * Matches only a bare "<form>" tag, with no attributes. The close tag is searched for from the
     * open tag onward. If either tag is missing, the result is null.
     */
    private fun getFormWithoutParsing(xmlString: String): String? {
        val opentag = "<form>"
        val closetag = "</form>"

        val start = xmlString.indexOf(opentag, 0)
        val end = xmlString.indexOf(closetag, start)
        val formLength = "<form>".length
        var form: String? = null
        if (start != -1 && end != -1) {
            if (end > start) {
                form = xmlString.substring(start + formLength, end)
            }
        }
        return form
    }

    /**
     * Any parse failure is logged and turned into null, so that map can fall back to plain
     * substring extraction.
     */
    private fun getFormWithSax(xmlString: String): String? {
        val parser: Serializer = Persister()
        return try {
            // Escape bare ampersands so the XML parses
            val fixedXml = xmlString.replace("&paymentHash", "&amp;paymentHash")
                .replace("&sign", "&amp;sign")
            parser.read(PaymentRedirectionInfo::class.java, fixedXml).form;
        } catch (e: Exception) {
            Log.e(
                PaymentCallbackRedirectionInfoMapper::class.java.simpleName,
                "getFormWithSax: " + e.localizedMessage,
                e
            )
            null
        }
    }
}
