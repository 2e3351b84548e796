/*
 * Holds a name and a date as strings. The date is stored exactly as set and is reformatted only
 * when it is read.
 */
package com.brirezo.hcbmobile.Bean;

import com.brirezo.hcbmobile.utils.PubConst;

public class 部门当班人数详情Bean {
    private String 姓名;
    private String 日期;

    public String get姓名() {
        return 姓名;
    }

    public void set姓名(String value) {
        this.姓名 = value;
    }

    public String get日期() {
        // Each call reformats the stored string through PubConst.toNormalDate with mode 3, so the
        // raw value given to the setter is never changed.
        return PubConst.toNormalDate(日期, 3);
    }

    public void set日期(String value) {
        this.日期 = value;
    }
}
