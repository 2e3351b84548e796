/*
 * Holds eight string readings and a sample time for one record. None of them is parsed or checked,
 * and only the sample time is reformatted on read.
 */
package com.brirezo.hcbmobile.Bean;

import com.brirezo.hcbmobile.utils.PubConst;

public class DischargeOutletBean {
	/**
	 * The setter's parameter p differs from this field only by case, which Java treats as a
	 * separate name, so P = p writes the field.
	 */
	private String P;

	public String getP() {
		return P;
	}

	public void setP(String p) {
		P = p;
	}

	private String 浊度;

	public String get浊度() {
		return 浊度;
	}

	public void set浊度(String 浊度) {
		this.浊度 = 浊度;
	}

	private String 硝氮;

	public String get硝氮() {
		return 硝氮;
	}

	public void set硝氮(String 硝氮) {
		this.硝氮 = 硝氮;
	}

	private String PH;

	public String getPH() {
		return PH;
	}

	public void setPH(String pH) {
		this.PH = pH;
	}

	private String COD;

	public String getCOD() {
		return COD;
	}

	public void setCOD(String cOD) {
		this.COD = cOD;
	}

	private String 流量;

	public String get流量() {
		return 流量;
	}

	public void set流量(String 流量) {
		this.流量 = 流量;
	}

	private String 氨氮;

	public String get氨氮() {
		return 氨氮;
	}

	public void set氨氮(String 氨氮) {
		this.氨氮 = 氨氮;
	}

	private String 六价铬;

	public String get六价铬() {
		return 六价铬;
	}

	public void set六价铬(String 六价铬) {
		this.六价铬 = 六价铬;
	}

	private String 取样时间;

	public String get取样时间() {
		// Formats with code 2 on each call and leaves the stored text untouched.
		return PubConst.toNormalDate(取样时间, 2);
	}

	public void set取样时间(String 取样时间) {
		this.取样时间 = 取样时间;
	}

}
