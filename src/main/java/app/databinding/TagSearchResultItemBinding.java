/*
 * Binds a tag search result row from a title item: the thumbnail image, a new-title sticker, the
 * creator name, the short description and the badge-decorated title name. A tap on the row becomes
 * a title-click action accepted by the view model's repository. Variable 25 (the item) sets dirty
 * bit 0x1, variable 56 (the view model) sets 0x2, and invalidateAll sets 0x4. executeBindings
 * reads the item's search response only when 0x1 or 0x4 is set and attaches the row listener only
 * on 0x4. The click handler reads the item and view model at tap time.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vellenor.data.local.entity.Badge;
import com.vellenor.data.local.entity.TitleList;
import com.vellenor.data.remote.model.response.SearchResponse;
import com.vellenor.ui.tag.TagSearchResultViewModel;
import com.vellenor.widget.VellenorImageView;

import java.util.List;

import adapters.TextBindingAdapters;
import ui.binding.ViewBindingAdapters;
import callback.ClickListener;
import app.search.ListItem;
import app.search.SearchAction;

public final class TagSearchResultItemBinding extends TagSearchResultBinding2 implements ClickListener.ClickHandler {
  /**
   * Root ConstraintLayout from slot 0; it carries the row click listener.
   */
  public final ConstraintLayout mboundView0;

  /**
   * Slot 2; shown or hidden according to Badge.Visibility.stickerTitleNew on the response badges.
   */
  public final AppCompatImageView stickerIcon;

  /**
   * Source id 1 and the only callback here, so _internalCallbackOnClick does not branch on the id.
   */
  public final ClickListener mCallback3;

  public long mDirtyFlags = -1L;

  public TagSearchResultItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // No id map is passed, so only views with binding tags fill the six slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
  }

  private TagSearchResultItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order for super: the thumbnail from slot 1, then the text views from slots 5, 4 and 3.
    super(bindingComponent, root
        , (VellenorImageView) bindings[1]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[3]
        );
    this.thumbnail.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.stickerIcon = (AppCompatImageView) bindings[2];
    this.stickerIcon.setTag(null);
    this.labelText.setTag(null);
    this.subLabelText.setTag(null);
    this.countText.setTag(null);
    // Stores this binding on the root view under the dataBinding id for later lookup.
    root.setTag(com.vellenor.R.id.dataBinding, this);
    // listeners
    this.mCallback3 = new ClickListener(this, 1);
    invalidateAll();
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
        return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (25 == variableId) {
          this.item = (ListItem.TitleItem) variable;
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          // Notifies observers of property 25 and schedules a rebind; bit 0x1 falls inside the 0x5
          // mask, so every text and image is recomputed from the new item.
          notifyPropertyChanged(25);
          requestRebind();
      }
      else if (56 == variableId) {
          this.viewModel = (TagSearchResultViewModel) variable;
          synchronized(this) {
              // Bit 0x2 triggers no view update in executeBindings; the view model is only read by
              // the click handler.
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
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing the flags under the lock means a variable set while a pass runs
      // raises a fresh bit and schedules another pass instead of being lost.
      mDirtyFlags = 0;
    }
        // localize variables for thread safety
        // item.search.name
        String itemSearchName = null;
        // item.search.creator.name
        String itemSearchCreatorName = null;
        // item.search.shortDescription
        String itemSearchShortDescription = null;
        // Visibility.stickerTitleNew(item.search.badges)
        boolean itemSearchBadgesStickerTitleNewBooleanTrueBooleanFalse = false;
        // item.search
        SearchResponse itemSearch = null;
        // item
        ListItem.TitleItem item = this.item;
        // item.search.creator
        TitleList.Creator itemSearchCreator = null;
        // item.search.listThumbnailImageUrl
        String itemSearchListThumbnailImageUrl = null;
        // item.search.badges
        List<Badge> itemSearchBadges = null;
        // Badge.textWithBadge(item.search.name, item.search.badges)
        CharSequence badgeTextWithBadgeItemSearchNameItemSearchBadges = null;

        // Example: setting only the item leaves flags 0x1, and 0x1 & 0x5 = 0x1, so this block
        // runs; setting only the view model leaves 0x2, and 0x2 & 0x5 = 0, so it is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.search
                    itemSearch = item.getSearch();
                }

                // A null item or search response leaves every value read below as null, and those
                // nulls still reach the badge helpers and adapters.
                if (itemSearch != null) {
                    // read item.search.name
                    itemSearchName = itemSearch.getName();
                    // read item.search.badges
                    itemSearchBadges = itemSearch.getBadges();
                    // read item.search.shortDescription
                    itemSearchShortDescription = itemSearch.getShortDescription();
                    // read item.search.creator
                    itemSearchCreator = itemSearch.getCreator();
                    // read item.search.listThumbnailImageUrl
                    itemSearchListThumbnailImageUrl = itemSearch.getListThumbnailImageUrl();
                }

                // read Badge.textWithBadge(item.search.name, item.search.badges)
                badgeTextWithBadgeItemSearchNameItemSearchBadges = Badge.textWithBadge(itemSearchName, itemSearchBadges);

                // read Visibility.stickerTitleNew(item.search.badges)
                itemSearchBadgesStickerTitleNewBooleanTrueBooleanFalse = Badge.Visibility.stickerTitleNew(itemSearchBadges);

                // Without a creator, the label text receives null.
                if (itemSearchCreator != null) {
                    // read item.search.creator.name
                    itemSearchCreatorName = itemSearchCreator.getName();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Loads the list thumbnail URL with a fixed rounded border type; the null and 0.0F
            // arguments are passed to the adapter as given.
            ViewBindingAdapters.loadImage(this.thumbnail, itemSearchListThumbnailImageUrl, null, VellenorImageView.BorderType.RECTANGLE_RADIUS_4DP_LINE_INVERSE_A_10, null, 0.0F);
            ViewBindingAdapters.setVisible(this.stickerIcon, itemSearchBadgesStickerTitleNewBooleanTrueBooleanFalse);
            TextBindingAdapters.setTextWithEmptyVisibility(this.labelText, itemSearchCreatorName);
            TextBindingAdapters.setTextWithEmptyVisibility(this.subLabelText, itemSearchShortDescription);
            // The count text is fed the badge-decorated title name, not a count.
            TextBindingAdapters.setTextWithEmptyVisibility(this.countText, badgeTextWithBadgeItemSearchNameItemSearchBadges);
        }
      // The row listener is attached only on a full invalidation and is not reattached when the
      // item changes.
      if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback3);
        }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId) {
      // localize variables for thread safety
      // viewModel
      TagSearchResultViewModel viewModel = this.viewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // item
      ListItem.TitleItem item = this.item;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      // Nothing happens when no view model is set; otherwise the item's search response is wrapped
      // in a TitleClick and passed to the repository's accept.
      if (viewModelJavaLangObjectNull) {
          SearchAction.TitleClick action = new SearchAction.TitleClick(item.getSearch());
          viewModel.getRepository().accept(action);
      }
  }
}
