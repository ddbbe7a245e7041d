package app.converter;

import com.vellenor.data.local.entity.Creator;

import java.util.ArrayList;

/**
 * Room conversions for title columns; the creators column is read through CreatorListParser.
 */
public final class TitleTypeConverter {

    public static ArrayList<Creator> parseCreators(String value) {
        return CreatorListParser.INSTANCE.parseCreators(value);
    }
}
