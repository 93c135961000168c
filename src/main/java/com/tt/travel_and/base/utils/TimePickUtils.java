/*
 * Builds hour and ten-minute label lists for a time picker, and converts between dates, formatted
 * strings and epoch milliseconds. The current hour and minute are read in GMT+8. currentMin,
 * currentHour and the day-offset methods also set the JVM default time zone to GMT+8, which
 * affects later formatters and calendars created with the default zone. The today builders drop
 * times close to now: the hour list starts at the current or a later hour. The first minute list
 * comes from one of the getCurrHourMinData variants, each with its own minute cutoffs. Labels are
 * numbers followed by suffix strings from the app resources.
 */
package com.tt.travel_and.base.utils;

import android.content.Context;
import android.text.TextUtils;

import com.tt.travel_and.R;
import com.tt.travel_and.base.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

public class TimePickUtils {

    public static Context context;

    public static void setContent(Context context){
        TimePickUtils.context=context;
    }
    //返回今天剩余的小时列表
    public static List<String> getTodayHourData() {
        // At 14:25 the list runs from 15 to 23, nine entries; at 14:10 it runs from 14 to 23. At
        // 23 o'clock the hour is never advanced, so one entry remains.
        List hourList = new ArrayList<String>();
        int hour = currentHour();
        //如果当前分钟大于20,起始时间从current_hour+1
        if (hour <23 && currentMin() > 20) {
            hour += 1;
        }

        for (int i = hour; i < 24; i++) {
            hourList.add(i + MyApplication.getInstance().getString(R.string.common_hour));

        }
        return hourList;
    }

    /**
     * tag 0 behaves like getTodayHourData(). tag 1 skips one hour for minutes 0 to 50 and two
     * hours after 50, so 14:35 starts at 15 and 14:55 starts at 16. Any other tag returns an empty
     * list.
     */
    public static List<String> getTodayHourData(int tag) {
        List hourList = new ArrayList<String>();
        int hour = currentHour();
        if (tag == 0) {
            //如果当前分钟大于20,起始时间从current_hour+1
            if (hour <23 && currentMin() > 20) {
                hour += 1;
            }

            for (int i = hour; i < 24; i++) {
                hourList.add(i + MyApplication.getInstance().getString(R.string.common_hour));

            }

        } if(1 == tag){
            if (hour <23 && (currentMin() >= 0 && currentMin() <=50)) {
                hour += 1;
            }else if(hour <23 && (currentMin() > 50 )){
                hour += 2;
            }

            // From 22:51 to 22:59 with tag 1 the hour reaches 24, and the list holds a single 24
            // label instead of an empty range. At 23 o'clock the guard keeps the hour at 23.
            if (24 == hour) {
                hourList.add("24" + MyApplication.getInstance().getString(R.string.common_hour));
            } else {
                for (int i = hour; i < 24; i++) {
                    hourList.add(i + MyApplication.getInstance().getString(R.string.common_hour));

                }
            }

        }

        return hourList;

    }


    //返回一天的小时列表
    public static List<String> getHourData() {
        // Always returns 24 labels, 0 through 23, regardless of the clock.
        List hourList = new ArrayList<String>();
        for (int i = 0; i < 24; i++) {
            hourList.add(i+MyApplication.getInstance().getString(R.string.common_hour));

        }
        return hourList;
    }

    //返回一天的小时列表
    public static List<String> getHourData(int tag) {
        // Tags 0 and 1 give the same 24 labels; any other tag gives an empty list.
        List hourList = new ArrayList<String>();
        // The returned hour is discarded, but the call still sets the JVM default time zone to
        // GMT+8.
        currentHour();
        if (tag == 0) {
            for (int i = 0; i < 24; i++) {
                hourList.add(i+MyApplication.getInstance().getString(R.string.common_hour));
            }
        }if(1 == tag){
            for (int i = 0; i < 24; i++) {
                hourList.add(i+MyApplication.getInstance().getString(R.string.common_hour));
            }

        }
        return hourList;

    }

