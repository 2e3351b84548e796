/*
 * Plain holder of the strings 姓名 and 工号. It is not Serializable.
 */
package com.brirezo.hcbmobile.Bean;

public class u59d3u540du5de5u53f7Bean {

    /**
     * Package-private, so other classes in this package can also access these fields directly.
     */
    String 姓名;
    String 工号;

    public String get姓名() {
        return 姓名;
    }

    public void set姓名(String 姓名) {
        this.姓名 = 姓名;
    }

    public String get工号() {
        return 工号;
    }

    public void set工号(String 工号) {
        this.工号 = 工号;
    }
}
