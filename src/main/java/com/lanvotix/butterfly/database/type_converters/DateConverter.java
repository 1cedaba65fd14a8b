/*
 * Lets Room store Date values as millisecond Long timestamps, mapping a null on either side to the
 * epoch, 0 milliseconds.
 */
package com.lanvotix.butterfly.database.type_converters;

import androidx.room.TypeConverter;

import java.util.Date;

public class DateConverter {
    @TypeConverter
    public static Date toDate(Long timestamp) {
        return timestamp == null ? new Date(0L) : new Date(timestamp);
    }

    @TypeConverter
    public static Long toTimestamp(Date date) {
        return date == null ? new Date(0L).getTime() : date.getTime();
    }
}
