/*
 * Serializable data holder for one record: 发货单位, 收货单位, 货名, 车牌号, 毛重/皮重/净重 as nullable Float, 计划单号,
 * 序号, 状态, 操作人 and 创建时间 kept as a plain String. Each field has a getter and setter with no checks,
 * so any value, null included, is stored exactly as given. toString builds the short one-line
 * label for a record.
 */
package com.brirezo.hcbmobile.Bean;

import java.io.Serializable;

public class u8fc7u78c5u5355Bean implements Serializable {
    /**
     * A fixed value of 1L keeps serialized instances readable across builds for as long as this
     * number stays the same.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 发货单位
     */
    private String 发货单位;
    /**
     * 货名
     */
    private String 货名;
    /**
     * 创建时间
     */
    private String 创建时间;
    /**
     * ID is a nullable Integer like 序号, 计划单号 and 状态, so unboxing any of them to int without a null
     * check can throw.
     */
    private Integer ID;
    /**
     * 序号
     */
    private Integer 序号;
    /**
     * 计划单号
     */
    private Integer 计划单号;
    /**
     * 车牌号
     */
    private String 车牌号;
    /**
     * 收货单位
     */
    private String 收货单位;
    /**
     * 毛重
     */
    private Float 毛重;
    /**
     * 皮重
     */
    private Float 皮重;
    /**
     * 净重
     */
    private Float 净重;
    /**
     * 状态
     */
    private Integer 状态;
    /**
     * 操作人
     */
    private String 操作人;

    public String get发货单位() {
        return 发货单位;
    }

    public void set发货单位(String value) {
        this.发货单位 = value;
    }

    public String get货名() {
        return 货名;
    }

    public void set货名(String value) {
        this.货名 = value;
    }

    public String get创建时间() {
        return 创建时间;
    }

    public void set创建时间(String value) {
        this.创建时间 = value;
    }

    public Integer getID() {
        return ID;
    }

    public void setID(Integer value) {
        this.ID = value;
    }

    public Integer get序号() {
        return 序号;
    }

    public void set序号(Integer value) {
        this.序号 = value;
    }

    public Integer get计划单号() {
        return 计划单号;
    }

    public void set计划单号(Integer value) {
        this.计划单号 = value;
    }

    public String get车牌号() {
        return 车牌号;
    }

    public void set车牌号(String value) {
        this.车牌号 = value;
    }

    public String get收货单位() {
        return 收货单位;
    }

    public void set收货单位(String value) {
        this.收货单位 = value;
    }

    public Float get毛重() {
        return 毛重;
    }

    public void set毛重(Float value) {
        this.毛重 = value;
    }

    public Float get皮重() {
        return 皮重;
    }

    public void set皮重(Float value) {
        this.皮重 = value;
    }

    public Float get净重() {
        return 净重;
    }

    public void set净重(Float value) {
        this.净重 = value;
    }

    public Integer get状态() {
        return 状态;
    }

    public void set状态(Integer value) {
        this.状态 = value;
    }

    public String get操作人() {
        return 操作人;
    }

    public void set操作人(String value) {
        this.操作人 = value;
    }

    @Override
    public String toString() {
        // Joins 车牌号, 净重 with the 吨 suffix, and 收货单位, separated by ▪; e.g. 净重 30.5 gives
        // <车牌号>▪30.5吨▪<收货单位>, and a null field appears as the text null.
        return 车牌号 + "▪" + 净重 + "吨▪" + 收货单位;
    }
}
