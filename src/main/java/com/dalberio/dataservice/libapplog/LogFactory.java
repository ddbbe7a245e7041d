package com.dalberio.dataservice.libapplog;

/**
 * Logging endpoint.
 * To create a LogItem, use of these.
 * <p>
 * The timestamp of a LogItem is decided when it is created here.
 * To queue a created LogItem for sending, call {@link LogItem#send()}.
 * <p>
 * {@link LogFactory} is intended to be instanced and managed by {@link AppLog}.
 */
public class LogFactory {
    private final String LOGTYPE_VIEW = "View";
    private final String LOGTYPE_CLICK = "Click";
    private final String LOGTYPE_EVENT = "Event";

    private final AppLog logSender;

    public LogFactory(AppLog sender) {
        logSender = sender;
    }

    /**
     * The LogItem is built right away. Its session id, user fields and timestamp are therefore
     * fixed now, not when send() is called, and building one may itself start a new session.
     */
    public LogItem createClickLog(String screenName, String group, String event) {
        return new LogItem(logSender, screenName, LOGTYPE_CLICK, group, event);
    }

    public LogItem createEventLog(String screenName, String group, String event) {
        return new LogItem(logSender, screenName, LOGTYPE_EVENT, group, event);
    }

    public LogItem createViewLog(String screenName, String group, String event) {
        return new LogItem(logSender, screenName, LOGTYPE_VIEW, group, event);
    }


}
