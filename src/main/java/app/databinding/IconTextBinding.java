/*
 * Abstract binding base holding an icon view, a divider view and a text view, plus a
 * FeedItem.PostListEmpty listener slot for subclasses to fill.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.feed.model.FeedItem;

public abstract class IconTextBinding extends ViewDataBinding {

    public FeedItem.PostListEmpty listener;

    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final View dividerView;
    public final AppCompatTextView textView;

    public IconTextBinding(Object obj, View view, androidx.appcompat.widget.AppCompatImageView iconView, View dividerView, AppCompatTextView textView) {
        // Zero observable fields are tracked for this layout.
        super(obj, view, 0);
        this.iconView = iconView;
        this.dividerView = dividerView;
        this.textView = textView;
    }
}
