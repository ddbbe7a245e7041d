package app.converter;

import java.util.Collections;
import java.util.Map;

/**
 * Room conversion of a tracking-log column (a JSON object of strings) into a map; a NULL column
 * gives an empty map.
 */
public final class TrackingLogMapConverter {

    public static Map<String, String> parseStringMap(String value) {
        return value == null ? Collections.emptyMap() : StringMapParser.INSTANCE.parseStringMap(value);
    }

    public static Map<String, String> toMap(String value) {
        return parseStringMap(value);
    }
}
