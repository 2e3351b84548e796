/*
 * Gson maps JSON keys containing % or parentheses, which are not legal Java identifiers, to these
 * fields through @SerializedName, while pH and 取样时间 map by their own names. Every value stays a
 * String.
 */
package com.brirezo.hcbmobile.Bean;

import com.google.gson.annotations.SerializedName;
import com.brirezo.hcbmobile.utils.PubConst;

public class u5305u88c5u673a2Bean{

	@SerializedName("铵%")
	private String 铵;
	@SerializedName("钙%")
	private String 钙;
	private String pH;
	@SerializedName("粒度(%)")
	private String 粒度;
	@SerializedName("水溶性(S)")
	private String 水溶性;
	@SerializedName("MgO%")
	private String MgO;
	private String 取样时间;
	
	public String get铵() {
		return 铵;
	}
	public void set铵(String 铵) {
		this.铵 = 铵;
	}
	public String get钙() {
		return 钙;
	}
	public void set钙(String 钙) {
		this.钙 = 钙;
	}
	public String get粒度() {
		return 粒度;
	}
	public void set粒度(String 粒度) {
		this.粒度 = 粒度;
	}
	public String get水溶性() {
		return 水溶性;
	}
	public void set水溶性(String 水溶性) {
		this.水溶性 = 水溶性;
	}
	public String getMgO() {
		return MgO;
	}
	public void setMgO(String mgO) {
		MgO = mgO;
	}
	public String get取样时间() {
		// Returns PubConst.toNormalDate(取样时间, 1) instead of the stored text, so the value read
		// here can differ from what set取样时间 stored; Gson works on fields directly, so its output
		// still carries the raw value.
		return PubConst.toNormalDate(取样时间,1);
	}
	public void set取样时间(String 取样时间) {
		this.取样时间 = 取样时间;
	}
	public String getpH() {
		return pH;
	}
	public void setpH(String pH) {
		this.pH = pH;
	}


}
