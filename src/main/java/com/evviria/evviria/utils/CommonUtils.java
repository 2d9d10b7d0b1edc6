/*
 * Stateless static helpers for text shown in the UI. They format the current clock time to match
 * the system 12/24-hour setting and use regex checks for Chinese text, mobile numbers, usernames,
 * names and positive integers. Others compute an age from a "-"-separated birth date, validate
 * dates strictly, and Base64-decode a string after an 8-character prefix. No method depends on
 * another except decodeBase64Tail, which calls CodecUtils.
 */
package com.evviria.evviria.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {
    /**
     * 按系统的24小时/12小时制返回当前时间，12小时制带 am/pm 后缀
     */
    public static String formatCurrentTime(Context context) {
        String str;
        // TIME_12_24 may be null. Only the exact value "24" selects the 24-hour branch; anything
        // else gets 12-hour time with an am/pm suffix.
        String strTimeFormat = Settings.System.getString(context.getContentResolver(), Settings.System.TIME_12_24);
        long currentTimeMillis = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTimeMillis);
        // 得到分钟
        int minute = calendar.get(Calendar.MINUTE);
        if (!TextUtils.isEmpty(strTimeFormat) && "24".equals(strTimeFormat)) {
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            // Minutes are padded to two digits but the hour is not, so 9 hours 5 minutes gives
            // "9:05".
            if (minute < 10) {
                str = hour + ":" + "0" + minute;
            } else {
                str = hour + ":" + minute;
            }
        } else {
            // Calendar.HOUR runs from 0 to 11, so hour 0 is shown as 12, e.g. "12:05 pm".
            int hour = calendar.get(Calendar.HOUR);
            if (hour == 0) {
                hour = 12;
            }
            // AM_PM is 0 (Calendar.AM) for the morning half and 1 for the afternoon.
            int amPM = calendar.get(Calendar.AM_PM);
            if (amPM == 0) {
                if (minute < 10) {
                    str = hour + ":" + "0" + minute + " am";
                } else {
                    str = hour + ":" + minute + " am";
                }
            } else {
                if (minute < 10) {
                    str = hour + ":" + "0" + minute + " pm";
                } else {
                    str = hour + ":" + minute + " pm";
                }
            }
        }
        return str;
    }

    /**
     * 判断是否为中文字符
     */
    public static boolean isChineseText(int start, String str) {
        // Only the text from start to the end is checked. A start past the length throws, and an
        // empty remainder returns false because the pattern needs at least one character.
        str = str.substring(start, str.length());
        String regEx = "[\\u4e00-\\u9fa5]+";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        if (m.matches())
            return true;
        else
            return false;
    }

    /**
     * 判断是否为手机号
     */
    public static boolean isPhoneNumber(String phoneNumber) {
        Pattern pattern = Pattern
                .compile("^(13[0-9]|15([0-3]|[5-9])|14[5,7,9]|17[1,3,5,6,7,8]|18[0-9])\\d{8}$");
        // Passes only an 11-character string: a three-digit prefix from the listed groups followed
        // by exactly eight digits. A null argument throws from matcher.
        Matcher matcher = pattern.matcher(phoneNumber);
        return matcher.matches();
    }

    /**
     * 判断用户名，字母 数字 汉字
     */
    public static boolean isValidUsername(String userName) {
        // Allows 1 to 10 characters, each a letter, digit, underscore or character from the given
        // Chinese range.
        String regex = "^[a-zA-Z0-9\u4E00-\u9FA5_]{1,10}";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(userName);
        return matcher.matches();
    }

    /**
     * 判断姓名，字母 汉字
     */
    public static boolean isValidName(String userName) {
        // Same 1-to-10 limit as isValidUsername, but digits and underscore are refused.
        String regex = "^[a-zA-Z\u4E00-\u9FA5]{1,10}";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(userName);
        return matcher.matches();
    }

    /**
     * 判断是否为正整数
     */
    public static boolean isPositiveInteger(String text) {
        // The first digit must be 1-9, so "0" and "012" fail. Length is unbounded, so a passing
        // string can still overflow Integer.parseInt.
        String regex = "[1-9]{1}\\d*";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        return matcher.matches();
    }

    /**
     * 获得年龄
     */
    public static String calculateAge(String birthDate) {
        String result = null;
        int nowYear = Calendar.getInstance().get(Calendar.YEAR);
        int nowMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int nowDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        // Needs at least three numeric parts split by "-". Fewer parts throw
        // ArrayIndexOutOfBoundsException, and non-numbers throw NumberFormatException.
        String[] dateSplit = birthDate.split("-");
        int birthYear = Integer.parseInt(dateSplit[0]);
        int birthMonth = Integer.parseInt(dateSplit[1]);
        int birthDay = Integer.parseInt(dateSplit[2]);

        // The age starts as the year difference and drops by one if this year's birthday has not
        // come yet. For example, a birth year 10 years back with a birth month after the current
        // month gives "9岁".
        if (birthYear < nowYear) {
            int age = nowYear - birthYear;
            if (nowMonth < birthMonth) {
                age = age - 1;
            } else if (nowMonth == birthMonth) {
                if (nowDay < birthDay) {
                    age = age - 1;
                }
            }
            result = age + "岁";
        } else {
            // A birth year in the future, or a later month or day within the current year, leaves
            // result null.
            if (birthYear == nowYear) {
                if (nowMonth >= birthMonth) {
                    if (nowMonth == birthMonth) {
                        if (nowDay >= birthDay) {
                            // 0岁
                            result = "0岁";
                        }
                    } else {
                        // 0岁
                        result = "0岁";
                    }
                }
            }
        }
        return result;
    }

    /**
     * 判断日期合法性
     */
    public static boolean isValidDate(String src) {
        boolean convertSuccess = true;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            format.setLenient(false);
            // The first parse throws when the text does not start with a valid date. Non-lenient
            // mode also rejects out-of-range fields such as month 13.
            format.parse(src);
            ParsePosition pos = new ParsePosition(0);
            // The second parse records where parsing stopped. Ten valid date characters followed
            // by "x" leave the index at 10, short of the length 11, so the string is rejected.
            format.parse(src, pos);
            if (pos.getIndex() != src.length()) {
                throw new ParseException(src, pos.getIndex());
            }
        } catch (ParseException e) {
            convertSuccess = false;
            e.printStackTrace();
        }
        return convertSuccess;
    }

    /**
     * 去掉前8个字符后做 Base64 解码
     */
    public static String decodeBase64Tail(String pathCrigin) {
        if (TextUtils.isEmpty(pathCrigin)) {
            return null;
        }
        // Input shorter than 8 characters makes substring throw StringIndexOutOfBoundsException.
        return CodecUtils.base64Decode(pathCrigin.substring(8));
    }
}
