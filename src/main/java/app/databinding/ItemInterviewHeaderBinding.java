/*
 * Fills the interview header from the bound header item: the interview's name, sub name and editor
 * as text, and the editor's profile image with a circular profile border. Only the item affects
 * the views. Setting it sets bit 1 and requests a rebind. executeBindings copies and clears the
 * bits under lock, then writes all four views together when bit 1 or bit 2 is set.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.vellenor.R;
import com.vellenor.data.local.entity.Interview;
import com.vellenor.ui.interview.InterviewViewModel;
import com.vellenor.widget.VellenorImageView;

import interview.InterviewListItem;
import ui.binding.ViewBindingAdapters;

/**
 * Binds the interview header (item_interview_header): slot 1 the name, 2 the sub name, 3 the
 * editor's profile image, 4 the editor. Bits: 1 item, 2 full refresh.
 */
public final class ItemInterviewHeaderBinding extends DataBindingBase {
  public final AppCompatTextView nameView;
  public final AppCompatTextView subNameView;
  public final VellenorImageView editorImageView;
  public final AppCompatTextView editorView;
  public InterviewListItem.Header item;

  /**
   * The value -1 counts as pending until the constructor's invalidateAll sets it to 2.
   */
  public long dirtyFlags = -1L;

  public ItemInterviewHeaderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  private ItemInterviewHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    ((ConstraintLayout) bindings[0]).setTag(null);
    nameView = (AppCompatTextView) bindings[1];
    nameView.setTag(null);
    subNameView = (AppCompatTextView) bindings[2];
    subNameView.setTag(null);
    editorImageView = (VellenorImageView) bindings[3];
    editorImageView.setTag(null);
    editorView = (AppCompatTextView) bindings[4];
    editorView.setTag(null);
    // Tags the root with this binding so it can be looked up from the view later.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  /**
   * Returns true for ids 25 and 56; the view model is only type-checked.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      case 25 :
        item = (InterviewListItem.Header) variable;
        synchronized(this) {
          dirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        requestRebind();
        return true;
      case 56 :
        // The cast throws ClassCastException if the value is not an InterviewViewModel; otherwise
        // the value is dropped.
        InterviewViewModel viewModel = (InterviewViewModel) variable;
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object obj, int higherCallbackId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long flags;
    synchronized(this) {
      flags = dirtyFlags;
      dirtyFlags = 0;
    }
    InterviewListItem.Header header = item;
    // Mask 3 covers an item change (1) and a full refresh (2); either one rewrites all four views
    // together.
    if ((flags & 3L) != 0) {
      // A null item or a null interview leaves all four values null. The text views then get null
      // text and loadImage gets a null url, so nothing from an earlier row is kept.
      Interview interview = header != null ? header.getInterview() : null;
      String name = null;
      String subName = null;
      String editorImageUrl = null;
      String editor = null;
      if (interview != null) {
        name = interview.getName();
        subName = interview.getSubName();
        editorImageUrl = interview.getEditorProfileImageUrl();
        editor = interview.getEditor();
      }
      TextViewBindingAdapter.setText(nameView, name);
      TextViewBindingAdapter.setText(subNameView, subName);
      // Only the url changes from row to row; the border type and the other arguments are the same
      // for every header.
      ViewBindingAdapters.loadImage(editorImageView, editorImageUrl, null, VellenorImageView.BorderType.CIRCLE_POST_PROFILE, null, 0.0f);
      TextViewBindingAdapter.setText(editorView, editor);
    }
  }
}
