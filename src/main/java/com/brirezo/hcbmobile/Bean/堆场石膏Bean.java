/*
 * Maps one JSON object onto String fields through Gson. @SerializedName binds keys such as "Al(N)"
 * that are not valid Java identifiers, while pH and 取样时间 use their field names as keys. Every
 * value is kept as text, and only the 取样时间 getter transforms what it returns.
 */
package com.brirezo.hcbmobile.Bean;

import com.google.gson.annotations.SerializedName;
import com.brirezo.hcbmobile.utils.PubConst;

/**
 * 堆场石膏
 */
public class 堆场石膏Bean {

    @SerializedName("Al(N)")
    private String Al;
    @SerializedName("Cl(%)")
    private String Cl;
    @SerializedName("SO3(%)")
    private String SO3;
    @SerializedName("附水(%)")
    private String 附水;
    private String pH;
    @SerializedName("结晶水(%)")
    private String 结晶水;
    private String 取样时间;


    public String getAl() {
        return Al;
    }

    public void setAl(String al) {
        Al = al;
    }

    public String getCl() {
        return Cl;
    }

    public void setCl(String cl) {
        Cl = cl;
    }

    public String getSO3() {
        return SO3;
    }

    public void setSO3(String SO3) {
        this.SO3 = SO3;
    }

    public String get附水() {
        return 附水;
    }

    public void set附水(String 附水) {
        this.附水 = 附水;
    }

    public String getpH() {
        return pH;
    }

    public void setpH(String pH) {
        this.pH = pH;
    }

    public String get结晶水() {
        return 结晶水;
    }

    public void set结晶水(String 结晶水) {
        this.结晶水 = 结晶水;
    }

    /**
     * The getter returns the stored string after passing it, with argument 1, through
     * PubConst.toNormalDate. Gson reads and writes the field itself, so serialized output keeps
     * the raw text, not this result.
     */
    public String get取样时间() {
        return PubConst.toNormalDate(取样时间,1);
    }

    public void set取样时间(String 取样时间) {
        this.取样时间 = 取样时间;
    }
}
