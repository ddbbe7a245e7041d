package app.di;

import app.activity.MainActivityComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import hiltcore.ComponentMarker;

import hiltlifecycle.HiltViewModelFactories;

/**
 * Activity-level component contract: the activity injector plus view-model and fragment-builder
 * entry points.
 */
public abstract class BaseActivity implements MainActivityComponent, HiltViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ComponentMarker {
}
