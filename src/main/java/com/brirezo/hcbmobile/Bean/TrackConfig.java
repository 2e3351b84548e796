/*
 * Holds tracking settings whose defaults apply to every new instance: 开启服务 true, 定位周期 and 上传周期
 * both 300, 是否启动时间段 false, and uid, 启动时间 and 结束时间 null.
 */
package com.brirezo.hcbmobile.Bean;

public class TrackConfig {

	String uid;
	boolean 开启服务=true;
	/**
	 * No unit for 300 is fixed here, and the setters accept any int, zero and negatives included,
	 * without checks.
	 */
	int 定位周期=300;
	int 上传周期=300;
	boolean 是否启动时间段=false;
	String 启动时间;
	String 结束时间;
	
	
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public boolean is开启服务() {
		return 开启服务;
	}
	public void set开启服务(boolean 开启服务) {
		this.开启服务 = 开启服务;
	}
	public int get定位周期() {
		return 定位周期;
	}
	public void set定位周期(int 定位周期) {
		this.定位周期 = 定位周期;
	}
	public int get上传周期() {
		return 上传周期;
	}
	public void set上传周期(int 上传周期) {
		this.上传周期 = 上传周期;
	}
	public boolean is是否启动时间段() {
		return 是否启动时间段;
	}
	public void set是否启动时间段(boolean 是否启动时间段) {
		this.是否启动时间段 = 是否启动时间段;
	}
	public String get启动时间() {
		return 启动时间;
	}
	public void set启动时间(String 启动时间) {
		this.启动时间 = 启动时间;
	}
	public String get结束时间() {
		return 结束时间;
	}
	public void set结束时间(String 结束时间) {
		this.结束时间 = 结束时间;
	}
	
	
    
}
