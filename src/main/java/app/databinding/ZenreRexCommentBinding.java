/*
 * Binds one comment row from the item's content (id 25): profile image, nickname, time, body with
 * badges, like text and liked state. Taps on five views become `UiEvent` dispatches through the
 * list view model (id 56). `setVariable` ORs 0x1 for the item and 0x2 for the view model, and
 * `invalidateAll()` sets the full-refresh bit 0x4. `executeBindings()` takes and clears the flags
 * under the lock, rewrites the data views when 0x1 or 0x4 is set, and attaches the listeners and
 * the body background only on a full refresh. `onClick` reads the item and view model at tap time,
 * so the event always reflects the current content.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.ViewBindingAdapters;
import callback.ClickListener;
import app.comment.viewmodel.CommentItem;
import app.comment.viewmodel.UiEvent;
import androidx.appcompat.content.res.AppCompatResources;

import com.vellenor.R;
import com.vellenor.data.local.entity.Badge;
import com.vellenor.data.remote.model.response.CommentResponse;
import com.vellenor.ui.tagtalkcommentlist.ZenreRexCommentListViewModel;
import com.vellenor.widget.VellenorImageView;
import com.vellenor.widget.VellenorWrapTextView;

import java.util.List;

public final class ZenreRexCommentBinding extends ZenreRexCommentListBinding implements ClickListener.ClickHandler {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the Flow helper has an id-only entry (slot 8). Slots 0 to 7 hold the root and the bound
    // views, giving 9 slots in total.
    sViewsWithIds.put(R.id.flow_counts, 8);
  }

  /**
   * Kept here rather than in the superclass. It receives the content's date text in
   * `executeBindings()`.
   */
  public final AppCompatTextView timeView;

  public final ClickListener onCommentMenuClickHandler;

  public final ClickListener onCommentProfileClickHandler;

  public final ClickListener onCommentLikeClickHandler;

  public final ClickListener onCommentReplyClickHandler;

  public final ClickListener onCommentContentClickHandler;

  public long dirtyFlags = -1L;

  public ZenreRexCommentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));

  }

  private ZenreRexCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AppCompatImageView) bindings[5]
        , (AppCompatImageView) bindings[7]
        , (VellenorImageView) bindings[1]
        , (VellenorWrapTextView) bindings[4]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[2]
        );
    final Flow flowCounts = (Flow) bindings[8];
    likeIconView.setTag(null);
    replyIconView.setTag(null);
    profileImageView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.timeView = (AppCompatTextView) bindings[3];
    this.timeView.setTag(null);
    contentTextView.setTag(null);
    dateTextView.setTag(null);
    countTextView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Each handler is built with a distinct id from 1 to 5, and `onClick` switches on that same
    // set of values.
    this.onCommentMenuClickHandler = new ClickListener(this, 3);
    this.onCommentProfileClickHandler = new ClickListener(this, 1);
    this.onCommentLikeClickHandler = new ClickListener(this, 4);
    this.onCommentReplyClickHandler = new ClickListener(this, 2);
    this.onCommentContentClickHandler = new ClickListener(this, 5);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      case 25 :
        mListAdapter = (CommentItem.ContentItem) variable;
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        requestRebind();
        return true;
      case 56 :
        // Bit 0x2 is outside the masks 0x5 and 0x4, so setting only the view model rewrites no
        // view. It is read only when a tap arrives.
        mViewModel = (ZenreRexCommentListViewModel) variable;
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        requestRebind();
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object obj, int higherCallbackId) {
    switch (localFieldId) {
      default: return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CommentItem.ContentItem listAdapter = mListAdapter;
    CommentResponse.Content dataResult1 = null;
    java.lang.String dateText = null;
    java.lang.String contentResultBody = null;
    java.lang.String likeText = null;
    CommentResponse.User profile = null;
    List<Badge> contentResultBadges = null;
    boolean contentResultLiked = false;
    boolean profileOfficial = false;
    java.lang.String profileProfileImageUrl = null;
    java.lang.String nickname = null;
    java.lang.CharSequence bannerContentResultBadgesTextContentResultContentResultBadges = null;

    // Example: after only `setVariable(25, item)` the snapshot is 0x1. Since 0x1 & 0x5 is not 0
    // and 0x1 & 0x4 is 0, the texts and image are rewritten, but the listeners stay as attached
    // earlier.
    if ((dirtyFlags & 0x5L) != 0) {



      // Each read is guarded by the one before. A null item leaves the content null, which leaves
      // every text, URL and profile value null or false. The views are still updated with those
      // defaults below.
      if (listAdapter != null) {
        // read listAdapter.getContent()
        dataResult1 = listAdapter.getContent();
      }


      if (dataResult1 != null) {
        dateText = dataResult1.dateText();
        contentResultBody = dataResult1.getBody();
        likeText = dataResult1.likeText();
        profile = dataResult1.getUser();
        contentResultBadges = dataResult1.getBadges();
        contentResultLiked = dataResult1.getLiked();
      }


      if (profile != null) {
        // read listAdapter.getContent().user.official
        profileOfficial = profile.getOfficial();
        // read listAdapter.getContent().user.profileImageUrl
        profileProfileImageUrl = profile.getProfileImageUrl();
        // read listAdapter.getContent().user.nickname
        nickname = profile.getNickname();
      }

      // Called with whatever body and badge list were read, including nulls when there is no
      // content.
      bannerContentResultBadgesTextContentResultContentResultBadges = Badge.textWithBadge(contentResultBody, contentResultBadges);
    }
    // Taps on `likeIconView` use the handler with id 3, `replyIconView` id 5, `profileImageView`
    // id 1, `dateTextView` id 4 and `countTextView` id 2. See `onClick` for what each id
    // dispatches.
    if ((dirtyFlags & 0x4L) != 0) {

      this.likeIconView.setOnClickListener(this.onCommentMenuClickHandler);
      this.replyIconView.setOnClickListener(this.onCommentContentClickHandler);
      this.profileImageView.setOnClickListener(this.onCommentProfileClickHandler);
      // The body background comes from a drawable resource and is set only on a full refresh, not
      // on item changes.
      this.contentTextView.setBackground(AppCompatResources.getDrawable(this.contentTextView.getContext(), R.drawable.bg_comment_user_content));
      this.dateTextView.setOnClickListener(this.onCommentLikeClickHandler);
      this.countTextView.setOnClickListener(this.onCommentReplyClickHandler);
    }
    // The icon's selected state follows the content's liked flag, and is false when no content is
    // bound.
    if ((dirtyFlags & 0x5L) != 0) {

      this.likeIconView.setSelected(contentResultLiked);
      ViewBindingAdapters.loadImage(this.profileImageView, profileProfileImageUrl, null, VellenorImageView.BorderType.CIRCLE_COMMENT_PROFILE, null, 0f);
      this.timeView.setText(dateText);
      this.contentTextView.setText(bannerContentResultBadgesTextContentResultContentResultBadges);
      this.dateTextView.setText(likeText);
      // The nickname and official flag go to `setHtmlText` on `countTextView`, the like text goes
      // to `dateTextView`, and the date text goes to `timeView`.
      ViewBindingAdapters.setHtmlText(this.countTextView, nickname, profileOfficial);
    }
  }
  // Listener Stub Implementations
  @Override
  public void onClick(int commentProfileClick) {
    // Every case returns silently if the view model, item or content is null. Cases 1, 2 and 5
    // also return if the user is null, so a tap before both variables are set does nothing.
    switch(commentProfileClick) {
      case 3: {
        CommentItem.ContentItem listAdapter = mListAdapter;
        ZenreRexCommentListViewModel viewModel = mViewModel;
        if (viewModel != null && listAdapter != null) {
          CommentResponse.Content resultListAdapterResult = listAdapter.getContent();
          if (resultListAdapterResult != null) {
            // Sends the opposite of the current liked flag along with the comment id. Example:
            // content with liked true dispatches false.
            boolean contentResultLikedJavaLangObjectNull = !resultListAdapterResult.getLiked();
            long contentResultId = resultListAdapterResult.getId();
            viewModel.getRepository().dispatch(new UiEvent.LikeableComment.ZenreRexPostComment(contentResultId, contentResultLikedJavaLangObjectNull));
          }
        }
        break;
      }
      // Builds the same event as case 3, so ids 3 and 4 lead to identical dispatches.
      case 4: {
        CommentItem.ContentItem listAdapter = mListAdapter;
        ZenreRexCommentListViewModel viewModel = mViewModel;
        if (viewModel != null && listAdapter != null) {
          CommentResponse.Content resultListAdapterResult = listAdapter.getContent();
          if (resultListAdapterResult != null) {
            boolean contentResultLikedJavaLangObjectNull = !resultListAdapterResult.getLiked();
            long contentResultId = resultListAdapterResult.getId();
            viewModel.getRepository().dispatch(new UiEvent.LikeableComment.ZenreRexPostComment(contentResultId, contentResultLikedJavaLangObjectNull));
          }
        }
        break;
      }
      // Cases 2 and 1 both dispatch `ProfileClicked` with the author's username, nickname and
      // official flag.
      case 2: {
        CommentItem.ContentItem listAdapter = mListAdapter;
        ZenreRexCommentListViewModel viewModel = mViewModel;
        if (viewModel != null && listAdapter != null) {
          CommentResponse.Content contentResult = listAdapter.getContent();
          if (contentResult != null) {
            CommentResponse.User contentResultProfile = contentResult.getUser();
            if (contentResultProfile != null) {
              java.lang.String contentResultProfileUsername = contentResultProfile.getUsername();
              java.lang.String contentResultProfileNickname = contentResultProfile.getNickname();
              boolean contentResultProfileOfficial = contentResultProfile.getOfficial();
              viewModel.getRepository().dispatch(new UiEvent.ProfileClicked(contentResultProfileUsername, contentResultProfileNickname, contentResultProfileOfficial));
            }
          }
        }
        break;
      }
      // Sends the comment id, its mine flag, its body and the author's username and nickname.
      // Content without a user sends nothing.
      case 5: {
        CommentItem.ContentItem listAdapter = mListAdapter;
        ZenreRexCommentListViewModel viewModel = mViewModel;
        if (viewModel != null && listAdapter != null) {
          CommentResponse.Content contentResult1 = listAdapter.getContent();
          if (contentResult1 != null) {
            long contentResultId1 = contentResult1.getId();
            boolean contentResultMine1 = contentResult1.getMine();
            java.lang.String contentResultBody = contentResult1.getBody();
            CommentResponse.User contentResultProfile1 = contentResult1.getUser();
            if (contentResultProfile1 != null) {
              java.lang.String contentResultProfileUsername = contentResultProfile1.getUsername();
              java.lang.String contentResultProfileNickname = contentResultProfile1.getNickname();
              viewModel.getRepository().dispatch(new UiEvent.IdentifiedComment.ZenreRexPostCommentDetail(contentResultId1, contentResultMine1, contentResultBody, contentResultProfileUsername, contentResultProfileNickname));
            }
          }
        }
        break;
      }
      case 1: {
        CommentItem.ContentItem listAdapter = mListAdapter;
        ZenreRexCommentListViewModel viewModel = mViewModel;
        if (viewModel != null && listAdapter != null) {
          CommentResponse.Content contentResult = listAdapter.getContent();
          if (contentResult != null) {
            CommentResponse.User contentResultProfile = contentResult.getUser();
            if (contentResultProfile != null) {
              java.lang.String contentResultProfileUsername = contentResultProfile.getUsername();
              java.lang.String contentResultProfileNickname = contentResultProfile.getNickname();
              boolean contentResultProfileOfficial = contentResultProfile.getOfficial();
              viewModel.getRepository().dispatch(new UiEvent.ProfileClicked(contentResultProfileUsername, contentResultProfileNickname, contentResultProfileOfficial));
            }
          }
        }
        break;
      }
    }
  }
}
