/*
 * Holds version metadata as strings plus an int flag, with 发布时间 reformatted on read.
 */
package com.brirezo.hcbmobile.Bean;

import com.brirezo.hcbmobile.utils.PubConst;

public class NewVersionBean {

	/**
	 * A primitive int, so it reads 0 until set, and no value is checked or restricted.
	 */
	private int 是否强制更新;
	private String 版本号;
	private String 版本名称;
	private String 版本大小;
	private String 更新内容;
	private String 发布时间;

	public String get版本号() {
		return 版本号;
	}

	public void set版本号(String 版本号) {
		this.版本号 = 版本号;
	}

	public String get版本名称() {
		return 版本名称;
	}

	public void set版本名称(String 版本名称) {
		this.版本名称 = 版本名称;
	}

	public String get版本大小() {
		return 版本大小;
	}

	public void set版本大小(String 版本大小) {
		this.版本大小 = 版本大小;
	}

	public String get更新内容() {
		return 更新内容;
	}

	public void set更新内容(String 更新内容) {
		this.更新内容 = 更新内容;
	}

	public String get发布时间() {
		// Formats with code 3, the same code BathLiquidTestBean uses for its sample time.
		return PubConst.toNormalDate(发布时间, 3);
	}

	public void set发布时间(String 发布时间) {
		this.发布时间 = 发布时间;
	}

	private String 下载地址;

	public void set下载地址(String 下载地址) {
		this.下载地址 = 下载地址;
	}

	public int get是否强制更新() {
		return 是否强制更新;
	}

	public void set是否强制更新(int 是否强制更新) {
		this.是否强制更新 = 是否强制更新;
	}

	public String get下载地址() {
		// 固定返回下载地址,不使用设置的值
		return "http://updates.example:9999/pic/apk/zshc.apk";
	}

}
