package app.di;

import app.service.ServiceInjector;

import hiltcore.ComponentMarker;

/**
 * Component contract whose only entry point besides the marker is the service injector.
 */
public abstract class BaseEntryHolder implements ServiceInjector, ComponentMarker {
}
