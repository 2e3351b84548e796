/*
 * Holds one serializable record made of many independent fields: the identifiers 编号, 资产编号, 设备编码
 * and 图号, text fields such as 系统, 名称, 位置, 类型, 部门 and 当前状态, Floats for 设计产能, 额定功率 and run times,
 * the 维保 settings, three 参数名/参数值 pairs and several Date stamps, plus pageIndex and pageSize. Every
 * field has a getter and a setter whose parameter is named value. None of them validates, converts
 * or derives anything, so any value, including null, is stored as given and read back unchanged.
 */
package com.brirezo.hcbmobile.Bean;

import java.io.Serializable;
import java.util.Date;

public class u8bbeu5907u6863u6848Bean implements Serializable {
    /**
     * Fixed serialization version; it stays the same when fields change, so serialized
     * compatibility must be kept in step by hand.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Paging values live beside the record fields but are unrelated to them here; nothing in this
     * class checks their range.
     */
    private Integer pageIndex;
    private Integer pageSize;

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * 编号
     */
    private Integer 编号;
    /**
     * 系统
     */
    private String 系统;
    /**
     * 名称
     */
    private String 名称;
    /**
     * 位置
     */
    private String 位置;
    /**
     * 类型
     */
    private String 类型;
    /**
     * 从属
     */
    private String 从属;
    /**
     * 别名
     */
    private String 别名;
    /**
     * 使用部门
     */
    private String 使用部门;
    /**
     * 部门
     */
    private String 部门;
    /**
     * 使用人
     */
    private String 使用人;
    /**
     * 产品
     */
    private String 产品;
    /**
     * 设计产能
     */
    private Float 设计产能;
    /**
     * 产能单位
     */
    private String 产能单位;
    /**
     * 规格型号
     */
    private String 规格型号;
    /**
     * 额定功率
     */
    private Float 额定功率;
    /**
     * 供应商
     */
    private String 供应商;
    /**
     * 当前状态
     */
    private String 当前状态;
    /**
     * 启用日期
     */
    private Date 启用日期;
    /**
     * 维保部门
     */
    private String 维保部门;
    /**
     * 维保责任人
     */
    private String 维保责任人;
    /**
     * 维保方式
     */
    private String 维保方式;
    /**
     * 维保要求
     */
    private String 维保要求;
    /**
     * 维保周期
     */
    private Integer 维保周期;

    /**
     * 维保时间
     */
    private Date 维保时间;
    /**
     * 累计运行时间
     */
    private Float 累计运行时间;
    /**
     * 连续运行时间
     */
    private Float 连续运行时间;
    /**
     * 输入者
     */
    private String 输入者;
    /**
     * 创建时间
     */
    private Date 创建时间;
    /**
     * 参数名a
     */
    private String 参数名a;
    /**
     * 参数名b
     */
    private String 参数名b;
    /**
     * 参数名c
     */
    private String 参数名c;
    /**
     * 参数值a
     */
    private Float 参数值a;
    /**
     * 参数值b
     */
    private Float 参数值b;
    /**
     * 参数值c
     */
    private Float 参数值c;
    /**
     * 资产编号
     */
    private String 资产编号;
    /**
     * 设备编码
     */
    private String 设备编码;
    /**
     * 修改时间
     */
    private Date 修改时间;
    /**
     * 图号
     */
    private String 图号;
    /**
     * 备注
     */
    private String 备注;

    /**
     * 编号 is an Integer, while 资产编号 and 设备编码 are Strings, so these three identifiers cannot be
     * compared or swapped without conversion.
     */
    public Integer get编号() {
        return 编号;
    }

    /**
     * Accepts null like every setter in this class; unboxing a null 编号 into an int throws
     * NullPointerException.
     */
    public void set编号(Integer value) {
        this.编号 = value;
    }

    public String get系统() {
        return 系统;
    }

    public void set系统(String value) {
        this.系统 = value;
    }

    public String get名称() {
        return 名称;
    }

    public void set名称(String value) {
        this.名称 = value;
    }

    public String get位置() {
        return 位置;
    }

    public void set位置(String value) {
        this.位置 = value;
    }

    public String get类型() {
        return 类型;
    }

    public void set类型(String value) {
        this.类型 = value;
    }

    public String get从属() {
        return 从属;
    }

    public void set从属(String value) {
        this.从属 = value;
    }

    public String get别名() {
        return 别名;
    }

    public void set别名(String value) {
        this.别名 = value;
    }

    public String get使用部门() {
        return 使用部门;
    }

    public void set使用部门(String value) {
        this.使用部门 = value;
    }

    /**
     * 部门 is a separate field from 使用部门 and 维保部门, and setting one never changes the others.
     */
    public String get部门() {
        return 部门;
    }

    public void set部门(String value) {
        this.部门 = value;
    }

    public String get使用人() {
        return 使用人;
    }

