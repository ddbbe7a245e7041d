package app.converter;

/**
 * Room converter holder for the recommended title list column; the DAO reads and writes it with
 * the RecommendedTitleListType tokens.
 */
public final class RecommendedTitleListConverter {
}
