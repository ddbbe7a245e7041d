/*
 * Service component type combining the service injector with the component marker.
 */
package app.di;

import app.service.ServiceInjector;

import dagger.hilt.android.components.ServiceComponent;

import hiltcore.ComponentMarker;

public abstract class BaseEntryHolder implements ServiceInjector, ServiceComponent, ComponentMarker {
}
