package hiltcore;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt's GeneratedComponentManager under the name the hand-kept Hilt classes use: an object that
 * hands out its generated component.
 */
public interface GeneratedComponent extends GeneratedComponentManager<Object> {
}
