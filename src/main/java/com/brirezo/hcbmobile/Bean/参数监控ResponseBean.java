/*
 * Holds five independent String fields behind plain getter and setter pairs with no checks or
 * defaults. Any field reads back as null until its setter runs, and callers may set or read them
 * in any order.
 */
package com.brirezo.hcbmobile.Bean;

public class 参数监控ResponseBean {

    private String 部位;
    private String 槽罐ID;
    private String 参数;
    private String 工序;
    private String 参数别名;

    public String get参数别名() {
        return 参数别名;
    }

    public void set参数别名(String 参数别名) {
        this.参数别名 = 参数别名;
    }

    public String get工序() {
        return 工序;
    }

    public void set工序(String 工序) {
        this.工序 = 工序;
    }

    public String get参数() {
        return 参数;
    }

    public void set参数(String 参数) {
        this.参数 = 参数;
    }

    public String get部位() {
        return 部位;
    }

    public void set部位(String 部位) {
        this.部位 = 部位;
    }

    public String get槽罐ID() {
        return 槽罐ID;
    }

    public void set槽罐ID(String 槽罐ID) {
        this.槽罐ID = 槽罐ID;
    }
}
