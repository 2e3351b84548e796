/*
 * Holds one row as a Serializable JavaBean with a fixed serialVersionUID, plus pageIndex and
 * pageSize for paged queries. toString returns 信息别名 alone, so any code that renders the object as
 * text, such as string concatenation or a list that calls toString, shows only that field.
 */
package com.brirezo.hcbmobile.Bean;

import java.io.Serializable;
import java.util.Date;

public class u8ba2u9605u8bb0u5f55u8868Bean implements Serializable {
    /**
     * Fixed at 1L, so adding fields keeps older serialized forms readable, with the new fields
     * coming back null.
     */
    private static final long serialVersionUID = 1L;
    private Integer ID;
    private String 姓名;
    private String 工号;
    private String 信息;
    private Integer 归属;
    private String 信息别名;
    /**
     * Integer wrapper, so code that sorts rows by it must handle null: Integer.compareTo with a
     * null argument throws NullPointerException.
     */
    private Integer 排序;
    private String 读写;
    private Date 关注时间;
    /**
     * A plain String with no validation; whatever is set is returned unchanged.
     */
    private String 表名;

    /**
     * 分页
     */
    private Integer pageIndex;
    /**
     * Only stored; zero, negative or null values are not rejected here.
     */
    private Integer pageSize;

    @Override
    public String toString() {
        // Returns the field itself, which may be null. System.out.println(bean) then prints
        // "null", and calling a String method on the result throws NullPointerException.
        return 信息别名;
    }

    public String get表名() {
        return 表名;
    }

    public void set表名(String 表名) {
        this.表名 = 表名;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * ID
     */
    public Integer getID() {
        return ID;
    }

    /**
     * ID
     */
    public void setID(Integer value) {
        this.ID = value;
    }


    /**
     * 工号
     */
    public String get工号() {
        return 工号;
    }

    /**
     * 工号
     */
    public void set工号(String value) {
        this.工号 = value;
    }

    /**
     * 姓名
     */
    public String get姓名() {
        return 姓名;
    }

    /**
     * 姓名
     */
    public void set姓名(String value) {
        this.姓名 = value;
    }

    /**
     * 信息
     */
    public String get信息() {
        return 信息;
    }

    /**
     * 信息
     */
    public void set信息(String value) {
        this.信息 = value;
    }

    /**
     * 归属
     */
    public Integer get归属() {
        return 归属;
    }

    /**
     * 归属
     */
    public void set归属(Integer value) {
        this.归属 = value;
    }

    /**
     * 信息别名
     */
    public String get信息别名() {
        return 信息别名;
    }

    /**
     * 信息别名
     */
    public void set信息别名(String value) {
        this.信息别名 = value;
    }

    /**
     * 排序
     */
    public Integer get排序() {
        return 排序;
    }

    /**
     * 排序
     */
    public void set排序(Integer value) {
        this.排序 = value;
    }

    /**
     * 读写
     */
    public String get读写() {
        return 读写;
    }

    /**
     * 读写
     */
    public void set读写(String value) {
        this.读写 = value;
    }

    /**
     * 关注时间
     */
    public Date get关注时间() {
        return 关注时间;
    }

    /**
     * 关注时间
     */
    public void set关注时间(Date value) {
        this.关注时间 = value;
    }
}
