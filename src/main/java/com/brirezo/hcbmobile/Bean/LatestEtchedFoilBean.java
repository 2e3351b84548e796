/*
 * Holds one record of string readings identified by 机号 and 腐蚀批号, with two parallel groups of
 * measurements marked S and E. Every getter returns its stored text unchanged except getE取样时间,
 * which reformats the time through PubConst.toNormalDate. Nothing is converted or validated on
 * write, so numeric-looking values stay exactly as the text that was set.
 */
package com.brirezo.hcbmobile.Bean;

import com.brirezo.hcbmobile.utils.PubConst;

public class LatestEtchedFoilBean {

    private String thick;

    public String getThick() {
        return thick;
    }

    public void setThick(String thick) {
        this.thick = thick;
    }

    private String 机号;

    public String get机号() {
        return 机号;
    }

    public void set机号(String value) {
        this.机号 = value;
    }

    private String 长度;

    public String get长度() {
        return 长度;
    }

    public void set长度(String 长度) {
        this.长度 = 长度;
    }

    private String 比容偏差;

    public String get比容偏差() {
        return 比容偏差;
    }

    public void set比容偏差(String 比容偏差) {
        this.比容偏差 = 比容偏差;
    }

    private String 判定等级;

    public String get判定等级() {
        return 判定等级;
    }

    public void set判定等级(String 判定等级) {
        this.判定等级 = 判定等级;
    }

    private String 腐蚀批号;

    public String get腐蚀批号() {
        return 腐蚀批号;
    }

    public void set腐蚀批号(String 腐蚀批号) {
        this.腐蚀批号 = 腐蚀批号;
    }

    /**
     * The E is part of the field and accessor names, so the property is E取样时间 rather than 取样时间.
     * The setter's parameter is named 取样时间 but it writes this field.
     */
    private String E取样时间;

    public String getE取样时间() {
        // Formats with code 2 on each call, so no getter hands back the raw text passed to
        // setE取样时间.
        return PubConst.toNormalDate(E取样时间, 2);
    }

    public void setE取样时间(String 取样时间) {
        this.E取样时间 = 取样时间;
    }

    /**
     * Begins the S group: SLBCap, SCBCap, SRBCap, SCBTg, SVT and 抗弯强度S. The E group from ELBCap to
     * 抗弯强度E mirrors it name for name, with E in place of S.
     */
    private String SLBCap;

    public String getSLBCap() {
        return this.SLBCap;
    }

    public void setSLBCap(String SLBCap) {
        this.SLBCap = SLBCap;
    }

    private String SCBCap;

    public String getSCBCap() {
        return this.SCBCap;
    }

    public void setSCBCap(String SCBCap) {
        this.SCBCap = SCBCap;
    }

    private String SRBCap;

    public String getSRBCap() {
        return this.SRBCap;
    }

    public void setSRBCap(String SRBCap) {
        this.SRBCap = SRBCap;
    }

    private String SCBTg;

    public String getSCBTg() {
        return this.SCBTg;
    }

    public void setSCBTg(String SCBTg) {
        this.SCBTg = SCBTg;
    }

    private String SVT;

    public String getSVT() {
        return this.SVT;
    }

    public void setSVT(String SVT) {
        this.SVT = SVT;
    }

    private String 抗弯强度S;

    public String get抗弯强度S() {
        return 抗弯强度S;
    }

    public void set抗弯强度S(String 抗弯强度S) {
        this.抗弯强度S = 抗弯强度S;
    }

    /**
     * Begins the E group. Each getter here returns the stored text as is, with no formatting,
     * unlike getE取样时间.
     */
    private String ELBCap;

    public String getELBCap() {
        return this.ELBCap;
    }

    public void setELBCap(String ELBCap) {
        this.ELBCap = ELBCap;
    }

    private String ECBCap;

    public String getECBCap() {
        return this.ECBCap;
    }

    public void setECBCap(String ECBCap) {
        this.ECBCap = ECBCap;
    }

    private String ERBCap;

    public String getERBCap() {
        return this.ERBCap;
    }

    public void setERBCap(String ERBCap) {
        this.ERBCap = ERBCap;
    }

    private String ECBTg;

    public String getECBTg() {
        return this.ECBTg;
    }

    public void setECBTg(String ECBTg) {
        this.ECBTg = ECBTg;
    }

    private String EVT;

    public String getEVT() {
        return this.EVT;
    }

    public void setEVT(String EVT) {
        this.EVT = EVT;
    }

    private String 抗弯强度E;

    public String get抗弯强度E() {
        return 抗弯强度E;
    }

    public void set抗弯强度E(String 抗弯强度E) {
        this.抗弯强度E = 抗弯强度E;
    }


}
