// Stand-in for ksoap2 (not served by the registry): the SOAP 1.2 envelope (version, outgoing body, parsed incoming body).
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER12 = 120;
    public static final String ENV12 = "http://www.w3.org/2003/05/soap-envelope";

    public final int version;
    /** The request: a {@link org.ksoap2.serialization.SoapObject}. */
    public Object bodyOut;
    /** The parsed response element's first child (a SoapPrimitive), set by the transport. */
    public Object bodyIn;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
