/*
 * Binds an InterviewRelatedContentItem presenter to a row with a thumbnail and two text views, and
 * forwards row clicks to an InterviewViewModel as an event. Bit 0x1 marks a new presenter, 0x2 a
 * new view model and 0x4 a full invalidate. executeBindings reads the payload only when 0x1 or 0x4
 * is set, and it attaches the click listener only on 0x4. Setting just the view model therefore
 * rebinds nothing, and onClick reads both fields when the click happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import com.vellenor.R;
import com.vellenor.data.local.entity.InterviewRelatedContent;
import com.vellenor.ui.interview.InterviewViewModel;
import com.vellenor.widget.VellenorImageView;
import interview.InterviewEvent;
import interview.InterviewRelatedContentItem;
import ui.binding.ViewBindingAdapters;

public final class InterviewContentItemBinding extends InterviewBinding2 implements ClickListener.ClickHandler {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The arrow view is mapped to slot 4 by its id but is not kept in any field.
    sViewsWithIds.put(R.id.iv_arrow, 4);
  }

  public final ClickListener callback5;
  public final ConstraintLayout rootLayout;
  public long mDirtyFlags;

  public InterviewContentItemBinding(final DataBindingComponent bindingComponent,
      final View root) {
    // Five slots: 0 is the ConstraintLayout root, 1 the image, 2 and 3 the text views, and 4 the
    // arrow.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private InterviewContentItemBinding(final DataBindingComponent bindingComponent, final View root,
      Object[] bindings) {
    super(bindingComponent, root, (VellenorImageView) bindings[1],
        (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
    this.mDirtyFlags = -1;
    this.imageView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.countView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Wraps this handler with callback id 1 and is created before invalidateAll, so it exists when
    // the first pass attaches it.
    this.callback5 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    InterviewRelatedContentItem presenter = this.mPresenter;
    String imageViewImageUrl = null;
    String titleViewText = null;
    String countViewText = null;

    // 0x5 covers a new presenter or a full invalidate. If the presenter, its content or its
    // payload is null, all three strings stay null and are still applied.
    if ((dirtyFlags & 0x5L) != 0) {
      // read presenter.getInterviewRelatedContent()
      InterviewRelatedContent interviewRelatedContent = null;
      if (presenter != null) {
        interviewRelatedContent = presenter.getInterviewRelatedContent();
      }
      // read presenter.getInterviewRelatedContent().payload
      InterviewRelatedContent.Payload pojoPayload = null;
      if (interviewRelatedContent != null) {
        pojoPayload = interviewRelatedContent.getPayload();
      }

      if (pojoPayload != null) {
        imageViewImageUrl = pojoPayload.getThumbnailImageUrl();
        titleViewText = pojoPayload.getName();
        countViewText = pojoPayload.getDescription();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      ViewBindingAdapters.loadImage(this.imageView, imageViewImageUrl, null, VellenorImageView.BorderType.RECTANGLE_RADIUS_4DP_LINE_INVERSE_A_10, null, 0.0f);
      // the description goes to titleView, the name to countView
      TextViewBindingAdapter.setText(this.titleView, countViewText);
      TextViewBindingAdapter.setText(this.countView, titleViewText);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Attached only on a full invalidate. It reads the presenter and view model at click time,
      // so it needs no rebinding when they change.
      this.rootLayout.setOnClickListener(this.callback5);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    // Id 25 is the presenter and id 56 is the view model. Any other id returns false.
    if (25 == variableId) {
      this.mPresenter = (InterviewRelatedContentItem) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(25);
      requestRebind();
    }
    else if (56 == variableId) {
      this.mViewModel = (InterviewViewModel) variable;
      synchronized(this) {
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

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // No observable fields are registered, so this always reports no change.
    return false;
  }

  @Override
  public final void onClick(int callbackArg_0) {
    // localize variables for thread safety
    final InterviewRelatedContentItem presenter = this.mPresenter;
    final InterviewViewModel viewModel = this.mViewModel;

    // Nothing is sent until a view model has been set. The event carries the presenter's content
    // object.
    if (viewModel != null) {
      InterviewEvent.InterviewRelatedContentClicked event = new InterviewEvent.InterviewRelatedContentClicked(presenter.getInterviewRelatedContent());
      viewModel.getInterviewEvents().accept(event);
    }
  }
}
