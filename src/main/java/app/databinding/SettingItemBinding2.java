/*
 * Binds one sign-in row of a settings list. setVariable stores the item (id 25) or the view model
 * (id 56), ORs in a dirty bit and requests a rebind. executeBindings takes the bits and derives
 * the row's state from the item's User: contact email, provider icon, subtitle margin, which of
 * title or subtitle shows, and whether the row is clickable. A click on the root layout reaches
 * handleClick through a ClickListener, which passes the current item to the view model.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.setting.SettingItem;
import callback.ClickListener;
import com.vellenor.R;
import com.vellenor.data.local.entity.Provider;
import com.vellenor.data.local.entity.User;
import com.vellenor.ui.setting.SettingViewModel;
import kotlin.NoWhenBranchMatchedException;
import ui.binding.ViewBindingAdapters;

public final class SettingItemBinding2 extends SettingBinding2 implements ClickListener.ClickHandler {
  public final ConstraintLayout rootLayout;

  public final ClickListener clickListener;

  public long dirtyFlags;

  /**
   * mapBindings fills a four-slot array from the layout. Slot 0 becomes rootLayout, and slots 1 to
   * 3 are passed to the superclass.
   */
  public SettingItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private SettingItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3],
        (AppCompatTextView) bindings[1], bindingComponent);
    // Every bit is set here; invalidateAll at the end of the constructor replaces this with bit 4
    // alone.
    dirtyFlags = -1;
    this.iconView.setTag(null);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Only one listener exists, so handleClick ignores the id 1 it receives.
    clickListener = new ClickListener(this, 1);
    // Runs last, after every field is assigned, because it requests a rebind that reads those
    // fields.
    invalidateAll();
  }

  /**
   * Id 25 takes a SignInItem and sets bit 1; id 56 takes the view model and sets bit 2. Any other
   * id returns false, meaning the variable was not consumed. A value of the wrong type throws
   * ClassCastException at the cast. Bit 2 alone is outside mask 5, so setting only the view model
   * changes no view; handleClick reads that field when a click arrives.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 25: {
        this.listener = (SettingItem.SignInItem) variable;
        synchronized(this) {
          dirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        requestRebind();
        return true;
      }
      case 56: {
        this.viewModel = (SettingViewModel) variable;
        synchronized(this) {
          dirtyFlags |= 2;
        }
        notifyPropertyChanged(56);
        requestRebind();
        return true;
      }
      default:
    }
    return false;
  }

  @Override
  public final void handleClick(int i) {
    // Both fields are read when the click arrives, so the current values are used. Without a view
    // model the click does nothing, while a null item is passed on unchanged.
    final SettingItem.SignInItem listener = this.listener;
    final SettingViewModel viewModel = this.viewModel;
    if ((viewModel != null) ? true : false) {
      viewModel.onItemSelected(listener);
    }
  }

  @Override
  public final void executeBindings() {
    // The bits are copied and cleared under the lock, so any variable set during this pass marks
    // fresh bits for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final SettingItem.SignInItem listener = this.listener;

    // These defaults stand when the item is null: title shown, subtitle and icon hidden, icon
    // resource 0, and the row not clickable.
    String contactEmail = null;
    User user = null;
    boolean isUserSigned = false;
    boolean isSocialUser = false;
    Provider provider = null;
    float start = 0.0f;
    boolean isUserNoneSigned = false;
    boolean isUserNotSigned = false;
    int iconRes = 0;
    // bit 1: item, bit 2: view model, bit 4: full rebind
    if ((dirtyFlags & 5) != 0) {
      if (listener != null) {
        user = listener.getUser();
        // Only SignedUser and NoneSignedUser are handled. Any other value, including a null user,
        // throws NoWhenBranchMatchedException before any view changes. A NoneSignedUser gets an
        // empty contact email.
        if (user instanceof User.SignedUser) {
          contactEmail = ((User.SignedUser) user).getContactEmail();
        } else {
          if (!(user instanceof User.NoneSignedUser)) {
            throw new NoWhenBranchMatchedException();
          }
          contactEmail = "";
        }
        // signed in through an external provider rather than a Vellenor account
        isSocialUser = user instanceof User.SignedUser
            && ((User.SignedUser) user).getProvider() != Provider.VELLENOR;
        if (user instanceof User.SignedUser) {
          provider = ((User.SignedUser) user).getProvider();
          // VELLENOR falls to the default branch with iconRes 0. isSocialUser is false for it,
          // so the icon is hidden anyway.
          switch (provider) {
            case FACEBOOK:
              iconRes = R.drawable.ic_facebook;
              break;
            case KAKAO:
              iconRes = R.drawable.ic_kakao;
              break;
            case GOOGLE:
              iconRes = R.drawable.ic_google;
              break;
            case NAVER:
              iconRes = R.drawable.ic_naver;
              break;
            default:
              break;
          }
        } else if (!(user instanceof User.NoneSignedUser)) {
          throw new NoWhenBranchMatchedException();
        }
        isUserNoneSigned = user instanceof User.NoneSignedUser;
        isUserSigned = user instanceof User.SignedUser;
      }
      if ((dirtyFlags & 5) != 0) {
        if (isSocialUser) {
          dirtyFlags |= 16;
        }
        else {
          dirtyFlags |= 8;
        }
      }
      // The start margin is setting_icon_margin for a social user and setting_item_margin
      // otherwise. getDimension returns the value in pixels as a float.
      start = this.subtitleView.getResources()
          .getDimension(isSocialUser ? R.dimen.setting_icon_margin : R.dimen.setting_item_margin);
      isUserNotSigned = !isUserSigned;
    }

    if ((dirtyFlags & 5) != 0) {
      // Example, a GOOGLE user: icon ic_google is visible, the subtitle shows the contact email
      // with setting_icon_margin, the title is hidden, and the row is not clickable.
      ViewBindingAdapters.setVisible(this.iconView, isSocialUser);
      ViewBindingAdapters.setImageRes(this.iconView, iconRes);
      this.rootLayout.setOnClickListener(clickListener);
      // setClickable must come after setOnClickListener, because setting a click listener makes a
      // view clickable. In the reverse order signed-in rows would stay clickable. Only a
      // NoneSignedUser row takes clicks.
      this.rootLayout.setClickable(isUserNoneSigned);
      ViewBindingAdapters.setStartMargin(this.subtitleView, start);
      TextViewBindingAdapter.setText(this.subtitleView, contactEmail);
      ViewBindingAdapters.setVisible(this.subtitleView, isUserSigned);
      ViewBindingAdapters.setVisible(this.titleView, isUserNotSigned);
    }
  }

  /**
   * Returns true while any bit is set, including the initial -1 and bit 4 from invalidateAll.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    // Only the full-rebind bit 4 is set. executeBindings() tests it through mask 5.
    synchronized(this) {
      // Assigns rather than ORs, so pending item or view-model bits are dropped. Bit 4 alone still
      // makes the next pass refresh every view.
      dirtyFlags = 4;
    }
    requestRebind();
  }

  /**
   * Always returns false: no observed field change is reported by this binding.
   */
  @Override
  protected final boolean onFieldChange(int localFieldId, Object v, int i) {
    return false;
  }
}
