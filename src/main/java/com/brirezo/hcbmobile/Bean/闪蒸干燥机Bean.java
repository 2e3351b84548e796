/*
 * Carries one set of six string readings plus a sampling time. The constructor fills all of them,
 * and each can be replaced through its own setter. No value is parsed or checked, so numbers stay
 * in whatever text form the caller supplied.
 */
package com.brirezo.hcbmobile.Bean;

public class 闪蒸干燥机Bean {
    private String Fe2O3;
    private String k;
    private String pH;
    private String PO4;
    private String SiO2;
    private String 水分;
    private String 取样时间;

    /**
     * Arguments must come in exactly this order. All seven are strings, so swapping two of them
     * still compiles and silently misplaces the values.
     */
    public 闪蒸干燥机Bean(String fe2O3, String k, String pH, String PO4, String siO2, String 水分, String 取样时间) {
        // No "this." is needed here because the parameter's lower-case first letter keeps it
        // distinct from the field.
        Fe2O3 = fe2O3;
        this.k = k;
        this.pH = pH;
        this.PO4 = PO4;
        SiO2 = siO2;
        this.水分 = 水分;
        this.取样时间 = 取样时间;
    }

    public String getFe2O3() {
        return Fe2O3;
    }

    public void setFe2O3(String fe2O3) {
        Fe2O3 = fe2O3;
    }

    public String getK() {
        return k;
    }

    public void setK(String k) {
        this.k = k;
    }

    public String getpH() {
        return pH;
    }

    public void setpH(String pH) {
        this.pH = pH;
    }

    public String getPO4() {
        return PO4;
    }

    public void setPO4(String PO4) {
        this.PO4 = PO4;
    }

    public String getSiO2() {
        return SiO2;
    }

    public void setSiO2(String siO2) {
        SiO2 = siO2;
    }

    public String get水分() {
        return 水分;
    }

    public void set水分(String 水分) {
        this.水分 = 水分;
    }

    public String get取样时间() {
        return 取样时间;
    }

    public void set取样时间(String 取样时间) {
        this.取样时间 = 取样时间;
    }
}
