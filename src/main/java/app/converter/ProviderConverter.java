package app.converter;

/**
 * Room converter holder for the sign-in provider column; the DAO stores the enum by name.
 */
public final class ProviderConverter {
}
