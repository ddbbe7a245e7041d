package collections;

/**
 * Size limit of the immutable hash collections the components build (the largest table size, a
 * power of two).
 */
public final class CapacityLimits {
    public static final int maxSize = 1 << 30;
}
