/*
 * Binds a search result row from a highlighted search result item: the thumbnail, a new-title
 * sticker from the badges, the creator name, the highlighted description and the badge-decorated
 * highlighted name. The creator name goes through TextHighlighter.highlightRect with the keyword
 * when the item's highlighted flag is true. A tap on the row becomes an open-result navigation
 * event. Variable 25 (the item) sets bit 0x1, variable 56 (the view model) sets 0x2, and s() sets
 * 0x4. n() recomputes every text and image on 0x1 or 0x4 and attaches the row listener only on
 * 0x4. The click handler reads the current item and view model at tap time.
 */
package app.databinding;

import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vellenor.data.local.entity.Badge;
import com.vellenor.data.remote.model.response.SearchResponse;
import com.vellenor.ui.search.SearchViewModel;
import com.vellenor.widget.VellenorImageView;

import java.util.List;

import adapters.TextBindingAdapters;
import ui.binding.ViewBindingAdapters;
import callback.ClickListener;
import app.extensions.TextHighlighter;
import search.SearchAction;
import search.SearchListItem;

public final class SearchResultItemBinding extends SearchFragmentBinding implements ClickListener.Listener {
  /**
   * Root ConstraintLayout from slot 0; it carries the row click listener.
   */
  public final ConstraintLayout mboundView0;

  /**
   * Slot 2; its visibility follows Badge.Visibility.stickerTitleNew on the response badges.
   */
  public final AppCompatImageView stickerIcon;

  /**
   * Source id 1 and the only callback this binding creates.
   */
  public final ClickListener mCallback2;

  public long mDirtyFlags = -1L;

  public SearchResultItemBinding(androidx.databinding.c_2 bindingComponent, View root) {
    // No id map is passed, so only views with binding tags fill the six slots.
    this(bindingComponent, root, ViewDataBinding.u(bindingComponent, root, 6, null, null));
  }

  private SearchResultItemBinding(androidx.databinding.c_2 bindingComponent, View root,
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
    this.mCallback2 = new ClickListener(this, 1);
    // s() marks 0x4, so the first pass binds all views and attaches the click listener.
    s();
  }

