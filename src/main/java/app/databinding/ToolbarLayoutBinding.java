/*
 * Applies a ToolbarItem to an app bar: background color, shadow visibility and color, toolbar
 * height, navigation icon, logo, title text and color, and a title down-arrow. setHandler stores
 * the item and sets bit 1, invalidateAll sets bit 2, and executeBindings applies the item when
 * either bit is set but applies insets and the title text's selected state only for bit 2. Nothing
 * is observed, so every change must come through setHandler.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.vellenor.R;

import app.core.DimenUtil;
import app.extensions.TextHighlighterKt;
import app.insets.ViewInsetter;
import app.resources.ScreenUtils;
import app.toolbar.ToolbarItem;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.ViewBindingAdapters;

public final class ToolbarLayoutBinding extends ToolbarBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        final SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // Slots 4 and 5 are filled from these ids; executeBindings reaches the same views again
        // through findViewById on the toolbar.
        viewsWithIds.put(R.id.toolbar_title_container, 4);
        viewsWithIds.put(R.id.toolbar_title_down_arrow, 5);
    }

    public ToolbarLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ToolbarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the AppBarLayout root, 1 the toolbar, 2 the title text and 3 the shadow view.
        super(bindingComponent, root, (AppBarLayout) bindings[0], (View) bindings[3], (Toolbar) bindings[1], (AppCompatTextView) bindings[2]);
        this.appBar.setTag(null);
        this.shadowView.setTag(null);
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 49 goes through setHandler, so both paths set the same bit and notify the
        // same property.
        if (49 != variableId) {
            return false;
        }
        setHandler((ToolbarItem) variable);
        return true;
    }

    @Override
    public final void setHandler(ToolbarItem toolbarItem) {
        this.handler = toolbarItem;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ToolbarItem toolbarItem = this.handler;
        // Mask 3 is bits 1 and 2. For example setHandler(item) alone gives j = 1: the item is
        // applied, but 1 & 2 is zero so insets and selection are not redone.
        long j2 = 3L & j;
        boolean dividerVisible;
        float toolbarHeight;
        int dividerColor;
        int backgroundColor;
        // A null item falls back to resource 0, a hidden shadow and height 0, and those values are
        // still written to the views below.
        if (j2 != 0L && toolbarItem != null) {
            dividerVisible = toolbarItem.getShowShadow();
            // Large items use 90dp converted to pixels; all others use the action bar height.
            toolbarHeight = toolbarItem instanceof ToolbarItem.Large ? DimenUtil.dpToPx(90.0F) : ScreenUtils.INSTANCE.getActionBarHeight();
            dividerColor = toolbarItem.getDividerColorRes();
            backgroundColor = toolbarItem.getBackgroundColorRes();
        } else {
            toolbarHeight = 0.0F;
            dividerVisible = false;
            dividerColor = 0;
            backgroundColor = 0;
        }
        if (j2 != 0L) {
            ViewBindingAdapters.setBackgroundRes(this.appBar, backgroundColor);
            ViewBindingAdapters.setVisible(this.shadowView, dividerVisible);
            ViewBindingAdapters.setBackgroundRes(this.shadowView, dividerColor);
            ViewBindingAdapters.setHeight(this.toolbar, toolbarHeight);
            Toolbar view = this.toolbar;
            Intrinsics.checkNotNullParameter(view, "view");
            // Applies the toolbar item to the toolbar and its custom title views
            if (toolbarItem != null) {
                // The minimum height repeats the same Large versus action-bar choice as the height
                // set above.
                view.setMinimumHeight((int) (toolbarItem instanceof ToolbarItem.Large ? DimenUtil.dpToPx(90.0F) : ScreenUtils.INSTANCE.getActionBarHeight()));
                view.setVisibility(toolbarItem.getVisibility());
                view.setNavigationIcon(toolbarItem.getIconRes());
                view.setLogo(toolbarItem.getLogo());
                CharSequence title = toolbarItem.getTitle();
                // An empty title falls back to the default title without highlighting; a non-empty
                // one goes through highlightText with the item's highlight.
                CharSequence titleText = title.length() == 0 ? toolbarItem.getDefaultTitle() : TextHighlighterKt.highlightText(title, 2, 0, toolbarItem.getHighlight());
                LinearLayoutCompat titleContainer = view.findViewById(R.id.toolbar_title_container);
                // Only non-wrapping titles get their container stretched to MATCH_PARENT; wrapping
                // items leave its layout params untouched.
                if (!toolbarItem.getWrapTitle()) {
                    ViewGroup.LayoutParams layoutParams = titleContainer.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    titleContainer.setLayoutParams(layoutParams);
                    titleContainer.invalidate();
                }
                AppCompatTextView titleView = titleContainer.findViewById(R.id.toolbar_title);
                if (titleView != null) {
                    titleView.setText(titleText);
                    Context context = titleView.getContext();
                    titleView.setTextColor(ContextCompat.getColor(context, toolbarItem.getTitleColorRes()));
                }
                AppCompatImageView downArrow = titleContainer.findViewById(R.id.toolbar_title_down_arrow);
                if (downArrow != null) {
                    downArrow.setVisibility(toolbarItem.getShowDownArrow() ? View.VISIBLE : View.GONE);
                }
                if (!toolbarItem.getShowNavigation()) {
                    // The navigation icon was set above, so this clears it afterwards for items
                    // that hide navigation.
                    view.setNavigationIcon(null);
                }
            }
        }
        // Bit 2 is set only by invalidateAll, so insets and the title's selected state are applied
        // on construction and full invalidations, not on each new item.
        if ((j & 2L) != 0L) {
            ViewInsetter.applyInsets(this.toolbar, false, false, true);
            this.titleText.setSelected(true);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Always false, since no fields are registered for observation.
        return false;
    }
}
