/*
 * Draws one user result of the integrated search and turns a tap on the row into a
 * SearchUserClicked dispatch. The shared base stores the item and view model and sets the click
 * listener on rootLayout, the view clickableView returns. It calls bindItem when the item changes
 * or on a full refresh. bindItem handles a missing item, user or profile, falling back to null
 * values and a post count of 0.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.extensions.TextFormatter;
import app.zenrerex.search.SearchListItem;
import app.zenrerex.search.SearchQuery;
import com.vellenor.R;
import com.vellenor.data.remote.model.response.GalmeRioUserResponse;
import com.vellenor.ui.galmerio.ZenreRexIntegratedSearchViewModel;
import com.vellenor.widget.VellenorImageView;

import ui.binding.ViewBindingAdapters;

/**
 * Binds a user row of the talk search's results (item_zenrerex_integrated_search_user): slot 1 the
 * profile image, slot 2 the nickname (with the official badge), slot 3 the compact post count,
 * shown only above 0; a tap sends SearchUserClicked. Bits: 1 item, 2 view model, 4 full refresh.
 */
public final class TalkSearchUserBinding extends TalkSearchRowBinding<SearchListItem.UserItem, ZenreRexIntegratedSearchViewModel> {
  public final ConstraintLayout rootLayout;
  public final VellenorImageView imageView;
  public final AppCompatTextView nicknameView;
  public final AppCompatTextView countView;

  public TalkSearchUserBinding(DataBindingComponent bindingComponent, View root) {
    // The four slots are the root and its three children; the views are found without an id map.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private TalkSearchUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, SearchListItem.UserItem.class, ZenreRexIntegratedSearchViewModel.class);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    imageView = (VellenorImageView) bindings[1];
    imageView.setTag(null);
    nicknameView = (AppCompatTextView) bindings[2];
    nicknameView.setTag(null);
    countView = (AppCompatTextView) bindings[3];
    countView.setTag(null);
    // The tag lets this binding be looked up again from its root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  protected View clickableView() {
    return rootLayout;
  }

  @Override
  protected void bindItem() {
    GalmeRioUserResponse user = item != null ? item.getUser() : null;
    GalmeRioUserResponse.ProfileResponse profile = user != null ? user.getProfile() : null;
    int postCount = user != null ? user.getPostCount() : 0;
    // The URL is null when the user or profile is missing; the border type and the other arguments
    // are the same for every row.
    ViewBindingAdapters.loadImage(imageView, profile != null ? profile.getProfileImageUrl() : null, null, VellenorImageView.BorderType.CIRCLE_LINE_PRIMARY_1DP, null, 0.0f);
    // A post count of 0 or less hides the count. The text below is still set, so a recycled row
    // that shows the count later does not display another user's number.
    ViewBindingAdapters.setVisible(countView, postCount > 0);
    countView.setText(countView.getContext().getString(R.string.zenrerex_search_zenrerex_count_desc, TextFormatter.INSTANCE.formatCompact(postCount)));
    // The official badge flag is false when there is no profile.
    ViewBindingAdapters.setHtmlText(nicknameView, profile != null ? profile.getNickname() : null, profile != null && profile.getOfficial());
  }

  @Override
  public void onClick(int sourceId) {
    GalmeRioUserResponse user = item != null ? item.getUser() : null;
    // A tap before both the item and the view model are set is dropped.
    if (viewModel != null && user != null) {
      GalmeRioUserResponse.ProfileResponse profile = user.getProfile();
      // Sends the username along with the nickname and official flag as they appear in the
      // profile.
      viewModel.getParams().dispatch(new SearchQuery.SearchUserClicked(user.getUsername(), profile.getNickname(), profile.getOfficial()));
    }
  }
}
