/*
 * Adapts DateFormat to a single shared formatter whose format and parse results come from
 * NativeCaller calls rather than the inherited calendar machinery. sharedInstance() builds the one
 * instance lazily. The private constructor fills DateFormat's protected calendar and numberFormat
 * fields with static objects created in the class initializer.
 */
package com.bugfender.sdk.transport.remote.util;

import com.taltedex.NativeCaller;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Formatter for ISO date Strings
 */

public class IsoDateFormat extends DateFormat {

    private static final long serialVersion = 1L;
    /**
     * Volatile is what makes the double-checked locking below work: a thread that sees a non-null
     * value also sees a fully constructed object.
     */
    private static volatile IsoDateFormat sharedInstance;
    private static Calendar sharedCalendar;
    private static NumberFormat sharedNumberFormat;

    static {
        sharedCalendar = new GregorianCalendar();
        sharedNumberFormat = new DecimalFormat();
    }

   
    private IsoDateFormat() {
        super();
        // These inherited fields are set so that DateFormat methods that read them, such as
        // getCalendar, get objects rather than null.
        this.numberFormat = sharedNumberFormat;
        this.calendar = sharedCalendar;
    }

    /**
     *
     * @return An instance of the formatter
     */
    public static IsoDateFormat sharedInstance() {
        if (sharedInstance == null) {
            synchronized (IsoDateFormat.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (sharedInstance == null) {
                    sharedInstance = new IsoDateFormat();
                }
            }
        }
        return sharedInstance;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer buffer, FieldPosition position) {
        NativeCaller caller = new NativeCaller();
        caller.setIndex(2343);
        // The caller's result is cast to String and appended; the FieldPosition is left untouched.
        buffer.append((String) caller.objectMethod(date, true));
        return buffer;
    }

    @Override
    public Date parse(String text, ParsePosition position) {
        NativeCaller caller = new NativeCaller();
        // DateFormat.parse(String) treats an index still at 0 as failure. For empty text the index
        // stays 0, so that overload throws ParseException.
        position.setIndex(text.length());
        caller.setIndex(2341);
        return (Date) caller.objectMethod(text);
    }

}
