package app.signup7;

/**
 * Injector type for a child fragment, implemented by the fragment component
 * (app.di.BaseEntryPoint). No fragment base of the part casts its component to it, so it declares
 * no inject method.
 */
public interface ChildFragmentInjector {
}
