/*
 * Holds one Serializable record keyed by an Integer 记录编号 and carrying an Integer 计划编号 of the same
 * name and type as in 培训计划Bean. Alongside the record fields are 类别, 主题, pageIndex and pageSize.
 * Every member is a plain field with a getter and setter; nothing is validated or derived, so
 * unset wrappers and Dates read back as null.
 */
package com.brirezo.hcbmobile.Bean;

import java.io.Serializable;
import java.util.Date;

public class 培训记录Bean implements Serializable {

	private static final long serialVersionUID = 1L;

    private Integer 记录编号;

    private Integer 计划编号;

    private String 部门;

    private String 姓名;

    private String 工号;

    private Date 签到时间;

    private String 内容;

    /**
     * Float wrapper: null means no value, and unboxing a null one throws NullPointerException.
     */
    private Float 考试成绩;

    private String 备注;

    private String 输入者;

    private Date 输入日期;

    private String 审核;

    /**
     * Like the other Date fields, this stores the caller's mutable Date reference and returns the
     * same object from its getter.
     */
    private Date 审核日期;
    
	private String 类别;
	
	private String 主题;
    
    /**
     * Paging values pass through unchecked; null, zero or negative numbers are kept as given.
     */
    private Integer pageIndex;
	
	private Integer pageSize;

	public String get主题() {
		return 主题;
	}


	public void set主题(String 主题) {
		this.主题 = 主题;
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


	public Integer get记录编号() {
		return 记录编号;
	}

	public void set记录编号(Integer 记录编号) {
		this.记录编号 = 记录编号;
	}

	public Integer get计划编号() {
		return 计划编号;
	}

	public void set计划编号(Integer 计划编号) {
		this.计划编号 = 计划编号;
	}

	public String get部门() {
		return 部门;
	}

	public void set部门(String 部门) {
		this.部门 = 部门;
	}

	public String get姓名() {
		return 姓名;
	}

	public void set姓名(String 姓名) {
		this.姓名 = 姓名;
	}

	public String get工号() {
		return 工号;
	}

	public void set工号(String 工号) {
		this.工号 = 工号;
	}

	public Date get签到时间() {
		return 签到时间;
	}

	public void set签到时间(Date 签到时间) {
		this.签到时间 = 签到时间;
	}

	public String get内容() {
		return 内容;
	}

	public void set内容(String 内容) {
		this.内容 = 内容;
	}

	public Float get考试成绩() {
		return 考试成绩;
	}

	public void set考试成绩(Float 考试成绩) {
		this.考试成绩 = 考试成绩;
	}

	public String get备注() {
		return 备注;
	}

	public void set备注(String 备注) {
		this.备注 = 备注;
	}

	public String get输入者() {
		return 输入者;
	}

	public void set输入者(String 输入者) {
		this.输入者 = 输入者;
	}

	public Date get输入日期() {
		return 输入日期;
	}

	public void set输入日期(Date 输入日期) {
		this.输入日期 = 输入日期;
	}

	public String get审核() {
		return 审核;
	}

	public void set审核(String 审核) {
		this.审核 = 审核;
	}

	public Date get审核日期() {
		return 审核日期;
	}

	public void set审核日期(Date 审核日期) {
		this.审核日期 = 审核日期;
	}

	public String get类别() {
	    return 类别;
	}

	public void set类别(String 类别) {
	    this.类别 = 类别;
	}

}
