/*
 * Holds one record of String fields, including ID, 参数ID and 工号, plus the Dates 任务时间 and 送样时间 and a
 * boolean isSelect flag. Every field has a getter and a setter that store values as given. It is
 * not Serializable.
 */
package com.brirezo.hcbmobile.Bean;

import java.util.Date;

public class u91c7u6837u4efbu52a1Bean {

    private String ID;
    private String 样品名称;
    private String 备注;
    private String 参数ID;
    private String 部门;
    private String 责任人;
    private String 送样人;
    private String 工号;
    private String 状态;
    private Date 任务时间;
    private Date 送样时间;

    /**
     * Package-private and defaults to false; the accessors are isSelect and setSelect, which
     * JavaBeans naming treats as a boolean property called select.
     */
    boolean isSelect;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String get样品名称() {
        return 样品名称;
    }

    public void set样品名称(String 样品名称) {
        this.样品名称 = 样品名称;
    }

    public String get备注() {
        return 备注;
    }

    public void set备注(String 备注) {
        this.备注 = 备注;
    }

    public String get参数ID() {
        return 参数ID;
    }

    public void set参数ID(String 参数ID) {
        this.参数ID = 参数ID;
    }

    public String get部门() {
        return 部门;
    }

    public void set部门(String 部门) {
        this.部门 = 部门;
    }

    public String get责任人() {
        return 责任人;
    }

    public void set责任人(String 责任人) {
        this.责任人 = 责任人;
    }

    public String get送样人() {
        return 送样人;
    }

    public void set送样人(String 送样人) {
        this.送样人 = 送样人;
    }

    public String get工号() {
        return 工号;
    }

    public void set工号(String 工号) {
        this.工号 = 工号;
    }

    public String get状态() {
        return 状态;
    }

    public void set状态(String 状态) {
        this.状态 = 状态;
    }

    public Date get任务时间() {
        return 任务时间;
    }

    /**
     * Stores the caller's Date object itself, so mutating it later also changes 任务时间 here.
     */
    public void set任务时间(Date 任务时间) {
        this.任务时间 = 任务时间;
    }

    public Date get送样时间() {
        return 送样时间;
    }

    public void set送样时间(Date 送样时间) {
        this.送样时间 = 送样时间;
    }

    /**
     * Returns the flag unchanged; a new instance reports false until setSelect(true) is called.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
