/*
 * Wraps a single 名称 string, which stays null until its setter runs.
 */
package com.brirezo.hcbmobile.Bean;

public class u751fu4ea7u7ba1u7406u90e8u95e8Bean {
    private String 名称;
    public String get名称() {
        return 名称;
    }
    public void set名称(String value) {
        this.名称 = value;
    }
}
