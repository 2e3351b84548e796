// Stand-in for ksoap2 (not served by the registry): writes the SOAP 1.2 request envelope and returns the parsed <{m}Result>.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;

public class SoapSerializationEnvelope extends SoapEnvelope {
    /** .NET style: parameters are qualified by the method's namespace (default xmlns on the method element). */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /** The first child of the response element, e.g. a {@link SoapPrimitive} holding the {@code <{m}Result>} text. */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) throw (SoapFault) bodyIn;
        return bodyIn;
    }

    /** The request as a UTF-8 XML document (used by the transport). */
    public String toXml() {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<soap12:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"")
                .append(" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap12=\"").append(ENV12).append("\">")
                .append("<soap12:Body>");
        if (bodyOut instanceof SoapObject) ((SoapObject) bodyOut).write(sb, dotNet);
        return sb.append("</soap12:Body></soap12:Envelope>").toString();
    }
}
