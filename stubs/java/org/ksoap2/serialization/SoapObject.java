// Stand-in for ksoap2 (not served by the registry): the request element <name xmlns="namespace"> and its ordered parameters.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
    final String namespace;
    final String name;
    final List<String[]> properties = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        // The value is kept only as its toString() text, while ksoap2 keeps the object, so a
        // nested SoapObject value becomes child elements there and plain text here.
        properties.add(new String[]{name, value == null ? null : value.toString()});
        return this;
    }

    /** Writes {@code <name xmlns="ns"><p>v</p>...</name>} (dotNet: parameters qualified by the method's namespace). */
    void write(StringBuilder sb, boolean dotNet) {
        String tag = dotNet ? name : "n0:" + name;
        sb.append('<').append(tag).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"").append(escape(namespace)).append("\">");
        for (String[] p : properties) {
            if (p[1] == null) sb.append('<').append(p[0]).append(" xsi:nil=\"true\" />");
            else sb.append('<').append(p[0]).append('>').append(escape(p[1])).append("</").append(p[0]).append('>');
        }
        sb.append("</").append(tag).append('>');
    }

    static String escape(String s) {
        StringBuilder b = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            switch (c) {
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '&': b.append("&amp;"); break;
                case '"': b.append("&quot;"); break;
                default: b.append(c);
            }
        }
        return b.toString();
    }
}
