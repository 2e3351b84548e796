/*
 * Represents one measurement row, with every value kept as a String, so numeric parsing and unit
 * handling fall to the caller. Three keys contain parentheses and are mapped by @SerializedName;
 * every other field binds to a key equal to its own name, Chinese names included. A key absent
 * from the source leaves its field null.
 */
package com.brirezo.hcbmobile.Bean;

import com.google.gson.annotations.SerializedName;

public class u73afu4fddu5904u7406u5404u7c7bBean {
    /**
     * The source key "Cl(N)" has parentheses, which no Java identifier may contain, so the
     * annotation maps it onto Cl; H and L below follow the same pattern.
     */
    @SerializedName("Cl(N)")
    private String Cl;

    public String getCl() {
        return Cl;
    }

    public void setCl(String cl) {
        Cl = cl;
    }

    @SerializedName("H(N)")
    private String H;

    public String getH() {
        return H;
    }

    public void setH(String h) {
        H = h;
    }

    @SerializedName("L(N)")
    private String L;

    public String getL() {
        return L;
    }

    public void setL(String l) {
        L = l;
    }

    /**
     * From here down no field is annotated, so each binds only to a key written exactly like the
     * field name.
     */
    private String Al;

    public String getAl() {
        return Al;
    }

    public void setAl(String al) {
        Al = al;
    }

    /**
     * pH and PH are separate fields bound to keys that differ only in case. A row may fill either,
     * both or neither, and getpH and getPH must not be swapped.
     */
    private String pH;

    public String getpH() {
        return pH;
    }

    public void setpH(String pH) {
        this.pH = pH;
    }

    private String SS;

    public String getSS() {
        return SS;
    }

    public void setSS(String SS) {
        this.SS = SS;
    }

    private String PH;

    public String getPH() {
        return PH;
    }

    public void setPH(String PH) {
        this.PH = PH;
    }

    private String 烟尘;

    public String get烟尘() {
        return 烟尘;
    }

    public void set烟尘(String 烟尘) {
        this.烟尘 = 烟尘;
    }

    private String SO2;

    public String getSO2() {
        return SO2;
    }

    public void setSO2(String SO2) {
        this.SO2 = SO2;
    }

    private String NOX;

    public String getNOX() {
        return NOX;
    }

    public void setNOX(String NOX) {
        this.NOX = NOX;
    }

    private String O2;

    public String getO2() {
        return O2;
    }

    public void setO2(String o2) {
        this.O2 = o2;
    }

    /**
     * Kept as raw text; unlike the sample-time getters in the sibling beans, this getter returns
     * it without any conversion.
     */
    private String 采样时间;

    public String get采样时间() {
        return 采样时间;
    }

    public void set采样时间(String 采样时间) {
        this.采样时间 = 采样时间;
    }

    private String 流量;
    public String get流量() {
        return 流量;
    }
    public void set流量(String 流量) {
        this.流量 = 流量;
    }

    private String COD;
    public String getCOD() {
        return COD;
    }
    public void setCOD(String COD) {
        this.COD = COD;
    }

    private String 硝氮;
    public String get硝氮() {
        return 硝氮;
    }
    public void set硝氮(String 硝氮) {
        this.硝氮 = 硝氮;
    }

    private String 氨氮;
    public String get氨氮() {
        return 氨氮;
    }
    public void set氨氮(String 氨氮) {
        this.氨氮 = 氨氮;
    }

    private String P;
    public String getP() {
        return P;
    }
    public void setP(String p) {
        P = p;
    }

    private String 浊度;
    public String get浊度() {
        return 浊度;
    }
    public void set浊度(String 浊度) {
        this.浊度 = 浊度;
    }

    private String 电导;
    public String get电导() {
        return 电导;
    }
    public void set电导(String 电导) {
        this.电导 = 电导;
    }
}
