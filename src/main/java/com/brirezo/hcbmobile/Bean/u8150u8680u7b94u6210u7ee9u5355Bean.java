/*
 * Carries one record as a flat JavaBean of String fields, with one get/set pair per field and no
 * logic between fields. Every value, including voltages, strengths and grades, is kept as text, so
 * callers parse numbers themselves, and an empty or malformed string is stored as given. Many
 * fields come in parallel groups told apart by an S or E prefix, and the class does not check that
 * a group is complete. It is not Serializable and defines no equals, hashCode or toString, so two
 * instances with identical fields are still unequal under equals.
 */
package com.brirezo.hcbmobile.Bean;

public class u8150u8680u7b94u6210u7ee9u5355Bean {
    /**
     * Nothing here enforces that this value is unique or non-null.
     */
    private String 腐蚀批号;
    private String 规格;
    private String 光箔批号;
    /**
     * Text, not a number: "12.5" and "12.50" are different strings, so comparing these values as
     * strings does not compare their magnitudes.
     */
    private String 比容;
    private String 输入时间;
    /**
     * Introspector lowercases the first letter of a name unless its second character is also an
     * upper-case letter. So getE取样时间 and setE取样时间 expose a bean property e取样时间, while the field
     * keeps the capital E.
     */
    private String E取样时间;
    private String 厚度S;
    private String 测试电压A;
    /**
     * From here the S- and E-prefixed fields mirror each other one for one, for example SL0Cap
     * with EL0Cap and SLW with ELW; a field added to one side without its partner leaves the
     * groups unequal.
     */
    private String SL0Cap;
    private String SLBCap;
    private String SCBCap;
    private String SRBCap;
    private String SR0Cap;
    private String SLW;
    private String SLBTg;
    private String SCW;
    private String SRBTg;
    private String SRW;
    private String EL0Cap;
    private String ELBCap;
    private String ECBCap;
    private String ERBCap;
    private String ER0Cap;
    private String ELW;
    private String ELBTg;
    private String ECW;
    private String ERBTg;
    private String ERW;
    private String 测试电压B;
    /**
     * Names with two or more leading capitals, such as SVT and EVT, keep their case as bean
     * property names, because Introspector leaves a name alone when its first two characters are
     * both upper case.
     */
    private String SVT;
    private String EVT;
    private String 抗拉强度S;
    private String 抗拉强度E;
    private String 抗弯强度S;
    private String 抗弯强度E;
    private String 厚度E;
    /**
     * Stored beside 厚度S and 厚度E, but the three are independent strings and none is computed from
     * the others.
     */
    private String thick;
    private String 长度;
    private String 重量;
    private String 面积;
    private String 外观;
    private String 备注;
    /**
     * The grade fields are free text; no list of allowed grades is checked here, so any string or
     * null can be stored.
     */
    private String 电参数等级;
    private String 判定等级;
    private String 过程等级;
    private String 外观等级;
    private String 原因;
    /**
     * Text like the rest, so an empty string and null stay distinct values and neither is turned
     * into zero.
     */
    private String 氯含量;
    private String 铜含量;
    /**
     * A second block with the same S/E pairing: SLACap, SCACap and SRACap pair with ELACap, ECACap
     * and ERACap, and the ATg fields pair the same way.
     */
    private String SLACap;
    private String SCACap;
    private String SRACap;
    private String SLATg;
    private String SCATg;
    private String SRATg;
    private String ELACap;
    private String ECACap;
    private String ERACap;
    private String ELATg;
    private String ECATg;
    private String ERATg;
    /**
     * A single capital letter comes before the Chinese part, so by the same rule as E取样时间 the bean
     * properties become s副控电压 and e副控电压.
     */
    private String S副控电压;
    private String E副控电压;


    public String get腐蚀批号() {
        return 腐蚀批号;
    }

    public void set腐蚀批号(String 腐蚀批号) {
        this.腐蚀批号 = 腐蚀批号;
    }

    public String get规格() {
        return 规格;
    }

    public void set规格(String 规格) {
        this.规格 = 规格;
    }

    public String get光箔批号() {
        return 光箔批号;
    }

