package app.di;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

import hiltcomponents.RetainedComponent;

import hiltcore.ComponentMarker;

/**
 * Retained component contract, with entry points for building activity components and reading the
 * retained lifecycle.
 */
public abstract class BaseComponentActivity implements RetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, ComponentMarker {
}
