/*
 * Callback interface with one method that takes five text values from its caller.
 */
package com.brirezo.hcbmobile.utils;

public interface FengxianListener {
    void Comment(String 部门, String 设备, String 类型, String 等级, String 事件);
}
