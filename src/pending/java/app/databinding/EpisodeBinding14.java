/*
 * Binds an episode detail row whose inner container sends a CommentLiked event to the episode view
 * model's repository when clicked. The view model arrives through setVariable and is read at click
 * time. Because of that, the only view work in executeBindings is attaching the single click
 * listener after a full invalidation. Four views are mapped: the root at slot 0, the clickable
 * container at slot 1, and two text views found by id at slots 2 and 3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.episode.EpisodeEvent;
import app.episode.EpisodeItem;
import callback.ClickListener;
import com.vellenor.R;
import com.vellenor.ui.episode.EpisodeViewModel;

public final class EpisodeBinding14 extends EpisodeBinding13 implements ClickListener.ClickHandler {
	public static final SparseIntArray sViewsWithIds;
	public final ConstraintLayout mboundView1;
	public final ClickListener mCallback13;
	public long mDirtyFlags;

	static {
		SparseIntArray sparseIntArray = new SparseIntArray();
		sViewsWithIds = sparseIntArray;
		sparseIntArray.put(R.id.tv_title, 2);
		sViewsWithIds.put(R.id.tv_write, 3);
	}

	public EpisodeBinding14(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
	}

	// Takes the mapped views so they can be checked and bound after the super constructor
	private EpisodeBinding14(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
		super(bindingComponent, view);
		AppCompatTextView titleView = (AppCompatTextView) mapBindings[2];
		AppCompatTextView writeView = (AppCompatTextView) mapBindings[3];
		this.mDirtyFlags = -1L;
		((ConstraintLayout) mapBindings[0]).setTag(null);
		ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[1];
		this.mboundView1 = constraintLayout;
		constraintLayout.setTag(null);
		view.setTag(R.id.dataBinding, this);
		// The callback is given id 1, but onClick never checks the id.
		this.mCallback13 = new ClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public final boolean setVariable(int i, Object obj) {
		// Id 25 is cast to a detail item but not kept, so no rebind follows. Id 56 stores the view
		// model and sets bit 2.
		if (25 == i) {
			EpisodeItem.DetailItem item = (EpisodeItem.DetailItem) obj;
			return true;
		}
		if (56 != i) {
			return false;
		}
		this.viewModel = (EpisodeViewModel) obj;
		synchronized (this) {
			// Bit 2 has no branch in executeBindings, because onClick reads viewModel at the
			// moment the tap happens.
			this.mDirtyFlags |= 2;
		}
		notifyPropertyChanged(56);
		requestRebind();
		return true;
	}

	@Override
	public final void onClick(int i) {
		// With no view model, a tap does nothing.
		EpisodeViewModel episodeViewModel = this.viewModel;
		boolean hasViewModel = false;
		if (episodeViewModel != null) {
			hasViewModel = true;
		}
		if (hasViewModel) {
			episodeViewModel.episodeRepository.accept(EpisodeEvent.CommentEvent.CommentAction.CommentLiked.INSTANCE);
		}
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		// Bit 4 is set only by invalidateAll, so the listener is attached on the first bind and on
		// any later full rebind.
		if ((dirtyFlags & 4) != 0) {
			this.mboundView1.setOnClickListener(this.mCallback13);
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
			this.mDirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public final boolean v(int localFieldId, int fieldId, Object object) {
		return false;
	}
}
