// Stand-in for ksoap2 (not served by the registry): POSTs the SOAP 1.2 envelope over HttpURLConnection and parses the reply.
package org.ksoap2.transport;

import android.util.Xml;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpTransportSE {
    private final String url;
    private final int timeout;
    /** When set, {@link #requestDump} and {@link #responseDump} keep the exchanged XML. */
    public boolean debug;
    public String requestDump, responseDump;

    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    /** SOAP 1.2 sends no SOAPAction header (the action is implied by the body element), like ksoap2 with VER12. */
    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        String request = ((SoapSerializationEnvelope) envelope).toXml();
        byte[] body = request.getBytes(StandardCharsets.UTF_8);
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        try {
            con.setConnectTimeout(timeout);
            con.setReadTimeout(timeout);
            con.setDoOutput(true);
            con.setRequestMethod("POST");
            con.setRequestProperty("Content-Type", "application/soap+xml;charset=utf-8");
            con.setRequestProperty("Accept", "application/soap+xml, text/xml");
            con.setFixedLengthStreamingMode(body.length);
            try (OutputStream os = con.getOutputStream()) {
                os.write(body);
            }
            int code = con.getResponseCode();
            InputStream in = code >= 400 ? con.getErrorStream() : con.getInputStream();
            String response = in == null ? "" : read(in);
            if (debug) {
                requestDump = request;
                responseDump = response;
            }
            try {
                // bodyIn receives the first child of the response element, with nested markup
                // flattened to its text. In ksoap2, bodyIn is the response element itself, parsed
                // into a SoapObject, and getResponse takes its first property.
                envelope.bodyIn = parse(response);
            } catch (XmlPullParserException | IOException e) {
                if (code >= 400) throw new IOException("HTTP " + code + " " + con.getResponseMessage());
                throw e;
            }
        } finally {
            con.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString("UTF-8");
        }
    }

    /** Body → first element (the response, or a Fault) → its first child element as a SoapPrimitive (null if none). */
    static Object parse(String xml) throws XmlPullParserException, IOException {
        XmlPullParser p = Xml.newPullParser();
        p.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        p.setInput(new StringReader(xml));
        while (p.next() != XmlPullParser.END_DOCUMENT) {
            if (p.getEventType() == XmlPullParser.START_TAG && "Body".equals(p.getName())) break;
        }
        if (p.getEventType() != XmlPullParser.START_TAG) throw new XmlPullParserException("no SOAP Body in response");
        if (p.nextTag() != XmlPullParser.START_TAG) return null; // empty Body
        if ("Fault".equals(p.getName())) return new SoapFault(faultReason(p));
        int depth = p.getDepth();
        while (p.next() != XmlPullParser.END_DOCUMENT) {
            if (p.getEventType() == XmlPullParser.START_TAG && p.getDepth() == depth + 1) {
                String ns = p.getNamespace(), name = p.getName();
                return new SoapPrimitive(ns, name, text(p));
            }
            if (p.getEventType() == XmlPullParser.END_TAG && p.getDepth() == depth) return null;
        }
        return null;
    }

    /** All text inside the current element (the parser ends on its END_TAG). */
    private static String text(XmlPullParser p) throws XmlPullParserException, IOException {
        StringBuilder sb = new StringBuilder();
        int depth = p.getDepth();
        while (!(p.next() == XmlPullParser.END_TAG && p.getDepth() == depth)) {
            if (p.getEventType() == XmlPullParser.TEXT) sb.append(p.getText());
            if (p.getEventType() == XmlPullParser.END_DOCUMENT) break;
        }
        return sb.toString();
    }

    /** SOAP 1.2: Fault/Reason/Text; SOAP 1.1: Fault/faultstring. */
    private static String faultReason(XmlPullParser p) throws XmlPullParserException, IOException {
        int depth = p.getDepth();
        String reason = null;
        while (!(p.next() == XmlPullParser.END_TAG && p.getDepth() == depth)) {
            if (p.getEventType() == XmlPullParser.END_DOCUMENT) break;
            if (p.getEventType() == XmlPullParser.START_TAG && reason == null
                    && ("Reason".equals(p.getName()) || "faultstring".equals(p.getName()))) {
                reason = text(p).trim();
            }
        }
        return reason == null || reason.isEmpty() ? "SOAP Fault" : reason;
    }
}
