// Stand-in for ksoap2 (not served by the registry): a simple response value (e.g. <fooResult>text</fooResult>); toString() is the text.
package org.ksoap2.serialization;

public class SoapPrimitive {
    private final String namespace, name, value;

    public SoapPrimitive(String namespace, String name, String value) {
        this.namespace = namespace;
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() { return value; }
}
