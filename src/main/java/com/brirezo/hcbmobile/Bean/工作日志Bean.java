/*
 * Holds two String values, id and 内容, through plain accessors; both stay null until set.
 */
package com.brirezo.hcbmobile.Bean;

public class 工作日志Bean {

    private String id;//编码id
    private String 内容;//输入的内容

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String get内容() {
        return 内容;
    }

    public void set内容(String 内容) {
        this.内容 = 内容;
    }
}
