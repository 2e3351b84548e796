/*
 * Mutable record of twenty String fields, each with a getter and setter that store or return the
 * value unchanged, so no value is parsed, trimmed or checked. The fields are package-private, so
 * classes in the same package can read and write them without going through the accessors. Unlike
 * several sibling beans, it does not implement Serializable.
 */
package com.brirezo.hcbmobile.Bean;

/**
 * 绩效考核模板
 */
public class KPIu6a21u677f {

	/**
	 * Values such as 日期, 设定日期 and 考核分 are kept as String, so a score like 85.5 stays text and any
	 * number or date handling falls to the caller.
	 */
	String ID;	
	String 从属;
	String 日期;
	String 设定者;
	String 考核标的;
	String 考核对象;
	String 统计函数;
	String 指标名称;
	String 考核分;
	String 责任人;
	String 奖惩标准;
	String 目标;
	String 结果;
	String 统计周期;
	String 考核方式;
	String 设定日期;
	String 计算方法;
	String 备注;
	String 全称;
	public String get状态() {
		return 状态;
	}
	public void set状态(String 状态) {
		this.状态 = 状态;
	}
	/**
	 * Declared after its accessors; Java resolves field names across the whole class body, so this
	 * position has no effect.
	 */
	String 状态;
	
	
	public String getID() {
		return ID;
	}
	/**
	 * The assignment works without this. only because the parameter iD differs in case from the
	 * field ID.
	 */
	public void setID(String iD) {
		ID = iD;
	}
	public String get从属() {
		return 从属;
	}
	public void set从属(String 从属) {
		this.从属 = 从属;
	}
	public String get日期() {
		return 日期;
	}
	public void set日期(String 日期) {
		this.日期 = 日期;
	}
	public String get考核标的() {
		return 考核标的;
	}
	public void set考核标的(String 考核标的) {
		this.考核标的 = 考核标的;
	}
	public String get指标名称() {
		return 指标名称;
	}
	public void set指标名称(String 指标名称) {
		this.指标名称 = 指标名称;
	}
	public String get计算方法() {
		return 计算方法;
	}
	public void set计算方法(String 计算方法) {
		this.计算方法 = 计算方法;
	}
	public String get统计周期() {
		return 统计周期;
	}
	public void set统计周期(String 统计周期) {
		this.统计周期 = 统计周期;
	}
	public String get考核方式() {
		return 考核方式;
	}
	public void set考核方式(String 考核方式) {
		this.考核方式 = 考核方式;
	}
	public String get考核对象() {
		return 考核对象;
	}
	public void set考核对象(String 考核对象) {
		this.考核对象 = 考核对象;
	}
	public String get目标() {
		return 目标;
	}
	public void set目标(String 目标) {
		this.目标 = 目标;
	}
	public String get结果() {
		return 结果;
	}
	public void set结果(String 结果) {
		this.结果 = 结果;
	}
	public String get奖惩标准() {
		return 奖惩标准;
	}
	public void set奖惩标准(String 奖惩标准) {
		this.奖惩标准 = 奖惩标准;
	}
	public String get考核分() {
		return 考核分;
	}
	public void set考核分(String 考核分) {
		this.考核分 = 考核分;
	}
	public String get责任人() {
		return 责任人;
	}
	public void set责任人(String 责任人) {
		this.责任人 = 责任人;
	}
	public String get设定者() {
		return 设定者;
	}
	public void set设定者(String 设定者) {
		this.设定者 = 设定者;
	}
	public String get设定日期() {
		return 设定日期;
	}
	public void set设定日期(String 设定日期) {
		this.设定日期 = 设定日期;
	}
	public String get备注() {
		return 备注;
	}
	public void set备注(String 备注) {
		this.备注 = 备注;
	}
	public String get统计函数() {
		return 统计函数;
	}
	public void set统计函数(String 统计函数) {
		this.统计函数 = 统计函数;
	}
	public String get全称() {
		return 全称;
	}
	public void set全称(String 全称) {
		this.全称 = 全称;
	}


}
