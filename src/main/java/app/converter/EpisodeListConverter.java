package app.converter;

/**
 * Room converter holder for the season episodes column; the DAO reads and writes it with the
 * EpisodeListType tokens.
 */
public final class EpisodeListConverter {
}
