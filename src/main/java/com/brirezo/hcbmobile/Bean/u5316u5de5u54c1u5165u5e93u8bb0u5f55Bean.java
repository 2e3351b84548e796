/*
 * Holds one serializable record of an Integer ID, a 仓库 string, a Float 数量 and a 接收时间 Date. Each
 * field has a getter and a setter that store and return values unchanged.
 */
package com.brirezo.hcbmobile.Bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 化工品入库记录
 */
public class u5316u5de5u54c1u5165u5e93u8bb0u5f55Bean implements Serializable {
    /**
     * Fixed serialization version, so changing the fields does not change it; keeping serialized
     * forms readable depends on updating it by hand.
     */
    private static final long serialVersionUID = 1L;

    private Integer ID;
    private String 仓库;
    private Float 数量;
    private Date 接收时间;

    public Integer getID() {
        return ID;
    }

    public void setID(Integer ID) {
        this.ID = ID;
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

    public Date get接收时间() {
        return 接收时间;
    }

    public void set接收时间(Date 接收时间) {
        this.接收时间 = 接收时间;
    }
}
