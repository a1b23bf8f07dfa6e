/*
 * Converts between Calendar, Date, epoch-millisecond strings and text in the yyyy-MM-dd HH:mm:ss
 * or yyyy-MM-dd pattern. Most methods turn blank or null input and parse failures into null or ""
 * after printing the stack trace, rather than throwing.
 */
package com.zalravo.shipping.waybill.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WisdomDateUtils {
    /**
     * This pattern is shared by both parsers and by getYMDHMSTime. It is public and non-final, so
     * reassigning it changes all three.
     */
    public static String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";

    /**
     * 获取距离当前时间的最近的时间
     *
     * @param month 当前时间往前的时间，用月份表
     * @return 把当前时间往前的时间，用月份表示
     */
    public static Calendar getNearestByMonth(int month) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add clamps the day to the target month, so the 31st minus one month into a
        // 30-day month gives the 30th. A negative month moves forward.
        calendar.add(Calendar.MONTH, -month);
        return calendar;
    }

    /**
     * Returns epoch milliseconds as a decimal string. Since every exception is caught, it returns
     * "" when strTime or format is null or bad.
     */
    public static String getLongTime(String strTime, String format) {
        String str = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date date = sdf.parse(strTime);
            str = String.valueOf(date.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    public static String getYMDHMSTime(Calendar calendar) {
        if (null == calendar) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(dateFormatYMDHMS);
        return format.format(calendar.getTime());
    }

    /**
     * This is the same parse as getCalendar: null for empty text or a failed parse, otherwise a
     * default-zone Calendar set to the parsed instant.
     */
    public static Calendar getYMDHMSCalendar(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormatYMDHMS);
        Date date = null;
        try {
            date = formatter.parse(time);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            return cal;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据日期转换成yyyy-MM-dd的格式
     */
    public static String getDefTime(Calendar calendar) {

        if (null == calendar) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(calendar.getTime());
    }

    public static Calendar getCalendar(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormatYMDHMS);
        Date date = null;
        try {
            date = formatter.parse(time);
            Calendar cal = Calendar.getInstance();

            cal.setTime(date);
            return cal;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
    public static Calendar toCalendar(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }
}
