/*
 * Holds eleven row lists, filled by key and read back by index through plain getters and setters.
 * No field carries a renaming annotation, so a mapper that binds by field name needs keys spelled
 * exactly Table and Table1 through Table10. Ten lists share the row type
 * u73afu4fddu5904u7406u5404u7c7bBean. Table7 alone holds u50a8u7f50u6db2u4f4dBean rows. No list is
 * initialised, so a table missing from the source stays null, not empty.
 */
package com.brirezo.hcbmobile.Bean;

import java.util.List;

public class u73afu4fddu5904u7406Bean {
    /**
     * The getter returns this same list object, so a caller that adds or removes rows changes the
     * bean's contents too.
     */
    private List<u73afu4fddu5904u7406u5404u7c7bBean> Table;

    public List<u73afu4fddu5904u7406u5404u7c7bBean> getTable() {
        return Table;
    }

    public void setTable(List<u73afu4fddu5904u7406u5404u7c7bBean> table) {
        // Stores the caller's list as given, with no copy and no null check; a later change to
        // that list shows up here.
        Table = table;
    }

    private List<u73afu4fddu5904u7406u5404u7c7bBean> Table1;

    public List<u73afu4fddu5904u7406u5404u7c7bBean> getTable1() {
        return Table1;
    }

    public void setTable1(List<u73afu4fddu5904u7406u5404u7c7bBean> table1) {
        Table1 = table1;
    }

    private List<u73afu4fddu5904u7406u5404u7c7bBean> Table2;

    public List<u73afu4fddu5904u7406u5404u7c7bBean> getTable2() {
        return Table2;
    }

    public void setTable2(List<u73afu4fddu5904u7406u5404u7c7bBean> table2) {
        Table2 = table2;
    }

    private List<u73afu4fddu5904u7406u5404u7c7bBean> Table3;

    public List<u73afu4fddu5904u7406u5404u7c7bBean> getTable3() {
        return Table3;
    }

    public void setTable3(List<u73afu4fddu5904u7406u5404u7c7bBean> table3) {
        Table3 = table3;
    }

    private List<u73afu4fddu5904u7406u5404u7c7bBean> Table4;

    public List<u73afu4fddu5904u7406u5404u7c7bBean> getTable4() {
        return Table4;
    }

    public void setTable4(List<u73afu4fddu5904u7406u5404u7c7bBean> table4) {
        Table4 = table4;
    }

    private List<u73afu4fddu5904u7406u5404u7c7bBean> Table5;

    public List<u73afu4fddu5904u7406u5404u7c7bBean> getTable5() {
        return Table5;
    }

    public void setTable5(List<u73afu4fddu5904u7406u5404u7c7bBean> table5) {
        Table5 = table5;
    }

    private List<u73afu4fddu5904u7406u5404u7c7bBean> Table6;

    public List<u73afu4fddu5904u7406u5404u7c7bBean> getTable6() {
        return Table6;
    }

    public void setTable6(List<u73afu4fddu5904u7406u5404u7c7bBean> table6) {
        Table6 = table6;
    }

    /**
     * This is the only slot with a different element type. Code that walks Table through Table10
     * generically must handle index 7 on its own, or a cast to the shared row type fails when rows
     * are used.
     */
    private List<u50a8u7f50u6db2u4f4dBean> Table7;

    public List<u50a8u7f50u6db2u4f4dBean> getTable7() {
        return Table7;
    }

    public void setTable7(List<u50a8u7f50u6db2u4f4dBean> table7) {
        Table7 = table7;
    }

    /**
     * Table8 through Table10 go back to the shared row type used by Table to Table6.
     */
    private List<u73afu4fddu5904u7406u5404u7c7bBean> Table8;

    public List<u73afu4fddu5904u7406u5404u7c7bBean> getTable8() {
        return Table8;
    }

    public void setTable8(List<u73afu4fddu5904u7406u5404u7c7bBean> table8) {
        Table8 = table8;
    }

    private List<u73afu4fddu5904u7406u5404u7c7bBean> Table9;

    public List<u73afu4fddu5904u7406u5404u7c7bBean> getTable9() {
        return Table9;
    }

    public void setTable9(List<u73afu4fddu5904u7406u5404u7c7bBean> table9) {
        Table9 = table9;
    }

    private List<u73afu4fddu5904u7406u5404u7c7bBean> Table10;

    public List<u73afu4fddu5904u7406u5404u7c7bBean> getTable10() {
        return Table10;
    }

    public void setTable10(List<u73afu4fddu5904u7406u5404u7c7bBean> table10) {
        Table10 = table10;
    }
}
