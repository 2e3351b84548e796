/*
 * Plain record of seven String fields with matching accessors; values such as 库存, 月入库 and 日出库 are
 * stored as text, so a caller must parse them before doing arithmetic, and null or non-numeric
 * strings pass through unchanged.
 */
package com.brirezo.hcbmobile.Bean;

public class u4ed3u5e93u7ba1u7406u8be6u60c5Bean{

	private String 产品;
	private String 产品类别;
	private String 库存;
	private String 月入库;
	private String 月出库;
	private String 日入库;
	private String 日出库;
	
	
	public String get产品() {
		return 产品;
	}
	public void set产品(String 产品) {
		this.产品 = 产品;
	}
	public String get产品类别() {
		return 产品类别;
	}
	public void set产品类别(String 产品类别) {
		this.产品类别 = 产品类别;
	}
	public String get库存() {
		return 库存;
	}
	public void set库存(String 库存) {
		this.库存 = 库存;
	}
	public String get月入库() {
		return 月入库;
	}
	public void set月入库(String 月入库) {
		this.月入库 = 月入库;
	}
	public String get月出库() {
		return 月出库;
	}
	public void set月出库(String 月出库) {
		this.月出库 = 月出库;
	}
	public String get日入库() {
		return 日入库;
	}
	public void set日入库(String 日入库) {
		this.日入库 = 日入库;
	}
	public String get日出库() {
		return 日出库;
	}
	public void set日出库(String 日出库) {
		this.日出库 = 日出库;
	}
		
	
}
