/*
 * Holds one inspection record: who was inspected and who inspected, the clause it relates to, the
 * finding and verdict, review status and up to three evidence strings. No field has an access
 * modifier, so same-package code can reach them without the accessors. Every field starts null.
 */
package com.brirezo.hcbmobile.Bean;

import java.util.Date;

public class u7ba1u7406u4f53u7cfbu5de1u68c0u8bb0u5f55 {
    /**
     * Package-private fields can be set directly by classes in this package, skipping the setters,
     * so a setter is not the only way a value changes.
     */
    String ID;
    String 部门;
    String 责任人;
    String 判定;

    String 巡检员;
    /**
     * 巡检时间 is a Date while 审核时间 below is a String, so code comparing or copying the two timestamps
     * must convert between them.
     */
    Date 巡检时间;
    String 审核;
    String 审核时间;
    /**
     * The clause ID is text even though it names an identifier, so matching against numeric IDs
     * needs explicit conversion.
     */
    String 条款ID;
    String 检查发现;
    /**
     * Evidence has three fixed slots, not a list; a record with more than three items cannot hold
     * them, and empty slots stay null.
     */
    String 凭证1;
    String 凭证2;
    String 凭证3;

    public String getID() {
        return ID;
    }

    public void setID(String iD) {
        ID = iD;
    }

    public String get条款ID() {
        return 条款ID;
    }

    public void set条款ID(String 条款ID) {
        this.条款ID = 条款ID;
    }

    public String get检查发现() {
        return 检查发现;
    }

    public void set检查发现(String 检查发现) {
        this.检查发现 = 检查发现;
    }

    public String get判定() {
        return 判定;
    }

    public void set判定(String 判定) {
        this.判定 = 判定;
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

    public String get巡检员() {
        return 巡检员;
    }

    public void set巡检员(String 巡检员) {
        this.巡检员 = 巡检员;
    }

    public Date get巡检时间() {
        return 巡检时间;
    }

    public void set巡检时间(Date 巡检时间) {
        this.巡检时间 = 巡检时间;
    }

    public String get审核() {
        return 审核;
    }

    public void set审核(String 审核) {
        this.审核 = 审核;
    }

    public String get审核时间() {
        return 审核时间;
    }

    public void set审核时间(String 审核时间) {
        this.审核时间 = 审核时间;
    }

    public String get凭证1() {
        return 凭证1;
    }

    public void set凭证1(String 凭证1) {
        this.凭证1 = 凭证1;
    }

    public String get凭证2() {
        return 凭证2;
    }

    public void set凭证2(String 凭证2) {
        this.凭证2 = 凭证2;
    }

    public String get凭证3() {
        return 凭证3;
    }

    public void set凭证3(String 凭证3) {
        this.凭证3 = 凭证3;
    }
}
