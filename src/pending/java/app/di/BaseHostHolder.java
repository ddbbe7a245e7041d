package app.di;

import hiltcore.ComponentMarker;

import hiltlifecycle.ViewModelProviderFactory;

/**
 * Component contract exposing only the view-model provider factory entry point.
 */
public abstract class BaseHostHolder implements ViewModelProviderFactory.EntryPoint, ComponentMarker {
}
