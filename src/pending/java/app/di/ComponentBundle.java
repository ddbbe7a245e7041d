package app.di;

import hiltbuilders.ComponentBuilder;

/**
 * Holds an application component together with its singleton component implementation.
 */
public final class ComponentBundle implements ComponentBuilder {
    public final AppComponent component;
    public final SingletonComponentImpl module;

    public ComponentBundle(AppComponent component, SingletonComponentImpl module) {
        this.component = component;
        this.module = module;
    }
}
