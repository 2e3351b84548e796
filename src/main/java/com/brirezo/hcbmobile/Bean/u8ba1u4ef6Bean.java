/*
 * Holds one entry as a mutable Serializable JavaBean with a get/set pair per field. Quantity and
 * date are Strings, unit price and amount are Float, and the audit, input and lock times are Date,
 * so callers convert between these types themselves. No method links fields to each other, so
 * setting a price or a quantity leaves the stored amount untouched.
 */
package com.brirezo.hcbmobile.Bean;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding a field or
 * method changes that value, and streams written before the change then fail to deserialize with
 * InvalidClassException.
 */
public class u8ba1u4ef6Bean implements Serializable {
    private Integer ID;
    private String 输入者;
    private String 工号;
    private String 姓名;
    /**
     * A String, unlike the Date-typed time fields, so its format is whatever the caller supplies,
     * and ordering these values compares characters rather than points in time.
     */
    private String 日期;
    private String 班组;
    private String 业务;
    private String 类别;
    private String 规格;
    private String 批号;
    /**
     * Text quantity. With 单价 set to 1.5f and 数量 set to "10", 金额 keeps its earlier value; computing
     * 15.0 and calling set金额 is left to the caller.
     */
    private String 数量;
    /**
     * Float holds about seven significant decimal digits, so 12345.678f is stored only
     * approximately, and totals over many rows can pick up rounding error.
     */
    private Float 单价;
    private Float 金额;
    private String 备注;
    private Date 审核时间;
    private String 审核者;
    /**
     * A String, whereas ID is Integer, so matching this value against an Integer id requires
     * converting one side.
     */
    private String 单价ID;
    private Date 输入时间;
    private String 等级;
    /**
     * Date references are stored and returned as they are, so mutating a returned Date changes
     * this object.
     */
    private Date 锁定时间;
    private String 部门;
    private String 状态;

    /**
     * ID
     *
     */
    public Integer getID() {
        return ID;
    }

    /**
     * ID
     *
     */
    public void setID(Integer value) {
        this.ID = value;
    }

    /**
     * 输入者
     *
     */
    public String get输入者() {
        return 输入者;
    }

    /**
     * 输入者
     *
     */
    public void set输入者(String value) {
        this.输入者 = value;
    }


    /**
     * 姓名
     *
     */
    public String get姓名() {
        return 姓名;
    }

    /**
     * 姓名
     *
     */
    public void set姓名(String value) {
        this.姓名 = value;
    }

    /**
     * 工号
     *
     */
    public String get工号() {
        return 工号;
    }

    /**
     * 工号
     *
     */
    public void set工号(String value) {
        this.工号 = value;
    }

    /**
     * 日期
     *
     */
    public String get日期() {
        return 日期;
    }

    /**
     * 日期
     *
     */
    public void set日期(String value) {
        this.日期 = value;
    }

    /**
     * 班组
     *
     */
    public String get班组() {
        return 班组;
    }

    /**
     * 班组
     *
     */
    public void set班组(String value) {
        this.班组 = value;
    }

    /**
     * 业务
     *
     */
    public String get业务() {
        return 业务;
    }

    /**
     * 业务
     *
     */
    public void set业务(String value) {
        this.业务 = value;
    }

    /**
     * 规格
     *
     */
    public String get规格() {
        return 规格;
    }

    /**
     * 规格
     *
     */
    public void set规格(String value) {
        this.规格 = value;
    }

    /**
     * 批号
     *
     */
    public String get批号() {
        return 批号;
    }

    /**
     * 批号
     *
     */
    public void set批号(String value) {
        this.批号 = value;
    }

    /**
     * 数量
     *
     */
    public String get数量() {
        return 数量;
    }

    /**
     * 数量
     *
     */
    public void set数量(String value) {
        this.数量 = value;
    }

    /**
     * 单价
     *
     */
    public Float get单价() {
        return 单价;
    }

    /**
     * 单价
     *
     */
    public void set单价(Float value) {
        this.单价 = value;
    }

    /**
     * 金额
     *
     */
    public Float get金额() {
        return 金额;
    }

    /**
     * 金额
     *
     */
    public void set金额(Float value) {
        this.金额 = value;
    }

    /**
     * 备注
     *
     */
    public String get备注() {
        return 备注;
    }

    /**
     * 备注
     *
     */
    public void set备注(String value) {
        this.备注 = value;
    }

    /**
     * 审核时间
     *
     */
    public Date get审核时间() {
        return 审核时间;
    }

    /**
     * 审核时间
     *
     */
    public void set审核时间(Date value) {
        this.审核时间 = value;
    }

    /**
     * 审核者
     *
     */
    public String get审核者() {
        return 审核者;
    }

    /**
     * 审核者
     *
     */
    public void set审核者(String value) {
        this.审核者 = value;
    }

    /**
     * 单价ID
     *
     */
    public String get单价ID() {
        return 单价ID;
    }

    /**
     * 单价ID
     *
     */
    public void set单价ID(String value) {
        this.单价ID = value;
    }

    /**
     * 输入时间
     *
     */
    public Date get输入时间() {
        return 输入时间;
    }

    /**
     * 输入时间
     *
     */
    public void set输入时间(Date value) {
        this.输入时间 = value;
    }

    /**
     * 等级
     *
     */
    public String get等级() {
        return 等级;
    }

    /**
     * 等级
     *
     */
    public void set等级(String value) {
        this.等级 = value;
    }

    /**
     * 锁定时间
     *
     */
    public Date get锁定时间() {
        return 锁定时间;
    }

    /**
     * 锁定时间
     *
     */
    public void set锁定时间(Date value) {
        this.锁定时间 = value;
    }

    /**
     * 部门
     *
     */
    public String get部门() {
        return 部门;
    }

    /**
     * 部门
     *
     */
    public void set部门(String value) {
        this.部门 = value;
    }

    /**
     * 状态
     *
     */
    public String get状态() {
        return 状态;
    }

    /**
     * 状态
     *
     */
    public void set状态(String value) {
        this.状态 = value;
    }

    public String get类别() {
        return 类别;
    }

    public void set类别(String 类别) {
        this.类别 = 类别;
    }
}
