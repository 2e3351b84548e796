/*
 * Serializable pair of a String 周期 and a boxed Double 结果; 结果 stays null until set, so unboxing it
 * earlier throws NullPointerException.
 */
package com.brirezo.hcbmobile.Bean;

import java.io.Serializable;

/*
 * 绩效结果
 */
public class KPIu7edfu8ba1  implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private String 周期;
	private Double 结果;

	public String get周期() {
		return 周期;
	}
	public void set周期(String 周期) {
		this.周期 = 周期;
	}
	public Double get结果() {
		return 结果;
	}
	public void set结果(Double 结果) {
		this.结果 = 结果;
	}
	

	
	
}
