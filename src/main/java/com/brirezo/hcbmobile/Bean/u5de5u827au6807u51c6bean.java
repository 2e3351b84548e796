/*
 * Carries one serializable record made of many independent fields, each stored and returned by its
 * own getter and setter with no other logic. Alongside Float values such as 设定值, 下限, 上限, 结果, V结果,
 * 距离 and 消耗数 and Date values such as 设定时间, 采样时间, 开始日期 and 结束日期, it holds pageIndex and pageSize
 * and strings such as cols, field, value and 排序. Some fields are declared after their accessors. A
 * method may use a field declared later in the class, so this order has no effect.
 */
package com.brirezo.hcbmobile.Bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class u5de5u827au6807u51c6bean implements Serializable {

    /**
     * Fixed serialization version, so it does not change when fields are added or removed;
     * compatibility with older serialized forms depends on updating it by hand.
     */
    private static final long serialVersionUID = 1L;
	
	private Integer ID;

	private String 工艺;
	
	private String 工序;
	
	private String 槽罐ID;
	
	private String 参数别名;
	
	private String 参数;
	
	private String 设备;
	
	/**
	 * List form kept beside the single-string 设备; the two are separate fields, and setting one
	 * never changes the other.
	 */
	private List<String> 设备s;

	private String 检测方式;
	
	/**
	 * Boxed Float, so null means no value; unboxing a null 设定值, 下限 or 上限 into a float throws
	 * NullPointerException.
	 */
	private Float 设定值;
	
	private Float 下限;
	
	private Float 上限;
	
	private String 设定者;
	
	private Date 设定时间;
	
	private String 备注;

	private String 查阅人;
	
	/**
	 * Paging values are stored as given; nothing here checks that they are positive.
	 */
	private Integer pageIndex;
	
	private Integer pageSize;
	
	private String 设定者2;

    private String 登录人;
    
    private Float 结果;
    
    private Date 采样时间;
    private String cols;
	private String field;
	private String value;
	private Float V结果;
	

	public String get设定者2() {
        return 设定者2;
    }

    public void set设定者2(String 设定者2) {
        this.设定者2 = 设定者2;
    }

    public Float getV结果() {
        return V结果;
    }

    /**
     * The parameter is spelled v结果, so the plain assignment reaches the field V结果 without needing
     * this.
     */
    public void setV结果(Float v结果) {
        V结果 = v结果;
    }

    public Date get采样时间() {
        return 采样时间;
    }

    public void set采样时间(Date 采样时间) {
        this.采样时间 = 采样时间;
    }

    public Float get结果() {
        return 结果;
    }

    public void set结果(Float 结果) {
        this.结果 = 结果;
    }

    public String getCols() {
		return cols;
	}

	public void setCols(String cols) {
		this.cols = cols;
	}

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

    public String get登录人() {
        return 登录人;
    }

    public void set登录人(String 登录人) {
        this.登录人 = 登录人;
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

	public Integer getID() {
		return ID;
	}

	public void setID(Integer ID) {
		this.ID = ID;
	}

	public String get工艺() {
		return 工艺;
	}

	public void set工艺(String 工艺) {
		this.工艺 = 工艺;
	}
	
	public String get工序() {
		return 工序;
	}

	public void set工序(String 工序) {
		this.工序 = 工序;
	}

	public String get参数别名() {
		return 参数别名;
	}

	public void set参数别名(String 参数别名) {
		this.参数别名 = 参数别名;
	}
	
	public String get参数() {
		return 参数;
	}

	public void set参数(String 参数) {
		this.参数 = 参数;
	}


	public String get设备() {
		return 设备;
	}

	public void set设备(String 设备) {
		this.设备 = 设备;
	}


	public List<String> get设备s() {
		return 设备s;
	}

	/**
	 * Stores the caller's list reference, and get设备s returns that same reference, so later changes
	 * to the list are visible through the bean.
	 */
	public void set设备s(List<String> 设备s) {
		this.设备s = 设备s;
	}

	public String get槽罐ID() {
		return 槽罐ID;
	}

	public void set槽罐ID(String 槽罐ID) {
		this.槽罐ID = 槽罐ID;
	}

	public Float get设定值() {
		return 设定值;
	}

	public void set设定值(Float 设定值) {
		this.设定值 = 设定值;
	}

	public Float get下限() {
		return 下限;
	}

	public void set下限(Float 下限) {
		this.下限 = 下限;
	}

	public Float get上限() {
		return 上限;
	}

	public void set上限(Float 上限) {
		this.上限 = 上限;
	}

	public String get检测方式() {
		return 检测方式;
	}

	public void set检测方式(String 检测方式) {
		this.检测方式 = 检测方式;
	}

	public String get设定者() {
		return 设定者;
	}

	public void set设定者(String 设定者) {
		this.设定者 = 设定者;
	}

	public Date get设定时间() {
		return 设定时间;
	}

	public void set设定时间(Date 设定时间) {
		this.设定时间 = 设定时间;
	}
	
	public String get查阅人() {
		return 查阅人;
	}

	public void set查阅人(String 查阅人) {
		this.查阅人 = 查阅人;
	}

	public String get备注() {
		return 备注;
	}

	public void set备注(String 备注) {
		this.备注 = 备注;
	}

	
	public String getBID() {
	    return BID;
	}

	public void setBID(String BID) {
	    this.BID = BID;
	}

	/**
	 * Package-private, unlike most fields, so classes in the same package can also read or write
	 * BID directly.
	 */
	String BID;
	public String get服务器() {
	    return 服务器;
	}

	public void set服务器(String 服务器) {
	    this.服务器 = 服务器;
	}

	public String get数据库() {
	    return 数据库;
	}

	public void set数据库(String 数据库) {
	    this.数据库 = 数据库;
	}


	public String get数据表() {
	    return 数据表;
	}

	public void set数据表(String 数据表) {
	    this.数据表 = 数据表;
	}


	private String 服务器;
	private String 数据库;
	private String 数据表;    
    private String 负责人;
    private String 说明;
    private String 采样周期;
    /**
     * Kept as text while 距离 beside it is a Float; nothing in this class converts between the two
     * forms.
     */
    private String  超差;
    private Float 距离;
    private Date 开始日期;
	private Date 结束日期;
	private String 排序;
	private String 信息别名;
	

	public String get说明() {
	    return 说明;
	}



	public void set说明(String 说明) {
	    this.说明 = 说明;
	}



	public String get负责人() {
	    return 负责人;
	}



	public void set负责人(String 负责人) {
	    this.负责人 = 负责人;
	}


	public String get采样周期() {
	    return 采样周期;
	}

	public void set采样周期(String 采样周期) {
	    this.采样周期 = 采样周期;
	}


	public String get超差() {
	    return 超差;
	}
	

	public Date get开始日期() {
        return 开始日期;
    }



    /**
     * Stores the caller's Date object itself, so mutating that Date afterwards also changes 开始日期
     * here; the same holds for the other Date setters.
     */
    public void set开始日期(Date 开始日期) {
        this.开始日期 = 开始日期;
    }



    public Date get结束日期() {
        return 结束日期;
    }



    public void set结束日期(Date 结束日期) {
        this.结束日期 = 结束日期;
    }



    public String get信息别名() {
        return 信息别名;
    }



    public void set信息别名(String 信息别名) {
        this.信息别名 = 信息别名;
    }



    public void set超差(String 超差) {
	    this.超差 = 超差;
	}


	public String get排序() {
	    return 排序;
	}


	public void set排序(String 排序) {
	    this.排序 = 排序;
	}


	public Float get距离() {
	    return 距离;
	}

	public void set距离(Float 距离) {
	    this.距离 = 距离;
	}
	
	public Float get消耗数() {
	    return 消耗数;
	}

	public void set消耗数(Float 消耗数) {
	    this.消耗数 = 消耗数;
	}


	/**
	 * Declared after get消耗数 and set消耗数, as 登录部门 is after its accessors; the placement has no
	 * effect on behaviour.
	 */
	private Float 消耗数;    

	public String get登录部门() {
	    return 登录部门;
	}


	public void set登录部门(String 登录部门) {
	    this.登录部门 = 登录部门;
	}

    
	private String 登录部门;
	

}
