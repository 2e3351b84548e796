/*
 * Static helpers for dates in yyyy-MM-dd and yyyy-MM-dd HH:mm:ss text, numeric checks, whitespace
 * stripping, rounding and a preset dialog builder. The two parsers return null on text that does
 * not fit, and compareDates and getDateFromString build on them.
 */
package com.brirezo.hcbmobile.utils;

import android.app.AlertDialog;
import android.content.Context;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MyUtils {

    //今天加减天数
    public static Date plusDay(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, day);
        return calendar.getTime();
    }

    public static Date transferString2Date(String s) {
        try {
            // s must not be null because trim is called on it; each call builds its own formatter,
            // so SimpleDateFormat's mutable state is not shared between calls.
            return new SimpleDateFormat("yyyy-MM-dd").parse(s.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date getDate(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date getDateFromString(String s) {
        // The date-time pattern is tried first because the day-only parser reads just the leading
        // date of a longer string and would drop its time.
        Date date = getDate(s);
        return date != null ? date : transferString2Date(s);
    }

    //第一个日期是否晚于第二个日期
    public static boolean compareDates(String date1, String date2) {
        Date d1 = transferString2Date(date1), d2 = transferString2Date(date2);
        return d1 != null && d2 != null && d1.after(d2);
    }

    public static boolean isNumeric(String s) {
        // An optional minus, digits and an optional fraction: "-12.5" passes, while "1.", ".5" and
        // "+1" fail.
        return s != null && s.trim().matches("-?\\d+(\\.\\d+)?");
    }

    public static boolean isToday(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return date != null && format.format(date).equals(format.format(new Date()));
    }

    public static String replaceBlank(String s) {
        return s == null ? "" : s.replaceAll("\\s*|\t|\r|\n", "");
    }

    //保留三位小数
    public static Float save3(double d) {
        // Rounds half-up to three places, so 1.23456 becomes 1.235, then narrows the result to
        // float.
        return new BigDecimal(d).setScale(3, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static int getAgeByBirth(String birth) throws ParseException {
        Calendar born = Calendar.getInstance();
        born.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(birth));
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        //按月、日比较是否已过今年生日（一年中的第几天在闰年会差一天）
        if (now.get(Calendar.MONTH) * 100 + now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.MONTH) * 100 + born.get(Calendar.DAY_OF_MONTH)) {
            // Example: a birthday at month index 4, day 20 gives 420, and today at month index 2,
            // day 10 gives 210; since 210 < 420 the birthday is still ahead and the year
            // difference drops by one.
            age--;
        }
        return age;
    }

    public static AlertDialog.Builder getConfirm(Context context, String title, String message) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message);
    }
}
