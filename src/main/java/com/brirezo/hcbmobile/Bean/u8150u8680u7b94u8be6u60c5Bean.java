/*
 * Holds one detail row as String fields with get/set pairs. Most of its columns also appear in
 * u8150u8680u7b94u6210u7ee9u5355Bean; the extra ones are 机号, 比容偏差, ECBTg and SCBTg. Only the
 * sampling-time getter does any work: instead of returning the text as set, it passes it through
 * PubConst.toNormalDate with argument 2, so every read of that property sees the converted form.
 */
package com.brirezo.hcbmobile.Bean;

import com.brirezo.hcbmobile.utils.PubConst;

public class u8150u8680u7b94u8be6u60c5Bean {
    private String 腐蚀批号;
    private String 长度;
    private String 机号;
    private String thick;
    private String E取样时间;
    private String 判定等级;
    /**
     * Stored as given; nothing here derives it from the capacitance fields.
     */
    private String 比容偏差;
    private String ECBCap;
    private String ELBCap;
    private String ERBCap;
    private String SLBCap;
    private String SCBCap;
    private String SRBCap;
    private String ECBTg;
    private String SVT;
    private String EVT;
    private String 抗弯强度S;
    private String 抗弯强度E;
    private String SCBTg;

    public String get机号() {
        return 机号;
    }

    public void set机号(String 机号) {
        this.机号 = 机号;
    }

    public String getThick() {
        return thick;
    }

    public void setThick(String thick) {
        this.thick = thick;
    }

    public String get腐蚀批号() {
        return 腐蚀批号;
    }

    public void set腐蚀批号(String 腐蚀批号) {
        this.腐蚀批号 = 腐蚀批号;
    }

    public String get判定等级() {
        return 判定等级;
    }

    public void set判定等级(String 判定等级) {
        this.判定等级 = 判定等级;
    }

    public String get比容偏差() {
        return 比容偏差;
    }

    public void set比容偏差(String 比容偏差) {
        this.比容偏差 = 比容偏差;
    }

    public String get长度() {
        return 长度;
    }

    public void set长度(String 长度) {
        this.长度 = 长度;
    }

    public String getE取样时间() {
        // The conversion runs on every read and leaves the raw string in the field. A get followed
        // by a set therefore stores the converted value rather than the original, and a null field
        // is handed to toNormalDate as it is.
        return PubConst.toNormalDate(E取样时间,2);
    }

    /**
     * The lowercase e in the parameter keeps it distinct from the field E取样时间, so this assignment
     * needs no this.
     */
    public void setE取样时间(String e取样时间) {
        E取样时间 = e取样时间;
    }

    public String getSLBCap() {
        return SLBCap;
    }

    public void setSLBCap(String sLBCap) {
        SLBCap = sLBCap;
    }

    public String getSCBCap() {
        return SCBCap;
    }

    public void setSCBCap(String sCBCap) {
        SCBCap = sCBCap;
    }

    public String getSRBCap() {
        return SRBCap;
    }

    public void setSRBCap(String sRBCap) {
        SRBCap = sRBCap;
    }

    public String getSCBTg() {
        return SCBTg;
    }

    public void setSCBTg(String sCBTg) {
        SCBTg = sCBTg;
    }

    public String getSVT() {
        return SVT;
    }

    public void setSVT(String sVT) {
        SVT = sVT;
    }

    public String get抗弯强度S() {
        return 抗弯强度S;
    }

    public void set抗弯强度S(String 抗弯强度S) {
        this.抗弯强度S = 抗弯强度S;
    }

    public String getELBCap() {
        return ELBCap;
    }

    public void setELBCap(String eLBCap) {
        ELBCap = eLBCap;
    }

    public String getECBCap() {
        return ECBCap;
    }

    public void setECBCap(String eCBCap) {
        ECBCap = eCBCap;
    }

    public String getERBCap() {
        return ERBCap;
    }

    public void setERBCap(String eRBCap) {
        ERBCap = eRBCap;
    }

    public String getECBTg() {
        return ECBTg;
    }

    public void setECBTg(String eCBTg) {
        ECBTg = eCBTg;
    }

    public String getEVT() {
        return EVT;
    }

    public void setEVT(String eVT) {
        EVT = eVT;
    }

    public String get抗弯强度E() {
        return 抗弯强度E;
    }

    public void set抗弯强度E(String 抗弯强度E) {
        this.抗弯强度E = 抗弯强度E;
    }

}
