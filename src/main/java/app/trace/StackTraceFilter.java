/*
 * Takes stack trace elements and returns an array chosen by each implementation.
 */
package app.trace;

public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] elements);
}