    /**
     * Tags 0 and 1 both return 24 separate full minute lists, one per hour; other tags return an
     * empty list.
     */
    public static List<List<String>> getHourMinData(int tag) {
        List<List<String>> hourMinList = new ArrayList<List<String>>();
        int hour = 0;
        if (tag == 0) {
            for (int i = hour; i < 24; i++) {
                hourMinList.add(getOneHourMinData());
            }
        }if(1 == tag){
            for (int i = hour; i < 24; i++) {
                hourMinList.add(getOneHourMinData());
            }

        }
        return hourMinList;

    }

    //返回每个小时的分钟，为6个10分钟标识
    public static List<List<String>> getHourMinData() {
        // Returns 24 independent copies of the six-entry list, so changing one hour's minutes
        // leaves the others intact.
        List<List<String>> hourMinList = new ArrayList<List<String>>();
        int hour = 0;
        for (int i = hour; i < 24; i++) {
            hourMinList.add(getOneHourMinData());
        }
        return hourMinList;

    }


    //根据当前小时来更新对应好分钟
    public static List<List<String>> getTodayHourMinData() {
        // Always returns 24 minute lists. Slot 0 is trimmed by getCurrHourMinData only when the
        // minute is past 20, when getTodayHourData starts at the next hour. At 14:35 slot 0 runs
        // from 10 to 50, so the earliest pick is 15:10.
        int currentMin = currentMin();
        List<List<String>> hourMinList = new ArrayList<List<String>>();
        int hour = 0;
        for (int i = hour; i < 24; i++) {
            //当前小时
            if (i == 0 && currentMin > 20) {

                hourMinList.add(getCurrHourMinData());
            } else {

                hourMinList.add(getOneHourMinData());
            }
        }
        return hourMinList;

    }


    //根据当前小时来更新对应好分钟
    public static List<List<String>> getTodayHourMinData(int tag) {
        // With tag 1, slot 0 comes from getCurrHourMinDataH for any minute above 0. At 14:35
        // getTodayHourData(1) starts at 15 and slot 0 at 40, giving 15:40. At 14:00 slot 0 stays
        // full, giving 15:00. Any tag other than 0 or 1 gives an empty list.
        int currentMin = currentMin();
        List<List<String>> hourMinList = new ArrayList<List<String>>();
        int hour = 0;
        if (tag == 0) {
            for (int i = hour; i < 24; i++) {
                //当前小时
                if (i == 0 && currentMin > 20) {
                    hourMinList.add(getCurrHourMinData());
                } else {
                    hourMinList.add(getOneHourMinData());
                }
            }

        }if(1 == tag){
            for (int i = hour; i < 24; i++) {
                //当前小时
                if (i == 0 && currentMin > 0) {
                    hourMinList.add(getCurrHourMinDataH());
                } else {
                    hourMinList.add(getOneHourMinData());
                }
            }

        }
        return hourMinList;

    }
    //根据当前小时来更新对应好分钟
    public static List<List<String>> getTodayHourMinDataT() {

        // The list length follows the remaining hours: 24 minus the start hour. At 14:05 the start
        // hour is 14, giving ten lists; slot 0 from getCurrHourMinDataT holds 40 and 50, so the
        // earliest pick is 14:40. At 14:25 the start hour becomes 15 with a full slot 0.
        int currentHour = currentHour();
        int currentMin = currentMin();
        if (currentMin > 20) {
            currentHour = currentHour + 1;
        }
        List<List<String>> hourMinList = new ArrayList<List<String>>();
        // From 23:21 on the start hour is 24, the size is 0 and the result is empty.
        int listSize = 24 - currentHour;
        for (int i = 0; i < listSize; i++) {
            //当前小时
            if (i == 0) {
                hourMinList.add(getCurrHourMinDataT());
            } else {
                hourMinList.add(getOneHourMinData());
            }

        }
        return hourMinList;

    }

