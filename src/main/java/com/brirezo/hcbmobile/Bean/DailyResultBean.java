/*
 * Holds a day value and its result as strings.
 */
package com.brirezo.hcbmobile.Bean;

public class DailyResultBean {
	private String 日;

	/**
	 * Appends 日 on every read: a stored "5" reads as "5日", and null reads as "null日".
	 */
	public String get日() {
		return 日 + "日";
	}

	public void set日(String 日) {
		this.日 = 日;
	}

	private String 结果;

	public String get结果() {
		return 结果;
	}

	public void set结果(String 结果) {
		this.结果 = 结果;
	}
}
