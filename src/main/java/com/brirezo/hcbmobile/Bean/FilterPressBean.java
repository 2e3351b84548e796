/*
 * Carries seven string readings for one sample, filled all at once by the constructor or one at a
 * time by the setters. The sample time is reformatted whenever it is read.
 */
package com.brirezo.hcbmobile.Bean;

import com.brirezo.hcbmobile.utils.PubConst;

public class FilterPressBean {

	/**
	 * All seven parameters are Strings, so the compiler cannot catch swapped arguments. The order
	 * is Fe2O3, k, pH, PO4, SiO2, then moisture into 水分 and sampleTime into 取样时间, all stored raw.
	 * No no-argument constructor is declared.
	 */
	public FilterPressBean(String fe2o3, String k, String pH, String pO4, String siO2, String moisture,
			String sampleTime) {
		this.Fe2O3 = fe2o3;
		this.k = k;
		this.pH = pH;
		this.PO4 = pO4;
		this.SiO2 = siO2;
		this.水分 = moisture;
		this.取样时间 = sampleTime;
	}

	private String Fe2O3;

	public String getFe2O3() {
		return Fe2O3;
	}

	public void setFe2O3(String fe2o3) {
		this.Fe2O3 = fe2o3;
	}

	private String k;

	public String getK() {
		return k;
	}

	public void setK(String k) {
		this.k = k;
	}

	private String pH;

	public String getpH() {
		return pH;
	}

	public void setpH(String pH) {
		this.pH = pH;
	}

	private String PO4;

	public String getPO4() {
		return PO4;
	}

	public void setPO4(String pO4) {
		this.PO4 = pO4;
	}

	private String SiO2;

	public String getSiO2() {
		return SiO2;
	}

	public void setSiO2(String siO2) {
		this.SiO2 = siO2;
	}

	private String 水分;

	public String get水分() {
		return 水分;
	}

	public void set水分(String 水分) {
		this.水分 = 水分;
	}

	private String 取样时间;

	public String get取样时间() {
		// Formats through PubConst.toNormalDate with code 2 on every call, while the field keeps
		// whatever text the constructor or setter stored.
		return PubConst.toNormalDate(取样时间, 2);
	}

	public void set取样时间(String 取样时间) {
		this.取样时间 = 取样时间;
	}

}
