/*
 * Activity-level component type that combines the main activity injector with Hilt entry points
 * for default view model factories and fragment component builders; it adds no members of its own.
 */
package app.di;

import app.activity.MainActivityComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.components.ActivityComponent;

import hiltcore.ComponentMarker;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseActivity implements MainActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ActivityComponent, ComponentMarker {
}
