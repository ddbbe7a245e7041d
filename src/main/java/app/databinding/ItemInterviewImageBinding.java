/*
 * Shows one interview image in the root image view, sizing the view to the image's aspect ratio
 * and loading its url. The item is the only input read. Setting it sets bit 1 and requests a
 * rebind. executeBindings clears the bits under lock and does both steps when bit 1 or bit 2 is
 * set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellenor.R;
import com.vellenor.data.local.entity.Image;
import com.vellenor.ui.interview.InterviewViewModel;
import com.vellenor.widget.VellenorImageView;

import interview.InterviewListItem;
import ui.binding.ViewBindingAdapters;

/**
 * Binds one image of an interview (item_interview_image): the root image loads the image's url at
 * the image's aspect ratio. Bits: 1 item, 2 full refresh.
 */
public final class ItemInterviewImageBinding extends DataBindingBase {
  public final VellenorImageView imageView;
  public InterviewListItem.InterviewImage item;

  /**
   * The value -1 counts as pending until the constructor's invalidateAll sets it to 2.
   */
  public long dirtyFlags = -1L;

  public ItemInterviewImageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private ItemInterviewImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    imageView = (VellenorImageView) bindings[0];
    imageView.setTag(null);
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
        item = (InterviewListItem.InterviewImage) variable;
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
    InterviewListItem.InterviewImage interviewImage = item;
    // Mask 3 is an item change (1) or a full refresh (2).
    if ((flags & 3L) != 0) {
      Image image = interviewImage != null ? interviewImage.getImage() : null;
      // Without an image, setAspectRatio is skipped, so the view keeps whatever ratio it had while
      // loadImage receives a null url.
      if (image != null) {
        imageView.setAspectRatio(image.aspectRatio());
      }
      ViewBindingAdapters.loadImage(imageView, image != null ? image.getUrl() : null, null, null, null, 0.0f);
    }
  }
}
