package app.galmerio3;

/**
 * One of the per-fragment injector types that the fragment component (app.di.BaseEntryPoint)
 * implements. No fragment base casts its component to it, so it declares no inject method.
 */
public interface FragmentInjector {
}
