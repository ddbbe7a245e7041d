/*
 * Concrete notice-row binding for the main screen. It shows the notice subject in countText and
 * turns taps on two text views into analytics actions on the main view model. The dirty bits are 1
 * for the tab item, 2 for the view model and 4 for a full invalidate. executeBindings() re-reads
 * the subject when bit 1 or bit 4 is set, and attaches the listeners only on bit 4. Clicks reach
 * onClick() through two ClickListener instances whose source ids choose the branch. Both branches
 * read the current variables at click time, so a missing view model turns a tap into a no-op.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellenor.R;
import com.vellenor.data.local.entity.Home;
import com.vellenor.ui.main.MainViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import app.analytics.event.HomeItem;
import app.analytics.event.AnalyticsEvent;

public final class HomeNoticeBinding extends MainBinding implements ClickListener.ClickHandler {
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        // Gives the views that carry no binding expressions fixed slots in the mapped array: line1
        // at 3, line2 at 4 and tv_notice at 5.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.line1, 3);
        VIEW_ID_MAP.put(R.id.line2, 4);
        VIEW_ID_MAP.put(R.id.tv_notice, 5);
    }

    public long dirtyFlags = -1L;
    public final ClickListener noticeClickListener;
    public final ClickListener shareClickListener;

    public HomeNoticeBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots in all; slots 3 to 5 are filled through VIEW_ID_MAP.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_ID_MAP));
    }

    private HomeNoticeBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(
                bindingComponent,
                root,
                (View) views[3],
                (View) views[4],
                (AppCompatTextView) views[2],
                (AppCompatTextView) views[1]);
        ((ConstraintLayout) views[0]).setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // executeBindings() attaches source id 2 to titleText and id 1 to countText. onClick()
        // switches on these same ids, so the two places must stay in step.
        this.noticeClickListener = new ClickListener(this, 2);
        this.shareClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Setting the tab item sets bit 1, so the next pass recomputes the subject.
        if (25 == variableId) {
            this.tabItem = (HomeItem.NoticeItem) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        } else if (56 != variableId) {
            return false;
        } else {
            this.viewModel = (MainViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(56);
            requestRebind();
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        String homeNoticeSubject = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomeItem.NoticeItem tabItem = this.tabItem;
        // Mask 5 is bit 1 or bit 4, meaning the item changed or everything was invalidated.
        // Example: right after invalidateAll() the flags are 4, and 4 & 5 = 4, so the subject is
        // read.
        if ((5 & dirtyFlags) != 0) {
            String subject;
            Home.HomePayload.Notice tabItemNotice = null;
            // A null item or a null notice leaves the subject null, and countText is then given
            // null text.
            if (tabItem != null) {
                tabItemNotice = tabItem.getNotice();
            }
            if (tabItemNotice != null) {
                subject = tabItemNotice.getSubject();
            } else {
                subject = null;
            }
            homeNoticeSubject = subject;
        }
        // The listeners are set only on a full invalidate; a variable change alone never sets them
        // again.
        if ((4 & dirtyFlags) != 0) {
            this.titleText.setOnClickListener(this.noticeClickListener);
            this.countText.setOnClickListener(this.shareClickListener);
        }
        // A view model change alone (bit 2) leaves countText untouched.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.countText, homeNoticeSubject);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        HomeItem.NoticeItem noticeItem;
        MainViewModel mainViewModel;
        switch (sourceId) {
            // This is countText's listener. It needs both the view model and the item, and reports
            // the notice id. It does nothing when the notice is null.
            case 1:
                noticeItem = this.tabItem;
                mainViewModel = this.viewModel;
                if (mainViewModel == null || noticeItem == null) {
                    return;
                }
                Home.HomePayload.Notice notice = noticeItem.getNotice();
                if (notice != null) {
                    long id = notice.getId();
                    mainViewModel.getActions().dispatch(new AnalyticsEvent.NoticeClicked.NoticeTitleClicked(id));
                }
                return;
            // This is titleText's listener. It needs only the view model and always passes 0.
            case 2:
                mainViewModel = this.viewModel;
                if (mainViewModel != null) {
                    mainViewModel.getActions().dispatch(new AnalyticsEvent.NoticeClicked.NoticeListClicked(0));
                }
                return;
            // Source ids other than 1 and 2 are ignored.
            default:
                return;
        }
    }
}
