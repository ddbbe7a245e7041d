/*
 * Binds the comment-list screen: six LiveData states from the view model drive the input's bottom
 * margin and touch focus, the profile picture, the register button's colour and the included top
 * bar's label and visibility. Click and text callbacks turn user actions into UiEvent dispatches
 * on the view model's repository. Changes arrive through onFieldChange, which sets one bit per
 * source in mDirtyFlags. executeBindings later snapshots those bits, re-reads only the states
 * whose masks match and pushes the results to the views. The included top bar is a child binding
 * that is invalidated, given the lifecycle owner and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.comment.viewmodel.CommentState;
import app.comment.viewmodel.UiEvent;
import callback.ClickListener;
import callback.TextChangeListener;
import com.vellenor.R;
import com.vellenor.data.local.entity.CommentFilter;
import com.vellenor.ui.tagtalkcommentlist.ZenreRexCommentListViewModel;
import com.vellenor.widget.VellenorImageView;

import ui.binding.ViewBindingAdapters;

public final class ZenreRexCommentListBinding3 extends ZenreRexCommentListBinding2 implements ClickListener.ClickHandler, TextChangeListener.Listener {
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	/**
	 * The listener instances are built once in the constructor and then reused, so executeBindings
	 * attaches the same objects and onSortClicked can choose between two of them.
	 */
	public final ClickListener mCallback30;
	public final ClickListener mCallback31;
	public final TextChangeListener mCallback32;
	public final ClickListener mCallback33;
	public final ClickListener mCallback34;
	/**
	 * The top bar's close icon: closes the comment sheet.
	 */
	public final View.OnClickListener mCallbackClose = view -> {
		if (this.viewModel != null) {
			this.viewModel.getRepository().dispatch(UiEvent.Close.INSTANCE);
		}
	};
	/**
	 * The top bar's sort label: Popular while Latest shows, Latest while Popular shows (the bar's
	 * visible flag is the Popular filter).
	 */
	public final View.OnClickListener mCallbackSort = this::onSortClicked;

	/**
	 * Reads the visible field that executeBindings sets on the top bar. Before the first bind it
	 * is null, which Boolean.TRUE.equals treats as false, so the first tap sends FilterPopular
	 * through mCallback30.
	 */
	private void onSortClicked(View view) {
		(Boolean.TRUE.equals(this.emptyStateLayout.visible) ? this.mCallback33 : this.mCallback30).onClick(view);
	}
	/**
	 * Pending-change bits are 1 keyboard, 2 user, 4 register, 8 top bar, 16 profile image, 32
	 * filter, 64 total count, 128 view model and 256 full invalidation. executeBindings also ORs
	 * branch bits 512 to 4096 into its local copy.
	 */
	public long mDirtyFlags;

	static {
		// Eight views are mapped. The top bar layout is included into the root at slot 0 and lands
		// at slot 5, and the swipe layout and list are found by id at slots 6 and 7. Slots 1 to 4
		// are the input layout, profile image, input and count text that the private constructor
		// casts.
		ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
		sIncludes = includedLayouts;
		includedLayouts.setIncludes(0, new String[]{"layout_comment_top_bar"}, new int[]{5}, new int[]{R.layout.layout_comment_top_bar});
		SparseIntArray sparseIntArray = new SparseIntArray();
		sViewsWithIds = sparseIntArray;
		sparseIntArray.put(R.id.swipe_refresh_layout, 6);
		sViewsWithIds.put(R.id.rv_comment, 7);
	}

	public ZenreRexCommentListBinding3(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
	}

	// Takes the mapped views so they can be handed to the super constructor
	private ZenreRexCommentListBinding3(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
		super(bindingComponent, view, (AppCompatEditText) mapBindings[3], (ConstraintLayout) mapBindings[1], (VellenorImageView) mapBindings[2], (ControlsBinding) mapBindings[5], (RecyclerView) mapBindings[7], (SwipeRefreshLayout) mapBindings[6], (AppCompatTextView) mapBindings[4]);
		// The value -1 marks everything dirty until invalidateAll, at the end of this constructor,
		// replaces it with 256.
		this.mDirtyFlags = -1L;
		// Clears the tags that mapBindings used to find these views.
		this.commentInput.setTag(null);
		this.inputLayout.setTag(null);
		this.profileImage.setTag(null);
		// Registers the included top bar as a child of this binding when it was mapped.
		ViewDataBinding containedBinding = this.emptyStateLayout;
		if (containedBinding != null) {
			setContainedBinding(containedBinding);
		}
		((ConstraintLayout) mapBindings[0]).setTag(null);
		this.countText.setTag(null);
		view.setTag(R.id.dataBinding, this);
		// Callback ids are 1 FilterPopular, 2 FilterLatest, 3 InputClick, 4 text change and 5 Register.Click; they must
		// match the branches in onClick.
		this.mCallback31 = new ClickListener(this, 5);
		this.mCallback34 = new ClickListener(this, 3);
		this.mCallback32 = new TextChangeListener(this, 4);
		this.mCallback33 = new ClickListener(this, 2);
		this.mCallback30 = new ClickListener(this, 1);
		// Schedules the first bind with only bit 256 set, and every mask in executeBindings
		// includes that bit.
		invalidateAll();
	}

	/**
	 * Each onChange handler accepts only field id 0, the whole-object change a LiveData reports,
	 * and then sets its source's bit. Any other id returns false, so no rebind is requested.
	 */
	private boolean onChangeEmptyStateLayout(ControlsBinding controlsBinding, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 8;
		}
		return true;
	}

	private boolean onChangeViewModelCommentFilterState(LiveData<CommentState.CommentFilterState> liveData, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 32;
		}
		return true;
	}

	private boolean onChangeViewModelCommentTotalElementsState(LiveData<CommentState.CommentTotalElementsState> liveData, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 64;
		}
		return true;
	}

	private boolean onChangeViewModelIsKeyboardState(LiveData<CommentState.KeyboardState> liveData, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 1;
		}
		return true;
	}

	private boolean onChangeViewModelMyProfileImageState(LiveData<CommentState.ProfileImageUrlState> liveData, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 16;
		}
		return true;
	}

	private boolean onChangeViewModelUserState(LiveData<CommentState.UserState> liveData, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 2;
		}
		return true;
	}

	private boolean onChangeViewModelWriteCommentEnableState(LiveData<CommentState.CommentRegisterState> liveData, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 4;
		}
		return true;
	}

	@Override
	public final boolean setVariable(int i, Object obj) {
		// Only id 56 is handled. It stores the view model and sets bit 128, which is in every
		// state mask, so each LiveData is re-read from the new view model and its registration
		// moves there. A null view model leaves every state at its default.
		if (56 != i) {
			return false;
		}
		this.viewModel = (ZenreRexCommentListViewModel) obj;
		synchronized (this) {
			this.mDirtyFlags |= 128;
		}
		notifyPropertyChanged(56);
		requestRebind();
		return true;
	}

	/**
	 * Routes callback ids to UiEvents. Id 4 belongs to the text listener and falls through with no
	 * effect, as does any unknown id. Every branch does nothing while viewModel is null.
	 */
	@Override
	public final void onClick(int i) {
		ZenreRexCommentListViewModel zenreRexCommentListViewModel;
		if (i != 1) {
			if (i != 2) {
				if (i != 3) {
					if (i == 5 && (zenreRexCommentListViewModel = this.viewModel) != null) {
						zenreRexCommentListViewModel.getRepository().dispatch(UiEvent.Register.Click.INSTANCE);
						return;
					}
					return;
				}
				ZenreRexCommentListViewModel zenreRexCommentListViewModel2 = this.viewModel;
				if (zenreRexCommentListViewModel2 != null) {
					zenreRexCommentListViewModel2.getRepository().dispatch(UiEvent.InputClick.INSTANCE);
					return;
				}
				return;
			}
			ZenreRexCommentListViewModel zenreRexCommentListViewModel3 = this.viewModel;
			if (zenreRexCommentListViewModel3 != null) {
				zenreRexCommentListViewModel3.getRepository().dispatch(UiEvent.FilterLatest.INSTANCE);
				return;
			}
			return;
		}
		ZenreRexCommentListViewModel zenreRexCommentListViewModel4 = this.viewModel;
		if (zenreRexCommentListViewModel4 != null) {
			zenreRexCommentListViewModel4.getRepository().dispatch(UiEvent.FilterPopular.INSTANCE);
		}
	}

	@Override
	public final void onTextChanged(CharSequence text) {
		ZenreRexCommentListViewModel zenreRexCommentListViewModel = this.viewModel;
		// Null text and a missing view model are both ignored; otherwise the whole current text is
		// sent as a TextChanged event.
		if (zenreRexCommentListViewModel != null && text != null) {
			text.toString();
			String value = text.toString();
			zenreRexCommentListViewModel.getRepository().dispatch(new UiEvent.TextChanged(value));
		}
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		// The bits are snapshotted and cleared together, so a change marked during this pass stays
		// pending for the next one.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		ZenreRexCommentListViewModel zenreRexCommentListViewModel = this.viewModel;
		float bottomMargin = 0.0F;
		boolean isSignedIn;
		boolean enable;
		int textColor;
		boolean isPopularFilter;
		String totalElements;
		String profileImageUrl;
		boolean totalElementsMissing;
		// The mask 0x1f7 covers bits 1, 2, 4, 16, 32, 64, 128 and 256, which is every bit except
		// 8. When none of them is set, all values keep their defaults and only the top bar's own
		// bindings run at the end.
		if ((dirtyFlags & 0x1f7L) != 0L) {
			if ((dirtyFlags & 0x181L) != 0L) {
				LiveData<CommentState.KeyboardState> keyboardStateData;
				if (zenreRexCommentListViewModel != null) {
					keyboardStateData = zenreRexCommentListViewModel.getEmptyState();
				} else {
					keyboardStateData = null;
				}
				// Slot 0 matches case 0 in onFieldChange. Passing null when there is no view model
				// drops any earlier registration in this slot.
				updateLiveDataRegistration(0, keyboardStateData);
				CommentState.KeyboardState keyboardState;
				if (keyboardStateData != null) {
					keyboardState = keyboardStateData.getValue();
				} else {
					keyboardState = null;
				}
				// Worked case: a keyboard height of 300 gives the input layout a bottom margin of
				// 300, while a null state or view model keeps it at 0.
				if (keyboardState != null) {
					bottomMargin = keyboardState.getHeight();
				}
			}
			if ((dirtyFlags & 0x182L) != 0L) {
				LiveData<CommentState.UserState> userStateData;
				if (zenreRexCommentListViewModel != null) {
					userStateData = zenreRexCommentListViewModel.getTagsState();
				} else {
					userStateData = null;
				}
				updateLiveDataRegistration(1, userStateData);
				CommentState.UserState userState;
				if (userStateData != null) {
					userState = userStateData.getValue();
				} else {
					userState = null;
				}
				if (userState != null) {
					isSignedIn = userState.isSignedIn();
				} else {
					isSignedIn = false;
				}
			} else {
				isSignedIn = false;
			}
			long registerStateDirty = dirtyFlags & 0x184L;
			if (registerStateDirty != 0L) {
				LiveData<CommentState.CommentRegisterState> registerStateData;
				if (zenreRexCommentListViewModel != null) {
					registerStateData = zenreRexCommentListViewModel.getFilterState();
				} else {
					registerStateData = null;
				}
				updateLiveDataRegistration(2, registerStateData);
				CommentState.CommentRegisterState registerState;
				if (registerStateData != null) {
					registerState = registerStateData.getValue();
				} else {
					registerState = null;
				}
				if (registerState != null) {
					enable = registerState.getEnable();
				} else {
					enable = false;
				}
				if (registerStateDirty != 0L) {
					dirtyFlags |= enable ? 1024L : 512L;
				}
				// Blue when registering is enabled and grey_300 otherwise. With the 0x184 mask
				// clear, textColor stays 0 but is never applied, because the same mask guards
				// setTextColor.
				textColor = ViewDataBinding.getColorFromResource(this.countText, enable ? R.color.blue : R.color.grey_300);
			} else {
				enable = false;
				textColor = 0;
			}
			if ((dirtyFlags & 0x190L) != 0L) {
				LiveData<CommentState.ProfileImageUrlState> profileImageData;
				if (zenreRexCommentListViewModel != null) {
					profileImageData = zenreRexCommentListViewModel.getErrorState();
				} else {
					profileImageData = null;
				}
				// Slot 4 matches case 4 in onFieldChange. The URL, which may be null, goes
				// straight to loadImage below with the circular comment-profile border.
				updateLiveDataRegistration(4, profileImageData);
				CommentState.ProfileImageUrlState profileImageState;
				if (profileImageData != null) {
					profileImageState = profileImageData.getValue();
				} else {
					profileImageState = null;
				}
				if (profileImageState != null) {
					profileImageUrl = profileImageState.getUrl();
				} else {
					profileImageUrl = null;
				}
			} else {
				profileImageUrl = null;
			}
			if ((dirtyFlags & 0x1a0L) != 0L) {
				LiveData<CommentState.CommentFilterState> filterStateData;
				if (zenreRexCommentListViewModel != null) {
					filterStateData = zenreRexCommentListViewModel.getSortState();
				} else {
					filterStateData = null;
				}
				updateLiveDataRegistration(5, filterStateData);
				CommentState.CommentFilterState filterState;
				if (filterStateData != null) {
					filterState = filterStateData.getValue();
				} else {
					filterState = null;
				}
				// True only when the filter state exists and its filter is POPULAR; a null state
				// or any other filter gives false.
				isPopularFilter = (filterState != null ? filterState.getCommentFilter() : null) == CommentFilter.POPULAR;
			} else {
				isPopularFilter = false;
			}
			long totalElementsDirty = dirtyFlags & 0x1c0L;
			if (totalElementsDirty != 0L) {
				LiveData<CommentState.CommentTotalElementsState> totalElementsData;
				if (zenreRexCommentListViewModel != null) {
					totalElementsData = zenreRexCommentListViewModel.getCommentTotalElementsState();
				} else {
					totalElementsData = null;
				}
				// Slot 6 is the total-element count, and formatTotalElements supplies the label
				// text.
				updateLiveDataRegistration(6, totalElementsData);
				CommentState.CommentTotalElementsState totalElementsState;
				if (totalElementsData != null) {
					totalElementsState = totalElementsData.getValue();
				} else {
					totalElementsState = null;
				}
				if (totalElementsState != null) {
					totalElements = totalElementsState.formatTotalElements();
				} else {
					totalElements = null;
				}
				// A null formatted count is remembered so that the label step below can replace
				// it.
				totalElementsMissing = totalElements == null;
				if (totalElementsDirty != 0L) {
					dirtyFlags |= totalElementsMissing ? 4096L : 2048L;
				}
			} else {
				totalElements = null;
				totalElementsMissing = false;
			}
		} else {
			totalElements = null;
			profileImageUrl = null;
			bottomMargin = 0.0F;
			isSignedIn = false;
			enable = false;
			textColor = 0;
			isPopularFilter = false;
			totalElementsMissing = false;
		}
		// The label is pushed only when bit 64, 128 or 256 is set. A missing count becomes empty
		// text, so setLabel never receives null here.
		long labelDirty = dirtyFlags & 0x1c0L;
		if (labelDirty != 0L) {
			if (totalElementsMissing) {
				totalElements = "";
			}
		} else {
			totalElements = null;
		}
		if ((0x182L & dirtyFlags) != 0L) {
			// Signed-out users cannot focus the input by touch, so their taps are delivered as
			// clicks to mCallback34, which dispatches InputClick.
			this.commentInput.setFocusableInTouchMode(isSignedIn);
		}
		// Bit 256 comes only from invalidateAll, so these listeners are attached on a full rebind
		// and not on ordinary state changes.
		if ((0x100L & dirtyFlags) != 0L) {
			this.commentInput.setOnClickListener(this.mCallback34);
			this.commentInput.addTextChangedListener(this.mCallback32);
			this.emptyStateLayout.setEnabled(Boolean.FALSE);
			// The top bar's second listener is its close icon's and its third its sort label's
			// (CommentSortBinding): the icon closes the sheet, the label turns the order over.
			this.emptyStateLayout.setSecondClickListener(this.mCallbackClose);
			this.emptyStateLayout.setThirdClickListener(this.mCallbackSort);
			this.countText.setOnClickListener(this.mCallback31);
		}
		if ((0x181L & dirtyFlags) != 0L) {
			// Keyboard height becomes the margin under the input layout, which lifts it above the
			// keyboard.
			ViewBindingAdapters.setBottomMargin(this.inputLayout, bottomMargin);
		}
		if ((0x190L & dirtyFlags) != 0L) {
			ViewBindingAdapters.loadImage(this.profileImage, profileImageUrl, null, VellenorImageView.BorderType.CIRCLE_COMMENT_PROFILE, null, 0.0F);
		}
		if ((0x1a0L & dirtyFlags) != 0L) {
			this.emptyStateLayout.setVisible(isPopularFilter);
		}
		if (labelDirty != 0L) {
			this.emptyStateLayout.setLabel(totalElements);
		}
		if ((dirtyFlags & 0x184L) != 0L) {
			this.countText.setEnabled(enable);
			this.countText.setTextColor(textColor);
		}
		// Runs the top bar's pending bindings in the same pass, after its visible flag and label
		// have been set above.
		executeBindingsOn(this.emptyStateLayout);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the top bar counts too, so this binding reports pending until both
		// bindings are bound.
		if (this.emptyStateLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// This overwrites rather than ORs, because bit 256 alone selects every branch in
			// executeBindings.
			this.mDirtyFlags = 256L;
		}
		this.emptyStateLayout.invalidateAll();
		requestRebind();
	}

	@Override
	protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local ids 0 to 6 are the registration slots, with 3 being the top bar; any unknown id is
		// ignored.
		switch (localFieldId) {
			case 0:
				return onChangeViewModelIsKeyboardState((LiveData) object, fieldId);
			case 1:
				return onChangeViewModelUserState((LiveData) object, fieldId);
			case 2:
				return onChangeViewModelWriteCommentEnableState((LiveData) object, fieldId);
			case 3:
				return onChangeEmptyStateLayout((ControlsBinding) object, fieldId);
			case 4:
				return onChangeViewModelMyProfileImageState((LiveData) object, fieldId);
			case 5:
				return onChangeViewModelCommentFilterState((LiveData) object, fieldId);
			case 6:
				return onChangeViewModelCommentTotalElementsState((LiveData) object, fieldId);
			default:
				return false;
		}
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		// The top bar observes with the same lifecycle owner as this binding.
		super.setLifecycleOwner(lifecycleOwner);
		this.emptyStateLayout.setLifecycleOwner(lifecycleOwner);
	}
}
