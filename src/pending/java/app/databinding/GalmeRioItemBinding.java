/*
 * Binds one post-tag row in a tag search list: the tag name, run through Strings.withPrefix with
 * "#", goes to the title, and a compact post count fills a formatted count text. A click on the
 * row passes the tag name to the view model. A sets the item (bit 1) or the view model (bit 2); n
 * snapshots and clears dirtyFlags under the lock and applies the views; s resets to the initial
 * bit 4 and schedules a pass. The click handler reads the current item and view model at click
 * time, not values captured at bind time.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.extensions.TextFormatter;
import app.zenrerex.search.SearchListItem2;
import callback.ClickListener;
import com.vellenor.data.remote.model.response.PostTagResponse;
import com.vellenor.ui.galmerio.ZenreRexIntegratedSearchViewModel;
import textutil.Strings;

import java.util.Arrays;

public final class GalmeRioItemBinding extends GalmeRioBinding10 implements ClickListener.ClickHandler {

    // Bits: 1 = item, 2 = view model, 4 = initial binding
    public long dirtyFlags;
    public final ClickListener clickCallback;
    public final ConstraintLayout rootLayout;

    public GalmeRioItemBinding(DataBindingComponent component, View root) {
        // Three slots with no include or id tables: 0 the root, 1 and 2 the two text views handed
        // to the superclass.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }

    // Receives the views mapped from the layout, indexed by binding position
    private GalmeRioItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        // All bits stay set until s below narrows the mask to the initial bit 4.
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        titleText.setTag(null);
        countText.setTag(null);
        root.setTag(com.vellenor.R.id.dataBinding, this);
        // Created once here; n attaches it to the row only on a pass that carries the initial bit.
        clickCallback = new ClickListener(this, 1);
        s();
    }

    @Override
    public final boolean A(int fieldId, Object object) {
        // Id 25 is the item and 56 the view model; other ids return false, so the caller knows
        // this layout lacks them.
        if (25 == fieldId) {
            searchItem = (SearchListItem2.PostTagItem) object;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            k(25);
            x();
        } else if (56 == fieldId) {
            viewModel = (ZenreRexIntegratedSearchViewModel) object;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            k(56);
            x();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void onClick(int index) {
        SearchListItem2.PostTagItem postTagItem = searchItem;
        ZenreRexIntegratedSearchViewModel viewModel = GalmeRioItemBinding.this.viewModel;
        // Each check runs only if the previous one passed, so a missing view model, item or
        // postTags makes the click do nothing.
        boolean postTagsNotNull = (viewModel != null);
        if (postTagsNotNull) {
            postTagsNotNull = (postTagItem != null);
            if (postTagsNotNull) {
                postTagsNotNull = (postTagItem.postTags != null);
            }
        }
        if (postTagsNotNull) {
            String name = postTagItem.postTags.getName();
            viewModel.onSearchPostTagClicked(name);
        }
    }

    @Override
    public final void n() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        SearchListItem2.PostTagItem postTagItem = searchItem;
        String title = null;
        int postCount = 0;
        // Mask 5 is the item bit 1 plus the initial bit 4; the view model bit 2 is left out
        // because only onClick uses the view model.
        if ((5L & flags) != 0L) {
            String name = null;
            PostTagResponse postTags = null;
            if (postTagItem != null) {
                postTags = postTagItem.postTags;
            }
            if (postTags != null) {
                name = postTags.getName();
                // postCount stays 0 when the item or its postTags is null, so the count text is
                // still formatted with 0.
                postCount = postTags.getPostCount();
            }
            title = Strings.withPrefix("#", name);
        }
        if ((flags & 4L) != 0L) {
            // Attached on the initial pass only; the same listener object serves every later item.
            rootLayout.setOnClickListener(clickCallback);
        }
        if ((flags & 5L) != 0L) {
            s3.c_2.a(titleText, title);
            AppCompatTextView textView = countText;
            String string = textView.getContext().getString(com.vellenor.R.string.zenrerex_search_post_count_desc);
            // The resource string is used as a format pattern with one argument, the compact form
            // of postCount.
            String postCountText = String.format(string, Arrays.copyOf(new Object[]{TextFormatter.formatCompact(postCount)}, 1));
            textView.setText(postCountText);
        }
    }

    @Override
    public final boolean r() {
        synchronized (this) {
            // True while any bit is pending; no child bindings are checked.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void s() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        x();
    }

    @Override
    public final boolean v(int localFieldId, int fieldId, Object object) {
        // Returns false for every slot since nothing is observed.
        return false;
    }
}