        //根据当前小时来更新对应好分钟
    public static List<List<String>> getTodayHourMinDataT(int tag) {

        // tag 1 moves the start hour up by one for minutes 0 to 50 and by two after that, with no
        // upper bound. From 22:51 on the size is zero or less and the list is empty. With tag 1 at
        // 14:35: start 15, nine lists, and slot 0 from getCurrHourMinDataTH is 40 and 50, so the
        // earliest pick is 15:40.
        int currentHour = currentHour();
        int currentMin = currentMin();
        if(tag == 0) {
            if (currentMin > 20) {
                currentHour = currentHour + 1;
            }
        }if(1 == tag){
            if((currentMin >= 0 && currentMin <= 50)){
                currentHour = currentHour + 1;
            } else{
                currentHour = currentHour + 2;
            }
        }
        List<List<String>> hourMinList = new ArrayList<List<String>>();
        int listSize = 24 - currentHour;
        for (int i = 0; i < listSize; i++) {
            //当前小时
            if (i == 0) {
                if (tag == 0) {
                    hourMinList.add(getCurrHourMinDataT());
                } else if(1 == tag) {
                    hourMinList.add(getCurrHourMinDataTH());
                }
            } else {
                hourMinList.add(getOneHourMinData());
            }

        }
        return hourMinList;

    }


    //获取当前小时还剩的分钟个数
    public static List<String> getCurrHourMinData() {

        // Maps the minute to the first label kept: up to 30 keeps all six, 31 to 40 starts at 10,
        // 41 to 50 at 20, and above 50 at 30. At 14:45 this gives 20, 30, 40, 50.
        int begin = 0;
        int currentMin = currentMin();
        if (currentMin <= 20) {
            begin = 0;
        } else if ((currentMin > 20 && currentMin <= 30)) {
            begin = 0;
        } else if (currentMin > 30 && currentMin <= 40) {
            begin = 1;
        } else if (currentMin > 40 && currentMin <= 50) {
            begin = 2;
        } else if (currentMin > 50) {
            begin = 3;
        }


        List<String> minList = new ArrayList<String>();
        for (int i = begin; i < 6; i++) {
            minList.add(10 * i + MyApplication.getInstance().getString(R.string.common_minute_one));
        }
        return minList;
    }

    //获取当前小时还剩的分钟个数
    public static List<String> getCurrHourMinDataH() {

        // Minute 0 and minutes above 50 keep all six labels. Otherwise the start index is the
        // minute's ten-minute band plus one: 1 to 10 start at 10, and 41 to 50 keep only 50. At
        // 14:35 this gives 40 and 50.
        int begin = 0;
        int currentMin = currentMin();
        if (currentMin > 0 && currentMin <= 10) {
            begin = 1;
        } else if ((currentMin > 10 && currentMin <= 20)) {
            begin = 2;
        } else if (currentMin > 20 && currentMin <= 30) {
            begin = 3;
        } else if (currentMin > 30 && currentMin <= 40) {
            begin = 4;
        } else if (currentMin > 40 && currentMin <= 50) {
            begin = 5;
        }

        List<String> minList = new ArrayList<String>();
        for (int i = begin; i < 6; i++) {
            minList.add(10 * i + MyApplication.getInstance().getString(R.string.common_minute_one));
        }
        return minList;
    }


    //获取当前小时还剩的分钟个数
    public static List<String> getCurrHourMinDataT() {

        // Minutes up to 20 start late in the list: 0 to 10 keeps 40 and 50, and 11 to 20 keeps
        // only 50. These fit getTodayHourMinDataT keeping the current hour for those minutes.
        // Minutes above 20 restart at 0, 10, 20 or 30, for a start hour one later.
        int begin = 0;
        int currentMin = currentMin();
        if (currentMin >= 0 && currentMin <= 10) {
            begin = 4;
        } else if ((currentMin > 10 && currentMin <= 20)) {
            begin = 5;
        } else if ((currentMin > 20 && currentMin <= 30)) {
            begin = 0;
        } else if (currentMin > 30 && currentMin <= 40) {
            begin = 1;
        } else if (currentMin > 40 && currentMin <= 50) {
            begin = 2;
        } else if (currentMin > 50) {
            begin = 3;
        }

        List<String> minList = new ArrayList<String>();
        for (int i = begin; i < 6; i++) {
            minList.add(10 * i + MyApplication.getInstance().getString(R.string.common_minute_one));
        }
        return minList;
    }

