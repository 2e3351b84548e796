/*
 * Holds one serializable record with the same field names and types as the ID through 数量 fields of
 * u5316u5de5u54c1u51fau5e93u8bb0u5f55Bean: ID, 类别, 品名, 规格, 单位, 单价, 仓库 and 数量. Unlike that class,
 * each field here has both a getter and a setter.
 */
package com.brirezo.hcbmobile.Bean;

import java.io.Serializable;

/**
 * 化工库（库存）
 */
public class u5316u5de5u5e93Bean implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer ID;
    private String 类别;
    private String 品名;
    private String 规格;
    private String 单位;
    private Float 单价;
    private String 仓库;
    /**
     * Boxed Float, so null means no amount was set and unboxing it throws NullPointerException.
     */
    private Float 数量;

    public Integer getID() {
        return ID;
    }

    public void setID(Integer ID) {
        this.ID = ID;
    }

    public String get类别() {
        return 类别;
    }

    public void set类别(String 类别) {
        this.类别 = 类别;
    }

    public String get品名() {
        return 品名;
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

    public String get单位() {
        return 单位;
    }

    public void set单位(String 单位) {
        this.单位 = 单位;
    }

    public Float get单价() {
        return 单价;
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
}
