/*
 * Binds a tag chip in the post-writing screen. One text shows the tag name with a leading "#", and
 * another shows the tag's post count followed by the tag_count string. A click on the root emits a
 * TagClicked event with the tag name. Dirty bits are 1 for the item, 2 for the view model and 4
 * for a full rebind. executeBindings snapshots and clears them and rewrites the texts only for
 * bits 1 or 4.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.TextAdapters;
import app.bindings.ZenreRexTagBindingBase;
import app.callback.ClickListener;
import app.strings.Strings;

import com.vellenor.R;
import com.vellenor.data.remote.model.response.PostTagResponse;
import com.vellenor.ui.tagtalkpostwrite.ZenreRexPostWriteViewModel;

import pelvozo.ComposeEvent;
import pelvozo.PostTagItem;

public final class ZenreRexTagBinding extends ZenreRexTagBindingBase implements ClickListener.ClickHandler {

    public long mDirtyFlags = -1L;
    public final LinearLayoutCompat root;
    public final AppCompatTextView tagName;
    public final AppCompatTextView tagCount;
    public final ClickListener mCallback4;

    public ZenreRexTagBinding(DataBindingComponent bindingComponent, View view) {
        // All three views are mapped from binding tags, so no id table is passed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private ZenreRexTagBinding(DataBindingComponent bindingComponent, View view, Object[] v) {
        super(view, bindingComponent);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) v[0];
        this.root = linearLayoutCompat;
        linearLayoutCompat.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) v[1];
        this.tagName = appCompatTextView;
        appCompatTextView.setTag(null);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) v[2];
        this.tagCount = appCompatTextView2;
        appCompatTextView2.setTag(null);
        // Storing the binding under R.id.dataBinding lets the library retrieve it from the root
        // view.
        view.setTag(R.id.dataBinding, this);
        // The single callback id 1 is not examined by onClick.
        this.mCallback4 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (25 == i) {
            item = (PostTagItem) obj;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(25);
            requestRebind();
        } else if (56 != i) {
            return false;
        } else {
            viewModel = (ZenreRexPostWriteViewModel) obj;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(56);
            requestRebind();
        }
        return true;
    }

    @Override
    public final void onClick(int i) {
        // Both variables are read at click time, and a null view model, item or tag drops the
        // click.
        PostTagItem postTagItem = (PostTagItem) this.item;
        ZenreRexPostWriteViewModel viewModel = (ZenreRexPostWriteViewModel) this.viewModel;
        if (viewModel != null && postTagItem != null) {
            PostTagResponse tag = postTagItem.tag;
            if (tag != null) {
                String name = tag.getName();
                viewModel.events.emit(new ComposeEvent.TagClicked(name));
            }
        }
    }

    @Override
    public final void executeBindings() {
        String format;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PostTagItem postTagItem = (PostTagItem) item;
        String str = null;
        // Mask 5 is an item change or a full rebind; a view-model change alone needs no text
        // update.
        long j2 = 5 & j;
        if (j2 != 0) {
            PostTagResponse tag;
            if (postTagItem != null) {
                tag = postTagItem.tag;
            } else {
                tag = null;
            }
            int i;
            if (tag != null) {
                str = tag.getName();
                i = tag.getPostCount();
            } else {
                // Without a tag, the count is 0 and the name stays null before the prefix is
                // added.
                i = 0;
            }
            str = Strings.concat("#", str);
            // The count is joined directly to the resource string with no separator. For example,
            // postCount 12 gives "12" followed by the tag_count text.
            format = i + tagCount.getResources().getString(R.string.tag_count);
        } else {
            format = null;
        }
        // The callback object never changes, so it is attached only on a full rebind.
        if ((j & 4) != 0) {
            root.setOnClickListener(mCallback4);
        }
        if (j2 != 0) {
            TextAdapters.setText(tagName, str);
            TextAdapters.setText(tagCount, format);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is inside mask 5, so a full rebind also rewrites both texts.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
