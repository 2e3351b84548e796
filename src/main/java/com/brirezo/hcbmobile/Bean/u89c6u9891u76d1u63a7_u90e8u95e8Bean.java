/*
 * Describes one monitoring entry as a JavaBean: an id, a name, a Boolean flag, two address/port
 * pairs, login strings, and department and responsible-person strings. Values are only stored and
 * returned; nothing here checks their formats or chooses between the two address pairs.
 */
package com.brirezo.hcbmobile.Bean;

public class u89c6u9891u76d1u63a7_u90e8u95e8Bean {
    /**
     * Lowercase idno yields the bean property idno through getIdno and setIdno.
     */
    private Integer idno;
    private String 监控名称;
    /**
     * Boolean wrapper: null when unset, and unboxing a null 标识 into a boolean throws
     * NullPointerException.
     */
    private Boolean 标识;
    private String 内网ip;
    /**
     * Ports are Strings, so no numeric range is enforced; "8080", "" and "abc" are all accepted,
     * and callers must parse them before use.
     */
    private String 内网port;
    private String 账号;
    /**
     * Held as a plain String field and returned unchanged by get密码.
     */
    private String 密码;
    private String 外网ip;
    private String 外网port;
    private String 所属部门;
    private String 负责人;


    public Integer getIdno() {
        return idno;
    }

    public void setIdno(Integer idno) {
        this.idno = idno;
    }

    /**
     * 监控名称
     *
     */
    public String get监控名称() {
        return 监控名称;
    }

    /**
     * 监控名称
     *
     */
    public void set监控名称(String value) {
        this.监控名称 = value;
    }

    /**
     * 标识
     *
     */
    public Boolean get标识() {
        return 标识;
    }

    /**
     * 标识
     *
     */
    public void set标识(Boolean value) {
        this.标识 = value;
    }

    /**
     * 内网ip
     *
     */
    public String get内网ip() {
        return 内网ip;
    }

    /**
     * 内网ip
     *
     */
    public void set内网ip(String value) {
        this.内网ip = value;
    }

    /**
     * 内网port
     *
     */
    public String get内网port() {
        return 内网port;
    }

    /**
     * 内网port
     *
     */
    public void set内网port(String value) {
        this.内网port = value;
    }

    /**
     * 账号
     *
     */
    public String get账号() {
        return 账号;
    }

    /**
     * 账号
     *
     */
    public void set账号(String value) {
        this.账号 = value;
    }

    /**
     * 密码
     *
     */
    public String get密码() {
        return 密码;
    }

    /**
     * 密码
     *
     */
    public void set密码(String value) {
        this.密码 = value;
    }

    /**
     * 外网ip
     *
     */
    public String get外网ip() {
        return 外网ip;
    }

    /**
     * 外网ip
     *
     */
    public void set外网ip(String value) {
        this.外网ip = value;
    }

    /**
     * 外网port
     *
     */
    public String get外网port() {
        return 外网port;
    }

    /**
     * 外网port
     *
     */
    public void set外网port(String value) {
        this.外网port = value;
    }

    /**
     * 所属部门
     *
     */
    public String get所属部门() {
        return 所属部门;
    }

    /**
     * 所属部门
     *
     */
    public void set所属部门(String value) {
        this.所属部门 = value;
    }

    /**
     * 负责人
     *
     */
    public String get负责人() {
        return 负责人;
    }

    /**
     * 负责人
     *
     */
    public void set负责人(String value) {
        this.负责人 = value;
    }

}
