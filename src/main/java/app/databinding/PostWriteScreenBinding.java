package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import pelvozo.ComposeEvent;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.toolbar.ToolbarItem;
import com.vellenor.R;
import com.vellenor.ui.tagtalkpostwrite.ZenreRexPostWriteViewModel;
import com.vellenor.widget.syntaxhignlightedittext.SyntaxHighlightEditText;
import viewmodel.BaseViewModel;

/**
 * Binds fragment_zenrerex_post_write: the included toolbar driven by the view model's uiState; the
 * editor and the four lists are filled by ZenreRexPostWriteFragment. The first commit's binding of
 * this screen (ZenreRexPostWriteBinding2) stays in src/pending; the views of its layout that this
 * one leaves out (flows, groups, texts) stay null; its two image buttons send the gallery and template clicks.
 */
public final class PostWriteScreenBinding extends ZenreRexPostWriteBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray viewIds;

    // Bits: 1 = toolbar, 2 = ui state, 4 = view model, 8 = initial binding
    public long dirtyFlags;

    static {
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        viewIds = new SparseIntArray();
        // These slot numbers must match the private constructor's casts.
        viewIds.put(R.id.content_layout, 2);
        viewIds.put(R.id.edit_content, 3);
        viewIds.put(R.id.rv_mention, 4);
        viewIds.put(R.id.rv_selected_image, 5);
        viewIds.put(R.id.rv_template, 6);
        viewIds.put(R.id.rv_tag, 7);
        viewIds.put(R.id.iv_gallery, 8);
        viewIds.put(R.id.iv_template, 9);
    }

    public PostWriteScreenBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, includedLayouts, viewIds));
    }

    private PostWriteScreenBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, null, (SyntaxHighlightEditText) bindings[3], null, null, null, null, (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[9], null,
                (ToolbarBinding) bindings[1], (RecyclerView) bindings[4], (RecyclerView) bindings[5],
                (RecyclerView) bindings[7], (RecyclerView) bindings[6], null, null, null);
        dirtyFlags = -1L;
        contentLayout = (View) bindings[2];
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int fieldId, Object object) {
        if (56 == fieldId) {
            viewModel = (ZenreRexPostWriteViewModel) object;
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            notifyPropertyChanged(56);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        BaseViewModel viewModel = this.viewModel;
        ToolbarItem uiStateValue = null;
        // uiState (2), view model (4) and initial (8) reread the toolbar item.
        if ((flags & 14L) != 0L) {
            androidx.lifecycle.LiveData<ToolbarItem> uiState = null;
            if (viewModel != null) {
                uiState = viewModel.getUiState();
            }
            updateLiveDataRegistration(1, uiState);
            if (uiState != null) {
                uiStateValue = uiState.getValue();
            }
            toolbarBinding.setHandler(uiStateValue);
        }
        // Every text change goes to the view model with the caret position at that moment.
        if ((flags & 8L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(editContent, null, (text, start, before, count) -> onTextChanged(text), null, null);
            // The first image button opens the gallery, the second the template list.
            imageView.setOnClickListener(v -> onClick(ComposeEvent.GalleryClicked.INSTANCE));
            imageView2.setOnClickListener(v -> onClick(ComposeEvent.TemplateButtonClicked.INSTANCE));
        }
        executeBindingsOn(toolbarBinding);
    }

    private void onTextChanged(CharSequence changedText) {
        ZenreRexPostWriteViewModel viewModel = this.viewModel;
        if (viewModel != null && changedText != null && editContent != null) {
            viewModel.getEvents().dispatch(new ComposeEvent.TextChanged(changedText.toString(), editContent.getSelectionEnd()));
        }
    }

    private void onClick(ComposeEvent event) {
        ZenreRexPostWriteViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.getEvents().dispatch(event);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar and 1 the uiState holder.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= localFieldId == 0 ? 1L : 2L;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        toolbarBinding.setLifecycleOwner(owner);
    }
}
