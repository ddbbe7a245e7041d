package app.signup6;

/**
 * One of the per-fragment injector types that the fragment component (app.di.BaseEntryPoint)
 * implements. No fragment base of the sign-in/sign-up/password/sign-out part casts its component
 * to it, so it declares no inject method.
 */
public interface FragmentInjector {
}
