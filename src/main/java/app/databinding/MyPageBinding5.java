/*
 * Keeps the profile image, nickname, level and point views of a my page header, with its view
 * model and a recent read episode item, for a subclass that binds them. Clicks arrive at onClick
 * with a source id, and onClick hands each one unchanged to the abstract handleClick, so the
 * subclass decides what every source id does.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.mypage.MyPageViewModel;
import com.vellenor.widget.VellenorImageView;

import mypage.RecentReadItem;

public abstract class MyPageBinding5 extends BridgedBinding {

   public final VellenorImageView profileImage;
   public RecentReadItem.EpisodeItem listener;
   public final AppCompatTextView nicknameText;
   public final AppCompatTextView levelText;
   public final AppCompatTextView pointText;
   public MyPageViewModel viewModel;

   public MyPageBinding5(Object bindingComponent, View root, VellenorImageView profileImage,
         AppCompatTextView nicknameText, AppCompatTextView levelText, AppCompatTextView pointText) {
      super(bindingComponent, root, 0);
      this.profileImage = profileImage;
      this.nicknameText = nicknameText;
      this.levelText = levelText;
      this.pointText = pointText;
   }

   /** The click of the source id, as the subclasses name it. */
   public abstract void handleClick(int sourceId);

   public void onClick(int sourceId) {
      handleClick(sourceId);
   }

}
