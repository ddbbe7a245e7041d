/*
 * Binds the interview related-content layout. It maps the root constraint layout, a divider, a
 * title and a recycler view out of the inflated view, and hands the divider and recycler to
 * BaseRecyclerBinding. A dirty-flag word tracks pending work. Variables can be set, but
 * executeBindings writes no view and only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenor.R;
import com.vellenor.ui.interview.InterviewViewModel;
import interview.InterviewListItem;

public final class InterviewRelatedBinding extends BaseRecyclerBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.interview_related_content_divider, 1);
        viewIdMap.put(R.id.tv_interview_related_content_title, 2);
        viewIdMap.put(R.id.rv_interview_related_content, 3);
    }

    public InterviewRelatedBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    private InterviewRelatedBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (View) objArr[1], (RecyclerView) objArr[3]);
        // Starting at -1 marks every bit dirty, and invalidateAll below immediately narrows this
        // to 4.
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Accepts only variable ids 25 and 56. Each cast throws ClassCastException if the value
        // has the wrong type. Any other id returns false, telling the caller the variable is not
        // part of this layout.
        if (25 == i) {
            InterviewListItem.RelatedContents relatedContents = (InterviewListItem.RelatedContents) obj;
        } else if (56 != i) {
            return false;
        } else {
            InterviewViewModel interviewViewModel = (InterviewViewModel) obj;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