    //获取当前小时还剩的分钟个数
    public static List<String> getCurrHourMinDataTH() {

        // Uses the same bands as getCurrHourMinDataH, except that minute 0 also starts at 10.
        // Above 50 the default 0 keeps all six labels. At 14:05 this gives 10 to 50.
        int begin = 0;
        int currentMin = currentMin();
        if (currentMin >= 0 && currentMin <= 10) {
            begin = 1;
        } else if ((currentMin > 10 && currentMin <= 20)) {
            begin = 2;
        } else if (currentMin > 20 && currentMin <= 30) {
            begin = 3;
        } else if (currentMin > 30 && currentMin <= 40) {
            begin = 4;
        } else if (currentMin > 40 && currentMin <= 50) {
            begin = 5;
        }

        List<String> minList = new ArrayList<String>();
        for (int i = begin; i < 6; i++) {
            minList.add(10 * i + MyApplication.getInstance().getString(R.string.common_minute_one));
        }
        return minList;
    }

    /**
     * 10 * i is computed as an int before the string concatenation, so i = 3 yields 30 followed by
     * the minute suffix. The list has six labels, 0 to 50.
     */
    public static List<String> getOneHourMinData() {
        List<String> minList = new ArrayList<String>();
        for (int i = 0; i < 6; i++) {
            minList.add(10 * i + MyApplication.getInstance().getString(R.string.common_minute_one));
        }
        return minList;
    }

