/*
 * Serializable person record holding 工号, 姓名 and 部门 strings. The no-argument constructor leaves all
 * three null. The two-argument one fills only 工号 and 姓名.
 */
package com.brirezo.hcbmobile.Bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so any change to the fields alters the derived ID and breaks
 * reading older serialized copies.
 */
public class u7528u6237 implements Serializable  {
    private String 工号;

    public String get工号() {
        return 工号;
    }

    public void set工号(String value) {
        this.工号 = value;
    }

    private String 姓名;

    public String get姓名() {
        return 姓名;
    }

    public void set姓名(String value) {
        this.姓名 = value;
    }

    private String 部门;

    public String get部门() {
        return 部门;
    }

    public void set部门(String value) {
        this.部门 = value;
    }

    /**
     * 部门 is left null here; callers needing it must call set部门 afterwards.
     */
    public u7528u6237(String job, String name)
    {
        this.工号 = job;
        this.姓名 = name;
    }
    public u7528u6237(){}
}
