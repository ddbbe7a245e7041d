package app.comment3;

import app.commentreply.CommentReplyFragment;

/**
 * The reply screen's injector type, which the fragment component (app.di.BaseEntryPoint) implements.
 */
public interface FragmentInjector {

    void injectCommentReplyFragment(CommentReplyFragment fragment);

}
