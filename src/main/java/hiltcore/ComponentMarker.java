package hiltcore;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Marks the hand-kept component classes as Hilt components, so that Hilt's entry points accept them.
 */
public interface ComponentMarker extends GeneratedComponent {
}
