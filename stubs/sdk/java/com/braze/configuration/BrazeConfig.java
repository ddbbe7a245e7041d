// Stand-in for com.braze.configuration.BrazeConfig (Braze Android SDK 17-20; not served). Called members only.
package com.braze.configuration;

/**
 * Copies every builder value into a public final field with no checks, so a setter that is never
 * called leaves its field null, false or 0, whereas Braze keeps such options unset so that its own
 * defaults and resource values apply.
 */
public class BrazeConfig {
    public final String apiKey;
    public final String customEndpoint;
    public final boolean firebaseCloudMessagingRegistrationEnabled;
    public final String defaultNotificationChannelName;
    public final String defaultNotificationChannelDescription;
    public final String firebaseCloudMessagingSenderIdKey;
    public final int sessionTimeout;
    public final boolean handlePushDeepLinksAutomatically;
    public final boolean pushDeepLinkBackStackActivityEnabled;
    public final int defaultNotificationAccentColor;
    public final String smallNotificationIcon;
    public final String largeNotificationIcon;

    BrazeConfig(Builder b) {
        apiKey = b.apiKey;
        customEndpoint = b.customEndpoint;
        firebaseCloudMessagingRegistrationEnabled = b.firebaseCloudMessagingRegistrationEnabled;
        defaultNotificationChannelName = b.defaultNotificationChannelName;
        defaultNotificationChannelDescription = b.defaultNotificationChannelDescription;
        firebaseCloudMessagingSenderIdKey = b.firebaseCloudMessagingSenderIdKey;
        sessionTimeout = b.sessionTimeout;
        handlePushDeepLinksAutomatically = b.handlePushDeepLinksAutomatically;
        pushDeepLinkBackStackActivityEnabled = b.pushDeepLinkBackStackActivityEnabled;
        defaultNotificationAccentColor = b.defaultNotificationAccentColor;
        smallNotificationIcon = b.smallNotificationIcon;
        largeNotificationIcon = b.largeNotificationIcon;
    }

    public static class Builder {
        String apiKey;
        String customEndpoint;
        boolean firebaseCloudMessagingRegistrationEnabled;
        String defaultNotificationChannelName;
        String defaultNotificationChannelDescription;
        String firebaseCloudMessagingSenderIdKey;
        int sessionTimeout;
        boolean handlePushDeepLinksAutomatically;
        boolean pushDeepLinkBackStackActivityEnabled;
        int defaultNotificationAccentColor;
        String smallNotificationIcon;
        String largeNotificationIcon;

        public Builder setApiKey(String v) { apiKey = v; return this; }
        public Builder setCustomEndpoint(String v) { customEndpoint = v; return this; }
        public Builder setIsFirebaseCloudMessagingRegistrationEnabled(boolean v) { firebaseCloudMessagingRegistrationEnabled = v; return this; }
        public Builder setDefaultNotificationChannelName(String v) { defaultNotificationChannelName = v; return this; }
        public Builder setDefaultNotificationChannelDescription(String v) { defaultNotificationChannelDescription = v; return this; }
        public Builder setFirebaseCloudMessagingSenderIdKey(String v) { firebaseCloudMessagingSenderIdKey = v; return this; }
        public Builder setSessionTimeout(int v) { sessionTimeout = v; return this; }
        public Builder setHandlePushDeepLinksAutomatically(boolean v) { handlePushDeepLinksAutomatically = v; return this; }
        public Builder setPushDeepLinkBackStackActivityEnabled(boolean v) { pushDeepLinkBackStackActivityEnabled = v; return this; }
        public Builder setDefaultNotificationAccentColor(int v) { defaultNotificationAccentColor = v; return this; }
        public Builder setSmallNotificationIcon(String v) { smallNotificationIcon = v; return this; }
        public Builder setLargeNotificationIcon(String v) { largeNotificationIcon = v; return this; }

        public BrazeConfig build() {
            return new BrazeConfig(this);
        }
    }
}
