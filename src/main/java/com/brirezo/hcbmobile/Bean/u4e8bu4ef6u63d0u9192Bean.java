/*
 * Serializable record of one entry: an Integer ID, String fields such as 类别, 内容 and 接收人, and four
 * Date fields, all reached through plain accessors. pageIndex and pageSize sit beside the entry
 * data, so one instance can also carry paging parameters; neither has a default, so both stay null
 * until set.
 */
package com.brirezo.hcbmobile.Bean;

import java.io.Serializable;
import java.util.Date;

public class u4e8bu4ef6u63d0u9192Bean implements Serializable {

	private static final long serialVersionUID = 1L;
	
    /**
     * ID and the paging fields are boxed Integer, so null means unset, and unboxing one before its
     * setter runs throws NullPointerException.
     */
    private Integer ID;
    private String 类别;
    private String 从属;
    private String 发出源;
    /**
     * The Date accessors store and return the same mutable java.util.Date object, so a caller that
     * changes a returned Date changes this bean as well.
     */
    private Date 发出时间;
    private String 内容;
    private Date 失效时间;
    
    private Date 接收时间;
    private Date 处理时间;
    private String 处理意见;
    
    private String 接收人;
    private String 接收人工号;
    
    
    public String get接收人工号() {
		return 接收人工号;
	}
	public void set接收人工号(String 接收人工号) {
		this.接收人工号 = 接收人工号;
	}
	/** 分页索引 */
    private Integer pageIndex;
    /** 分页大小 */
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
	public Integer getID() {
		return ID;
	}
	public void setID(Integer iD) {
		ID = iD;
	}
	public String get类别() {
		return 类别;
	}
	public void set类别(String 类别) {
		this.类别 = 类别;
	}
	public String get发出源() {
		return 发出源;
	}
	public void set发出源(String 发出源) {
		this.发出源 = 发出源;
	}
	public String get从属() {
		return 从属;
	}
	public void set从属(String 从属) {
		this.从属 = 从属;
	}
	public Date get发出时间() {
		return 发出时间;
	}
	public void set发出时间(Date 发出时间) {
		this.发出时间 = 发出时间;
	}
	public String get内容() {
		return 内容;
	}
	public void set内容(String 内容) {
		this.内容 = 内容;
	}
	public Date get失效时间() {
		return 失效时间;
	}
	public void set失效时间(Date 失效时间) {
		this.失效时间 = 失效时间;
	}
	public String get接收人() {
		return 接收人;
	}
	public void set接收人(String 接收人) {
		this.接收人 = 接收人;
	}
	public Date get接收时间() {
		return 接收时间;
	}
	public void set接收时间(Date 接收时间) {
		this.接收时间 = 接收时间;
	}
	public String get处理意见() {
		return 处理意见;
	}
	public void set处理意见(String 处理意见) {
		this.处理意见 = 处理意见;
	}
	public Date get处理时间() {
		return 处理时间;
	}
	public void set处理时间(Date 处理时间) {
		this.处理时间 = 处理时间;
	}
	
}