    public void set使用人(String value) {
        this.使用人 = value;
    }

    public String get产品() {
        return 产品;
    }

    public void set产品(String value) {
        this.产品 = value;
    }

    /**
     * The capacity is a bare Float; its unit is the separate 产能单位 string, which must be set on its
     * own.
     */
    public Float get设计产能() {
        return 设计产能;
    }

    public void set设计产能(Float value) {
        this.设计产能 = value;
    }

    public String get产能单位() {
        return 产能单位;
    }

    public void set产能单位(String value) {
        this.产能单位 = value;
    }

    public String get规格型号() {
        return 规格型号;
    }

    public void set规格型号(String value) {
        this.规格型号 = value;
    }

    /**
     * Boxed Float, so null means not recorded rather than zero.
     */
    public Float get额定功率() {
        return 额定功率;
    }

    public void set额定功率(Float value) {
        this.额定功率 = value;
    }

    public String get供应商() {
        return 供应商;
    }

    public void set供应商(String value) {
        this.供应商 = value;
    }

    /**
     * Free text; nothing here restricts it to a fixed set of values.
     */
    public String get当前状态() {
        return 当前状态;
    }

    public void set当前状态(String value) {
        this.当前状态 = value;
    }

    public Date get启用日期() {
        return 启用日期;
    }

    /**
     * Stores the caller's Date object itself, so mutating that Date later also changes 启用日期. The
     * same holds for 维保时间, 创建时间 and 修改时间.
     */
    public void set启用日期(Date value) {
        this.启用日期 = value;
    }

    public String get维保部门() {
        return 维保部门;
    }

    public void set维保部门(String value) {
        this.维保部门 = value;
    }

    public String get维保责任人() {
        return 维保责任人;
    }

    public void set维保责任人(String value) {
        this.维保责任人 = value;
    }

    public String get维保方式() {
        return 维保方式;
    }

    public void set维保方式(String value) {
        this.维保方式 = value;
    }

    public String get维保要求() {
        return 维保要求;
    }

    public void set维保要求(String value) {
        this.维保要求 = value;
    }

    /**
     * 维保周期 and 维保时间 are stored independently; nothing in this class combines them into a next
     * date.
     */
    public Integer get维保周期() {
        return 维保周期;
    }

    public void set维保周期(Integer value) {
        this.维保周期 = value;
    }

    public Date get维保时间() {
        return 维保时间;
    }

    public void set维保时间(Date value) {
        this.维保时间 = value;
    }

    /**
     * The cumulative and continuous run times are separate Floats, so updating one leaves the
     * other unchanged.
     */
    public Float get累计运行时间() {
        return 累计运行时间;
    }

    public void set累计运行时间(Float value) {
        this.累计运行时间 = value;
    }

    public Float get连续运行时间() {
        return 连续运行时间;
    }

    public void set连续运行时间(Float value) {
        this.连续运行时间 = value;
    }

    public String get输入者() {
        return 输入者;
    }

    public void set输入者(String value) {
        this.输入者 = value;
    }

    public Date get创建时间() {
        return 创建时间;
    }

    public void set创建时间(Date value) {
        this.创建时间 = value;
    }

    /**
     * The three name/value pairs are fixed fields a, b and c, so a fourth pair would need new
     * fields and accessors. Each 参数名 is text and each 参数值 a Float, paired only by suffix.
     */
    public String get参数名a() {
        return 参数名a;
    }

    public void set参数名a(String value) {
        this.参数名a = value;
    }

    public String get参数名b() {
        return 参数名b;
    }

    public void set参数名b(String value) {
        this.参数名b = value;
    }

    public String get参数名c() {
        return 参数名c;
    }

    public void set参数名c(String value) {
        this.参数名c = value;
    }

    public Float get参数值a() {
        return 参数值a;
    }

    public void set参数值a(Float value) {
        this.参数值a = value;
    }

    public Float get参数值b() {
        return 参数值b;
    }

    public void set参数值b(Float value) {
        this.参数值b = value;
    }

    public Float get参数值c() {
        return 参数值c;
    }

    public void set参数值c(Float value) {
        this.参数值c = value;
    }

    /**
     * Text identifier, unlike the Integer 编号; leading zeros and letters are kept exactly as given.
     */
    public String get资产编号() {
        return 资产编号;
    }

    public void set资产编号(String value) {
        this.资产编号 = value;
    }

    public String get设备编码() {
        return 设备编码;
    }

    public void set设备编码(String value) {
        this.设备编码 = value;
    }

    public Date get修改时间() {
        return 修改时间;
    }

    public void set修改时间(Date value) {
        this.修改时间 = value;
    }

    public String get图号() {
        return 图号;
    }

    public void set图号(String value) {
        this.图号 = value;
    }

    public String get备注() {
        return 备注;
    }

    public void set备注(String value) {
        this.备注 = value;
    }
}
