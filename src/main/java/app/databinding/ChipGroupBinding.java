/*
 * Abstract binding holder that keeps a chip group and a text view, and exposes a recent-post-tags
 * feed item as the model a concrete subclass binds into them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.feed.model.FeedItem;

import com.google.android.material.chip.ChipGroup;

public abstract class ChipGroupBinding extends BridgedBinding {
  public final ChipGroup chipGroup;

  public final TextView textView;

  public FeedItem.RecentPostTags model;

  public ChipGroupBinding(Object _bindingComponent, View _root, ChipGroup chipGroup,
      TextView textView) {
    super(_bindingComponent, _root, 0);
    this.chipGroup = chipGroup;
    this.textView = textView;
  }
}
