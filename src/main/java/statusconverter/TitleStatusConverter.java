package statusconverter;

/**
 * Room converter holder for the title status column; the DAOs store the enum by name.
 */
public final class TitleStatusConverter {
}
