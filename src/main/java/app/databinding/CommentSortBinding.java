/*
 * Drives a comment list header whose navigation icon, title, icon tap target and sort control
 * switch between a top-level mode and a reply mode. The reply mode comes from the enabled flag,
 * the sort text from the visible flag, and the title formats the label into one of two string
 * resources. Each setter stores its value, sets one bit in mDirtyFlags, notifies and requests a
 * rebind. executeBindings reads every field once, clears the bits and updates only the views whose
 * mask matches. Bit 0x40 is set by invalidateAll and is part of every mask, so the first pass
 * fills all views.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.ViewBindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;

public final class CommentSortBinding extends ControlsBinding {

    /**
     * Maps the line view's id to slot 5 of the six-slot array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final LinearLayoutCompat sortLayout;

    static {
        sViewsWithIds.put(com.vellenor.R.id.line, 5);
    }

    public CommentSortBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds));
    }

    /**
     * Slot 0 is the root ConstraintLayout, 1 the icon, 2 the primary text, 3 the sort layout, 4
     * the secondary text and 5 the line view. Every slot except 5 has its tag cleared below.
     */
    private CommentSortBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(root, (View) bindings[5], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[4], component);
        icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        sortLayout = (LinearLayoutCompat) bindings[3];
        sortLayout.setTag(null);
        primaryText.setTag(null);
        secondaryText.setTag(null);
        root.setTag(com.vellenor.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Setters store into fields with different numbers. Variable 2 fills secondClickListener
        // (bit 1), 4 fills thirdClickListener (bit 8), and 46 fills firstClickListener (bit 2).
        // Any id not listed returns false, so the caller knows the variable was not taken.
        if (2 == variableId) {
            setFirstClickListener((View.OnClickListener) variable);
        } else if (46 == variableId) {
            setThirdClickListener((View.OnClickListener) variable);
        } else if (45 == variableId) {
            setVisible((Boolean) variable);
        } else if (4 == variableId) {
            setSecondClickListener((View.OnClickListener) variable);
        } else if (51 == variableId) {
            setLabel((String) variable);
        } else {
            if (20 != variableId) {
                return false;
            }
            setEnabled((Boolean) variable);
        }
        return true;
    }

    @Override
    public final void setFirstClickListener(View.OnClickListener clickListener) {
        secondClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setSecondClickListener(View.OnClickListener clickListener) {
        thirdClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void setEnabled(Boolean flag) {
        enabled = flag;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final void setVisible(Boolean flag) {
        visible = flag;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public final void setThirdClickListener(View.OnClickListener clickListener) {
        firstClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The locals are named for the role each field plays below: secondClickListener is the
        // back target, firstClickListener the sort tap, and thirdClickListener the close target.
        View.OnClickListener backClickListener = secondClickListener;
        View.OnClickListener sortClickListener = firstClickListener;
        Boolean visibleValue = visible;
        View.OnClickListener closeClickListener = thirdClickListener;
        String labelValue = label;
        Boolean enabledValue = enabled;
        long sortDirty = 0x44L & dirtyFlags;
        String sortText;
        if (sortDirty != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset visible flag shows the
            // sort_latest text.
            boolean popular = ViewDataBinding.safeUnbox(visibleValue);
            if (sortDirty != 0L) {
                dirtyFlags |= popular ? 16384L : 8192L;
            }
            Resources resources;
            int textId;
            if (popular) {
                resources = secondaryText.getResources();
                textId = com.vellenor.R.string.sort_popular;
            } else {
                resources = secondaryText.getResources();
                textId = com.vellenor.R.string.sort_latest;
            }
            sortText = resources.getString(textId);
        } else {
            sortText = null;
        }
        boolean reply = false;
        Drawable navigationIcon;
        String title;
        boolean sortVisible;
        if ((0x79L & dirtyFlags) != 0L) {
            // The same null-to-false rule applies here: an unset enabled flag means top-level
            // mode.
            reply = ViewDataBinding.safeUnbox(enabledValue);
            if ((dirtyFlags & 0x60L) != 0L) {
                dirtyFlags |= reply ? 256L : 128L;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                dirtyFlags |= reply ? 1024L : 512L;
            }
            if ((dirtyFlags & 0x69L) != 0L) {
                dirtyFlags |= reply ? 4096L : 2048L;
            }
            // The icon and the sort control's visibility depend only on enabled and a full pass.
            // The sort control is hidden whenever reply mode is on.
            if ((dirtyFlags & 0x60L) != 0L) {
                navigationIcon = AppCompatResources.getDrawable(icon.getContext(),
                        reply ? com.vellenor.R.drawable.ic_back_black : com.vellenor.R.drawable.ic_close_24);
                sortVisible = ViewDataBinding.safeUnbox(!reply);
            } else {
                navigationIcon = null;
                sortVisible = false;
            }
            // For example, setEnabled(true) sets 0x20, which matches 0x79, 0x60 and 0x70. The back
            // icon is loaded, the sort control is hidden, and the title comes from comment_reply
            // with the label inserted. Sort text stays untouched because 0x44 is clear.
            title = (dirtyFlags & 0x70L) != 0L
                    ? String.format(reply ? primaryText.getResources().getString(com.vellenor.R.string.comment_reply)
                    : primaryText.getResources().getString(com.vellenor.R.string.comment), labelValue) : null;
        } else {
            title = null;
            navigationIcon = null;
            sortVisible = false;
        }
        long navigationDirty = dirtyFlags & 0x69L;
        // Replies navigate back, the top level closes.
        View.OnClickListener navigationClickListener = backClickListener;
        // navigationDirty covers both navigation listeners, enabled and a full pass. Because 0x69
        // lies inside 0x79, reply has already been read whenever this branch runs.
        if (navigationDirty != 0L) {
            if (!reply) {
                navigationClickListener = closeClickListener;
            }
        } else {
            navigationClickListener = null;
        }
        if (navigationDirty != 0L) {
            icon.setOnClickListener(navigationClickListener);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            icon.setImageDrawable(navigationIcon);
            ViewBindingAdapters.setVisible(sortLayout, sortVisible);
        }
        // The sort tap listener is rebound only when variable 46 or a full pass is dirty.
        if ((0x42L & dirtyFlags) != 0L) {
            sortLayout.setOnClickListener(sortClickListener);
        }
        if ((0x70L & dirtyFlags) != 0L) {
            primaryText.setText(title);
        }
        if ((0x40L & dirtyFlags) != 0L) {
            primaryText.setSelected(true);
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            secondaryText.setText(sortText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so all inputs arrive through the setters above.
        return false;
    }
}
