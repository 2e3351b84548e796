/*
 * Holds two List<String> fields. Setters keep the caller's list reference and getters return it,
 * so changes through either side show up in the bean.
 */
package com.brirezo.hcbmobile.Bean;

import java.util.List;

/**
 * 开机率详情Bean
 */

public class 开机率详情Bean {
	private List<String> 已停机;
	private List<String> 已开机;

	public List<String> get已开机() {
		return 已开机;
	}

	public void set已开机(List<String> 已开机) {
		this.已开机 = 已开机;
	}

	public List<String> get已停机() {
		return 已停机;
	}

	public void set已停机(List<String> 已停机) {
		this.已停机 = 已停机;
	}
}
