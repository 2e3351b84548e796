/*
 * Maps one sample row onto String fields through Gson. Most source keys carry percent or
 * conductivity units, and @SerializedName strips these off. 取样时间 is kept raw and converted by
 * PubConst.toNormalDate with argument 1 whenever its getter runs.
 */
package com.brirezo.hcbmobile.Bean;

import com.google.gson.annotations.SerializedName;
import com.brirezo.hcbmobile.utils.PubConst;

public class u771fu7a7au8fc7u6ee4u673aBean {
    @SerializedName("Fe2O3(%)")
    private String Fe2O3;

    public String getFe2O3() {
        return Fe2O3;
    }

    public void setFe2O3(String Fe2O3) {
        this.Fe2O3 = Fe2O3;
    }

    /**
     * The key contains spaces and a slash, "k(us / cm)", and must match character for character,
     * spaces included, or k stays null.
     */
    @SerializedName("k(us / cm)")
    private String k;
    /**
     * Field k is lowercase but the accessors are getK and setK, so code that builds accessor names
     * from field names gets the capitalised form.
     */
    public String getK() {
        return k;
    }
    public void setK(String k) {
        this.k = k;
    }
    /**
     * pH has no annotation, so it binds to a key spelled exactly pH.
     */
    private String pH;
    public String getpH() {
        return pH;
    }
    public void setpH(String pH) {
        this.pH = pH;
    }
    @SerializedName("PO4(%)")
    private String PO4;
    public String getPO4() {
        return PO4;
    }
    public void setPO4(String PO4) {
        this.PO4 = PO4;
    }
    @SerializedName("SiO2(%)")
    private String SiO2;
    public String getSiO2() {
        return SiO2;
    }
    public void setSiO2(String SiO2) {
        this.SiO2 = SiO2;
    }
    @SerializedName("水分(%)")
    private String 水分;
    public String get水分() {
        return 水分;
    }
    public void set水分(String 水分) {
        this.水分 = 水分;
    }

    /**
     * Stored raw by Gson; only get取样时间 applies PubConst.toNormalDate, so equality or sorting on
     * the field itself uses the unconverted text.
     */
    private String 取样时间;
    public String get取样时间() {
        return PubConst.toNormalDate(取样时间,1);
    }
    public void set取样时间(String 取样时间) {
        this.取样时间 = 取样时间;
    }
}
