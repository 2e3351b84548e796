/*
 * Maps one sample row whose keys carry unit suffixes onto plain String fields through Gson
 * @SerializedName. Each getter returns its field as stored, except the sample-time getter, which
 * passes its text through PubConst.toNormalDate with argument 1 on every read.
 */
package com.brirezo.hcbmobile.Bean;

import com.google.gson.annotations.SerializedName;
import com.brirezo.hcbmobile.utils.PubConst;

public class u751fu5316u7cfbu7edfBean {
    @SerializedName("COD(ppm)")
    private String COD;
    public String getCOD() {
        return COD;
    }
    public void setCOD(String COD) {
        this.COD = COD;
    }

    @SerializedName("P(ppm)")
    private String P;
    public String getP() {
        return P;
    }
    public void setP(String p) {
        P = p;
    }

    /**
     * pH has no annotation, so Gson binds it only to a key spelled exactly pH.
     */
    private String pH;
    public String getpH() {
        return pH;
    }
    public void setpH(String pH) {
        this.pH = pH;
    }
    @SerializedName("氨氮(ppm)")
    private String 氨氮;
    public String get氨氮() {
        return 氨氮;
    }
    public void set氨氮(String 氨氮) {
        this.氨氮 = 氨氮;
    }
    @SerializedName("硝氮(ppm)")
    private String 硝氮;
    public String get硝氮() {
        return 硝氮;
    }
    public void set硝氮(String 硝氮) {
        this.硝氮 = 硝氮;
    }

    /**
     * Gson reads and writes the field rather than the getter, so deserializing keeps the raw text
     * here and re-serializing emits it unchanged; only callers of get取样时间 see the converted form.
     */
    private String 取样时间;
    public String get取样时间() {
        return PubConst.toNormalDate(取样时间,1);
    }
    public void set取样时间(String 取样时间) {
        this.取样时间 = 取样时间;
    }
}
