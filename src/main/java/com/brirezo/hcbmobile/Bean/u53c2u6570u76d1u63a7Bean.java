/*
 * Holds one serializable record whose five fields are all Strings, including 取样时间 and 结果. Nothing
 * here parses dates or numbers, so callers must format values before setting them and parse them
 * after reading.
 */
package com.brirezo.hcbmobile.Bean;

import java.io.Serializable;

/**
 * 参数监控（运行记录）
 */
public class u53c2u6570u76d1u63a7Bean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String ID;
    private String 参数ID;
    /**
     * Kept as text rather than Date, so its format is whatever the caller supplies.
     */
    private String 取样时间;
    private String 结果;
    private String 备注;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String get参数ID() {
        return 参数ID;
    }

    public void set参数ID(String 参数ID) {
        this.参数ID = 参数ID;
    }

    public String get取样时间() {
        return 取样时间;
    }

    public void set取样时间(String 取样时间) {
        this.取样时间 = 取样时间;
    }

    public String get结果() {
        return 结果;
    }

    public void set结果(String 结果) {
        this.结果 = 结果;
    }

    public String get备注() {
        return 备注;
    }

    public void set备注(String 备注) {
        this.备注 = 备注;
    }
}
