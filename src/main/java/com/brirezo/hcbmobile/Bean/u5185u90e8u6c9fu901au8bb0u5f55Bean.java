/*
 * Serializable record combining Integer keys (ID, AID, 从属, 父从属), text fields, the Integer counters
 * 评论, 阅读 and 点赞, the Strings 点赞列表 and 阅读列表, Date and Float fields, a Boolean hasChildren and
 * paging parameters, each read and written through plain accessors. Identity rests on ID alone:
 * equals and hashCode look only at it, so two instances with the same non-null ID count as the
 * same entry even when every other field differs.
 */
package com.brirezo.hcbmobile.Bean;

import java.io.Serializable;
import java.util.Date;

/*
 * 内部沟通记录
 */
public class u5185u90e8u6c9fu901au8bb0u5f55Bean implements Serializable {

	private static final long serialVersionUID = 1L;
	
    /**
     * Changing ID while the bean is in a HashSet or is a HashMap key changes its hash, so the
     * collection can no longer find it.
     */
    private Integer ID;
    
    private Integer AID;
    
    /**
     * 从属 and 父从属 are Integer while 登录从属 and 根ID are String, so Integer.equals against one of those
     * Strings is always false without a conversion.
     */
    private Integer 从属;
    
    private Integer 父从属;
    
    private String 根ID;
    
    private String 从属类别;
    
    private String 标题;
    private String 标题hint;
    
    private String 类别;
    
    private String 从属标题;
    
    private Integer 登录权限;
    private String 登录从属;
    
    private String 内容;
    private String 部门;
    private String 工号;
    private String 登录工号;//登录人的工号
    private String 登录从属工号;
    private String 姓名;
    private String 发布范围;
	private String 参数A;
    private String 参数B;
    private String 业务ID;
    private String 备注;
    /**
     * The counters are boxed Integer and start as null, not zero, so an expression like 阅读 + 1
     * throws NullPointerException before the field is set.
     */
    private Integer 评论;
    private Integer 阅读;
    private Integer 点赞;
    private String 接收人;
    private String 接收人工号;
    
    
    /**
     * Both are single Strings that this class neither splits nor checks, and nothing here keeps
     * them in step with the counts 点赞 and 阅读.
     */
    private String 点赞列表;
    private String 阅读列表;
    private String 推送;
    private Date 发布日期;
    private Date 有效期;
    private Date 接收日期;
    private Date 发出时间;
    private Date 开始日期;
    private Date 开工日期;
    private Date 完工日期;
    private String 页面;
    private String 进度;
    
    
    public String get标题hint() {
		return 标题hint;
	}
	public void set标题hint(String 标题hint) {
		this.标题hint = 标题hint;
	}
	public String get参数A() {
		return 参数A;
	}
	public void set参数A(String 参数A) {
		this.参数A = 参数A;
	}
	public String get参数B() {
		return 参数B;
	}
	public void set参数B(String 参数B) {
		this.参数B = 参数B;
	}
	public Date get开始日期() {
		return 开始日期;
	}
	public void set开始日期(Date 开始日期) {
		this.开始日期 = 开始日期;
	}
	public String get从属标题() {
		return 从属标题;
	}
	public void set从属标题(String 从属标题) {
		this.从属标题 = 从属标题;
	}
	public String get根ID() {
		return 根ID;
	}
	public void set根ID(String 根ID) {
		this.根ID = 根ID;
	}
	public String get页面() {
		return 页面;
	}
	public void set页面(String 页面) {
		this.页面 = 页面;
	}
	public String get从属类别() {
		return 从属类别;
	}
	public void set从属类别(String 从属类别) {
		this.从属类别 = 从属类别;
	}
	
    @Override
    public boolean equals(Object obj) {
		// The reference check comes first, so an instance whose ID is null still equals itself,
		// which keeps equals reflexive.
		if(this == obj) return true;
		// instanceof is false for null and true for subclasses, so equals(null) returns false
		// without a separate check.
		if(!(obj instanceof u5185u90e8u6c9fu901au8bb0u5f55Bean)) return false;
		u5185u90e8u6c9fu901au8bb0u5f55Bean noteObj = (u5185u90e8u6c9fu901au8bb0u5f55Bean)obj;
		// A null ID on this side gives false even when the other ID is also null, so two beans
		// with no ID set are equal only if they are the same object; Integer.equals compares
		// values, so 5 matches a separate Integer 5.
		if(this.ID != null && this.ID.equals(noteObj.ID)){
			return true;
		}
		return false;
    }

    @Override
    public int hashCode() {
		// A null ID hashes to 0, and a non-null ID uses its int value (ID 42 gives 42), which
		// keeps hashCode consistent with equals.
		return ID == null ? 0 : ID.hashCode();
    }
   
	
	public String get登录从属() {
		return 登录从属;
	}
	public void set登录从属(String 登录从属) {
		this.登录从属 = 登录从属;
	}
	public Integer getAID() {
		return AID;
	}
	public void setAID(Integer aID) {
		AID = aID;
	}
	public Date get发出时间() {
		return 发出时间;
	}
	public void set发出时间(Date 发出时间) {
		this.发出时间 = 发出时间;
	}
	public Date get完工日期() {
		return 完工日期;
	}
	public void set完工日期(Date 完工日期) {
		this.完工日期 = 完工日期;
	}
	public String get进度() {
		return 进度;
	}
	public void set进度(String 进度) {
		this.进度 = 进度;
	}
	public Integer get登录权限() {
		return 登录权限;
	}
	public void set登录权限(Integer 登录权限) {
		this.登录权限 = 登录权限;
	}
	/**
	 * Boolean, not boolean, so null means unset, and testing it in an if before setHasChildren
	 * runs throws NullPointerException.
	 */
	public Boolean getHasChildren() {
		return hasChildren;
	}
	public void setHasChildren(Boolean hasChildren) {
		this.hasChildren = hasChildren;
	}

