/*
 * Holds one serializable record whose fields are all package-private Strings, including 可能性L, 频次E,
 * 后果C, 风险值D and 输入日期. Nothing here parses these values as numbers or dates, and 风险值D is stored as
 * given rather than computed from the other three. No serialVersionUID is declared, so the runtime
 * derives one from the class structure, and adding or removing a field changes it.
 */
package com.brirezo.hcbmobile.Bean;

import java.io.Serializable;

public class u98ceu9669u8bc6u522bBean implements Serializable {

    /**
     * No access modifier, so classes in this package can also read and write these fields
     * directly.
     */
    String ID;
    String 部门;
    String 设备;
    String 事件;
    String 影响;
    String 知会范围;
    String 可能性L;
    String 频次E;
    String 后果C;
    /**
     * Kept as text like 可能性L, 频次E and 后果C, so any arithmetic on them must parse the strings first.
     */
    String 风险值D;
    String 风险等级;
    String 控制措施;
    String 输入者;
    /**
     * A String rather than a Date, so its format is whatever the caller supplies.
     */
    String 输入日期;
    String 风险类型;


    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String get部门() {
        return 部门;
    }

    public void set部门(String 部门) {
        this.部门 = 部门;
    }

    public String get设备() {
        return 设备;
    }

    public void set设备(String 设备) {
        this.设备 = 设备;
    }

    public String get风险类型() {
        return 风险类型;
    }

    public void set风险类型(String 风险类型) {
        this.风险类型 = 风险类型;
    }

    public String get事件() {
        return 事件;
    }

    public void set事件(String 事件) {
        this.事件 = 事件;
    }

    public String get影响() {
        return 影响;
    }

    public void set影响(String 影响) {
        this.影响 = 影响;
    }

    public String get知会范围() {
        return 知会范围;
    }

    public void set知会范围(String 知会范围) {
        this.知会范围 = 知会范围;
    }

    public String get可能性L() {
        return 可能性L;
    }

    public void set可能性L(String 可能性L) {
        this.可能性L = 可能性L;
    }

    public String get频次E() {
        return 频次E;
    }

    public void set频次E(String 频次E) {
        this.频次E = 频次E;
    }

    public String get后果C() {
        return 后果C;
    }

    public void set后果C(String 后果C) {
        this.后果C = 后果C;
    }

    public String get风险值D() {
        return 风险值D;
    }

    public void set风险值D(String 风险值D) {
        this.风险值D = 风险值D;
    }

    public String get风险等级() {
        return 风险等级;
    }

    public void set风险等级(String 风险等级) {
        this.风险等级 = 风险等级;
    }

    public String get控制措施() {
        return 控制措施;
    }

    public void set控制措施(String 控制措施) {
        this.控制措施 = 控制措施;
    }

    public String get输入者() {
        return 输入者;
    }

    public void set输入者(String 输入者) {
        this.输入者 = 输入者;
    }

    public String get输入日期() {
        return 输入日期;
    }

    public void set输入日期(String 输入日期) {
        this.输入日期 = 输入日期;
    }
}
