/*
 * Declares no views, only a recommended-title label item variable for a subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.episode.DetailItem;

public abstract class ContentBinding extends ViewDataBinding {
    public DetailItem.RecommendedTitleLabelItem item;

    public ContentBinding(View view, Object obj) {
        super(obj, view, 0);
    }
}
