/*
 * Serializable record of one software release: an Integer ID, text fields for name, version and
 * notes, a Date for publication and an Integer flag. Each accessor reads or writes its field
 * directly, and all fields start null. A fixed serialVersionUID keeps stored copies readable when
 * fields change.
 */
package com.brirezo.hcbmobile.Bean;

import java.io.Serializable;
import java.util.Date;

public class u79fbu52a8u5316u6210u8f6fu4ef6u66f4u65b0u8bb0u5f55Bean implements Serializable {
    /**
     * Fixing the ID at 1L means the serialized form stays readable across field additions; a field
     * added later simply reads back null from older data.
     */
    private static final long serialVersionUID = 1L;
    private Integer IDNO;

    public Integer getIDNO() {
        return IDNO;
    }

    public void setIDNO(Integer value) {
        this.IDNO = value;
    }

    private String 软件名称;

    public String get软件名称() {
        return 软件名称;
    }

    public void set软件名称(String value) {
        this.软件名称 = value;
    }

    private String 版本号;

    public String get版本号() {
        return 版本号;
    }

    public void set版本号(String value) {
        this.版本号 = value;
    }

    private String 版本名称;

    public String get版本名称() {
        return 版本名称;
    }

    public void set版本名称(String value) {
        this.版本名称 = value;
    }

    /**
     * Size is kept as text, so any arithmetic or comparison on it needs parsing by the caller.
     */
    private String 版本大小;

    public String get版本大小() {
        return 版本大小;
    }

    public void set版本大小(String value) {
        this.版本大小 = value;
    }

    private String 更新内容;

    public String get更新内容() {
        return 更新内容;
    }

    public void set更新内容(String value) {
        this.更新内容 = value;
    }

    /**
     * The getter returns the stored Date object itself, so changing the returned object changes
     * this record.
     */
    private Date 发布时间;

    public Date get发布时间() {
        return 发布时间;
    }

    public void set发布时间(Date value) {
        this.发布时间 = value;
    }

    /**
     * Boxed Integer rather than boolean; null means unset, and callers must decide which numeric
     * values count as forced before unboxing.
     */
    private Integer 是否强制更新;

    public Integer get是否强制更新() {
        return 是否强制更新;
    }

    public void set是否强制更新(Integer value) {
        this.是否强制更新 = value;
    }
}
