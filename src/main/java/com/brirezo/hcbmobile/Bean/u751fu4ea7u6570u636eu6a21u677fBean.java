/*
 * Represents one production-data template entry as a Serializable record: strings for descriptive
 * columns, boxed Float values for quantities and prices, Dates for timestamps and an Integer
 * order. Every field starts null and changes only through its setter. Boxed types let a column
 * stay empty instead of defaulting to zero.
 */
package com.brirezo.hcbmobile.Bean;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and previously serialized copies then fail to read back.
 */
public class u751fu4ea7u6570u636eu6a21u677fBean implements Serializable {
    /**
     * Boxed Integer, null until assigned; unboxing it into an int while still null throws
     * NullPointerException.
     */
    private Integer ID;

    public Integer getID() {
        return ID;
    }

    public void setID(Integer ID) {
        this.ID = ID;
    }

    private String 部门;

    public String get部门() {
        return 部门;
    }

    public void set部门(String value) {
        this.部门 = value;
    }

    private String 设备;

    public String get设备() {
        return 设备;
    }

    public void set设备(String value) {
        this.设备 = value;
    }

    private String 分组;

    public String get分组() {
        return 分组;
    }

    public void set分组(String value) {
        this.分组 = value;
    }

    private String 类别;

    public String get类别() {
        return 类别;
    }

    public void set类别(String value) {
        this.类别 = value;
    }

    private String 名称;

    public String get名称() {
        return 名称;
    }

    public void set名称(String value) {
        this.名称 = value;
    }

    private String 规格;

    public String get规格() {
        return 规格;
    }

    public void set规格(String value) {
        this.规格 = value;
    }

    private String 单位;

    public String get单位() {
        return 单位;
    }

    public void set单位(String value) {
        this.单位 = value;
    }

    /**
     * Float holds about seven significant digits, so 12345.678 is stored as 12345.677734375.
     * Unboxing a null Float into arithmetic throws NullPointerException, so callers must check
     * each quantity first.
     */
    private Float 换算;

    public Float get换算() {
        return 换算;
    }

    public void set换算(Float value) {
        this.换算 = value;
    }

    private Float 输入数量;

    public Float get输入数量() {
        return 输入数量;
    }

    public void set输入数量(Float value) {
        this.输入数量 = value;
    }

    private String 数值类型;

    public String get数值类型() {
        return 数值类型;
    }

    public void set数值类型(String value) {
        this.数值类型 = value;
    }

    private Float 数量;

    public Float get数量() {
        return 数量;
    }

    public void set数量(Float value) {
        this.数量 = value;
    }

    private Float 单价;

    public Float get单价() {
        return 单价;
    }

    public void set单价(Float value) {
        this.单价 = value;
    }

    /**
     * The getter hands out the stored Date object itself, so calling setTime on the result changes
     * this bean's date as well.
     */
    private Date 日期;

    public Date get日期() {
        return 日期;
    }

    public void set日期(Date value) {
        this.日期 = value;
    }

    private String 备注;

    public String get备注() {
        return 备注;
    }

    public void set备注(String value) {
        this.备注 = value;
    }

    private String 输入者;

    public String get输入者() {
        return 输入者;
    }

    public void set输入者(String value) {
        this.输入者 = value;
    }

    private Date 输入时间;

    public Date get输入时间() {
        return 输入时间;
    }

    public void set输入时间(Date value) {
        this.输入时间 = value;
    }

    private String 周期;

    public String get周期() {
        return 周期;
    }

    public void set周期(String value) {
        this.周期 = value;
    }

    /**
     * Boxed ordering value; null means unset, so sorting code must decide where null entries go.
     */
    private Integer 次序;

    public Integer get次序() {
        return 次序;
    }

    public void set次序(Integer value) {
        this.次序 = value;
    }

    private String 设定者;

    public String get设定者() {
        return 设定者;
    }

    public void set设定者(String value) {
        this.设定者 = value;
    }

    private Float 最新数量;

    public Float get最新数量() {
        return 最新数量;
    }

    public void set最新数量(Float value) {
        this.最新数量 = value;
    }

    private Float 最新输入数量;

    public Float get最新输入数量() {
        return 最新输入数量;
    }

    public void set最新输入数量(Float value) {
        this.最新输入数量 = value;
    }

    /**
     * BID has no access modifier, unlike the private fields above, so classes in the same package
     * can read and write it directly, bypassing the setter.
     */
    String BID ;

    public String getBID() {
        return BID;
    }

    public void setBID(String BID) {
        this.BID = BID;
    }
}
