// Stand-in for com.appboy.enums.Channel (Braze Android SDK; not served): the channel a Braze deep link came from.
package com.appboy.enums;

public enum Channel {
    PUSH, INAPP_MESSAGE, NEWS_FEED, CONTENT_CARD, UNKNOWN
}
