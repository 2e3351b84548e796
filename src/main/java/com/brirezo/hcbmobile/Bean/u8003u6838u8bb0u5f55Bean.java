/*
 * Holds one record as a mutable JavaBean. Each field is a boxed type, String or Date with a
 * matching get/set pair, so any field can be null until it is set. Nothing here validates,
 * converts or links one field to another. Besides the record fields it carries pageIndex and
 * pageSize, so the same object can serve both as a data row and as a paged query argument. It is
 * Serializable with a fixed serialVersionUID, and the getters return the stored references
 * directly.
 */
package com.brirezo.hcbmobile.Bean;

import java.io.Serializable;
import java.util.Date;

public class u8003u6838u8bb0u5f55Bean implements Serializable {
    /**
     * Fixed at 1L, so adding or removing fields keeps older serialized forms readable: fields
     * absent from the stream come back null, and stream values with no matching field are dropped.
     */
    private static final long serialVersionUID = 1L;
    private String 考核人;
    private String 工种;
    /**
     * Integer rather than int, so a record that was never filled reports null here; unboxing that
     * null into an int throws NullPointerException.
     */
    private Integer IDNO;
    /**
     * Date objects are mutable and the getters hand back the stored reference, so calling setTime
     * on a returned Date changes this record too.
     */
    private Date 发生日期;
    private Date 复核日期;
    private String 复核人;
    private String 备注;
    /**
     * Float is binary floating point: 0.1f is held as about 0.100000001, so sums over many records
     * can drift, and comparing computed results with == can fail.
     */
    private Float 考核金额;
    private String 员工编号;
    private String 信息来源;
    private String 事件内容;
    private Date 开始日期;
    private String 类别;
    private Date 输入日期;
    private Float 考核分;
    private String 姓名;
    private String 处理依据;
    private Date 审核日期;
    private String 审核人;
    private Date 结束日期;
    private String 职务;
    private String 状态;
    private String 部门;
    /**
     * A whole-number field; nothing in this class connects it to 考核金额 or 考核分.
     */
    private Integer 标准工资;
    /**
     * Boolean wrapper with three states: true, false, and null when never set.
     */
    private Boolean 是否点赞;


    /**
     * 分页
     */
    private Integer pageIndex;
    /**
     * Only stored; there is no range check, so zero, negative or null values pass through
     * unchanged to whatever reads them.
     */
    private Integer pageSize;


    /**
     * IDNO
     *
     */
    public Integer getIDNO() {
        // Under the JavaBeans naming rule this pair exposes the property IDNO with its case kept,
        // because its first two letters are upper case; getPageIndex, by contrast, maps to
        // pageIndex.
        return IDNO;
    }

    /**
     * IDNO
     *
     */
    public void setIDNO(Integer value) {
        this.IDNO = value;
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
     * 员工编号
     *
     */
    public String get员工编号() {
        return 员工编号;
    }

    /**
     * 员工编号
     *
     */
    public void set员工编号(String value) {
        this.员工编号 = value;
    }

    /**
     * 发生日期
     *
     */
    public Date get发生日期() {
        return 发生日期;
    }

    /**
     * 发生日期
     *
     */
    public void set发生日期(Date value) {
        this.发生日期 = value;
    }

    /**
     * 开始日期
     *
     */
    public Date get开始日期() {
        return 开始日期;
    }

    /**
     * 开始日期
     *
     */
    public void set开始日期(Date value) {
        this.开始日期 = value;
    }

    /**
     * 结束日期
     *
     */
    public Date get结束日期() {
        return 结束日期;
    }

    /**
     * 结束日期
     *
     */
    public void set结束日期(Date value) {
        this.结束日期 = value;
    }

    /**
     * 信息来源
     *
     */
    public String get信息来源() {
        return 信息来源;
    }

    /**
     * 信息来源
     *
     */
    public void set信息来源(String value) {
        this.信息来源 = value;
    }

    /**
     * 事件内容
     *
     */
    public String get事件内容() {
        return 事件内容;
    }

    /**
     * 事件内容
     *
     */
    public void set事件内容(String value) {
        this.事件内容 = value;
    }

    /**
     * 处理依据
     *
     */
    public String get处理依据() {
        return 处理依据;
    }

    /**
     * 处理依据
     *
     */
    public void set处理依据(String value) {
        this.处理依据 = value;
    }

    /**
     * 扣分
     *
     */
    public Float get考核分() {
        return 考核分;
    }

    /**
     * 扣分
     *
     */
    public void set考核分(Float value) {
        this.考核分 = value;
    }

    /**
     * 扣款
     *
     */
    public Float get考核金额() {
        return 考核金额;
    }

    /**
     * 扣款
     *
     */
    public void set考核金额(Float value) {
        this.考核金额 = value;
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
     * 输入日期
     *
     */
    public Date get输入日期() {
        return 输入日期;
    }

    /**
     * 输入日期
     *
     */
    public void set输入日期(Date value) {
        this.输入日期 = value;
    }

    /**
     * 考核人
     *
     */
    public String get考核人() {
        return 考核人;
    }

    /**
     * 考核人
     *
     */
    public void set考核人(String value) {
        this.考核人 = value;
    }

    /**
     * 审核人
     *
     */
    public String get审核人() {
        return 审核人;
    }

    /**
     * 审核人
     *
     */
    public void set审核人(String value) {
        this.审核人 = value;
    }

    /**
     * 审核日期
     *
     */
    public Date get审核日期() {
        return 审核日期;
    }

    /**
     * 审核日期
     *
     */
    public void set审核日期(Date value) {
        this.审核日期 = value;
    }

    /**
     * 类别
     *
     */
    public String get类别() {
        return 类别;
    }

    /**
     * 类别
     *
     */
    public void set类别(String value) {
        this.类别 = value;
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
     * 职务
     *
     */
    public String get职务() {
        return 职务;
    }

    /**
     * 职务
     *
     */
    public void set职务(String value) {
        this.职务 = value;
    }

    /**
     * 工种
     *
     */
    public String get工种() {
        return 工种;
    }

    /**
     * 工种
     *
     */
    public void set工种(String value) {
        this.工种 = value;
    }

    /**
     * 标准工资
     *
     */
    public Integer get标准工资() {
        return 标准工资;
    }

    /**
     * 标准工资
     *
     */
    public void set标准工资(Integer value) {
        this.标准工资 = value;
    }

    /**
     * 复核人
     *
     */
    public String get复核人() {
        return 复核人;
    }

    /**
     * 复核人
     *
     */
    public void set复核人(String value) {
        this.复核人 = value;
    }

    /**
     * 复核日期
     *
     */
    public Date get复核日期() {
        return 复核日期;
    }

    /**
     * 复核日期
     *
     */
    public void set复核日期(Date value) {
        this.复核日期 = value;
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
     * Named get rather than is: JavaBeans introspection finds a Boolean wrapper property through a
     * get method. Callers that unbox the result into a boolean get NullPointerException when the
     * field is null.
     */
    public Boolean get是否点赞() {
        return 是否点赞;
    }

    public void set是否点赞(Boolean 是否点赞) {
        this.是否点赞 = 是否点赞;
    }
}
