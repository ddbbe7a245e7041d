// Stand-in for the Google Mobile Ads API (com.google.android.gms:play-services-ads-api, which play-services-ads 25.5.0
// needs and the registry does not serve). Called members only; no ad server is reached, so every load fails with
// a network error, delivered later on the main thread as the real SDK does.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
