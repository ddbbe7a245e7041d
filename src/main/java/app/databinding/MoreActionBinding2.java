/*
 * Binds the header of a more-action sheet. A view model set under variable id 56 exposes a
 * LiveData of menu title state, and its title text and visibility are written to the title view.
 * The cancel text gets a click callback that sends a no-op action event to the view model's
 * repository. The LiveData is registered in local field slot 0, so each change reaches
 * onFieldChange, sets bit 1 and leads to another executeBindings pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;
import app.comment.menu.ActionItemEvent;
import app.comment.menu.MenuState;
import app.livedata.AppMediatorLiveData;
import com.vellenor.R;
import com.vellenor.ui.moreaction.MoreActionViewModel;
import ui.binding.ViewBindingAdapters;

public final class MoreActionBinding2 extends MoreActionBinding implements ClickListener.ClickHandler {
  /**
   * Maps views that have no binding expressions to their slots in the mapBindings array, putting
   * the flow, list and divider line at slots 3, 4 and 5.
   */
  public static final SparseIntArray viewIdMap;

  public final ClickListener clickCallback;

  public long dirtyFlags = -1L;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.flow, 3);
    viewIdMap.put(R.id.rv_action, 4);
    viewIdMap.put(R.id.line, 5);
  }

  public MoreActionBinding2(DataBindingComponent bindingComponent, View view) {
    // Six slots: 0 is the root, 1 and 2 are the two text views, and 3 to 5 come from viewIdMap.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdMap));
  }

  private MoreActionBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, (View)bindings[5], (RecyclerView)bindings[4], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[1]
        );
    final Flow flow = (Flow)bindings[3];
    final ConstraintLayout view2 = (ConstraintLayout)bindings[0];
    view2.setTag(null);
    this.cancelText.setTag(null);
    this.titleText.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // One callback object, built with this handler and id 1, is reused for every click on the
    // cancel text.
    this.clickCallback = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (56 == variableId) {
      this.mViewModel = (MoreActionViewModel) variable;
      synchronized(this) {
        dirtyFlags |= 2L;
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
  public final void onClick(int flag) {
    // The field is read once, so a null view model simply makes the click do nothing.
    final MoreActionViewModel viewModel = this.mViewModel;
    boolean viewModelNotNull = viewModel != null;
    if (viewModelNotNull) {
      viewModel.getRepository().dispatch(ActionItemEvent.ActionItemNoop.INSTANCE);
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy-and-clear under the lock, so bits set by a concurrent setter or LiveData change wait
      // for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    AppMediatorLiveData<MenuState.TitleState> titleState = null;
    String titleStateValueTitle = null;
    String titleStateTitle1 = null;

    final MoreActionViewModel viewModel = this.mViewModel;

    // flag 1: menu state changed, flag 2: view model set, flag 4: full rebind
    final long dirtyFlagsAndLiteral7 = dirtyFlags & 7;
    boolean titleStateTitle4;
    // Mask 7 means any of bits 1, 2 or 4 rereads the title.
    if (dirtyFlagsAndLiteral7 != 0) {


        if (viewModel != null) {
          // read viewModel.menuActions
          titleState = viewModel.getMenuActions();
        }
        // A null view model leaves titleState null, so slot 0 is registered with null and any
        // earlier LiveData observation is dropped.
        updateLiveDataRegistration(0, titleState);


        MenuState.TitleState titleStateValue = null;
        if (titleState != null) {
          // read viewModel.menuActions.getValue()
          titleStateValue = titleState.getValue();
        }


        if (titleStateValue != null) {
          // read viewModel.menuActions.getValue().title
          titleStateValueTitle = titleStateValue.getTitle();
        }


        if (titleStateValueTitle != null) {
          // read viewModel.menuActions.getValue().title.isEmpty()
          titleStateTitle1 = titleStateValueTitle;
          titleStateTitle4 = titleStateValueTitle.isEmpty();
        }
        else {
          titleStateTitle4 = false;
        }
      
        // Visibility is the negation of isEmpty. A title such as "Edit" gives true and "" gives
        // false. A null title takes the false branch and also ends as true.
        titleStateTitle4 = !titleStateTitle4;
    }
    else {
      titleStateTitle4 = false;
    }
    // The callback never changes, so it is attached only on a full rebind.
    if ((dirtyFlags & 4) != 0) {

      this.cancelText.setOnClickListener(this.clickCallback);
    }
    if (dirtyFlagsAndLiteral7 != 0) {

      this.titleText.setText(titleStateTitle1);
      ViewBindingAdapters.setVisible(this.titleText, titleStateTitle4);
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Sets only bit 4; since mask 7 includes 4, the title is refreshed as well.
      dirtyFlags = 4L;
    }
    super.requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the menu-actions LiveData registered in executeBindings.
        return onChangeViewModelMenuActions((AppMediatorLiveData<MenuState.TitleState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMenuActions(AppMediatorLiveData<MenuState.TitleState> ViewModelMenuActions, int fieldId) {
    // Field id 0 is the only one accepted. Returning true makes ViewDataBinding schedule a rebind,
    // which then sees bit 1.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

}
