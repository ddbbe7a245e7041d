/*
 * Binds one video-autoplay setting row. The row's text shows which autoplay mode the item holds,
 * and a click on the row hands the item to the SettingViewModel. setVariable stores a variable and
 * sets a dirty bit, and invalidateAll sets a full-rebind bit. executeBindings snapshots and clears
 * those bits, then updates only the views they affect.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import app.setting.SettingItem;

import com.vellenor.R;
import com.vellenor.data.local.entity.VideoAutoplayStatus;
import com.vellenor.ui.setting.SettingViewModel;

import kotlin.NoWhenBranchMatchedException;

import ui.binding.ViewBindingAdapters;

public final class SettingVideoAutoplayBinding extends SettingBinding6 implements ClickListener.ClickHandler {

    /**
     * Dirty bits are 1 for the item, 2 for the view model and 4 for a full rebind. All reads and
     * writes are synchronized on this binding.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final ClickListener mCallback1;
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tv_title, 2);
        VIEW_IDS.put(R.id.iv_arrow, 3);
    }

    public SettingVideoAutoplayBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects four views: slots 0 and 1 come from binding tags, and slots 2 and 3
        // come from VIEW_IDS.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VIEW_IDS));
    }

    private SettingVideoAutoplayBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(view, (AppCompatTextView) bindings[1], bindingComponent);
        AppCompatImageView arrowView = (AppCompatImageView) bindings[3];
        AppCompatTextView titleView = (AppCompatTextView) bindings[2];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.textView.setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets the library find it from
        // the view later.
        view.setTag(R.id.dataBinding, this);
        // Id 1 is passed back to onClick, which ignores it because this binding has a single
        // callback.
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (25 == i) {
            item = (SettingItem.VideoAutoplayItem) obj;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(25);
            requestRebind();
        } else if (56 != i) {
            return false;
        } else {
            viewModel = (SettingViewModel) obj;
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
        SettingItem.VideoAutoplayItem videoAutoplayItem = item;
        SettingViewModel settingViewModel = viewModel;
        boolean z = true;
        // Both variables are read at click time, so a view-model change needs no view update. Only
        // a null view model skips the call; a null item is still passed to onItemSelected.
        if (settingViewModel == null) {
            z = false;
        }
        if (z) {
            settingViewModel.onItemSelected(videoAutoplayItem);
        }
    }

    @Override
    public final void executeBindings() {
        int i;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SettingItem.VideoAutoplayItem videoAutoplayItem = item;
        // Mask 5 covers an item change (1) or a full rebind (4), and with no item the text
        // resource stays 0. For example, a full rebind with an item whose status is WIFI selects
        // setting_video_autoplay_wifi.
        long j2 = 5 & j;
        if (j2 == 0 || videoAutoplayItem == null) {
            i = 0;
        } else {
            VideoAutoplayStatus videoAutoplayStatus = videoAutoplayItem.getStatus();
            if (videoAutoplayStatus == VideoAutoplayStatus.ALL.INSTANCE) {
                i = R.string.setting_video_autoplay_all;
            } else if (videoAutoplayStatus == VideoAutoplayStatus.WIFI.INSTANCE) {
                i = R.string.setting_video_autoplay_wifi;
            } else {
                // Any status other than ALL or WIFI throws, so a new VideoAutoplayStatus needs its
                // own branch here.
                throw new NoWhenBranchMatchedException();
            }
        }
        // The callback object never changes, so it is attached only on a full rebind.
        if ((j & 4) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback1);
        }
        if (j2 != 0) {
            ViewBindingAdapters.setTextRes(this.textView, i);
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
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