	private Boolean hasChildren;
	
	
	public Date get开工日期() {
		return 开工日期;
	}
	public void set开工日期(Date 开工日期) {
		this.开工日期 = 开工日期;
	}
	
	/** 分页索引 */
    private Integer pageIndex;
    /** 分页大小 */
    private Integer pageSize;
	/**
	 * pageIndex and pageSize travel with the entry data, so one instance can carry both a record
	 * and the requested page; both are null until set.
	 */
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
	public Integer get从属() {
		return 从属;
	}
	public void set从属(Integer 从属) {
		this.从属 = 从属;
	}
	public Integer get父从属() {
		return 父从属;
	}
	public void set父从属(Integer 父从属) {
		this.父从属 = 父从属;
	}
	public String get部门() {
		return 部门;
	}
	public void set部门(String 部门) {
		this.部门 = 部门;
	}
	public String get工号() {
		return 工号;
	}
	public void set工号(String 工号) {
		this.工号 = 工号;
	}
	
	
	
	public String get登录工号() {
		return 登录工号;
	}
	public void set登录工号(String 登录工号) {
		this.登录工号 = 登录工号;
	}
	public String get姓名() {
		return 姓名;
	}
	public void set姓名(String 姓名) {
		this.姓名 = 姓名;
	}
	public String get标题() {
		return 标题;
	}
	public void set标题(String 标题) {
		this.标题 = 标题;
	}
	public String get内容() {
		return 内容;
	}
	public void set内容(String 内容) {
		this.内容 = 内容;
	}
	public Date get发布日期() {
		return 发布日期;
	}
	public void set发布日期(Date 发布日期) {
		this.发布日期 = 发布日期;
	}
	public String get发布范围() {
		return 发布范围;
	}
	public void set发布范围(String 发布范围) {
		this.发布范围 = 发布范围;
	}
	public Date get有效期() {
		return 有效期;
	}
	public void set有效期(Date 有效期) {
		this.有效期 = 有效期;
	}
	public String get推送() {
		return 推送;
	}
	public void set推送(String 推送) {
		this.推送 = 推送;
	}
	public String get接收人() {
		return 接收人;
	}
	public void set接收人(String 接收人) {
		this.接收人 = 接收人;
	}
	public Date get接收日期() {
		return 接收日期;
	}
	public void set接收日期(Date 接收日期) {
		this.接收日期 = 接收日期;
	}
	
	public Integer get阅读() {
		return 阅读;
	}
	public void set阅读(Integer 阅读) {
		this.阅读 = 阅读;
	}
	public Integer get点赞() {
		return 点赞;
	}
	public void set点赞(Integer 点赞) {
		this.点赞 = 点赞;
	}
	public String get点赞列表() {
		return 点赞列表;
	}
	public void set点赞列表(String 点赞列表) {
		this.点赞列表 = 点赞列表;
	}
	public String get阅读列表() {
		return 阅读列表;
	}
	public void set阅读列表(String 阅读列表) {
		this.阅读列表 = 阅读列表;
	}
	/**
	 * These are boxed Float values, null until set; float keeps about seven significant digits, so
	 * 123456.78 is stored as 123456.78125.
	 */
	private Float  价值;
	private Float  总价值;
	private Float  完成价值;
	public Float get价值() {
		return 价值;
	}
	public void set价值(Float 价值) {
		this.价值 = 价值;
	}
	public String get接收人工号() {
		return 接收人工号;
	}
	public void set接收人工号(String 接收人工号) {
		this.接收人工号 = 接收人工号;
	}

	private String 附件;
	private String 原姓名;
	public Float get总价值() {
		return 总价值;
	}
	public void set总价值(Float 总价值) {
		this.总价值 = 总价值;
	}
	public Float get完成价值() {
		return 完成价值;
	}
	public void set完成价值(Float 完成价值) {
		this.完成价值 = 完成价值;
	}
	
	private String 原阅读列表;
	public String get原阅读列表() {
		return 原阅读列表;
	}
	public void set原阅读列表(String 原阅读列表) {
		this.原阅读列表 = 原阅读列表;
	}
	public String get业务ID() {
		return 业务ID;
	}
	public void set业务ID(String 业务ID) {
		this.业务ID = 业务ID;
	}
	public String get备注() {
		return 备注;
	}
	public void set备注(String 备注) {
		this.备注 = 备注;
	}
	public String get原姓名() {
		return 原姓名;
	}
	public void set原姓名(String 原姓名) {
		this.原姓名 = 原姓名;
	}
	private Date 原日期;
	public Date get原日期() {
		return 原日期;
	}
	public void set原日期(Date 原日期) {
		this.原日期 = 原日期;
	}
	public String get附件() {
		return 附件;
	}
	public void set附件(String 附件) {
		this.附件 = 附件;
	}
	public String get登录从属工号() {
		return 登录从属工号;
	}
	public void set登录从属工号(String 登录从属工号) {
		this.登录从属工号 = 登录从属工号;
	}
	public Integer get评论() {
		return 评论;
	}
	public void set评论(Integer 评论) {
		this.评论 = 评论;
	}
	
}
