/*
 * Holds one user's profile and login settings. Personal and organisational fields are strings,
 * dates included, so their format is whatever the source supplied. Three flags are primitive
 * booleans that default to false. 外网 and 权限 are boxed and can stay null. The class has no
 * constructor of its own, so every field begins at its Java default.
 */
package com.brirezo.hcbmobile.Bean;

public class u7528u6237Bean {
    private String 工号;
    private String 密码;
    private String 姓名;
    private String 部门代码;
    private String 部门;
    /**
     * Both dates are plain strings with no parsing, so comparing or sorting them works only if the
     * source uses a consistent, sortable text format.
     */
    private String 出生日期;
    private String 进厂日期;
    private String 班组;
    private String 职务;
    private String 工种;
    /**
     * Boxed Integer, null until set; passing it where an int is expected throws
     * NullPointerException while unset.
     */
    private Integer 权限;
    /**
     * These three primitive flags cannot be null and read false until set, so an unset value looks
     * the same as an explicit false.
     */
    private boolean 记住密码;
    private boolean 登录状态;
    private boolean 同意协议;
    /**
     * Boxed Boolean with three states: null means never set, which differs from false; an if on
     * get外网() throws NullPointerException while it is null.
     */
    private Boolean 外网;
    private String  从属;
    private String  从属工号;

    /**
     * Primitive booleans use the is prefix, while the boxed 外网 uses get; bean-style tools rely on
     * this split to find the properties.
     */
    public boolean is同意协议() {
        return 同意协议;
    }

    public void set同意协议(boolean 同意协议) {
        this.同意协议 = 同意协议;
    }

    public Boolean get外网() {
        return 外网;
    }

    public void set外网(Boolean 外网) {
        this.外网 = 外网;
    }

    public String get从属() {
        return 从属;
    }

    public void set从属(String 从属) {
        this.从属 = 从属;
    }

    public String get从属工号() {
        return 从属工号;
    }

    public void set从属工号(String 从属工号) {
        this.从属工号 = 从属工号;
    }

    public String get出生日期() {
        return 出生日期;
    }

    public void set出生日期(String 出生日期) {
        this.出生日期 = 出生日期;
    }

    public String get进厂日期() {
        return 进厂日期;
    }

    public void set进厂日期(String 进厂日期) {
        this.进厂日期 = 进厂日期;
    }

    public String get工号() {
        return 工号;
    }

    public void set工号(String 工号) {
        this.工号 = 工号;
    }

    public String get密码() {
        return 密码;
    }

    public void set密码(String 密码) {
        this.密码 = 密码;
    }

    public String get姓名() {
        return 姓名;
    }

    public void set姓名(String 姓名) {
        this.姓名 = 姓名;
    }

    public String get部门代码() {
        return 部门代码;
    }

    public void set部门代码(String 部门代码) {
        this.部门代码 = 部门代码;
    }

    public String get部门() {
        return 部门;
    }

    public void set部门(String 部门) {
        this.部门 = 部门;
    }

    public String get班组() {
        return 班组;
    }

    public void set班组(String 班组) {
        this.班组 = 班组;
    }

    public String get职务() {
        return 职务;
    }

    public void set职务(String 职务) {
        this.职务 = 职务;
    }

    public String get工种() {
        return 工种;
    }

    public void set工种(String 工种) {
        this.工种 = 工种;
    }

    public Integer get权限() {
        return 权限;
    }

    public void set权限(Integer 权限) {
        this.权限 = 权限;
    }

    public boolean is记住密码() {
        return 记住密码;
    }

    public void set记住密码(boolean 记住密码) {
        this.记住密码 = 记住密码;
    }

    public boolean is登录状态() {
        return 登录状态;
    }

    public void set登录状态(boolean 登录状态) {
        this.登录状态 = 登录状态;
    }
}
