/*
 * Maps the server's XML reply for a payment, rooted at an upgw element, onto six public fields
 * through Simple XML annotations, and keeps sample replies as static strings. The parser writes
 * straight into the annotated fields; the class has no setters and no logic besides toString. Of
 * these fields, form is the one that carries the payment form markup, and the code here does not
 * unescape it. Implementing Serializable lets a parsed instance be written with standard Java
 * serialization.
 */
package com.evvotia.mticketing.domain.models;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Модель, описывающая данные связанные с платежом полученная с сервера
 */
@Root(name = "upgw")
public class PaymentRedirectionInfo implements Serializable {

    /**
     * Static, so these samples are not part of the serialized state. The root upgw holds descr,
     * errorcode, form, hash, idtrans and retcode. The form markup is escaped twice: one XML
     * unescape turns &amp;lt; into &lt;, so a second pass is needed before it reads as <form ...>.
     * Each form ends with a #submit marker before its closing tag.
     */
    private static String example = "<?xml version='1.0' encoding='UTF-8'?><upgw><descr>OK</descr><errorcode>0</errorcode><form>&amp;lt;form action=&amp;quot;https://checkout.sandbox.gateline.net:18310/pay?token=PAYMENT_TOKEN_PLACEHOLDER&amp;quot; method=&amp;quot;GET&amp;quot; name=&amp;quot;upgw_paymentform&amp;quot; id=&amp;quot;upgw_paymentform&amp;quot;&amp;gt;&amp;lt;input type=&amp;quot;hidden&amp;quot; name=&amp;quot;token&amp;quot; value=&amp;quot;PAYMENT_TOKEN_PLACEHOLDER&amp;quot;/&amp;gt;#submit&amp;lt;/form&amp;gt;</form><hash>3442A44B1AE56A4C31403782F0BBC8F1</hash><idtrans>48784497</idtrans><retcode>0</retcode></upgw>";

    /**
     * Second sample, built by concatenating lines joined with newline characters between elements,
     * with a POST form. Its hidden inputs include product_id, token, amount, cf, cf2, cf3, email,
     * view, ok_url, ko_url, language and addendum. The addendum value is itself escaped XML markup
     * (addendums, ticket, tripleg), so it sits one escaping level deeper than the rest of the
     * form. Its hash element repeats the sign parameter found in the ok_url and ko_url values.
     */
    private static String example2 = "<?xml version='1.0' encoding='UTF-8'?>\n" +
            "<upgw>\n" +
            "<descr>OK</descr>\n" +
            "<errorcode>0</errorcode>\n" +
            "<form>&amp;lt;form action=&amp;quot;https://secure.acquiropay.com/&amp;quot; method=&amp;quot;POST&amp;quot; name=&amp;quot;upgw_paymentform&amp;quot; id=&amp;quot;upgw_paymentform&amp;quot;&amp;gt;&amp;lt;input type=&amp;quot;hidden&amp;quot; name=&amp;quot;product_id&amp;quot; value=&amp;quot;5741&amp;quot;/&amp;gt;&amp;lt;input type=&amp;quot;hidden&amp;quot; name=&amp;quot;product_name&amp;quot; value=&amp;quot;\u03ef\uc872\u0866\u4861\u9b25\uda7a\udca0\u034e\u048a\u00c0 \u03ca\u04df\u0090\u0751\u02c0\u07e8\u0305\u0388\u0383\u0440\u0151\u02c8\u0260\u00ce\u02c7K) - \u0480\u038a\u04ad\u0405\u04c5\u0441\u0510\u00ed\u010bB\u036e(\u034e\u048a\u03c2\u048a\u0249 \u00ce\u02c7K) \ue82015.05.2017&amp;quot;/&amp;gt;&amp;lt;input type=&amp;quot;hidden&amp;quot; name=&amp;quot;token&amp;quot; value=&amp;quot;ACQUIRING_TOKEN_PLACEHOLDER&amp;quot;/&amp;gt;&amp;lt;input type=&amp;quot;hidden&amp;quot; name=&amp;quot;amount&amp;quot; value=&amp;quot;1149.77&amp;quot;/&amp;gt;&amp;lt;input type=&amp;quot;hidden&amp;quot; name=&amp;quot;cf&amp;quot; value=&amp;quot;500064161&amp;quot;/&amp;gt;&amp;lt;input type=&amp;quot;hidden&amp;quot; name=&amp;quot;cf2&amp;quot; value=&amp;quot;5b18814306fc4086b4b051794ad2e3e0&amp;quot;/&amp;gt;&amp;lt;input type=&amp;quot;hidden&amp;quot; name=&amp;quot;cf3&amp;quot; value=&amp;quot;871&amp;quot;/&amp;gt;&amp;lt;input type=&amp;quot;hidden&amp;quot; name=&amp;quot;email&amp;quot; value=&amp;quot;user@mail.example&amp;quot;/&amp;gt;&amp;lt;input type=&amp;quot;hidden&amp;quot; name=&amp;quot;view&amp;quot; value=&amp;quot;&amp;quot;/&amp;gt;&amp;lt;input type=&amp;quot;hidden&amp;quot; name=&amp;quot;ok_url&amp;quot; value=&amp;quot;https://pay-env.example/interfaces/UPay/PayResult/AcquiroPaySuccess?paymentId=500064161&sign=047E376879B212EDBF19BFA288668228&amp;quot;/&amp;gt;&amp;lt;input type=&amp;quot;hidden&amp;quot; name=&amp;quot;ko_url&amp;quot; value=&amp;quot;https://pay-env.example/interfaces/UPay/PayResult/AcquiroPayFail?paymentId=500064161&sign=047E376879B212EDBF19BFA288668228&amp;quot;/&amp;gt;&amp;lt;input type=&amp;quot;hidden&amp;quot; name=&amp;quot;language&amp;quot; value=&amp;quot;ru&amp;quot;/&amp;gt;&amp;lt;input type=&amp;quot;hidden&amp;quot; name=&amp;quot;addendum&amp;quot; value=&amp;quot;&amp;lt;addendums&amp;gt;&amp;lt;addendum&amp;gt;&amp;lt;ticket&amp;gt;&amp;lt;number/&amp;gt;&amp;lt;name/&amp;gt;&amp;lt;system/&amp;gt;&amp;lt;agency_code/&amp;gt;&amp;lt;/ticket&amp;gt;&amp;lt;tripleg number=\u0531\u0526amp;gt;&amp;lt;carrier/&amp;gt;&amp;lt;class/&amp;gt;&amp;lt;date&amp;gt;2017-05-15&amp;lt;/date&amp;gt;&amp;lt;fingerprint&amp;gt;&amp;lt;/fingerprint&amp;gt;&amp;lt;to/&amp;gt;&amp;lt;stopover/&amp;gt;&amp;lt;fare/&amp;gt;&amp;lt;flight/&amp;gt;&amp;lt;/tripleg&amp;gt;&amp;lt;/addendum&amp;gt;&amp;lt;/addendums&amp;gt;&amp;quot;/&amp;gt;#submit&amp;lt;/form&amp;gt;</form>\n" +
            "<hash>047E376879B212EDBF19BFA288668228</hash>\n" +
            "<idtrans>49189271</idtrans>\n" +
            "<retcode>0</retcode>\n" +
            "</upgw>";

