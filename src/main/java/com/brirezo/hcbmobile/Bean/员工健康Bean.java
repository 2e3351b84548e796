/*
 * Holds one record as Serializable data: an Integer key, Float measurements, String text fields
 * and java.util.Date values, each behind a plain getter and setter. No method validates, converts
 * or relates one field to another, so ranges, units and consistency such as 血压H against 血压L or
 * 开始日期 before 结束日期 are up to the callers that fill the bean.
 */
package com.brirezo.hcbmobile.Bean;

import java.io.Serializable;
import java.util.Date;

public class 员工健康Bean implements Serializable {

	/**
	 * Keeping this fixed at 1L lets previously serialized instances still deserialize after fields
	 * are added; the added fields then come back as null.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Integer rather than int, so it can be null; unboxing a null ID into an int throws
	 * NullPointerException.
	 */
	private Integer ID;

	/**
	 * These Float fields are wrappers: null marks a missing value, and arithmetic or comparison
	 * that auto-unboxes a null one throws NullPointerException.
	 */
	private Float 身高;

	private Float 体重;

	private Float 心率;

	private Float 血压H;

	private Float 血压L;

	private Float 血糖;

	private Float 体温;

	private Float 左眼视力;

	private Float 右眼视力;

	private Float 左耳听力;

	private Float 右耳听力;
	
	private String 体检摘要;
	
	private String 附件;
	
	private String 录入人;
	
	/**
	 * The Date fields hold mutable java.util.Date objects; setters keep the caller's reference and
	 * getters hand back the same one, so changing a returned Date changes this bean.
	 */
	private Date 录入时间;

	private String 员工编号;
	
	private String 姓名;
	
	private String 部门;
	
    private Date 开始日期;
	
	private Date 结束日期;
	
	private Date 检查日期;
	

	/**
	 * With two leading capitals, JavaBeans introspection keeps the property name as "ID", so tools
	 * that map by property name see "ID" rather than "iD" or "id".
	 */
	public Integer getID() {
		return ID;
	}

	public void setID(Integer ID) {
		this.ID = ID;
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

	
	public String get员工编号() {
	    return 员工编号;
	}

	public void set员工编号(String 员工编号) {
	    this.员工编号 = 员工编号;
	}

	public Float get身高() {
	    return 身高;
	}

	public void set身高(Float 身高) {
	    this.身高 = 身高;
	}

	public Float get体重() {
	    return 体重;
	}

	public void set体重(Float 体重) {
	    this.体重 = 体重;
	}

	public Float get心率() {
	    return 心率;
	}

	public void set心率(Float 心率) {
	    this.心率 = 心率;
	}

	public Float get血压H() {
	    return 血压H;
	}

	public void set血压H(Float 血压H) {
	    this.血压H = 血压H;
	}

	public Float get血压L() {
	    return 血压L;
	}

	public void set血压L(Float 血压L) {
	    this.血压L = 血压L;
	}

	public Float get血糖() {
	    return 血糖;
	}

	public void set血糖(Float 血糖) {
	    this.血糖 = 血糖;
	}

	public Float get体温() {
	    return 体温;
	}

	public void set体温(Float 体温) {
	    this.体温 = 体温;
	}

	public Float get左眼视力() {
	    return 左眼视力;
	}

	public void set左眼视力(Float 左眼视力) {
	    this.左眼视力 = 左眼视力;
	}

	public Float get右眼视力() {
	    return 右眼视力;
	}

	public void set右眼视力(Float 右眼视力) {
	    this.右眼视力 = 右眼视力;
	}

	public Float get左耳听力() {
	    return 左耳听力;
	}

	public void set左耳听力(Float 左耳听力) {
	    this.左耳听力 = 左耳听力;
	}

	public Float get右耳听力() {
	    return 右耳听力;
	}

	public void set右耳听力(Float 右耳听力) {
	    this.右耳听力 = 右耳听力;
	}

	public String get体检摘要() {
	    return 体检摘要;
	}

	public void set体检摘要(String 体检摘要) {
	    this.体检摘要 = 体检摘要;
	}

	public String get附件() {
	    return 附件;
	}

	public void set附件(String 附件) {
	    this.附件 = 附件;
	}

	public Date get检查日期() {
        return this.检查日期;
    }

    public void set检查日期(Date 检查日期) {
        this.检查日期 = 检查日期;
    }

    public Date get开始日期() {
        return this.开始日期;
    }

    public void set开始日期(Date 开始日期) {
        this.开始日期 = 开始日期;
    }

    public Date get结束日期() {
        return this.结束日期;
    }

    public void set结束日期(Date 结束日期) {
        this.结束日期 = 结束日期;
    }
	
	public String get录入人() {
	    return 录入人;
	}

	public void set录入人(String 录入人) {
	    this.录入人 = 录入人;
	}

	public Date get录入时间() {
	    return 录入时间;
	}

	public void set录入时间(Date 录入时间) {
	    this.录入时间 = 录入时间;
	}
	
    
}
