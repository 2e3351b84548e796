// Stand-in for ksoap2 (not served by the registry): a SOAP Fault returned by the server, with its reason as the message.
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {
    public SoapFault(String reason) {
        super(reason);
    }
}
