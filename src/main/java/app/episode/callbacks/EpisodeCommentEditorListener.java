/*
 * On an editor action, simulates a click on the fragment binding's titleText, but only when the
 * IME action is send and the trimmed text is not empty.
 */
package app.episode.callbacks;

import android.view.KeyEvent;
import android.widget.TextView;

import com.vellenor.ui.episode.EpisodeFragment;

import databinding.EpisodeBinding;

public final class EpisodeCommentEditorListener implements TextView.OnEditorActionListener {
    public final EpisodeFragment fragment;


    public EpisodeCommentEditorListener(EpisodeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        EpisodeFragment episodeFragment = this.fragment;
        int defaultIndex = EpisodeFragment.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(episodeFragment, "this$0");
        CharSequence text = v.getText();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "v.text");
        // Action 4 is the IME "send" action; only send non-blank text
        if (kotlin.text.StringsKt.trim(text).length() > 0 && actionId == 4) {
            ((EpisodeBinding) episodeFragment.getBinding()).titleText.performClick();
        }
        // Returning true consumes every editor action, including ignored ones, so the IME's
        // default handling for them does not run.
        return true;
    }
}
