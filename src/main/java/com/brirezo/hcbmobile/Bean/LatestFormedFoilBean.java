/*
 * Holds one record of string readings identified by 机号 and 化成批号, with a VF value and two mirrored
 * measurement groups marked S and E. Compared with LatestEtchedFoilBean, it carries VF and 化成批号 in
 * place of thick and 腐蚀批号 and names its Cap fields without the B (SLCap rather than SLBCap). It
 * also has LCS, TRS and VTS where that class has SCBTg and SVT. Only getE取样时间 transforms its
 * value.
 */
package com.brirezo.hcbmobile.Bean;

import com.brirezo.hcbmobile.utils.PubConst;

public class LatestFormedFoilBean {

    private String 机号;

    public String get机号() {
        return 机号;
    }

    public void set机号(String value) {
        this.机号 = value;
    }

    private String VF;

    public String getVF() {
        return VF;
    }

    public void setVF(String value) {
        this.VF = value;
    }

    private String 化成批号;

    public String get化成批号() {
        return 化成批号;
    }

    public void set化成批号(String 化成批号) {
        this.化成批号 = 化成批号;
    }

    private String 比容偏差;

    public String get比容偏差() {
        return 比容偏差;
    }

    public void set比容偏差(String 比容偏差) {
        this.比容偏差 = 比容偏差;
    }

    private String 长度;

    public String get长度() {
        return 长度;
    }

    public void set长度(String 长度) {
        this.长度 = 长度;
    }


    /**
     * Uses the same E取样时间 property name and format code 2 as LatestEtchedFoilBean, so both beans
     * pass sample times through the same formatting call.
     */
    private String E取样时间;

    public String getE取样时间() {
        return PubConst.toNormalDate(E取样时间, 2);
    }

    public void setE取样时间(String 取样时间) {
        this.E取样时间 = 取样时间;
    }

    private String 判定等级;

    public String get判定等级() {
        return 判定等级;
    }

    public void set判定等级(String 判定等级) {
        this.判定等级 = 判定等级;
    }

    /**
     * In the S group, SLCap, SCCap and SRCap take S as a prefix, while LCS, TRS, VTS and 抗弯强度S
     * take it as a suffix; both forms belong to the same group.
     */
    private String SLCap;

    public String getSLCap() {
        return this.SLCap;
    }

    public void setSLCap(String SLCap) {
        this.SLCap = SLCap;
    }

    private String SCCap;

    public String getSCCap() {
        return this.SCCap;
    }

    public void setSCCap(String SCCap) {
        this.SCCap = SCCap;
    }

    private String SRCap;

    public String getSRCap() {
        return this.SRCap;
    }

    public void setSRCap(String SRCap) {
        this.SRCap = SRCap;
    }

    private String LCS;

    public String getLCS() {
        return this.LCS;
    }

    public void setLCS(String LCS) {
        this.LCS = LCS;
    }

    private String TRS;

    public String getTRS() {
        return this.TRS;
    }

    public void setTRS(String TRS) {
        this.TRS = TRS;
    }

    private String VTS;

    public String getVTS() {
        return this.VTS;
    }

    public void setVTS(String VTS) {
        this.VTS = VTS;
    }

    private String 抗弯强度S;

    public String get抗弯强度S() {
        return 抗弯强度S;
    }

    public void set抗弯强度S(String 抗弯强度S) {
        this.抗弯强度S = 抗弯强度S;
    }

    /**
     * The E group mirrors the S group name for name, with E replacing S in the same position, and
     * its getters return the stored text unchanged.
     */
    private String ELCap;

    public String getELCap() {
        return this.ELCap;
    }

    public void setELCap(String ELCap) {
        this.ELCap = ELCap;
    }

    private String ECCap;

    public String getECCap() {
        return this.ECCap;
    }

    public void setECCap(String ECCap) {
        this.ECCap = ECCap;
    }

    private String ERCap;

    public String getERCap() {
        return this.ERCap;
    }

    public void setERCap(String ERCap) {
        this.ERCap = ERCap;
    }

    private String LCE;

    public String getLCE() {
        return this.LCE;
    }

    public void setLCE(String LCE) {
        this.LCE = LCE;
    }

    private String TRE;

    public String getTRE() {
        return this.TRE;
    }

    public void setTRE(String TRE) {
        this.TRE = TRE;
    }

    private String VTE;

    public String getVTE() {
        return this.VTE;
    }

    public void setVTE(String VTE) {
        this.VTE = VTE;
    }

    private String 抗弯强度E;

    public String get抗弯强度E() {
        return 抗弯强度E;
    }

    public void set抗弯强度E(String 抗弯强度E) {
        this.抗弯强度E = 抗弯强度E;
    }


}
