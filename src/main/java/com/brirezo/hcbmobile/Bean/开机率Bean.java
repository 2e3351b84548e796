/*
 * Holds two String fields; 开机率 is kept as text, so any numeric use needs parsing by the caller.
 */
package com.brirezo.hcbmobile.Bean;

public class 开机率Bean {
	
	private String 开机率;
	private String 机台类型;
	
	public String get机台类型() {
		return 机台类型;
	}
	public void set机台类型(String 机台类型) {
		this.机台类型 = 机台类型;
	}
	public String get开机率() {
		return 开机率;
	}
	public void set开机率(String 开机率) {
		this.开机率 = 开机率;
	}
	
}
