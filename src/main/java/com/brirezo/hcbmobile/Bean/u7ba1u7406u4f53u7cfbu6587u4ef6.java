/*
 * Serializable record for one document: ID, department, owner, system and file names, content and
 * a 二维码 string. Fields are package-private, start null and have plain accessors. No
 * serialVersionUID is declared, so changing the field set alters the derived ID and stops older
 * serialized copies from reading back.
 */
package com.brirezo.hcbmobile.Bean;

import java.io.Serializable;

public class u7ba1u7406u4f53u7cfbu6587u4ef6 implements Serializable {
    /**
     * No access modifier, so classes in the same package can read or assign these fields without
     * the setters.
     */
    String ID;
    String 部门;
    String 责任人;
    String 体系名称;
    String 文件名称;
    String 内容;
    /**
     * Held as a plain string with no checks; whatever format it has comes entirely from the code
     * that sets it.
     */
    String 二维码;

    public String getID() {
        return ID;
    }

    public void setID(String iD) {
        ID = iD;
    }

    public String get文件名称() {
        return 文件名称;
    }

    public void set文件名称(String 文件名称) {
        this.文件名称 = 文件名称;
    }

    public String get体系名称() {
        return 体系名称;
    }

    public void set体系名称(String 体系名称) {
        this.体系名称 = 体系名称;
    }

    public String get内容() {
        return 内容;
    }

    public void set内容(String 内容) {
        this.内容 = 内容;
    }

    public String get部门() {
        return 部门;
    }

    public void set部门(String 部门) {
        this.部门 = 部门;
    }

    public String get责任人() {
        return 责任人;
    }

    public void set责任人(String 责任人) {
        this.责任人 = 责任人;
    }

    public String get二维码() {
        return 二维码;
    }

    public void set二维码(String 二维码) {
        this.二维码 = 二维码;
    }


}
