package hiltcore;

/**
 * Marks the hand-kept component classes; it declares nothing.
 */
public interface ComponentMarker {
}
