/*
 * Converts between java.time values and ISO-8601 text. Each public method, instance or static,
 * delegates to one of toLocalDateTime, fromLocalDateTime, toZonedDateTime or fromZonedDateTime, so
 * a format change touches only those four.
 */
package datetime;

import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Room column conversions for dates: LocalDateTime as ISO local text, ZonedDateTime as ISO zoned
 * text (the same forms the app's Gson adapters write). A null value or column stays null.
 */
public final class DateTimeConverter {

    public LocalDateTime parseLocalDateTime(String value) {
        return toLocalDateTime(value);
    }

    public String formatLocalDateTime(LocalDateTime value) {
        return fromLocalDateTime(value);
    }

    public String formatZonedDateTime(ZonedDateTime value) {
        return fromZonedDateTime(value);
    }

    public static LocalDateTime parseForLocalDateTime(String value) {
        return toLocalDateTime(value);
    }

    public static LocalDateTime toLocalDateTime(String value) {
        // Accepts text like yyyy-MM-ddTHH:mm, with optional seconds and fraction. Text carrying an
        // offset or zone, or malformed text, throws DateTimeParseException.
        return value == null ? null : LocalDateTime.parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    public static String fromLocalDateTime(LocalDateTime value) {
        // Seconds are always written and a fraction only when it is nonzero, so the text parses
        // back through toLocalDateTime to an equal value.
        return value == null ? null : DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(value);
    }

    public static String format(LocalDateTime value) {
        return fromLocalDateTime(value);
    }

    public static ZonedDateTime toZonedDateTime(String value) {
        return value == null ? null : ZonedDateTime.parse(value, DateTimeFormatter.ISO_ZONED_DATE_TIME);
    }

    public static ZonedDateTime parseDateTime(String value) {
        return toZonedDateTime(value);
    }

    public static ZonedDateTime parse(String value) {
        return toZonedDateTime(value);
    }

    public static String fromZonedDateTime(ZonedDateTime value) {
        // Writes the offset and, for a region zone, its id in square brackets, which
        // toZonedDateTime reads back.
        return value == null ? null : DateTimeFormatter.ISO_ZONED_DATE_TIME.format(value);
    }

    /**
     * Overloads format(LocalDateTime), so a bare null argument is ambiguous in Java and needs a
     * cast.
     */
    public static String format(ZonedDateTime value) {
        return fromZonedDateTime(value);
    }

    public static String formatDateTime(ZonedDateTime value) {
        return fromZonedDateTime(value);
    }
}
