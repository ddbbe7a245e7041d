/*
 * Binds a Creator to a row: the image view gets the profile image URL with a circular 1dp primary
 * border, and nameText gets the name. setCreator stores the creator and sets bit 1 of dirtyFlags,
 * and s() replaces the flags with bit 2. n() takes and clears the flags under the lock, then
 * pushes both values when either bit is set. v() always returns false, so no observable field
 * causes a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapters;
import com.vellenor.R;
import com.vellenor.data.local.entity.Creator;
import ui.binding.ViewBindingAdapters;
import com.vellenor.widget.VellenorImageView;
import com.vellenor.widget.VellenorImageView.BorderType;

/**
 * Binding that shows a creator's profile image and name.
 */
public final class CreatorItemBinding extends CreatorBinding {

  /**
   * Maps R.id.gap to slot 3, so the view with that id becomes bindings[3] and is handed to the
   * superclass as a plain View.
   */
  final public static SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.gap, 3);
  }

  @Nullable
  final public AppCompatTextView nameText;
  /**
   * Bit 1 marks a new creator and bit 2 a full refresh; the constructor's s() call replaces the
   * starting -1.
   */
  public long dirtyFlags = -1;

  public CreatorItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
  }

  private CreatorItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slots: 0 is the root LinearLayout, 1 the avatar image, 2 the name text and 3 the gap view.
    super(view, (View) bindings[3], (VellenorImageView) bindings[1], bindingComponent);
    this.avatar.setTag(null);
    (((LinearLayout) bindings[0])).setTag(null);
    this.nameText = (AppCompatTextView) bindings[2];
    this.nameText.setTag(null);
    view.setTag(R.id.dataBinding, this);
    s();
  }

  @Override
  public void n() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags in one locked step keeps any bit that a setter on another
    // thread sets during binding for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Creator creator = this.creator;

    String valCreatorName = null;
    Creator creatorNameNull_ = null;
    String valCreatorProfileImageUrl = null;

    // 3L covers bit 1 or bit 2; a null creator leaves name and URL null, and those nulls are still
    // passed to the adapters below.
    if ((dirtyFlags & 3L) != 0) {



      creatorNameNull_ = creator;
      if (creatorNameNull_ != null) {
        // read creator.name
        valCreatorName = creatorNameNull_.getName();
        // read creator.profileImageUrl
        valCreatorProfileImageUrl = creatorNameNull_.getProfileImageUrl();
      }
    }
    if ((dirtyFlags & 3L) != 0) {

      ViewBindingAdapters.loadImage(this.avatar, valCreatorProfileImageUrl, null, BorderType.CIRCLE_LINE_PRIMARY_1DP, null, 0.0f);
      TextBindingAdapters.setText(this.nameText, valCreatorName);
    }
  }

  @Override
  public boolean r() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void s() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    x();
  }

  @Override
  public boolean v(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public boolean A(int __dataBindingVariableId, @Nullable Object __dataBindingVariable) {
    boolean __dataBindingVariableSet = true;
    if (25 == __dataBindingVariableId) {
      this.setCreator((Creator) __dataBindingVariable);
    } else {__dataBindingVariableSet = false;
    }
    return __dataBindingVariableSet;
  }

  @Override
  public void setCreator(@Nullable Creator value) {
    this.creator = value;
    synchronized(this) {
       this.dirtyFlags |= 0x1L;
    }
    k(25);
    x();
  }

}
