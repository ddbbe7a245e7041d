/*
 * Hilt entry point that injects fields into a ZenreRexCommentFragment2.
 */
package app.zenrerex.comment;

public interface BindingFragmentInjector {
    void inject(ZenreRexCommentFragment2 zenreRexCommentFragment2);
}
