/*
 * Binds a scratch-card lottery dialog to a LotteryThemeDialogViewModel. It watches two LiveData
 * fields: the selected theme supplies the thumbnail for both card faces, and the error state's
 * completed flag decides visibility and clickability. Dirty bits are 0x1 for a theme change, 0x2
 * for an error-state change, 0x4 for a new view model and 0x8 for a full refresh. Three click
 * listeners share _internalCallbackOnClick and are told apart by source id; each one turns a tap
 * into an action dispatched on the view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.vellenor.R;
import com.vellenor.data.local.entity.LotteryTitle;
import com.vellenor.ui.main.LotteryThemeDialogViewModel;
import com.vellenor.widget.VellenorImageView;

import app.analytics.event.LotteryAction;
import app.analytics.event.LotteryState;
import callback.ClickListener;
import app.nav.Route;
import app.title.viewmodel.TitleViewAction;
import ui.binding.ViewBindingAdapters;

import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout;

public final class LotteryThemeDialogBinding2 extends LotteryThemeDialogBinding implements ClickListener.ClickHandler {
  /**
   * Holds every bit until the constructor's invalidateAll sets it to 8, so the first pass always
   * takes the full-refresh path.
   */
  public long mDirtyFlags = -1L;

  /**
   * Attached to the title image; its source id 1 dispatches Dismissed.
   */
  public final ClickListener mCallback5;

  /**
   * Attached to the message text; its source id 3 dispatches Retry.
   */
  public final ClickListener mCallback4;

  /**
   * Attached to the scratch card; its source id 2 opens the first episode of the selected title.
   */
  public final ClickListener mCallback6;

  public LotteryThemeDialogBinding2(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // No id map is passed, so all seven views are located through their binding tags; slot 0 is
    // the root ConstraintLayout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
  }

  private LotteryThemeDialogBinding2(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[5],
        (VellenorImageView) bindings[4], (VellenorImageView) bindings[2],
        (ScratchCardLayout) bindings[3], (AppCompatTextView) bindings[6]);
    this.titleImage.setTag(null);
    this.hintImage.setTag(null);
    this.cardBackImage.setTag(null);
    this.cardFrontImage.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.scratchCardLayout.setTag(null);
    this.messageText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback5 = new ClickListener(this, 1);
    mCallback4 = new ClickListener(this, 3);
    mCallback6 = new ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is the only bit that attaches the click listeners, the reveal threshold and the
        // underline.
        mDirtyFlags = 8;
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
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (56 == variableId) {
      this.viewModel = (LotteryThemeDialogViewModel) variable;
      synchronized(this) {
        // Bit 0x4 falls inside both masks 0xd and 0xe, so a new view model re-registers and
        // re-reads both LiveData fields.
        mDirtyFlags |= 0x4L;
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
  public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // localFieldId matches the index passed to updateLiveDataRegistration. Returning true marks
    // the field's bit, and the library then schedules a rebind.
    switch (localFieldId) {
      case 0 :
        // viewModel.selectedTheme
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        // viewModel.errorState
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LotteryThemeDialogViewModel viewModel = this.viewModel;
    int hintImageVisibility = 0;
    LotteryState.ScratchCompleteState viewModelErrorStateModel = null;
    boolean viewModelErrorStateModelIsCompleted;
    int messageTextVisibility;
    java.lang.String viewModelSelectedThemeModelThumbnail;

    // A worked example: a theme change alone sets 0x1, which matches 0xd but not 0xe, so only the
    // card images reload. An error-state change sets 0x2 and matches only 0xe.
    if ((dirtyFlags & 0xfL) != 0) {
        if ((dirtyFlags & 0xdL) != 0) {
              LiveData<LotteryState.LotteryTitleState> viewModelSelectedTheme = ((viewModel) != (null)) ? (viewModel.getSelectedTheme()) : (null);
              // Re-registering on every pass moves the observer to whichever LiveData the current
              // view model returns, or drops it when that LiveData is null.
              updateLiveDataRegistration(0, viewModelSelectedTheme);

              LotteryState.LotteryTitleState viewModelSelectedThemeModel = ((viewModelSelectedTheme) != (null)) ? (viewModelSelectedTheme.getValue()) : (null);
              LotteryTitle viewModelSelectedThemeModelLotteryTitle = ((viewModelSelectedThemeModel) != (null)) ? (viewModelSelectedThemeModel.getLotteryTitle()) : (null);
              viewModelSelectedThemeModelThumbnail = ((viewModelSelectedThemeModelLotteryTitle) != (null)) ? (viewModelSelectedThemeModelLotteryTitle.getThumbnail()) : (null);
        }
        else {
              viewModelSelectedThemeModelThumbnail = null;
        }
        if ((dirtyFlags & 0xeL) != 0) {
              LiveData<LotteryState.ScratchCompleteState> viewModelErrorState = ((viewModel) != (null)) ? (viewModel.getErrorState()) : (null);
              updateLiveDataRegistration(1, viewModelErrorState);

              if (viewModelErrorState != null) {
                viewModelErrorStateModel = viewModelErrorState.getValue();
              }
              // A missing LiveData or a null value both count as not completed.
              viewModelErrorStateModelIsCompleted = ((viewModelErrorStateModel) != (null)) ? (viewModelErrorStateModel.isCompleted()) : (false);

              if((dirtyFlags & 0xeL) != 0) {
                if(viewModelErrorStateModelIsCompleted) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
              }

              // When completed, the hint is GONE, the message is VISIBLE and the card can be
              // clicked. Otherwise the hint shows and the message is INVISIBLE, so it still keeps
              // its layout space.
              hintImageVisibility = ((viewModelErrorStateModelIsCompleted) ? (View.GONE) : (View.VISIBLE));
              messageTextVisibility = ((viewModelErrorStateModelIsCompleted) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        else {
              viewModelErrorStateModelIsCompleted = false;
              messageTextVisibility = 0;
        }
    }
    else {
        viewModelErrorStateModelIsCompleted = false;
        messageTextVisibility = 0;
        viewModelSelectedThemeModelThumbnail = null;
    }
    if ((dirtyFlags & 0x8L) != 0) {
        this.titleImage.setOnClickListener(mCallback5);
        // The card reveals fully once 85 percent of it has been scratched.
        this.scratchCardLayout.setRevealFullAtPercent(85);
        this.messageText.setOnClickListener(mCallback4);
        ViewBindingAdapters.setUnderline(this.messageText);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        this.hintImage.setVisibility(hintImageVisibility);
        // The listener is set again on each error-state pass, while setClickable follows the
        // completed flag.
        this.scratchCardLayout.setOnClickListener(mCallback6);
        this.scratchCardLayout.setClickable(viewModelErrorStateModelIsCompleted);
        this.messageText.setVisibility(messageTextVisibility);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // Both card faces get the same thumbnail; a null thumbnail is still passed to loadImage.
        ViewBindingAdapters.loadImage(this.cardBackImage, viewModelSelectedThemeModelThumbnail, null, null, null, 0f);
        ViewBindingAdapters.loadImage(this.cardFrontImage, viewModelSelectedThemeModelThumbnail, null, null, null, 0f);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId) {
    // Each case reads this.viewModel again and does nothing while it is null.
    switch(sourceId) {
      case 1: {
        LotteryThemeDialogViewModel viewModel_1 = this.viewModel;
        if (viewModel_1 != null) {
          viewModel_1.getActions().dispatch(new LotteryAction.Dismissed());
        }
        break;
      }
      case 2: {
        LotteryThemeDialogViewModel viewModel_2 = this.viewModel;
        if (viewModel_2 != null) {
          // The click does nothing unless the view model, its selected-theme LiveData and the
          // current value are all present. It then dispatches to the action view model first and
          // to the lottery actions second.
          LiveData<LotteryState.LotteryTitleState> viewModelSelectedTheme_1 = viewModel_2.getSelectedTheme();
          if (viewModelSelectedTheme_1 != null) {
            LotteryState.LotteryTitleState viewModelSelectedThemeModel_1 = viewModelSelectedTheme_1.getValue();
            if (viewModelSelectedThemeModel_1 != null) {
              LotteryTitle lotteryTitle = viewModelSelectedThemeModel_1.getLotteryTitle();
              viewModel_2.getActionViewModel().dispatch(new TitleViewAction.LotteryTitleEpisodeClicked(lotteryTitle.getTitleId(), lotteryTitle.getEpisodeId()));
              viewModel_2.getActions().dispatch(new LotteryAction.ReadFirstEpisodeClicked(lotteryTitle));
            }
          }
        }
        break;
      }
      case 3: {
        LotteryThemeDialogViewModel viewModel_3 = this.viewModel;
        if (viewModel_3 != null) {
          viewModel_3.getActions().dispatch(new LotteryAction.Retry());
        }
        break;
      }
    }
  }
}
