/*
 * Holds five strings (槽位, 部位, 项目, 结果, 取样时间) for one record, and only the sample-time getter
 * changes its value on read.
 */
package com.brirezo.hcbmobile.Bean;

import com.brirezo.hcbmobile.utils.PubConst;

public class BathLiquidTestBean {

	private String 槽位;

	public String get槽位() {
		return 槽位;
	}

	public void set槽位(String 槽位) {
		this.槽位 = 槽位;
	}

	private String 部位;

	public String get部位() {
		return 部位;
	}

	public void set部位(String 部位) {
		this.部位 = 部位;
	}

	private String 项目;

	public String get项目() {
		return 项目;
	}

	public void set项目(String 项目) {
		this.项目 = 项目;
	}

	private String 结果;

	public String get结果() {
		return 结果;
	}

	public void set结果(String 结果) {
		this.结果 = 结果;
	}

	private String 取样时间;

	/**
	 * Returns PubConst.toNormalDate(stored, 3) rather than the raw text, so what the setter stores
	 * is never handed back unchanged.
	 */
	public String get取样时间() {
		return PubConst.toNormalDate(取样时间, 3);
	}

	public void set取样时间(String 取样时间) {
		this.取样时间 = 取样时间;
	}

}
