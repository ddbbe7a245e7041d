/*
 * Binds a recommended-title label item to two text views, running its mainText and subText through
 * TextHighlighter.highlightEmTags first. A stores the item under id 25 and sets bit 1; s assigns
 * bit 4 and calls x. n takes and clears the flags under the lock and rebinds both texts when bit 1
 * or 4 is set, and r reports whether any bit is pending.
 */
package app.databinding;

import android.text.SpannableString;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.vellenor.R;
import com.vellenor.ui.episode.EpisodeViewModel;

import app.episode.DetailItem;
import app.extensions.TextHighlighter;

public final class EpisodeBinding8 extends ContentBinding {

    public long dirtyFlags;

    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    public EpisodeBinding8(androidx.databinding.c_2 bindingComponent, View root) {
        this(bindingComponent, root, EpisodeBinding8.u(bindingComponent, root, 3, null, null));
    }

    private EpisodeBinding8(androidx.databinding.c_2 bindingComponent, View root, Object[] objects) {
        super(root, bindingComponent);
        dirtyFlags = -1L;
        ((LinearLayoutCompat) objects[0]).setTag(null);
        titleText = (AppCompatTextView) objects[1];
        titleText.setTag(null);
        subtitleText = (AppCompatTextView) objects[2];
        subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs s last, so bit 4 is set before any item arrives; a pass of n without an item binds
        // both texts as null.
        s();
    }

    @Override
    public final boolean A(int variableId, Object variable) {
        boolean handled = true;
        if (25 == variableId) {
            content = (DetailItem.RecommendedTitleLabelItem) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            k(25);
            x();
        } else if (56 == variableId) {
            final EpisodeViewModel viewModel = (EpisodeViewModel) variable;
        } else {
            // Ids other than 25 and 56 return false.
            handled = false;
        }
        return handled;
    }

    @Override
    public final void n() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final DetailItem.RecommendedTitleLabelItem content = this.content;
        SpannableString subText = null;
        SpannableString mainText = null;
        // Both bit 1 and bit 4 lead here, since 5 is 1 | 4; with no content the texts stay null
        // and both views are set to null.
        if ((dirtyFlags & 5L) != 0L && content != null) {
            subText = TextHighlighter.highlightEmTags(content.subText);
            mainText = TextHighlighter.highlightEmTags(content.mainText);
        }
        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(titleText, mainText);
            TextViewBindingAdapter.setText(subtitleText, subText);
        }
    }

    @Override
    public final boolean r() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void s() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        x();
    }

    @Override
    public final boolean v(int index, int id, Object obj) {
        return false;
    }
}
