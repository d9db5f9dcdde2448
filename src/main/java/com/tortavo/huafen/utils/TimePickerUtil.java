/*
 * Builds a year-month or year-month-day TimePickerView and caches it per instance, plus static
 * helpers that return Calendar bounds relative to the current time. All three builders share the
 * dataTimePicker field. Whichever of getInstance, getRangeYM or getRangeYMD runs first fixes the
 * range, the columns and the listener, and later calls on the same object return that picker and
 * ignore their arguments. The static helpers set fields through lenient Calendar.set, so negative
 * month indexes roll into the previous year.
 */
package com.tortavo.huafen.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.bigkoo.pickerview.TimePickerView;
import com.tortavo.huafen.common.UserInfoManager;

import java.util.Calendar;

public class TimePickerUtil {
    /**
     * Built lazily and never reset, so one TimePickerUtil holds at most one picker.
     */
    private TimePickerView dataTimePicker;
    public TimePickerUtil() {
    }

    /**
     * Shows only year and month columns. getStartDate and getEndDate normally both fall on day 1
     * of the current month, so the selectable range is just this month, which is also the initial
     * selection.
     */
    public TimePickerView getInstance(Context context, TimePickerView.OnTimeSelectListener listener) {
        if (dataTimePicker == null) {
            dataTimePicker = new TimePickerView.Builder(context, listener)
                    .setDate(getEndDate())
                    .setRangDate(getStartDate(), getEndDate())// 起始终止年月日设定
                    .setType(new boolean[]{true, true, false, false, false, false}).isCenterLabel(false)// 是否只显示中间选中项的label
                    .setDividerColor(Color.WHITE)
                    .setBgColor(Color.WHITE)
                    .setTitleBgColor(Color.WHITE)
                    .setTitleColor(Color.WHITE)
                    .setContentSize(20)
                    .setCancelColor(Color.parseColor("#2997EB"))
                    .setSubmitColor(Color.parseColor("#2997EB"))
                    .setTextColorCenter(Color.parseColor("#333333"))
                    .setBackgroundId(0x66000000)
                    .build();
        }
        Log.d("dataTimePicker", dataTimePicker.toString());
        return dataTimePicker;
    }

    /**
     * Uses the caller's bounds, but the initial selection is still getEndDate, day 1 of the
     * current month.
     */
    public TimePickerView getRangeYM(Context context, TimePickerView.OnTimeSelectListener listener, Calendar startDate, Calendar endDate) {
        if (dataTimePicker == null) {
            dataTimePicker = new TimePickerView.Builder(context, listener)
                    .setDate(getEndDate())
                    .setRangDate(startDate, endDate)// 起始终止年月日设定
                    .setType(new boolean[]{true, true, false, false, false, false}).isCenterLabel(false)// 是否只显示中间选中项的label
                    .setDividerColor(Color.WHITE)
                    .setBgColor(Color.WHITE)
                    .setTitleBgColor(Color.WHITE)
                    .setTitleColor(Color.WHITE)
                    .setContentSize(20)
                    .setCancelColor(Color.parseColor("#2997EB"))
                    .setSubmitColor(Color.parseColor("#2997EB"))
                    .setTextColorCenter(Color.parseColor("#333333"))
                    .setBackgroundId(0x66000000)
                    .build();
        }
        Log.d("dataTimePicker", dataTimePicker.toString());
        return dataTimePicker;
    }

    /**
     * Same as getRangeYM with the day column enabled by the third true in the type array.
     */
    public TimePickerView getRangeYMD(Context context, TimePickerView.OnTimeSelectListener listener, Calendar startDate, Calendar endDate) {
        if (dataTimePicker == null) {
            dataTimePicker = new TimePickerView.Builder(context, listener)
                    .setDate(getEndDate())
                    .setRangDate(startDate, endDate)// 起始终止年月日设定
                    .setType(new boolean[]{true, true, true, false, false, false}).isCenterLabel(false)// 是否只显示中间选中项的label
                    .setDividerColor(Color.WHITE)
                    .setBgColor(Color.WHITE)
                    .setTitleBgColor(Color.WHITE)
                    .setTitleColor(Color.WHITE)
                    .setContentSize(20)
                    .setCancelColor(Color.parseColor("#2997EB"))
                    .setSubmitColor(Color.parseColor("#2997EB"))
                    .setTextColorCenter(Color.parseColor("#333333"))
                    .setBackgroundId(0x66000000)
                    .build();
        }
        Log.d("dataTimePicker", dataTimePicker.toString());
        return dataTimePicker;
    }

