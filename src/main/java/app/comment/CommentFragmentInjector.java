/*
 * Lets the dependency component inject fields into a CommentFragment; attach casts the component
 * to it.
 */
package app.comment;

import com.vellenor.ui.comment.CommentFragment;

public interface CommentFragmentInjector {
    void inject(CommentFragment commentFragment);
}
