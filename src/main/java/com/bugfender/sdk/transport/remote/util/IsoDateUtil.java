/*
 * Formats Dates as ISO 8601 strings and parses them back using fixed-width fields instead of a
 * pattern formatter. format writes year, month, day, hour, minute, second, optional milliseconds,
 * and then either Z or a ±hh:mm offset. parse reads the same layout at fixed positions, resolves
 * the zone through TimeZone and rebuilds the instant with a non-lenient GregorianCalendar. Every
 * parse failure leaves parse as an IllegalArgumentException that includes the input.
 */
package com.bugfender.sdk.transport.remote.util;

import com.taltedex.Native;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

class IsoDateUtil {

    private static final String defaultTag = Native.a("00000e2e74bc3bd9a7a6ba33af5a91604c4a4ae3");
    private static final TimeZone defaultZone = TimeZone.getTimeZone(Native.a("00000e2e74bc3bd9a7a6ba33af5a91604c4a4ae3"));

    /**
     * Parses s[start, end) as a non-negative decimal. The total is built as a negative and negated
     * at the end, so digits "123" go -1, -12, -123 and return 123. An empty range returns 0, and
     * any non-digit throws NumberFormatException.
     */
    private static int parseDigits(String s, int start, int end) {
        if (start < 0 || end > s.length() || start > end) {
            throw new NumberFormatException(s);
        }
        int result = 0;
        String msg = Native.a("00000e2f6b6dacaa03f4900e533d74eab31c7a7d9b3af74f18af30331fbddab53bf53fe4");
        if (start < end){
            int digit = Character.digit(s.charAt(start++), 10);
            if (digit < 0) {
                throw new NumberFormatException(msg + s);
            }
            result = -digit;
        }
        while (start < end) {
            int digit = Character.digit(s.charAt(start++), 10);
            if (digit < 0) {
                throw new NumberFormatException(msg + s);
            }
            result = result * 10 - digit;
        }
        return -result;
    }

    
    /**
     * Uses the default zone and no milliseconds.
     */
    public static String format(Date date) {
        return format(date, false, defaultZone);
    }

    public static String format(Date date, boolean millis) {
        return format(date, millis, defaultZone);
    }

