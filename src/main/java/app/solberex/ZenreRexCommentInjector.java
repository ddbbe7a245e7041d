package app.solberex;

import com.vellenor.ui.tagtalkcomment.ZenreRexCommentFragment;

/**
 * Injection entry point this component must expose for ZenreRexCommentFragment.
 */
public interface ZenreRexCommentInjector {
    void inject(ZenreRexCommentFragment fragment);
}
