/*
 * Each call builds a new SimpleDateFormat with a month-day, millisecond-time pattern.
 */
package app.logging

import java.text.SimpleDateFormat

object DateFormatFactory : () -> SimpleDateFormat by {
    SimpleDateFormat("MM-dd HH:mm:ss.SSS")
}