    /**
     * Resets the JVM-wide default time zone to GMT+8 on each call, then reads the minute from a
     * GMT+8 calendar, so the device's own zone is ignored.
     */
    public static int currentMin() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        return c.get(Calendar.MINUTE);
    }

    /**
     * Works like currentMin but returns HOUR_OF_DAY, from 0 to 23.
     */
    public static int currentHour() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        return c.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Matches the Chinese words for today, yesterday, tomorrow and the day after tomorrow as
     * substrings, checked in that order so the first match wins. Any other text returns an empty
     * string. Calendar.add rolls over month and year ends. The formatter uses the default zone,
     * which was just set to GMT+8.
     */
    public static String getPickDataDayStr(String type) {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        GregorianCalendar gcd = new GregorianCalendar(TimeZone.getTimeZone("GMT+8"));
        gcd.setTime(date);
        String nextYear = "";
        if (type.contains("今天")) {
            nextYear = sdf.format(gcd.getTime());
        } else if (type.contains("昨天")) {
            gcd.add(Calendar.DAY_OF_MONTH, -1);
            Date date2 = gcd.getTime();
            nextYear = sdf.format(date2);
        } else if (type.contains("明天")) {
            gcd.add(Calendar.DAY_OF_MONTH, 1);
            Date date2 = gcd.getTime();
            nextYear = sdf.format(date2);
        } else if (type.contains("后天")) {
            gcd.add(Calendar.DAY_OF_MONTH, 2);
            Date date2 = gcd.getTime();
            nextYear = sdf.format(date2);
        }
        return nextYear;
    }

    /**
     * Uses the same matching as the one-argument overload, formatted with the caller's
     * SimpleDateFormat pattern; an invalid pattern throws IllegalArgumentException.
     */
    public static String getPickDataDayStr(String type,String format) {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(format);//设置日期格式
        GregorianCalendar gcd = new GregorianCalendar(TimeZone.getTimeZone("GMT+8"));
        gcd.setTime(date);
        String nextYear = "";
        if (type.contains("今天")) {
            nextYear = sdf.format(gcd.getTime());
        } else if (type.contains("昨天")) {
            gcd.add(Calendar.DAY_OF_MONTH, -1);
            Date date2 = gcd.getTime();
            nextYear = sdf.format(date2);
        } else if (type.contains("明天")) {
            gcd.add(Calendar.DAY_OF_MONTH, 1);
            Date date2 = gcd.getTime();
            nextYear = sdf.format(date2);
        } else if (type.contains("后天")) {
            gcd.add(Calendar.DAY_OF_MONTH, 2);
            Date date2 = gcd.getTime();
            nextYear = sdf.format(date2);
        }
        return nextYear;

    }

    /**
     * @param format —— yyyy-MM-dd HH:mm时
     * @param type —— -1,0,1 ...
     */
    public static String getPickDataDayStr(String format, int type) {
        // Here the format comes first, unlike the (String, String) overload. type is a day offset
        // of any size, where -1 is yesterday and 2 is the day after tomorrow. The time of day is
        // kept.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(format);//设置日期格式
        GregorianCalendar gcd = new GregorianCalendar(TimeZone.getTimeZone("GMT+8"));
        gcd.setTime(date);
        String nextYear = "";
        if (type == 0) {
            nextYear = sdf.format(gcd.getTime());
        }else {
            gcd.add(Calendar.DAY_OF_MONTH, type);
            Date date2 = gcd.getTime();
            nextYear = sdf.format(date2);
        }
        return nextYear;
    }


    /**
     * Returns now shifted by type days, with the time of day unchanged; 0 returns the current
     * moment.
     */
    public static Date getPickDataDayTimeStr(int type) {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        Date date = new Date();
        GregorianCalendar gcd = new GregorianCalendar(TimeZone.getTimeZone("GMT+8"));
        gcd.setTime(date);
        if (type != 0) {
            gcd.add(Calendar.DAY_OF_MONTH, type);
        }
        return gcd.getTime();
    }


    /**
     * 根据日期获取星期
     */
    public String getWeekOfDate(Date date) {
        // This is an instance method, so it needs a TimePickUtils object. DAY_OF_WEEK runs from 1
        // for Sunday to 7 for Saturday, so subtracting 1 indexes this Sunday-first array. The
        // calendar uses the default zone.
        String[] weekDaysName = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int intWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if(intWeek<0){
            intWeek=0;
        }
        return weekDaysName[intWeek];
    }


    /**
     * @param dateTime 传入的时间格式必须类似于2008-05-09 12:12:12这样的格式
     */
    public static String date2TimeStampe(String dateTime) {
        // Returns epoch milliseconds as decimal text.
        return date2TimeStampe(dateTime, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * The text is read in the default time zone. A parse failure is printed and yields an empty
     * string.
     */
    public static String date2TimeStampe(String dateTime, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String time = "";
        try {
            time = sdf.parse(dateTime).getTime() + "";
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return time;
    }


    /**
     * Passes an empty format so that the two-argument version falls back to yyyy-MM-dd.
     */
    public static String getDateStr(Date date) {

        return getDateStr(date,"");
    }

    /**
     * TextUtils.isEmpty treats both null and empty formats as missing.
     */
    public static String getDateStr(Date date,String format) {
        if(TextUtils.isEmpty(format)){
            format = "yyyy-MM-dd";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);


        return sdf.format(date);
    }



    public static String timeStamp2Date(String timestampString) {
        return timeStamp2Date(timestampString, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Goes through the String overload with the default pattern.
     */
    public static String timeStamp2Date(long timestampString) {
        return timeStamp2Date(String.valueOf(timestampString), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * DateFormat.format accepts the boxed Long as epoch milliseconds. The text is then parsed and
     * formatted again with the same pattern. A non-numeric string or any other failure returns an
     * empty string.
     */
    public static String timeStamp2Date(String timestampString, String format) {
        try {
            Long timestamp = Long.parseLong(timestampString);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            return  simpleDateFormat.format(simpleDateFormat.parse(simpleDateFormat.format(timestamp)));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }


    /**
     * Formats the time of day as HHmmss in the default zone and compares it as a number. 06:59:59
     * becomes 65959 and 20:00:00 becomes 200000, so 20:00:00 through 07:00:00 inclusive counts as
     * true. A non-numeric string throws NumberFormatException to the caller.
     */
    public static boolean isSpecialTime(String tsStr) {
        long timestamp = Long.parseLong(tsStr);
        Date date = new Date(timestamp);

        SimpleDateFormat formatter = new SimpleDateFormat("HHmmss");
        String dateString = formatter.format(date);
        int times = Integer.parseInt(dateString);
        return times <= 70000 || times >= 200000;
    }

    /**
     * Uses the same time window as the String overload, without the parsing step.
     */
    public static boolean isSpecialTime(long timestamp) {
        Date date = new Date(timestamp);

        SimpleDateFormat formatter = new SimpleDateFormat("HHmmss");
        String dateString = formatter.format(date);
        int times = Integer.parseInt(dateString);
        return times<=70000 || times>=200000;
    }

    // 距离当前时间的分钟数
    public static int diffNowMinute(long preMilSce){
        // The result is positive for future times and negative for past ones. The division
        // truncates toward zero, so 90 seconds ahead gives 1 and 90 seconds ago gives -1.
        long diffMillis = preMilSce - new Date().getTime();
        return (int) (diffMillis/(1000*60));
    }

}
