package app.di;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

import hiltcontext.ContextUtils;

import hiltcore.ComponentMarker;

/**
 * Application-level component contract: application injection plus entry points for the context
 * fix and retained and service builders.
 */
public abstract class BaseSignInHost implements ApplicationInjector, ContextUtils.GetContextFixEntryPoint, ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, ComponentMarker {
}