    /**
     * Third sample, with a GET form whose action URL already carries paymentId and paymentHash as
     * query parameters. The form also repeats both of them as hidden inputs, and the reply's hash
     * element holds the same value as paymentHash.
     */
    private static String example3 = "<?xml version='1.0' encoding='UTF-8'?><upgw><descr>OK</descr><errorcode>0</errorcode><form>&amp;lt;form action=&amp;quot;https://test-env.example/interfaces/UPay/Forms/Payonline/index?paymentId=300000186&paymentHash=3618B49872C189E8D9FD3B2284C7E8CB&amp;quot; method=&amp;quot;GET&amp;quot; name=&amp;quot;upgw_paymentform&amp;quot; id=&amp;quot;upgw_paymentform&amp;quot;&amp;gt;&amp;lt;input type=&amp;quot;hidden&amp;quot; name=&amp;quot;paymentId&amp;quot; value=&amp;quot;300000186&amp;quot;/&amp;gt;&amp;lt;input type=&amp;quot;hidden&amp;quot; name=&amp;quot;paymentHash&amp;quot; value=&amp;quot;3618B49872C189E8D9FD3B2284C7E8CB&amp;quot;/&amp;gt;#submit&amp;lt;/form&amp;gt;</form><hash>3618B49872C189E8D9FD3B2284C7E8CB</hash><idtrans>200142526</idtrans><retcode>0</retcode></upgw>";

