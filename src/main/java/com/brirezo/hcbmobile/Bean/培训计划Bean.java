/*
 * Holds one Serializable record of String text fields, Date values, a Float and an Integer key,
 * plus pageIndex, pageSize, hasChildren and a 开始日期/结束日期 pair that sit beside the record fields.
 * Every member is a plain field with a getter and setter; nothing is validated, defaulted or
 * derived here, so callers decide which fields are filled for a given use.
 */
package com.brirezo.hcbmobile.Bean;

import java.io.Serializable;
import java.util.Date;

public class 培训计划Bean implements Serializable {

	/**
	 * Fixed at 1L; previously serialized instances still deserialize after fields are added, with
	 * the new fields read as null.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * Same name and Integer type as 计划编号 in 培训记录Bean; null is possible, and unboxing it to int
     * throws NullPointerException.
     */
    private Integer 计划编号;

    private String 部门;

    private String 类型;
    
    private String 主题;

    private String 对象;

    private String 目的;

    private String 内容;

    private String 培训方式;

    private String 验证方式;

    private Date 日期;

    /**
     * Float wrapper, so null means unset; an unset value reads back as null, not 0.
     */
    private Float 课时;

    private String 讲师;

    private String 备注;

    private String 拟制;

    private String 审核;

    private String 批准;
    
    private Date 输入日期;
    
    private String 培训资料;
    
    /**
     * pageIndex and pageSize are passed through unchanged: null, zero or negative values are
     * accepted and nothing here derives an offset from them.
     */
    private Integer pageIndex;
	
	private Integer pageSize;
	
	/**
	 * A Boolean wrapper has three states: true, false and null when never set.
	 */
	private Boolean hasChildren;
	
	private Date 结束日期;
	
	private Date 开始日期;

	
	public Date get开始日期() {
		return 开始日期;
	}

	public void set开始日期(Date 开始日期) {
		this.开始日期 = 开始日期;
	}

	public Date get结束日期() {
		return 结束日期;
	}

	public void set结束日期(Date 结束日期) {
		this.结束日期 = 结束日期;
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
	 * Because the field is the Boolean wrapper, JavaBeans introspection finds the property only
	 * through this get-prefixed getter; the is prefix is recognised only for primitive boolean.
	 */
	public Boolean getHasChildren() {
		return hasChildren;
	}

	public void setHasChildren(Boolean hasChildren) {
		this.hasChildren = hasChildren;
	}

	public Integer get计划编号() {
		return 计划编号;
	}

	public void set计划编号(Integer 计划编号) {
		this.计划编号 = 计划编号;
	}

	public String get类型() {
		return 类型;
	}

	public void set类型(String 类型) {
		this.类型 = 类型;
	}

	public String get部门() {
		return 部门;
	}

	public void set部门(String 部门) {
		this.部门 = 部门;
	}

	public String get主题() {
		return 主题;
	}

	public void set主题(String 主题) {
		this.主题 = 主题;
	}

	public String get对象() {
		return 对象;
	}

	public void set对象(String 对象) {
		this.对象 = 对象;
	}

	public String get目的() {
		return 目的;
	}

	public void set目的(String 目的) {
		this.目的 = 目的;
	}

	public String get内容() {
		return 内容;
	}

	public void set内容(String 内容) {
		this.内容 = 内容;
	}

	public String get培训方式() {
		return 培训方式;
	}

	public void set培训方式(String 培训方式) {
		this.培训方式 = 培训方式;
	}

	public String get验证方式() {
		return 验证方式;
	}

	public void set验证方式(String 验证方式) {
		this.验证方式 = 验证方式;
	}

	public Date get日期() {
		return 日期;
	}

	public void set日期(Date 日期) {
		this.日期 = 日期;
	}

	public Float get课时() {
		return 课时;
	}

	public void set课时(Float 课时) {
		this.课时 = 课时;
	}

	public String get讲师() {
		return 讲师;
	}

	public void set讲师(String 讲师) {
		this.讲师 = 讲师;
	}

	public String get备注() {
		return 备注;
	}

	public void set备注(String 备注) {
		this.备注 = 备注;
	}

	public String get拟制() {
		return 拟制;
	}

	public void set拟制(String 拟制) {
		this.拟制 = 拟制;
	}

	public String get审核() {
		return 审核;
	}

	public void set审核(String 审核) {
		this.审核 = 审核;
	}

	public String get批准() {
		return 批准;
	}

	public void set批准(String 批准) {
		this.批准 = 批准;
	}

	public Date get输入日期() {
		return 输入日期;
	}

	public void set输入日期(Date 输入日期) {
		this.输入日期 = 输入日期;
	}

	public String get培训资料() {
	    return 培训资料;
	}

	public void set培训资料(String 培训资料) {
	    this.培训资料 = 培训资料;
	}

}
