/*
 * Holds monitoring readings as strings. On read, the monitoring time is reformatted and 瞬时流速B02 is
 * truncated to a whole number.
 */
package com.brirezo.hcbmobile.Bean;

import com.brirezo.hcbmobile.utils.PubConst;

public class FlueGasBean {

	private String O2含量S01;

	public String getO2含量S01() {
		return O2含量S01;
	}

	public void setO2含量S01(String o2含量S01) {
		this.O2含量S01 = o2含量S01;
	}

	private String 二氧化硫02;

	public String get二氧化硫02() {
		return 二氧化硫02;
	}

	public void set二氧化硫02(String 二氧化硫02) {
		this.二氧化硫02 = 二氧化硫02;
	}

	private String 氮氧化物03;

	public String get氮氧化物03() {
		return 氮氧化物03;
	}

	public void set氮氧化物03(String 氮氧化物03) {
		this.氮氧化物03 = 氮氧化物03;
	}

	private String 监测时间;

	public String get监测时间() {
		return PubConst.toNormalDate(监测时间, 2);
	}

	public void set监测时间(String 监测时间) {
		this.监测时间 = 监测时间;
	}

	private String 烟尘01;

	public String get烟尘01() {
		return 烟尘01;
	}

	public void set烟尘01(String 烟尘01) {
		this.烟尘01 = 烟尘01;
	}

	private String 瞬时流速B02;

	public String get瞬时流速B02() {
		// Null, empty or all-whitespace text returns an empty string before any parsing is tried.
		if (瞬时流速B02 == null || 瞬时流速B02.trim().isEmpty()) return "";
		// Parses as a double and truncates toward zero: "12.7" gives "12" and "-3.9" gives "-3".
		// Non-numeric text throws NumberFormatException.
		return "" + Double.valueOf(瞬时流速B02).intValue();
	}

	public void set瞬时流速B02(String 瞬时流速B02) {
		this.瞬时流速B02 = 瞬时流速B02;
	}
}
