/*
 * Formats dates with the pattern yyyy/MM/dd HH:mm in the default time zone. formatRelative turns a
 * date in that pattern into a short phrase from string resources when it falls on the current day.
 * Each call creates a new SimpleDateFormat, so no formatter is shared between threads.
 */
package com.brasanix.lib.android.cache;

import android.content.Context;

import com.brasanix.lib.android.R;
import com.brasanix.lib.android.text.format.ResourceFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateFormatter
{
    
    /**
     * 格式化当前时间
     * 
     * @return 当前时间
     */
    public static String formatNow()
    {
        
        final SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        return format.format(Calendar.getInstance().getTime());
    }
    
    /**
     * 格式化指定时间
     * 
     * @param time
     *            要格式化的时间
     * @return 指定时间
     */
    public static String formatTime(long time)
    {
        
        final SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        // time is milliseconds since the epoch; SimpleDateFormat formats a Number passed to it as
        // such a millisecond value.
        return format.format(time);
    }
    
    /**
     * 返回相对时间
     * 
     * @param dateStr
     *            要格式化的时间
     * @param context
     *            上下文
     * @return 相对指定时间
     */
    @SuppressWarnings("deprecation")
    public static String formatRelative(String dateStr, Context context)
    {
        
        final SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date date = null;
        
        try
        {
            // The input must match the pattern; unparsable text is returned unchanged.
            date = format.parse(dateStr);
        }
        catch (ParseException e)
        {
            return dateStr;
        }
        
        // A date on any other day falls through and is returned exactly as given.
        String relative = dateStr;
        final int year = date.getYear();
        final int month = date.getMonth();
        final int day = date.getDate();
        final int hour = date.getHours();
        final int minute = date.getMinutes();
        
        final Date now = new Date();
        // The deprecated getters are used on both sides, so the comparison is consistent; getYear
        // is the year minus 1900 for both dates.
        if (year == now.getYear() && month == now.getMonth()
                && day == now.getDate())
        {
            if (hour == now.getHours())
            {
                // Within the same hour the result is the minute difference: 14:05 checked at 14:20
                // gives 15.
                final int min = now.getMinutes() - minute;
                // Zero, or a negative value when the parsed minute is later than the current one,
                // gives the just-now string.
                if (min <= 0)
                {
                    relative = context.getResources().getString(R.string.mc_lib_just_now);
                }
                else
                {
                    relative = ResourceFormatter.formatString(
                            R.string.mc_lib_mins_interval,
                            new String[] { String.valueOf(min) }, context);
                }
            }
            else
            {
                // Across hours only the hour fields are subtracted, so 13:59 checked at 14:01
                // gives 1.
                relative = ResourceFormatter.formatString(
                        R.string.mc_lib_hours_interval,
                        new String[] { String.valueOf(now.getHours() - hour) },
                        context);
            }
        }
        
        return relative;
    }
    
}
