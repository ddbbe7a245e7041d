/*
 * Abstract binding base that holds the chip group, divider and empty-text views of a layout, along
 * with the popular-tags item variable that a concrete subclass binds.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import app.feed.model.FeedItem;

public abstract class ChipGroupBinding2 extends ViewDataBinding {

    public FeedItem.PopularTags tagItem;

    public final com.google.android.material.chip.ChipGroup chipGroup;

    public final View divider;

    public final androidx.appcompat.widget.AppCompatTextView emptyText;

    public ChipGroupBinding2(Object _bindingComponent, View _root, ChipGroup chipGroup, View divider, AppCompatTextView emptyText) {
        // Passing 0 as the local field count means this base observes no fields for changes.
        super(_bindingComponent, _root, 0);
        this.chipGroup = chipGroup;
        this.divider = divider;
        this.emptyText = emptyText;
    }
}
