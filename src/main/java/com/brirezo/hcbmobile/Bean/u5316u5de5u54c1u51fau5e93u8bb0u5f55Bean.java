/*
 * Holds one serializable record of text fields such as 类别, 品名, 规格, 仓库 and 去向, Floats 单价 and 数量,
 * the two Dates 出库时间 and 接收时间, and Integers 化工库ID and 磅单号. The setters store values as given and
 * nothing is validated. Only ID, 规格, 仓库, 数量, 去向, 接收人 and 接收时间 have getters here, so the other
 * fields can be written but not read back through this class's own methods.
 */
package com.brirezo.hcbmobile.Bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 化工品出库记录
 */
public class u5316u5de5u54c1u51fau5e93u8bb0u5f55Bean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer ID;
    private String 类别;
    private String 品名;
    private String 规格;
    private String 单位;
    /**
     * Boxed Float like 数量, so null means no value; unboxing a null into a float throws
     * NullPointerException.
     */
    private Float 单价;
    private String 仓库;
    private Float 数量;
    private String 去向;
    private String 经办人;
    private String 接收人;
    /**
     * The two Date fields are independent; nothing here checks that 接收时间 is after 出库时间.
     */
    private Date 出库时间;
    private Date 接收时间;
    private Integer 化工库ID;
    private String 车牌号;
    private Integer 磅单号;

    public Integer getID() {
        return ID;
    }

    public void setID(Integer ID) {
        this.ID = ID;
    }

    public void set类别(String 类别) {
        this.类别 = 类别;
    }

    public void set品名(String 品名) {
        this.品名 = 品名;
    }

    public String get规格() {
        return 规格;
    }

    public void set规格(String 规格) {
        this.规格 = 规格;
    }

    public void set单位(String 单位) {
        this.单位 = 单位;
    }

    public void set单价(Float 单价) {
        this.单价 = 单价;
    }

    public String get仓库() {
        return 仓库;
    }

    public void set仓库(String 仓库) {
        this.仓库 = 仓库;
    }

    public Float get数量() {
        return 数量;
    }

    public void set数量(Float 数量) {
        this.数量 = 数量;
    }

    public String get去向() {
        return 去向;
    }

    public void set去向(String 去向) {
        this.去向 = 去向;
    }

    public void set经办人(String 经办人) {
        this.经办人 = 经办人;
    }

    public String get接收人() {
        return 接收人;
    }

    public void set接收人(String 接收人) {
        this.接收人 = 接收人;
    }

    /**
     * Stores the caller's Date object itself, so mutating that Date later also changes this
     * record.
     */
    public void set出库时间(Date 出库时间) {
        this.出库时间 = 出库时间;
    }

    public Date get接收时间() {
        return 接收时间;
    }

    public void set接收时间(Date 接收时间) {
        this.接收时间 = 接收时间;
    }

    public void set化工库ID(Integer 化工库ID) {
        this.化工库ID = 化工库ID;
    }

    public void set车牌号(String 车牌号) {
        this.车牌号 = 车牌号;
    }

    public void set磅单号(Integer 磅单号) {
        this.磅单号 = 磅单号;
    }
}
