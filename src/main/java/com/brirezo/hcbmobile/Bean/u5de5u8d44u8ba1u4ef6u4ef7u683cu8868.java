/*
 * Holds one serializable row made of text fields such as 部门, 业务, 规格, 等级, 原料, 类别, 状态 and 岗位, a
 * Float 单价, Integers IDNO, 岗位ID and 额度上限, the setter's name and time, and pageIndex and pageSize.
 * Every field has a getter and a setter that store values as given, with no checks or conversions.
 */
package com.brirezo.hcbmobile.Bean;

import java.io.Serializable;
import java.util.Date;

public class u5de5u8d44u8ba1u4ef6u4ef7u683cu8868 implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The Integer key is IDNO, so its accessors are getIDNO and setIDNO, not getID.
	 */
	private Integer IDNO;
    private String 部门;
    private String 业务;
    private String 规格;
    private String 等级;
    private String 原料;
    private String 类别;
    private Float 单价;
    private String 设定人;
    private Date 设定时间;
    private String 状态;
    private String 岗位;
    /**
     * The numeric 岗位ID sits beside the text 岗位; they are set separately and nothing here keeps
     * them in step.
     */
    private Integer 岗位ID;
    private String 要求;
    private String 能力;
    /**
     * Boxed Integer, so null means no limit was set; unboxing a null throws NullPointerException.
     */
    private Integer 额度上限;
    
    private Integer pageIndex;
	
	private Integer pageSize;
	
	public String get类别() {
	    return 类别;
	}

	public void set类别(String 类别) {
	    this.类别 = 类别;
	}

	public Integer get额度上限() {
	    return 额度上限;
	}

	public void set额度上限(Integer 额度上限) {
	    this.额度上限 = 额度上限;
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
	
	public Integer getIDNO() {
		return IDNO;
	}

	/**
	 * The parameter iDNO differs from the field only in case, so IDNO = iDNO writes the field
	 * without this.
	 */
	public void setIDNO(Integer iDNO) {
		IDNO = iDNO;
	}

	public String get部门() {
		return 部门;
	}

	public void set部门(String 部门) {
		this.部门 = 部门;
	}

	public String get业务() {
		return 业务;
	}

	public void set业务(String 业务) {
		this.业务 = 业务;
	}

	public String get规格() {
		return 规格;
	}

	public void set规格(String 规格) {
		this.规格 = 规格;
	}

	public String get等级() {
		return 等级;
	}

	public void set等级(String 等级) {
		this.等级 = 等级;
	}

	public String get原料() {
		return 原料;
	}

	public void set原料(String 原料) {
		this.原料 = 原料;
	}

	public Float get单价() {
		return 单价;
	}

	public void set单价(Float 单价) {
		this.单价 = 单价;
	}

	public String get设定人() {
		return 设定人;
	}

	public void set设定人(String 设定人) {
		this.设定人 = 设定人;
	}

	public Date get设定时间() {
		return 设定时间;
	}

	public void set设定时间(Date 设定时间) {
		this.设定时间 = 设定时间;
	}
	

	public String get状态() {
		return 状态;
	}

	public void set状态(String 状态) {
		this.状态 = 状态;
	}

	public String get岗位() {
		return 岗位;
	}

	public void set岗位(String 岗位) {
		this.岗位 = 岗位;
	}

	public Integer get岗位ID() {
		return 岗位ID;
	}

	public void set岗位ID(Integer 岗位ID) {
		this.岗位ID = 岗位ID;
	}
	

	public String get要求() {
		return 要求;
	}

	public void set要求(String 要求) {
		this.要求 = 要求;
	}

	public String get能力() {
		return 能力;
	}

	public void set能力(String 能力) {
		this.能力 = 能力;
	}

}
