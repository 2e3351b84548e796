/*
 * Plain record of four String fields, 液位罐液位, 硝酸液位, 废酸液位 and 采样时间, whose accessors store and return
 * each value as given, so null or non-numeric text passes through unchanged.
 */
package com.brirezo.hcbmobile.Bean;

public class u50a8u7f50u6db2u4f4dBean{

	private String 液位罐液位;
	private String 硝酸液位;
	private String 废酸液位;
	private String 采样时间;
	public String get废酸液位() {
		return 废酸液位;
	}
	public void set废酸液位(String 废酸液位) {
		this.废酸液位 = 废酸液位;
	}
	public String get液位罐液位() {
		return 液位罐液位;
	}
	public void set液位罐液位(String 液位罐液位) {
		this.液位罐液位 = 液位罐液位;
	}
	public String get硝酸液位() {
		return 硝酸液位;
	}
	public void set硝酸液位(String 硝酸液位) {
		this.硝酸液位 = 硝酸液位;
	}
	public String get采样时间() {
		return 采样时间;
	}
	public void set采样时间(String 采样时间) {
		this.采样时间 = 采样时间;
	}

}