  @Override
  public final void s() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    x();
  }

  @Override
  public final boolean r() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public final boolean A(int variableId, Object variable)  {
    boolean variableSet = true;
      if (25 == variableId) {
          this.mItem = (SearchListItem.SearchResultItem.HighlightedSearchResultItem) variable;
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          k(25);
          x();
      }
      else if (56 == variableId) {
          this.mViewModel = (SearchViewModel) variable;
          synchronized(this) {
              // Bit 0x2 changes no view in n(); the view model is only read by the click handler.
              mDirtyFlags |= 0x2L;
          }
          k(56);
          x();
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final boolean v(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void n() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing the flags under the lock lets a variable set during a pass raise a
      // fresh bit for the next pass.
      mDirtyFlags = 0;
    }
        // localize variables for thread safety
        // item
        SearchListItem.SearchResultItem.HighlightedSearchResultItem item = mItem;
        // item.searchResponse.badges
        List<Badge> itemSearchResponseBadges = null;
        // Visibility.stickerTitleNew(item.searchResponse.badges)
        boolean itemSearchResponseBadgesStickerTitleNewBooleanTrueBooleanFalse = false;
        // item.searchResponse.listThumbnailImageUrl
        String itemSearchResponseListThumbnailImageUrl = null;
        // item.highlightedName
        CharSequence itemHighlightedName = null;
        // item.highlightedDescription
        CharSequence itemHighlightedDescription = null;
        // item.searchResponse.creator.name
        String itemSearchResponseCreatorName = null;
        // Badge.textWithBadge(item.highlightedName, item.searchResponse.badges)
        CharSequence badgeTextWithBadgeItemHighlightedNameItemSearchResponseBadges = null;
        // item.keyword
        String itemKeyword = null;
        // item.highlighted ? TextHighlighter.highlightRect(item.searchResponse.creator.name, Rect(0, 2, 0, 2),
        // item.keyword) : item.searchResponse.creator.name
        CharSequence itemHighlightedTextHighlighterHighlightRectItemSearchResponseCreatorNameTextHighlighterRectStart0Top2End0Bottom2ItemKeywordItemSearchResponseCreatorName = null;
        // item.searchResponse
        SearchResponse itemSearchResponse = null;
        // item.highlighted
        boolean itemHighlighted = false;

        // Example: a new item sets 0x1, and 0x1 & 0x5 = 0x1, so this block runs; a view-model
        // change alone gives 0x2 & 0x5 = 0 and skips it.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                // Precondition: a non-null item must carry a search response with a creator, since
                // the name is read through both without checks.
                itemSearchResponseCreatorName = item.searchResponse.getCreator().getName();
                itemHighlighted = item.highlighted;
                itemKeyword = item.keyword;
                // When highlighted is true, the creator name goes to highlightRect with a Rect of
                // 0 left, 2 top, 0 right, 2 bottom and the item's keyword; otherwise the plain
                // name is used.
                itemHighlightedTextHighlighterHighlightRectItemSearchResponseCreatorNameTextHighlighterRectStart0Top2End0Bottom2ItemKeywordItemSearchResponseCreatorName = ((itemHighlighted) ? (TextHighlighter.highlightRect(itemSearchResponseCreatorName, new Rect(0, 2, 0, 2), itemKeyword)) : (itemSearchResponseCreatorName));
                itemSearchResponse = item.searchResponse;
                itemHighlightedName = item.getHighlightedName();
                itemHighlightedDescription = item.getHighlightedDescription();
            }

            // With no item the response stays null, so the badges and thumbnail URL stay null and
            // the helpers below receive null.
            if (itemSearchResponse != null) {
                // read item.searchResponse.badges
                itemSearchResponseBadges = itemSearchResponse.getBadges();
                // read item.searchResponse.listThumbnailImageUrl
                itemSearchResponseListThumbnailImageUrl = itemSearchResponse.getListThumbnailImageUrl();
            }

            badgeTextWithBadgeItemHighlightedNameItemSearchResponseBadges = Badge.textWithBadge(itemHighlightedName, itemSearchResponseBadges);
            itemSearchResponseBadgesStickerTitleNewBooleanTrueBooleanFalse = Badge.Visibility.stickerTitleNew(itemSearchResponseBadges);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapters.loadImageUrl(this.thumbnail, itemSearchResponseListThumbnailImageUrl, null, VellenorImageView.BorderType.RECTANGLE_RADIUS_4DP_LINE_INVERSE_A_10, null, 0.0F);
            ViewBindingAdapters.setVisible(this.stickerIcon, itemSearchResponseBadgesStickerTitleNewBooleanTrueBooleanFalse);
            TextBindingAdapters.setTextWithEmptyVisibility(this.labelText, itemHighlightedTextHighlighterHighlightRectItemSearchResponseCreatorNameTextHighlighterRectStart0Top2End0Bottom2ItemKeywordItemSearchResponseCreatorName);
            TextBindingAdapters.setTextWithEmptyVisibility(this.subLabelText, itemHighlightedDescription);
            // The count text is fed the badge-decorated highlighted name, not a count.
            TextBindingAdapters.setTextWithEmptyVisibility(this.countText, badgeTextWithBadgeItemHighlightedNameItemSearchResponseBadges);
        }
      // The row listener is attached only on a full invalidation.
      if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback2);
        }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId) {
      // localize variables for thread safety
      // item
      SearchListItem.SearchResultItem.HighlightedSearchResultItem item = mItem;
      // viewModel
      SearchViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      // A tap without a view model does nothing; with one, the item's search response supplies
      // both the id and the payload of OpenResult, so the item must be set by then.
      if (viewModelJavaLangObjectNull) {
          SearchResponse searchResponse = item.searchResponse;
          SearchAction.Navigation.OpenResult action = new SearchAction.Navigation.OpenResult(searchResponse.getId(), searchResponse);
          viewModel.navigator.emit(action);
      }
  }
}