    /**
     * Just the form element body of the second sample, without the surrounding upgw document, so
     * it has the same escaping as that element's text. It is convenient for exercising form
     * handling without first parsing the full reply.
     */
    private static String formEncoded = "&amp;lt;form action=&amp;quot;https://secure.acquiropay.com/&amp;quot; method=&amp;quot;POST&amp;quot; name=&amp;quot;upgw_paymentform&amp;quot; id=&amp;quot;upgw_paymentform&amp;quot;&amp;gt;&amp;lt;input type=&amp;quot;hidden&amp;quot; name=&amp;quot;product_id&amp;quot; value=&amp;quot;5741&amp;quot;/&amp;gt;&amp;lt;input type=&amp;quot;hidden&amp;quot; name=&amp;quot;product_name&amp;quot; value=&amp;quot;\u03ef\uc872\u0866\u4861\u9b25\uda7a\udca0\u034e\u048a\u00c0 \u03ca\u04df\u0090\u0751\u02c0\u07e8\u0305\u0388\u0383\u0440\u0151\u02c8\u0260\u00ce\u02c7K) - \u0480\u038a\u04ad\u0405\u04c5\u0441\u0510\u00ed\u010bB\u036e(\u034e\u048a\u03c2\u048a\u0249 \u00ce\u02c7K) \ue82015.05.2017&amp;quot;/&amp;gt;&amp;lt;input type=&amp;quot;hidden&amp;quot; name=&amp;quot;token&amp;quot; value=&amp;quot;ACQUIRING_TOKEN_PLACEHOLDER&amp;quot;/&amp;gt;&amp;lt;input type=&amp;quot;hidden&amp;quot; name=&amp;quot;amount&amp;quot; value=&amp;quot;1149.77&amp;quot;/&amp;gt;&amp;lt;input type=&amp;quot;hidden&amp;quot; name=&amp;quot;cf&amp;quot; value=&amp;quot;500064161&amp;quot;/&amp;gt;&amp;lt;input type=&amp;quot;hidden&amp;quot; name=&amp;quot;cf2&amp;quot; value=&amp;quot;5b18814306fc4086b4b051794ad2e3e0&amp;quot;/&amp;gt;&amp;lt;input type=&amp;quot;hidden&amp;quot; name=&amp;quot;cf3&amp;quot; value=&amp;quot;871&amp;quot;/&amp;gt;&amp;lt;input type=&amp;quot;hidden&amp;quot; name=&amp;quot;email&amp;quot; value=&amp;quot;user@mail.example&amp;quot;/&amp;gt;&amp;lt;input type=&amp;quot;hidden&amp;quot; name=&amp;quot;view&amp;quot; value=&amp;quot;&amp;quot;/&amp;gt;&amp;lt;input type=&amp;quot;hidden&amp;quot; name=&amp;quot;ok_url&amp;quot; value=&amp;quot;https://pay-env.example/interfaces/UPay/PayResult/AcquiroPaySuccess?paymentId=500064161&sign=047E376879B212EDBF19BFA288668228&amp;quot;/&amp;gt;&amp;lt;input type=&amp;quot;hidden&amp;quot; name=&amp;quot;ko_url&amp;quot; value=&amp;quot;https://pay-env.example/interfaces/UPay/PayResult/AcquiroPayFail?paymentId=500064161&sign=047E376879B212EDBF19BFA288668228&amp;quot;/&amp;gt;&amp;lt;input type=&amp;quot;hidden&amp;quot; name=&amp;quot;language&amp;quot; value=&amp;quot;ru&amp;quot;/&amp;gt;&amp;lt;input type=&amp;quot;hidden&amp;quot; name=&amp;quot;addendum&amp;quot; value=&amp;quot;&amp;lt;addendums&amp;gt;&amp;lt;addendum&amp;gt;&amp;lt;ticket&amp;gt;&amp;lt;number/&amp;gt;&amp;lt;name/&amp;gt;&amp;lt;system/&amp;gt;&amp;lt;agency_code/&amp;gt;&amp;lt;/ticket&amp;gt;&amp;lt;tripleg number=\u0531\u0526amp;gt;&amp;lt;carrier/&amp;gt;&amp;lt;class/&amp;gt;&amp;lt;date&amp;gt;2017-05-15&amp;lt;/date&amp;gt;&amp;lt;fingerprint&amp;gt;&amp;lt;/fingerprint&amp;gt;&amp;lt;to/&amp;gt;&amp;lt;stopover/&amp;gt;&amp;lt;fare/&amp;gt;&amp;lt;flight/&amp;gt;&amp;lt;/tripleg&amp;gt;&amp;lt;/addendum&amp;gt;&amp;lt;/addendums&amp;gt;&amp;quot;/&amp;gt;#submit&amp;lt;/form&amp;gt;";

    @Element
    public int errorCode;
    /**
     * Primitive field, so it stays 0 until parsing sets it.
     */
    @Element
    public int returnCode;
    @Element
    public String description;
    /**
     * A long rather than an int, which leaves room for identifiers beyond the int range.
     */
    @Element
    public long transactionId;
    /**
     * Sample replies put an uppercase hex string here.
     */
    @Element
    public String hash;
    /**
     * Holds the form text exactly as the parser hands it over. Code that renders or submits the
     * form has to apply the remaining unescape pass itself.
     */
    @Element
    public String form;

    /**
     * Includes the whole form and the hash, so logging an instance writes those values out in
     * full.
     */
    @Override
    public String toString() {
        return "PaymentRedirectionInfo{" +
                "errorCode=" + errorCode +
                ", returnCode=" + returnCode +
                ", description='" + description + '\'' +
                ", transactionId=" + transactionId +
                ", hash='" + hash + '\'' +
                ", form='" + form + '\'' +
                '}';
    }
}
