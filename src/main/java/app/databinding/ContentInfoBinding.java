/*
 * Binds an action-sheet layout whose icons and labels get click listeners and whose two boolean
 * variables drive selected state and visibility. Each of the eleven variables has a setter that
 * records the value and a dirty bit, then requests a rebind. executeBindings later consumes the
 * bits and touches only the views whose masks match. setVariable routes numeric variable ids to
 * those setters. invalidateAll sets bit 0x800, which every mask in executeBindings includes,
 * forcing a full pass. The views come from mapBindings in the public constructor and are looked up
 * by index in a 19-slot array.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import ui.binding.ViewBindingAdapters;
import com.vellenor.R;

public final class ContentInfoBinding extends ActionSheetBinding {
  // Views
  public static final SparseIntArray idMap = new SparseIntArray(); static { idMap.put(R.id.container_term, 14);
  idMap.put(R.id.divider1, 15);
  idMap.put(R.id.divider2, 16);
  idMap.put(R.id.container_term2, 17);
  idMap.put(R.id.divider3, 18); }

  /**
   * The only view this class holds itself, taken from slot 12; the others are fields of
   * ActionSheetBinding.
   */
  public final AppCompatImageView arrowView;

  public ContentInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    // mapBindings walks the view tree once and returns the array the private constructor indexes;
    // a slot holding a different view type fails the cast with ClassCastException.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, null, idMap));
  }

  private ContentInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The slot order passed here must line up with the parameter order of the ActionSheetBinding
    // constructor; slot 0, the ConstraintLayout root, is not passed on and only has its tag
    // cleared.
    super(bindingComponent, view
        , (LinearLayoutCompat) bindings[10]
        , (AppCompatImageView) bindings[11]
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[4]
        , (AppCompatImageView) bindings[3]
        , (Group) bindings[1]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[13]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[8]
        );
    this.actionContainer.setTag(null);
    this.fourthIcon.setTag(null);
    this.firstIcon.setTag(null);
    this.secondIcon.setTag(null);
    this.thirdIcon.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.arrowView = (AppCompatImageView) bindings[12];
    this.arrowView.setTag(null);
    this.optionGroup.setTag(null);
    this.firstLabel.setTag(null);
    this.secondLabel.setTag(null);
    this.thirdLabel.setTag(null);
    this.fourthLabel.setTag(null);
    this.fifthLabel.setTag(null);
    this.sixthLabel.setTag(null);
    // Storing this binding under R.id.dataBinding lets it be recovered from the root view.
    // invalidateAll runs last, after every view field is assigned, because executeBindings touches
    // all of them.
    view.setTag(R.id.dataBinding, this);
    // invalidate all
    invalidateAll();
  }

  /**
   * Returns false for an unknown id so the caller knows the variable does not belong to this
   * layout. A value of the wrong type throws ClassCastException, and null for id 44 or 13 throws
   * NullPointerException when unboxed to boolean.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (58 == variableId) {
      setNinthClickListener((android.view.View.OnClickListener) variable);
    }
    else if (52 == variableId) {
      setSeventhClickListener((android.view.View.OnClickListener) variable);
    }
    else if (57 == variableId) {
      setEighthClickListener((android.view.View.OnClickListener) variable);
    }
    else if (35 == variableId) {
      setFourthClickListener((android.view.View.OnClickListener) variable);
    }
    else if (8 == variableId) {
      setSecondClickListener((android.view.View.OnClickListener) variable);
    }
    else if (40 == variableId) {
      setFifthClickListener((android.view.View.OnClickListener) variable);
    }
    else if (44 == variableId) {
      setIsSelected((boolean) variable);
    }
    else if (7 == variableId) {
      setFirstClickListener((android.view.View.OnClickListener) variable);
    }
    else if (41 == variableId) {
      setSixthClickListener((android.view.View.OnClickListener) variable);
    }
    else if (18 == variableId) {
      setThirdClickListener((android.view.View.OnClickListener) variable);
    }
    else if (13 == variableId) {
      setIsEnabled((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Every setter stores its value, sets one dirty bit under the lock, then passes the same
   * variable id that A() matched to k(). Setter names differ from the fields:
   * setFirstClickListener stores firstClickListener.
   */
  @Override
  public final void setFirstClickListener(android.view.View.OnClickListener FirstClickListener) {
    // Bit 0x80 reaches only the actionContainer block in executeBindings, so only that view's
    // listener is reset.
    this.firstClickListener = FirstClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }

  /**
   * Bit 0x10 selects the 0x810 block, which puts this listener on firstLabel.
   */
  @Override
  public final void setSecondClickListener(android.view.View.OnClickListener SecondClickListener) {
    this.secondClickListener = SecondClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(8);
    requestRebind();
  }

  /**
   * setFirstVisible stores isEnabled (bit 0x400), which drives three views at once in n().
   */
  @Override
  public final void setIsEnabled(boolean FirstVisible) {
    // Bit 0x400 matches the 0xc00 mask: fourthIcon and arrowView take the value as their selected
    // state, and secondLabel is shown or hidden with it.
    this.isEnabled = FirstVisible;
    synchronized(this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(13);
    requestRebind();
  }

  /**
   * Bit 0x200 selects the 0xa00 block, which puts this listener on firstIcon.
   */
  @Override
  public final void setThirdClickListener(android.view.View.OnClickListener ThirdClickListener) {
    this.thirdClickListener = ThirdClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(18);
    requestRebind();
  }

  /**
   * Bit 0x8 selects the 0x808 block, which puts this listener on thirdLabel.
   */
  @Override
  public final void setFourthClickListener(android.view.View.OnClickListener FourthClickListener) {
    this.fourthClickListener = FourthClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(35);
    requestRebind();
  }

  /**
   * Bit 0x20 selects the 0x820 block, which puts this listener on fourthLabel.
   */
  @Override
  public final void setFifthClickListener(android.view.View.OnClickListener FifthClickListener) {
    this.fifthClickListener = FifthClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(40);
    requestRebind();
  }

  /**
   * Bit 0x100 selects the 0x900 block, which puts this listener on fifthLabel.
   */
  @Override
  public final void setSixthClickListener(android.view.View.OnClickListener SixthClickListener) {
    this.sixthClickListener = SixthClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(41);
    requestRebind();
  }

  /**
   * setSecondVisible stores isSelected (bit 0x40), which controls optionGroup visibility.
   */
  @Override
  public final void setIsSelected(boolean SecondVisible) {
    this.isSelected = SecondVisible;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(44);
    requestRebind();
  }

  /**
   * Bit 0x2 selects the 0x802 block, which puts this listener on secondIcon.
   */
  @Override
  public final void setSeventhClickListener(android.view.View.OnClickListener SeventhClickListener) {
    this.seventhClickListener = SeventhClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(52);
    requestRebind();
  }

  /**
   * Bit 0x4 selects the 0x804 block, which puts this listener on sixthLabel.
   */
  @Override
  public final void setEighthClickListener(android.view.View.OnClickListener EighthClickListener) {
    this.eighthClickListener = EighthClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(57);
    requestRebind();
  }

  /**
   * Bit 0x1 selects the 0x801 block, which puts this listener on thirdIcon.
   */
  @Override
  public final void setNinthClickListener(android.view.View.OnClickListener NinthClickListener) {
    this.ninthClickListener = NinthClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(58);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // Flags are copied and zeroed under the lock. A setter that runs during this pass then leaves
    // its bit for the next pass instead of having it cleared unseen.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // favoriteListener
    android.view.View.OnClickListener favoriteListener = ninthClickListener;
    // shareListener
    android.view.View.OnClickListener shareListener = seventhClickListener;
    // reportListener
    android.view.View.OnClickListener reportListener = eighthClickListener;
    // commentListener
    android.view.View.OnClickListener commentListener = fourthClickListener;
    // subscribeListener
    android.view.View.OnClickListener subscribeListener = secondClickListener;
    // moreListener
    android.view.View.OnClickListener moreListener = fifthClickListener;
    // checked
    boolean checked = isSelected;
    // playListener
    android.view.View.OnClickListener playListener = firstClickListener;
    // rateListener
    android.view.View.OnClickListener rateListener = sixthClickListener;
    // downloadListener
    android.view.View.OnClickListener downloadListener = thirdClickListener;
    // expanded
    boolean expanded = isEnabled;

    // Each block runs when its own bit or the full-rebind bit 0x800 is set. Example: after
    // setIsEnabled alone, dirtyFlags is 0x400. Then 0x400 & 0xc00 is nonzero, so this block runs,
    // while 0x400 & 0xa00 is 0, so firstIcon keeps its listener.
    if ((dirtyFlags & 0xc00L) != 0) {
      this.fourthIcon.setSelected(expanded);
      this.arrowView.setSelected(expanded);
      ViewBindingAdapters.setVisible(this.secondLabel, expanded);
    }
    if ((dirtyFlags & 0xa00L) != 0) {
      this.firstIcon.setOnClickListener(downloadListener);
    }
    if ((dirtyFlags & 0x802L) != 0) {
      this.secondIcon.setOnClickListener(shareListener);
    }
    if ((dirtyFlags & 0x801L) != 0) {
      this.thirdIcon.setOnClickListener(favoriteListener);
    }
    if ((dirtyFlags & 0x840L) != 0) {
      ViewBindingAdapters.setVisible(this.optionGroup, checked);
    }
    if ((dirtyFlags & 0x810L) != 0) {
      this.firstLabel.setOnClickListener(subscribeListener);
    }
    if ((dirtyFlags & 0x808L) != 0) {
      this.thirdLabel.setOnClickListener(commentListener);
    }
    if ((dirtyFlags & 0x820L) != 0) {
      this.fourthLabel.setOnClickListener(moreListener);
    }
    if ((dirtyFlags & 0x900L) != 0) {
      this.fifthLabel.setOnClickListener(rateListener);
    }
    if ((dirtyFlags & 0x804L) != 0) {
      this.sixthLabel.setOnClickListener(reportListener);
    }
    if ((dirtyFlags & 0x880L) != 0) {
      this.actionContainer.setOnClickListener(playListener);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    // Reports pending work while any bit is still unconsumed, including the 0x800 left by
    // invalidateAll.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    // Assigns rather than ORs 0x800. Every mask in executeBindings contains 0x800, so all eleven
    // blocks run on the next pass whatever other bits were set.
    synchronized(this) {
      mDirtyFlags = 0x800L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): favoriteListener
      flag 1 (0x2L): shareListener
      flag 2 (0x4L): reportListener
      flag 3 (0x8L): commentListener
      flag 4 (0x10L): subscribeListener
      flag 5 (0x20L): moreListener
      flag 6 (0x40L): checked
      flag 7 (0x80L): playListener
      flag 8 (0x100L): rateListener
      flag 9 (0x200L): downloadListener
      flag 10 (0x400L): expanded
      flag 11 (0x800L): null
    flag mapping end*/
}
