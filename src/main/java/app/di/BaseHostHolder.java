/*
 * View model component type that exposes Hilt's view model factories entry point.
 */
package app.di;

import dagger.hilt.android.components.ViewModelComponent;

import hiltcore.ComponentMarker;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

public abstract class BaseHostHolder implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent, ComponentMarker {
}