    public static String format(Date date, boolean millis, TimeZone tz) {
        Calendar calendar = new GregorianCalendar(tz, Locale.US);
        calendar.setTime(date);
        // The capacity is only a starting size: 19 characters plus 4 for ".sss". The suffix size
        // comes from the raw offset, while the output uses the actual offset, so a mismatch only
        // makes the builder grow.
        int capacity = "yyyy-MM-ddThh:mm:ss".length() + (millis ? ".sss".length() : 0);
        capacity += tz.getRawOffset() == 0 ? "Z".length() : "+hh:mm".length();
        StringBuilder sb = new StringBuilder(capacity);
        appendPadded(sb, calendar.get(Calendar.YEAR), 4);
        sb.append('-');
        appendPadded(sb, calendar.get(Calendar.MONTH) + 1, 2);
        sb.append('-');
        appendPadded(sb, calendar.get(Calendar.DAY_OF_MONTH), 2);
        sb.append('T');
        appendPadded(sb, calendar.get(Calendar.HOUR_OF_DAY), 2);
        sb.append(':');
        appendPadded(sb, calendar.get(Calendar.MINUTE), 2);
        sb.append(':');
        appendPadded(sb, calendar.get(Calendar.SECOND), 2);
        if (millis) {
            sb.append('.');
            appendPadded(sb, calendar.get(Calendar.MILLISECOND), 3);
        }
        // Taking the offset at this instant includes daylight saving, unlike the raw offset.
        int offset = tz.getOffset(calendar.getTimeInMillis());
        if (offset != 0) {
            // The offset is converted to whole minutes and then split. For example, -19800000 ms
            // is -330 minutes, giving hours 5, minutes 30 and the sign '-', written as "-05:30".
            int hours = Math.abs((offset / (60 * 1000)) / 60);
            int minutes = Math.abs((offset / (60 * 1000)) % 60);
            sb.append(offset < 0 ? '-' : '+');
            appendPadded(sb, hours, 2);
            sb.append(':');
            appendPadded(sb, minutes, 2);
        } else {
            sb.append('Z');
        }
        return sb.toString();
    }

   
    /**
     * Reads yyyy-MM-ddTHH:mm:ss, then optional .SSS, then Z or a signed offset. Java evaluates
     * arguments left to right, so each call gets the old index as start and the advanced index as
     * end.
     */
    public static Date parse(String date) {
        String msg = Native.a("00000e30074e90035c909564324b3ca5772b66c295b938b6e7398ea0613e505d9186b3a2");
        try {
            int index = 0;
            int year = parseDigits(date, index, index += 4);
            expectChar(date, index++, '-');
            int month = parseDigits(date, index, index += 2);
            expectChar(date, index++, '-');
            int day = parseDigits(date, index, index += 2);
            expectChar(date, index++, 'T');
            int hour = parseDigits(date, index, index += 2);
            expectChar(date, index++, ':');
            int minute = parseDigits(date, index, index += 2);
            expectChar(date, index++, ':');
            int seconds = parseDigits(date, index, index += 2);
            int millis = 0;
            // Milliseconds are read only when the character after the seconds is '.'. A string
            // that ends right after the seconds throws StringIndexOutOfBoundsException here, which
            // the IndexOutOfBounds catch handles.
            if (date.charAt(index) == '.') {
                expectChar(date, index++, '.');
                millis = parseDigits(date, index, index += 3);
            }
            char tzSign = date.charAt(index);
            String timeZoneId = Native.a("00000e2e74bc3bd9a7a6ba33af5a91604c4a4ae3");
            switch (tzSign) {
            case 'Z':
                break;
            case '+':
            case '-':
                // The whole remainder, for example "+05:30", is appended to the base id.
                timeZoneId += date.substring(index);
                break;
            default:
                String msg2 = Native.a("00000e31ea3f1f059228f27c81a68d7d6bea6733b545c978269738b302682b28ae166608") + tzSign;
                throw new IndexOutOfBoundsException(msg2);
            }
            TimeZone timeZone = TimeZone.getTimeZone(timeZoneId);
            // TimeZone.getTimeZone returns a fallback zone for ids it does not recognize. Any id
            // that does not come back unchanged is therefore rejected.
            if (!timeZone.getID().equals(timeZoneId)) {
                throw new IndexOutOfBoundsException();
            }
            Calendar calendar = new GregorianCalendar(timeZone);
            // With leniency off, out-of-range values such as month 13 or hour 25 throw
            // IllegalArgumentException at getTime instead of rolling over.
            calendar.setLenient(false);
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, seconds);
            calendar.set(Calendar.MILLISECOND, millis);
            return calendar.getTime();
        } catch (IndexOutOfBoundsException e) {
            throw new IllegalArgumentException(msg + date, e);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(msg + date, e);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException(msg + date, e);
        }
    }

    /**
     * Throws IndexOutOfBoundsException so that parse's existing catch converts a wrong separator
     * like any other malformed input.
     */
    private static void expectChar(String s, int index, char c) {
        char actual = s.charAt(index);
        if (actual != c) {
            String msg = Native.a("00000e3220b338026dfe141fe11d33f9c4fae39d") + c
                    + Native.a("00000e33ee83ac75bf28ffb0b93f7c21f33a036ed86a90bff5110b4bb08d6b1ae1c35bdd") + actual
                    + Native.a("0000021e7f2d21995aa1a77e8594503b3648ec8b");
            throw new IndexOutOfBoundsException(msg);
        }
    }

    
    /**
     * Left-pads with zeros and never truncates, so 7 with three digits gives "007" while 12345
     * with four stays "12345".
     */
    private static void appendPadded(StringBuilder sb, int value, int numDigits) {
        String number = Integer.toString(value);
        int offset = numDigits - number.length();
        for (; offset > 0; --offset) {
            sb.append('0');
        }
        sb.append(number);
    }

}
