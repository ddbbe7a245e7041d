package app.converter;

import com.vellenor.data.local.entity.Banner;

/**
 * Room conversion of the banner payload column; reading goes through BannerPayloadParser.
 */
public final class BannerPayloadConverter {

    public static Banner.BannerPayload toPayload(String value) {
        return BannerPayloadParser.INSTANCE.parseBannerPayload(value);
    }
}
