/*
 * Binds a comment-input row: a profile image URL is loaded into an image with a circular
 * comment-profile border, and a supplied click listener is attached to the name text. setVariable
 * accepts the listener, an ignored variable and the image URL, with a dirty bit for each of the
 * two it keeps. executeBindings applies only the parts whose bits, or the full-invalidation bit,
 * are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellenor.R;
import com.vellenor.widget.VellenorImageView;

import ui.binding.ViewBindingAdapters;

public final class CommentInputBinding extends ItemClickBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // The edit text and the line view are found by id only, in slots 3 and 4; the line view is
        // handed to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appCompatEditText, 3);
        sViewsWithIds.put(R.id.line, 4);
    }

    public CommentInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CommentInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (VellenorImageView) bindings[1]
            , (View) bindings[4]
            , (AppCompatTextView) bindings[2]
            );
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 click listener, 0x4 image URL, 0x8 full invalidation; no shown path sets
            // 0x2.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object handler) {
        switch(variableId)
        {
            case 39 :
                this.clickListener = (View.OnClickListener) handler;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(39);
                requestRebind();
                return true;
            case 3 :
                // accepted, but not bound to any view
                return true;
            case 37 :
                this.profileImageUrl = (String) handler;
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                notifyPropertyChanged(37);
                requestRebind();
                return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        String profileImageUrl = this.profileImageUrl;

        // Mask 0xc reloads the image on a URL change or a full invalidation; a listener-only
        // change (0x1) skips the reload.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapters.loadImage(this.imageView, profileImageUrl, null, VellenorImageView.BorderType.CIRCLE_COMMENT_PROFILE, null, 0f);
        }
        // Mask 0x9 attaches the listener on its own change or on full invalidation; a null
        // listener is passed through as is.
        if ((dirtyFlags & 0x9L) != 0) {
            this.nameText.setOnClickListener(clickListener);
        }
    }

    // dirty flag
    public long mDirtyFlags = -1L;
}
