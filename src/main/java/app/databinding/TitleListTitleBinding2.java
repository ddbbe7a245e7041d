/*
 * Binds a title-list header: a text with the item count, a label for the current sort order, and a
 * Flow whose click asks the view model to launch a ShowSortJob. setVariable accepts a
 * TitleListAction.Filter and a TitleListTitleViewModel, and each sets its own dirty bit. Only the
 * filter's bit drives view updates; the view model is read at click time in onClick. invalidateAll
 * sets bit 0x4, which both rebinds the filter views and attaches the click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import com.vellenor.R;
import com.vellenor.data.local.entity.TitleList;
import com.vellenor.ui.titlelisttitle.TitleListTitleViewModel;
import app.titlelist.flow.TitleListAction;
import titlelist.ShowSortJob;

import kotlin.NoWhenBranchMatchedException;

public final class TitleListTitleBinding2 extends TitleListTitleBinding implements ClickListener.ClickHandler {
    /**
     * Maps the layout id of a view with no binding expression to slot 4 of the five-slot array
     * that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final AppCompatTextView mboundView1;

    public final Flow mboundView2;

    // listeners
    public final ClickListener mCallback1;

    static {
        sViewsWithIds.put(R.id.iv_down, 4);
    }

    public TitleListTitleBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TitleListTitleBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes titleText in the superclass; slot 0, the ConstraintLayout root, only has
        // its tag cleared.
        super(bindingComponent, root, (AppCompatTextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Flow) bindings[2];
        this.mboundView2.setTag(null);
        this.titleText.setTag(null);
        // The listener is built before invalidateAll so the first pass can attach it. Its id 1 is
        // not checked by onClick, which has only one action.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // invalidate all
        invalidateAll();
    }

    /**
     * Bit 0x1 for id 25 lies in the 0x5 mask and refreshes the count and sort views. Bit 0x2 for
     * id 56 is in no mask, since onClick reads mViewModel at click time. Unknown ids return false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (25 == variableId) {
            mTitleItem = (TitleListAction.Filter) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        }
        else if (56 == variableId) {
            mViewModel = (TitleListTitleViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(56);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The position is not checked; with no view model set, the click does nothing.
     */
    @Override
    public final void onClick(int position) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        TitleListTitleViewModel viewModel = mViewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.launchInViewModelScope(new ShowSortJob(viewModel));
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // titleItem
        TitleListAction.Filter titleItem = mTitleItem;
        // Nonzero when the filter changed (0x1) or on a full rebind (0x4).
        long titleItemDirtyFlags = dirtyFlags & 0x5L;
        // titleItem.sort
        TitleList.Type.Sort titleItemSort = null;
        // titleView.getResources().getString(R.string.format_title_count)
        String titleViewGetResourcesGetStringFormatTitleCountCount = null;
        if (titleItemDirtyFlags != 0) {
            // titleItem.count
            int titleItemCount;
            if (titleItem != null) {
                titleItemSort = titleItem.getSort();
                titleItemCount = titleItem.getCount();
            } else {
                titleItemCount = 0;
            }
            // Fills the format_title_count string with the count, which is 0 when no filter is
            // set.
            titleViewGetResourcesGetStringFormatTitleCountCount = String.format(mboundView1.getResources().getString(R.string.format_title_count), Integer.valueOf(titleItemCount));
        } else {
            titleItemSort = null;
        }
        if (titleItemDirtyFlags != 0) {
            this.mboundView1.setText(titleViewGetResourcesGetStringFormatTitleCountCount);
            TextView view = this.titleText;
            // label for the current sort order
            int sortTextRes;
            // Only POPULAR, LATEST and RECOMMEND have labels; any other Sort constant throws
            // NoWhenBranchMatchedException.
            switch (titleItemSort) {
                case POPULAR:
                    sortTextRes = R.string.sort_popular;
                    break;
                case LATEST:
                    sortTextRes = R.string.sort_latest;
                    break;
                case RECOMMEND:
                    sortTextRes = R.string.sort_recommend;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            view.setText(sortTextRes);
        }
        // Bit 0x4 is set only by invalidateAll, so the click listener is attached once per full
        // rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets only 0x4, which covers both the filter views and the Flow listener.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so nothing triggers a rebind from here.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleItem
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
