// Stand-in for the Google Mobile Ads API (com.google.android.gms:play-services-ads-api, which play-services-ads 25.5.0
// needs and the registry does not serve). Called members only; no ad server is reached, so every load fails with
// a network error, delivered later on the main thread as the real SDK does.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public String getDomain() { return domain; }

    @Override
    public String toString() {
        return "AdError(code=" + code + ", message=" + message + ", domain=" + domain + ")";
    }
}
