/*
 * Holds one row of a String 部门, a String 班组 and an Integer 人数, stored as given. It is not
 * Serializable.
 */
package com.brirezo.hcbmobile.Bean;

public class u90e8u95e8u5f53u73edu4ebau6570Bean {
    private String 部门;
    private String 班组;
    /**
     * Boxed Integer, so null means no count, and unboxing it throws NullPointerException.
     */
    private Integer 人数;

    public String get部门() {
        return 部门;
    }

    public void set部门(String value) {
        this.部门 = value;
    }

    public String get班组() {
        return 班组;
    }

    public void set班组(String value) {
        this.班组 = value;
    }

    public Integer get人数() {
        return 人数;
    }

    public void set人数(Integer value) {
        this.人数 = value;
    }
}
