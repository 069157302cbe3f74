package ly.img.android.pesdk.utils;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

/**
 * The units of DurationFormatter, largest first, each with its short name. A millisecond part is
 * shown as a fraction of a second.
 */
public enum DurationConverter {
    DAYS(TimeUnit.DAYS, "d"),
    HOURS(TimeUnit.HOURS, "h"),
    MINUTES(TimeUnit.MINUTES, "m"),
    SECONDS(TimeUnit.SECONDS, "s"),
    MILLISECONDS(TimeUnit.MILLISECONDS, "ms"),
    MICROSECONDS(TimeUnit.MICROSECONDS, "us"),
    NANOSECONDS(TimeUnit.NANOSECONDS, "ns");

    public static final DurationConverter LARGEST = DAYS;
    public static final DurationConverter DEFAULT = SECONDS;
    public final TimeUnit timeUnit;
    public final String shortName;

    DurationConverter(TimeUnit timeUnit, String shortName) {
        this.timeUnit = timeUnit;
        this.shortName = shortName;
    }

    public String format(long amount) {
        return amount + shortName;
    }

    public boolean showAsFraction(long amount) {
        return this == MILLISECONDS;
    }

    /** amount, counted in unit, as a decimal number of this unit: 1500 ms give 1.5s. */
    public String formatFraction(long amount, TimeUnit unit) {
        double value = (double) amount / unit.convert(1, timeUnit);
        return ((DecimalFormat) DurationFormatter.durationFormatter.getValue()).format(value) + shortName;
    }
}