    /**
     * Returns day 1 of the current month. Calendar.set(y, m, d) does not clear the time of day, so
     * the current hours and minutes are kept.
     */
    public static Calendar getStartDate() {
        Calendar calendarStart = Calendar.getInstance();
        long currentTime = calendarStart.getTimeInMillis();
        if (UserInfoManager.getInstanse() != null) {
            UserInfoManager.getInstanse().getUserInfo();
        }
        calendarStart.setTimeInMillis(currentTime);
        int year, month;
        year = calendarStart.get(Calendar.YEAR);
        month = calendarStart.get(Calendar.MONTH) + 1;
        Calendar dateStart = Calendar.getInstance();
        dateStart.set(year, month - 1, 1);
        return dateStart;
    }

    /**
     *  查询近期三个月的数据
     */
    public static Calendar getNearThreeMonthDate() {
        // month is 1-based but passed as a 0-based index, so the result is two calendar months
        // back: on May 15 it is March 15. If the target month is shorter, lenient rollover
        // applies, so April 30 gives February 30, which rolls into early March.
        Calendar calendarStart = Calendar.getInstance();
        long currentTime = calendarStart.getTimeInMillis();
        calendarStart.setTimeInMillis(currentTime);

        int year, month,day;
        year = calendarStart.get(Calendar.YEAR);
        month = calendarStart.get(Calendar.MONTH) + 1;
        day = calendarStart.get(Calendar.DATE) ;
        Calendar dateStart = Calendar.getInstance();
        dateStart.set(year, month - 3, day);
        return dateStart;
    }

    /**
     *  查询近期半年的数据
     */
    public static Calendar getHalfYearDate() {
        // The same 1-based offset makes May give index -1, so the result is December 1 of the
        // previous year.
        Calendar calendarStart = Calendar.getInstance();
        long currentTime = calendarStart.getTimeInMillis();
        calendarStart.setTimeInMillis(currentTime);

        int year, month;
        year = calendarStart.get(Calendar.YEAR);
        month = calendarStart.get(Calendar.MONTH) + 1;
        Calendar dateStart = Calendar.getInstance();
        dateStart.set(year, month - 6, 1);
        return dateStart;
    }

    /**
     * 四个月日期
     */

    public static Calendar getFourMonthDate() {
        // On any day in May this gives February 1; the time of day stays at the current time.
        Calendar calendarStart = Calendar.getInstance();
        long currentTime = calendarStart.getTimeInMillis();
        calendarStart.setTimeInMillis(currentTime);

        int year, month;
        year = calendarStart.get(Calendar.YEAR);
        month = calendarStart.get(Calendar.MONTH) + 1;
        Calendar dateStart = Calendar.getInstance();
        dateStart.set(year, month - 4, 1);
        return dateStart;
    }
    /**
     * Normally returns day 1 of the current month. Only if a later Calendar.getInstance() reading
     * is earlier than currentTime does it return December of the later of the two years read.
     */
    public static Calendar getEndDate() {
        Calendar calendarStart = Calendar.getInstance();
        long currentTime = calendarStart.getTimeInMillis();
        if (UserInfoManager.getInstanse() != null) {
            UserInfoManager.getInstanse().getUserInfo();
        }
        calendarStart.setTimeInMillis(currentTime);
        int year=calendarStart.get(Calendar.YEAR);
        int  year2= Calendar.getInstance().get(Calendar.YEAR);
        int month =Calendar.getInstance().get(Calendar.MONTH)+1;
        if (Calendar.getInstance().getTimeInMillis()< currentTime) {
           if (year2<year){year2=year;}
           month=12;
        }
        Calendar dateStart = Calendar.getInstance();
        dateStart.set(year2, month - 1, 1);
        return dateStart;
    }

}
