/*
 * Binds one ranking row, turning a ranking item into a thumbnail, rank, latest episode, creator
 * line and badged title. A click on the row becomes a ranking analytics event sent through the
 * view model's actions. Setting a variable only records a dirty bit and asks for a rebind;
 * executeBindings later reads and clears the bits under the lock and redraws only what they cover.
 * Bit 1 is the item, bit 2 the view model and bit 4 a full invalidation, so the view model itself
 * is read only when the row is clicked.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics.event.AnalyticsEvent;
import app.analytics.event.RankingItem;
import callback.ClickListener;
import app.core.DimenUtil;
import app.resources.ScreenUtils;
import span.CenteredImageSpan;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.vellenor.data.local.entity.Badge;
import com.vellenor.data.local.entity.Home;
import com.vellenor.ui.main.MainViewModel;
import com.vellenor.widget.VellenorImageView;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import ui.binding.ViewBindingAdapters;

public final class RankingBinding extends MainBinding4 implements ClickListener.ClickHandler {

   public final ConstraintLayout rankingLayout;
   public final ClickListener likeClickListener;
   public final AppCompatImageView rankingIconImage;
   /**
    * Starts with every bit set, but the constructor's invalidateAll replaces that with 4 before
    * the first bind.
    */
   public long mDirtyFlags = -1L;


   public RankingBinding(DataBindingComponent bindingComponent, View root) {
      // Maps the layout into an array of seven views, with no included layouts and no id-only
      // views; the private constructor picks them out by index.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
   }

   private RankingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (VellenorImageView)bindings[1], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[3],
            (AppCompatTextView)bindings[5], (AppCompatTextView)bindings[4]);
      // The tags that mapBindings used to find each view are cleared, and the root then carries
      // this binding under the dataBinding id so it can be fetched back from the view.
      this.thumbnailView.setTag((Object)null);
      ConstraintLayout layout = (ConstraintLayout)bindings[0];
      this.rankingLayout = layout;
      layout.setTag((Object)null);
      AppCompatImageView iconImage = (AppCompatImageView)bindings[2];
      this.rankingIconImage = iconImage;
      iconImage.setTag((Object)null);
      this.titleView.setTag((Object)null);
      this.subtitleView.setTag((Object)null);
      this.descriptionView.setTag((Object)null);
      this.countView.setTag((Object)null);
      root.setTag(com.vellenor.R.id.dataBinding, this);
      // Built with this binding as handler and source id 1; onClick ignores the id because the row
      // layout is the only view given this listener.
      this.likeClickListener = new ClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Variable id 25 is the ranking item and 56 the view model; any other id returns false,
      // telling the caller this layout has no such variable.
      if(25 == variableId) {
         this.mListener = (RankingItem)value;
         synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags | 1L;
         }

         this.notifyPropertyChanged(25);
         this.requestRebind();
         return true;
      } else if(56 == variableId) {
         this.mViewModel = (MainViewModel)value;
         synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags | 2L;
         }

         this.notifyPropertyChanged(56);
         this.requestRebind();
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void onClick(int sourceId) {
      RankingItem item = this.mListener;
      MainViewModel viewModel = this.mViewModel;
      // Nothing is sent unless the item and the view model are both set and the item has a title,
      // so a click before binding does nothing.
      if(viewModel != null && item != null) {
         long rankingId = item.getRankingId();
         Home.HomePayload.HomeRankings.Ranking.Title title = item.getTitle();
         if(title != null) {
            long titleId = title.getId();
            int rank = item.getRank();
            String titleName = title.getName();
            String rankingListName = item.getRankingListName();
            AnalyticsEvent.RankingClicked event = new AnalyticsEvent.RankingClicked(rankingId, rankingListName, titleId, rank, titleName, "", "", "");
            viewModel.getActions().dispatch(event);
         }
      }

   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Copying and clearing the flags under the lock means a variable set during this pass
         // raises a fresh bit and triggers another bind instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      RankingItem item = this.mListener;
      // Mask 5 covers the item bit and the invalidation bit, so the texts and image are recomputed
      // when the item changes or on a full rebind, but not when only the view model changes.
      long itemFlags = dirtyFlags & 5L;
      boolean showNewSticker = false;
      String latestEpisodeName;
      CharSequence titleWithBadge;
      SpannableStringBuilder creatorText;
      String rankText;
      String imageUrl;
      if(itemFlags != 0L) {
         Home.HomePayload.HomeRankings.Ranking.Title title;
         List<Badge> badges;
         int rank = 0;
         if(item != null) {
            rank = item.getRank();
            Home.HomePayload.HomeRankings.Ranking.Title rankingTitle = item.getTitle();
            // The creator line starts as the creator name plus three spaces; the icon, the ranking
            // text and, for closed titles, the episode count are then appended in that order.
            creatorText = new SpannableStringBuilder(rankingTitle.getCreatorName()).append("   ");
            Home.HomePayload.HomeRankings.Ranking.RankingIcon rankingIcon = rankingTitle.getRankingIcon();
            int iconRes;
            switch(rankingIcon) {
            case NONE:
               iconRes = 0;
               break;
            case READ_COUNT:
               iconRes = com.vellenor.R.drawable.ic_views;
               break;
            case LIKES_COUNT:
               iconRes = com.vellenor.R.drawable.ic_heart_grey_17;
               break;
            default:
               // An icon value outside the three handled cases fails the bind with an exception
               // rather than drawing no icon; NONE maps to resource 0, which skips the icon.
               throw new NoWhenBranchMatchedException();
            }

            if(iconRes != 0) {
               Context context = ScreenUtils.INSTANCE.getContext();
               Drawable drawable = AppCompatResources.getDrawable(context, iconRes);
               // The drawable gets its intrinsic size as bounds because an image span measures and
               // draws itself from those bounds.
               drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
               // One space character carries the image span over index 0 to 1, with half a dp and
               // 3 dp handed to the centered span.
               SpannableString icon = new SpannableString(" ");
               int insetPx = (int)DimenUtil.dpToPx(0.5F);
               int spacingPx = DimenUtil.dpToPxInt(3);
               icon.setSpan(new CenteredImageSpan(drawable, insetPx, spacingPx), 0, 1, 33);
               creatorText.append(icon);
            }

            SpannableString rankingText = new SpannableString(rankingTitle.getRankingText());
            Context context = ScreenUtils.INSTANCE.getContext();
            int textColor = ContextCompat.getColor(context, com.vellenor.R.color.fg_quaternary);
            rankingText.setSpan(new ForegroundColorSpan(textColor), 0, rankingText.length(), 33);
            creatorText.append(rankingText);
            // Only closed titles get the episode count: the closed-title format is filled with the
            // number of episodes and prefixed by two spaces, so 12 episodes yields two spaces
            // followed by the format filled with 12.
            if(rankingTitle.getStatus() == Home.HomePayload.HomeRankings.Ranking.RankingStatus.CLOSE) {
               Context closedContext = ScreenUtils.INSTANCE.getContext();
               String format = closedContext.getString(com.vellenor.R.string.closed_title_list_episode_count_format);
               String episodeCount = "  ".concat(String.format(format, rankingTitle.getNumberOfEpisodes()));
               SpannableString closedText = new SpannableString(episodeCount);
               Context colorContext = ScreenUtils.INSTANCE.getContext();
               int closedColor = ContextCompat.getColor(colorContext, com.vellenor.R.color.fg_quaternary);
               closedText.setSpan(new ForegroundColorSpan(closedColor), 0, closedText.length(), 33);
               creatorText.append(closedText);
            }

            title = item.getTitle();
            // Badges stay null here until read from the title below; with no item they are still
            // null when the sticker flag and badge text are computed.
            badges = null;
         } else {
            badges = null;
            title = null;
            creatorText = null;
         }

         // With no item the rank stays 0, so the rank view shows "0"; an item ranked 3 shows "3".
         rankText = String.valueOf(rank);
         String name;
         if(title != null) {
            latestEpisodeName = title.getLatestEpisodeName();
            imageUrl = title.getImageUrl();
            badges = title.getBadges();
            name = title.getName();
         } else {
            name = null;
            latestEpisodeName = null;
            imageUrl = null;
         }

         // The new sticker flag and the badged title both come from the same badge list.
         showNewSticker = Badge.Visibility.stickerTitleNew(badges);
         titleWithBadge = Badge.textWithBadge(name, badges);
      } else {
         rankText = null;
         titleWithBadge = null;
         creatorText = null;
         latestEpisodeName = null;
         imageUrl = null;
      }

      if(itemFlags != 0L) {
         ViewBindingAdapters.loadImage(this.thumbnailView, imageUrl, null, VellenorImageView.BorderType.RECTANGLE_RADIUS_4DP_LINE_INVERSE_A_10, null, 0.0F);
         ViewBindingAdapters.setVisible(this.rankingIconImage, showNewSticker);
         // The views are filled crosswise to their names: titleView shows the creator line,
         // subtitleView the rank, descriptionView the latest episode name and countView the badged
         // title.
         TextViewBindingAdapter.setText(this.titleView, creatorText);
         TextViewBindingAdapter.setText(this.subtitleView, rankText);
         TextViewBindingAdapter.setText(this.descriptionView, latestEpisodeName);
         TextViewBindingAdapter.setText(this.countView, titleWithBadge);
      }

      // The click listener never changes after construction, so it is attached only on a full
      // invalidation.
      if((dirtyFlags & 4L) != 0L) {
         this.rankingLayout.setOnClickListener(this.likeClickListener);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Setting exactly bit 4 drops any pending item or view model bit, yet the item views are
         // still rebound and the listener attached because both masks include 4.
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No local fields are observed, so no field change ever marks this binding dirty.
      return false;
   }
}