    public void set光箔批号(String 光箔批号) {
        this.光箔批号 = 光箔批号;
    }

    public String get比容() {
        return 比容;
    }

    public void set比容(String 比容) {
        this.比容 = 比容;
    }

    public String get输入时间() {
        return 输入时间;
    }

    public void set输入时间(String 输入时间) {
        this.输入时间 = 输入时间;
    }

    public String getE取样时间() {
        return E取样时间;
    }

    /**
     * The parameter e取样时间 starts with a lowercase e, and Java treats it as a different identifier
     * from the field E取样时间, so this plain assignment writes the field without needing this.
     */
    public void setE取样时间(String e取样时间) {
        E取样时间 = e取样时间;
    }

    public String get测试电压A() {
        return 测试电压A;
    }

    public void set测试电压A(String 测试电压A) {
        this.测试电压A = 测试电压A;
    }

    public String getSL0Cap() {
        return SL0Cap;
    }

    /**
     * sL0Cap differs in case from SL0Cap, so the parameter does not shadow the field. Renaming the
     * parameter to SL0Cap would make this line assign the parameter to itself and leave the field
     * unchanged; the same holds for every capital-named setter below.
     */
    public void setSL0Cap(String sL0Cap) {
        SL0Cap = sL0Cap;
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

    public String getSR0Cap() {
        return SR0Cap;
    }

    public void setSR0Cap(String sR0Cap) {
        SR0Cap = sR0Cap;
    }

    public String getSLW() {
        return SLW;
    }

    public void setSLW(String sLW) {
        SLW = sLW;
    }

    public String getSLBTg() {
        return SLBTg;
    }

    public void setSLBTg(String sLBTg) {
        SLBTg = sLBTg;
    }

    public String getSCW() {
        return SCW;
    }

    public void setSCW(String sCW) {
        SCW = sCW;
    }

    public String getSRBTg() {
        return SRBTg;
    }

    public void setSRBTg(String sRBTg) {
        SRBTg = sRBTg;
    }

    public String getSRW() {
        return SRW;
    }

    public void setSRW(String sRW) {
        SRW = sRW;
    }

    public String getEL0Cap() {
        return EL0Cap;
    }

    public void setEL0Cap(String eL0Cap) {
        EL0Cap = eL0Cap;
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

    public String getER0Cap() {
        return ER0Cap;
    }

    public void setER0Cap(String eR0Cap) {
        ER0Cap = eR0Cap;
    }

    public String getELW() {
        return ELW;
    }

    public void setELW(String eLW) {
        ELW = eLW;
    }

    public String getELBTg() {
        return ELBTg;
    }

    public void setELBTg(String eLBTg) {
        ELBTg = eLBTg;
    }

    public String getECW() {
        return ECW;
    }

    public void setECW(String eCW) {
        ECW = eCW;
    }

    public String getERBTg() {
        return ERBTg;
    }

    public void setERBTg(String eRBTg) {
        ERBTg = eRBTg;
    }

    public String getERW() {
        return ERW;
    }

    public void setERW(String eRW) {
        ERW = eRW;
    }

    public String get测试电压B() {
        return 测试电压B;
    }

    public void set测试电压B(String 测试电压B) {
        this.测试电压B = 测试电压B;
    }

    public String getSVT() {
        return SVT;
    }

    public void setSVT(String sVT) {
        SVT = sVT;
    }

    public String getEVT() {
        return EVT;
    }

    public void setEVT(String eVT) {
        EVT = eVT;
    }

    public String get抗拉强度S() {
        return 抗拉强度S;
    }

    public void set抗拉强度S(String 抗拉强度S) {
        this.抗拉强度S = 抗拉强度S;
    }

    public String get抗拉强度E() {
        return 抗拉强度E;
    }

    public void set抗拉强度E(String 抗拉强度E) {
        this.抗拉强度E = 抗拉强度E;
    }

    public String get抗弯强度S() {
        return 抗弯强度S;
    }

    public void set抗弯强度S(String 抗弯强度S) {
        this.抗弯强度S = 抗弯强度S;
    }

    public String get抗弯强度E() {
        return 抗弯强度E;
    }

    public void set抗弯强度E(String 抗弯强度E) {
        this.抗弯强度E = 抗弯强度E;
    }

    public String get厚度S() {
        return 厚度S;
    }

    public void set厚度S(String 厚度S) {
        this.厚度S = 厚度S;
    }

    public String get厚度E() {
        return 厚度E;
    }

    public void set厚度E(String 厚度E) {
        this.厚度E = 厚度E;
    }

    /**
     * getThick maps to the property thick, which matches the field name, unlike the E-prefixed
     * names above.
     */
    public String getThick() {
        return thick;
    }

    public void setThick(String thick) {
        this.thick = thick;
    }

    public String get长度() {
        return 长度;
    }

    public void set长度(String 长度) {
        this.长度 = 长度;
    }

    public String get重量() {
        return 重量;
    }

    public void set重量(String 重量) {
        this.重量 = 重量;
    }

    public String get面积() {
        return 面积;
    }

    public void set面积(String 面积) {
        this.面积 = 面积;
    }

    public String get外观() {
        return 外观;
    }

    public void set外观(String 外观) {
        this.外观 = 外观;
    }

    public String get备注() {
        return 备注;
    }

    public void set备注(String 备注) {
        this.备注 = 备注;
    }

    public String get电参数等级() {
        return 电参数等级;
    }

    public void set电参数等级(String 电参数等级) {
        this.电参数等级 = 电参数等级;
    }

    public String get判定等级() {
        return 判定等级;
    }

    public void set判定等级(String 判定等级) {
        this.判定等级 = 判定等级;
    }

    public String get过程等级() {
        return 过程等级;
    }

    public void set过程等级(String 过程等级) {
        this.过程等级 = 过程等级;
    }

    public String get外观等级() {
        return 外观等级;
    }

    public void set外观等级(String 外观等级) {
        this.外观等级 = 外观等级;
    }

    public String get原因() {
        return 原因;
    }

    public void set原因(String 原因) {
        this.原因 = 原因;
    }

    public String get氯含量() {
        return 氯含量;
    }

    public void set氯含量(String 氯含量) {
        this.氯含量 = 氯含量;
    }

    public String get铜含量() {
        return 铜含量;
    }

    public void set铜含量(String 铜含量) {
        this.铜含量 = 铜含量;
    }

    public String getSLACap() {
        return SLACap;
    }

    public void setSLACap(String sLACap) {
        SLACap = sLACap;
    }

    public String getSCACap() {
        return SCACap;
    }

    public void setSCACap(String sCACap) {
        SCACap = sCACap;
    }

    public String getSRACap() {
        return SRACap;
    }

    public void setSRACap(String sRACap) {
        SRACap = sRACap;
    }

    public String getSLATg() {
        return SLATg;
    }

    public void setSLATg(String sLATg) {
        SLATg = sLATg;
    }

    public String getSCATg() {
        return SCATg;
    }

    public void setSCATg(String sCATg) {
        SCATg = sCATg;
    }

    public String getSRATg() {
        return SRATg;
    }

    public void setSRATg(String sRATg) {
        SRATg = sRATg;
    }

    public String getELACap() {
        return ELACap;
    }

    public void setELACap(String eLACap) {
        ELACap = eLACap;
    }

    public String getECACap() {
        return ECACap;
    }

    public void setECACap(String eCACap) {
        ECACap = eCACap;
    }

    public String getERACap() {
        return ERACap;
    }

    public void setERACap(String eRACap) {
        ERACap = eRACap;
    }

    public String getELATg() {
        return ELATg;
    }

    public void setELATg(String eLATg) {
        ELATg = eLATg;
    }

    public String getECATg() {
        return ECATg;
    }

    public void setECATg(String eCATg) {
        ECATg = eCATg;
    }

    public String getERATg() {
        return ERATg;
    }

    public void setERATg(String eRATg) {
        ERATg = eRATg;
    }

    public String getS副控电压() {
        return S副控电压;
    }

    public void setS副控电压(String s副控电压) {
        S副控电压 = s副控电压;
    }

    public String getE副控电压() {
        return E副控电压;
    }

    public void setE副控电压(String e副控电压) {
        E副控电压 = e副控电压;
    }
}
