/*
 * Holds one row of named entries: code, category, name, parent, parameter, variable, status,
 * description, setter, date and alias. All eleven fields are Strings, so nothing is parsed or
 * checked. Each getter and setter passes its field straight through. Fields are package-private
 * and start null.
 */
package com.brirezo.hcbmobile.Bean;

public class u7cfbu7edfu4fe1u606fu8868 {
    /**
     * Package-private fields can be assigned directly by any class in this package, so values may
     * change without going through a setter.
     */
    String 编号;
    String 类别;
    String 名称;
    String 从属;
    String 参数;
    String 变量;
    String 状态;
    String 说明;
    String 设定者;
    /**
     * 日期 is kept as text, not Date, so sorting by it is correct only when every row uses the same
     * sortable format.
     */
    String 日期;
    String 别名;

    public String get编号() {
        return 编号;
    }

    public void set编号(String 编号) {
        this.编号 = 编号;
    }

    public String get类别() {
        return 类别;
    }

    public void set类别(String 类别) {
        this.类别 = 类别;
    }

    public String get名称() {
        return 名称;
    }

    public void set名称(String 名称) {
        this.名称 = 名称;
    }

    public String get从属() {
        return 从属;
    }

    public void set从属(String 从属) {
        this.从属 = 从属;
    }

    public String get参数() {
        return 参数;
    }

    public void set参数(String 参数) {
        this.参数 = 参数;
    }

    public String get变量() {
        return 变量;
    }

    public void set变量(String 变量) {
        this.变量 = 变量;
    }

    public String get状态() {
        return 状态;
    }

    public void set状态(String 状态) {
        this.状态 = 状态;
    }

    public String get说明() {
        return 说明;
    }

    public void set说明(String 说明) {
        this.说明 = 说明;
    }

    public String get设定者() {
        return 设定者;
    }

    public void set设定者(String 设定者) {
        this.设定者 = 设定者;
    }

    public String get日期() {
        return 日期;
    }

    public void set日期(String 日期) {
        this.日期 = 日期;
    }

    public String get别名() {
        return 别名;
    }

    public void set别名(String 别名) {
        this.别名 = 别名;
    }
}
