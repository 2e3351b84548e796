/*
 * Maps one sample row, with every value kept as a String, onto plain fields through Gson
 * @SerializedName. The keys carry unit suffixes such as "(N)" or "(ppm)". 取样时间 is unannotated and
 * is stored raw. Its getter converts it through PubConst.toNormalDate with argument 1 on each
 * call.
 */
package com.brirezo.hcbmobile.Bean;

import com.google.gson.annotations.SerializedName;
import com.brirezo.hcbmobile.utils.PubConst;

public class u76d0u9178u84b8u53d1u5668Bean {
    /**
     * Each annotated key differs from its field name, so renaming a key on the source side needs
     * only this annotation changed, not the field or its accessors.
     */
    @SerializedName("Al(N)")
    private String Al;
    public String getAl() {
        return Al;
    }
    public void setAl(String Al) {
        this.Al = Al;
    }

    @SerializedName("H(N)")
    private String H;
    public String getH() {
        return H;
    }
    public void setH(String H) {
        this.H = H;
    }

    @SerializedName("L(N)")
    private String L;
    public String getL() {
        return L;
    }
    public void setL(String L) {
        this.L = L;
    }
    @SerializedName("NO3(ppm)")
    private String NO3;
    public String getNO3() {
        return NO3;
    }
    public void setNO3(String NO3) {
        this.NO3 = NO3;
    }
    @SerializedName("PO4(ppm)")
    private String PO4;
    public String getPO4() {
        return PO4;
    }
    public void setPO4(String PO4) {
        this.PO4 = PO4;
    }
    @SerializedName("SO4(ppm)")
    private String SO4;
    public String getSO4() {
        return SO4;
    }
    public void setSO4(String SO4) {
        this.SO4 = SO4;
    }
    /**
     * Gson fills and writes this field directly, bypassing the getter, so the stored value stays
     * in the source format; the conversion happens only when get取样时间 is called.
     */
    private String 取样时间;
    public String get取样时间() {
        return PubConst.toNormalDate(取样时间,1);
    }
    public void set取样时间(String 取样时间) {
        this.取样时间 = 取样时间;
    }
}
