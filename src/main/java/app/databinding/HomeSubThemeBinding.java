/*
 * Binds a home sub-theme row: the title view shows the name of the sub theme inside the bound
 * SubThemeFocusItem, the subtitle view shows the bound Title's name, and a click on the list
 * container sends a TitleListViewed analytics event through the view model's actions. setVariable
 * and setTitle store values and set dirtyFlags bits: 1 for the item, 2 for the title and 4 for the
 * view model. invalidateAll sets bit 8. executeBindings takes and clears the flags under the lock,
 * then updates only the views whose bits are set. The click handler reads title and view model
 * when clicked, not when bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import com.vellenor.R;
import com.vellenor.data.local.entity.Home;
import com.vellenor.ui.main.MainViewModel;
import com.yuyakaido.android.cardstackview.CardStackView;
import app.analytics.event.HomeItem.SubThemeFocusItem;
import app.analytics.event.AnalyticsEvent;

/**
 * Binding that shows a home sub theme with its title and opens the title on click.
 */
public final class HomeSubThemeBinding extends HomeBinding3 implements ClickListener.ClickHandler {

  final public static SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 4 and 5 are located by id but not passed on by this constructor; slot 6 is the
    // CardStackView handed to the superclass.
    sViewsWithIds.put(R.id.tv_see_more, 4);
    sViewsWithIds.put(R.id.iv_see_more, 5);
    sViewsWithIds.put(R.id.rv_card, 6);
  }

  /**
   * A single listener with source id 1; handleClick never reads sourceId, so every click takes the
   * same path.
   */
  final public ClickListener clickCallback;
  public long dirtyFlags = -1;

  public HomeSubThemeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
  }

  private HomeSubThemeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, (LinearLayoutCompat) bindings[3], (CardStackView) bindings[6], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
    this.listContainer.setTag(null);
    (((ConstraintLayout) bindings[0])).setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // Assigned before invalidateAll, so the listener already exists when the full-refresh bit asks
    // for it to be attached.
    this.clickCallback = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SubThemeFocusItem subThemeItem = this.subThemeItem;
    Home.HomePayload.SubTheme.Title title = this.title;
    Home.HomePayload.SubTheme subTheme = null;
    String valSubThemeName = null;
    String titleName = null;

    // 9L is bit 1 (item) or bit 8 (full refresh). After only setTitle the flags are 2: 2 & 9 is 0,
    // so this block is skipped, while 2 & 10 is 2, so the title block runs.
    if ((dirtyFlags & 9L) != 0) {

      if (subThemeItem != null) {
        // read subThemeItem.subTheme
        subTheme = subThemeItem.getSubTheme();
      }
      // subTheme stays null when the item is null, so the name is null in both cases.
      if (subTheme != null) {
        // read subThemeItem.subTheme.name
        valSubThemeName = subTheme.getName();
      }
    }
    if ((dirtyFlags & 10L) != 0) {

      if (title != null) {
        // read title.name
        titleName = title.getName();
      }
    }
    // The listener is attached only on a full refresh. A new view model sets bit 4, and 4 & 8, 4 &
    // 9 and 4 & 10 are all 0, so no view changes.
    if ((dirtyFlags & 8L) != 0) {
      this.listContainer.setOnClickListener(this.clickCallback);
    }
    if ((dirtyFlags & 10L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleView, titleName);
    }
    if ((dirtyFlags & 9L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, valSubThemeName);
    }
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
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int __dataBindingVariableId, @Nullable Object __dataBindingVariable) {
    boolean __dataBindingVariableSet = true;
    if (25 == __dataBindingVariableId) {
      this.subThemeItem = (SubThemeFocusItem) __dataBindingVariable;
      synchronized(this) {
        this.dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(25);
      requestRebind();
    } else if (48 == __dataBindingVariableId) {
      this.setTitle((Home.HomePayload.SubTheme.Title) __dataBindingVariable);
    } else if (56 == __dataBindingVariableId) {
      this.viewModel = (MainViewModel) __dataBindingVariable;
      synchronized(this) {
        this.dirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(56);
      requestRebind();
    } else {__dataBindingVariableSet = false;
    }
    return __dataBindingVariableSet;
  }

  @Override
  public void setTitle(@Nullable Home.HomePayload.SubTheme.Title value) {
    this.title = value;
    synchronized(this) {
       this.dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(48);
    requestRebind();
  }

  @Override
  public void handleClick(int sourceId) {
    // localize variables for thread safety
    // title
    Home.HomePayload.SubTheme.Title title = this.title;
    // viewModel
    MainViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // title != null
    boolean titleJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    titleJavaLangObjectNull = (title) != (null);
    if (viewModelJavaLangObjectNull) {



      if (titleJavaLangObjectNull) {


        // Sent only when both view model and title are non-null; the last three event arguments
        // are empty strings.
        viewModel.getActions().dispatch(new AnalyticsEvent.TitleListViewed(title.getTitleId(), title.getName(), "", "", ""));
      }
    }
  }
}
