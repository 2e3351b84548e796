/*
 * Mutable Serializable holder for over forty fields of text, number, date and list values, all in
 * reference or boxed types so any of them can be left null. Every accessor reads or writes its
 * field directly, with no conversion, copying or checks, unlike the date-formatting getters in the
 * other beans here.
 */
package com.brirezo.hcbmobile.Bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class TestTemplateBean implements Serializable {

	/**
	 * Fixed at 1 so Java serialization treats streams written under this value as compatible.
	 * Changing it makes previously serialized instances fail to read with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String 信息别名;
	/**
	 * Date is mutable and the getter returns the stored instance itself, so a caller that changes
	 * it also changes this bean. The same holds for 设定时间.
	 */
	private Date 采样时间;
	private String 槽罐ID;
	/**
	 * Boxed Float, so an unset value is null and unboxing it into a float throws
	 * NullPointerException. Nothing here checks that 下限 lies below 上限 or that 设定值 falls between
	 * them.
	 */
	private Float 设定值;
	private Float 上限;
	private Float 下限;

	public String get信息别名() {
		return 信息别名;
	}

	public void set信息别名(String 信息别名) {
		this.信息别名 = 信息别名;
	}

	public Date get采样时间() {
		return 采样时间;
	}

	public void set采样时间(Date 采样时间) {
		this.采样时间 = 采样时间;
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

	public Float get上限() {
		return 上限;
	}

	public void set上限(Float 上限) {
		this.上限 = 上限;

	}

	public Float get下限() {
		return 下限;
	}

	public void set下限(Float 下限) {
		this.下限 = 下限;
	}

	private Float S1浓度;

	public Float getS1浓度() {
		return S1浓度;
	}

	public void setS1浓度(Float s1浓度) {
		S1浓度 = s1浓度;
	}

	private Float S2浓度;

	public Float getS2浓度() {
		return S2浓度;
	}

	public void setS2浓度(Float s2浓度) {
		S2浓度 = s2浓度;
	}

	private Float S3浓度;

	public Float getS3浓度() {
		return S3浓度;
	}

	public void setS3浓度(Float s3浓度) {
		S3浓度 = s3浓度;
	}

	/**
	 * Serialization writes whatever list object is stored, so it must be a serializable
	 * implementation such as ArrayList, or writing this bean throws NotSerializableException. The
	 * list is shared rather than copied, and it is separate from the single-string 设备 field.
	 */
	private List<String> 设备s;

	public List<String> get设备s() {
		return 设备s;
	}

	public void set设备s(List<String> 设备s) {
		this.设备s = 设备s;
	}

	private String 登录人;

	public String get登录人() {
		return 登录人;
	}

	public void set登录人(String 登录人) {
		this.登录人 = 登录人;
	}

	private String 设备;

	public String get设备() {
		return 设备;
	}

	public void set设备(String 设备) {
		this.设备 = 设备;
	}

	private String 工序;

	public String get工序() {
		return 工序;
	}

	public void set工序(String 工序) {
		this.工序 = 工序;
	}

	private String 工艺;

	public String get工艺() {
		return 工艺;
	}

	public void set工艺(String 工艺) {
		this.工艺 = 工艺;
	}

	private String 参数;

	public String get参数() {
		return 参数;
	}

	public void set参数(String 参数) {
		this.参数 = 参数;
	}

	private String 查阅人;

	public String get查阅人() {
		return 查阅人;
	}

	public void set查阅人(String 查阅人) {
		this.查阅人 = 查阅人;
	}

	/**
	 * pageIndex and pageSize are boxed Integers with no default, so they stay null until set.
	 */
	private Integer pageIndex;

	public Integer getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(Integer pageIndex) {
		this.pageIndex = pageIndex;
	}

	private Integer pageSize;

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	private Integer ID;

	public Integer getID() {
		return ID;
	}

	public void setID(Integer iD) {
		this.ID = iD;
	}

	/**
	 * S1 to S3 are strings held separately from the Float fields S1浓度 to S3浓度, and setting one
	 * never updates the other.
	 */
	private String S1;

	public String getS1() {
		return S1;
	}

	public void setS1(String s1) {
		this.S1 = s1;
	}

	private String S2;

	public String getS2() {
		return S2;
	}

	public void setS2(String s2) {
		this.S2 = s2;
	}

	private String S3;

	public String getS3() {
		return S3;
	}

	public void setS3(String s3) {
		this.S3 = s3;
	}

	private Float V1;

	public Float getV1() {
		return V1;
	}

	public void setV1(Float v1) {
		this.V1 = v1;
	}

	private Float V2;

	public Float getV2() {
		return V2;
	}

	public void setV2(Float v2) {
		this.V2 = v2;
	}

	private Float V3;

	public Float getV3() {
		return V3;
	}

	public void setV3(Float v3) {
		this.V3 = v3;
	}

	private Float V4;

	public Float getV4() {
		return V4;
	}

	public void setV4(Float v4) {
		this.V4 = v4;
	}

	private Float m;

	public Float getM() {
		return m;
	}

	public void setM(Float m) {
		this.m = m;
	}

	private Float V;

	public Float getV() {
		return V;
	}

	public void setV(Float v) {
		this.V = v;
	}

	private String 计算公式;

	public String get计算公式() {
		return 计算公式;
	}

	public void set计算公式(String 计算公式) {
		this.计算公式 = 计算公式;
	}

	private Float 消耗数;

	public Float get消耗数() {
		return 消耗数;
	}

	public void set消耗数(Float 消耗数) {
		this.消耗数 = 消耗数;
	}

	/**
	 * 结果 and the later Result field are two independent Float slots. Nothing in this class derives
	 * either one from 计算公式, V1 to V4, m, V or 消耗数.
	 */
	private Float 结果;

	public Float get结果() {
		return 结果;
	}

	public void set结果(Float 结果) {
		this.结果 = 结果;
	}

	/**
	 * Text rather than a boolean, so it holds whatever string the writer stores.
	 */
	private String 超差;

	public String get超差() {
		return 超差;
	}

	public void set超差(String 超差) {
		this.超差 = 超差;
	}

	private String 设定者;

	public String get设定者() {
		return 设定者;
	}

	public void set设定者(String 设定者) {
		this.设定者 = 设定者;
	}

	private Date 设定时间;

	public Date get设定时间() {
		return 设定时间;
	}

	public void set设定时间(Date 设定时间) {
		this.设定时间 = 设定时间;
	}

	private String 化验员;

	public String get化验员() {
		return 化验员;
	}

	public void set化验员(String 化验员) {
		this.化验员 = 化验员;
	}

	private String 工号;

	public String get工号() {
		return 工号;
	}

	public void set工号(String 工号) {
		this.工号 = 工号;
	}

	private String 加料表;

	public String get加料表() {
		return 加料表;
	}

	public void set加料表(String 加料表) {
		this.加料表 = 加料表;
	}

	private String 目标;

	public String get目标() {
		return 目标;
	}

	public void set目标(String 目标) {
		this.目标 = 目标;
	}

	/**
	 * An Integer rather than a Float, so no fractional value can be stored here, and it is null
	 * when unset.
	 */
	private Integer 范围;

	public Integer get范围() {
		return 范围;
	}

	public void set范围(Integer 范围) {
		this.范围 = 范围;
	}

	private Float Result;

	public Float getResult() {
		return Result;
	}

	public void setResult(Float result) {
		Result = result;
	}

	private Float 价格;

	public Float get价格() {
		return 价格;
	}

	public void set价格(Float 价格) {
		this.价格 = 价格;
	}

	/**
	 * A Float like 价格. Both default to null, and this class computes no product or total from
	 * them.
	 */
	private Float 计件;

	public Float get计件() {
		return 计件;
	}

	public void set计件(Float 计件) {
		this.计件 = 计件;
	}
}
