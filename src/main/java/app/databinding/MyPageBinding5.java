package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.mypage.MyPageViewModel;
import com.vellenor.widget.VellenorImageView;

import mypage.RecentReadItem;

/**
 * Holds the profile, nickname, level and point views. listener and viewModel stay null until they
 * are set from outside.
 */
public abstract class MyPageBinding5 extends ViewDataBinding {

   public final VellenorImageView profileImage;
   public RecentReadItem.EpisodeItem listener;
   public final AppCompatTextView nicknameText;
   public final AppCompatTextView levelText;
   public final AppCompatTextView pointText;
   public MyPageViewModel viewModel;

   /**
    * Views are passed in this order and assigned once.
    */
   public MyPageBinding5(Object bindingComponent, View root, VellenorImageView profileImage,
         AppCompatTextView nicknameText, AppCompatTextView levelText, AppCompatTextView pointText) {
      super(bindingComponent, root, 0);
      this.profileImage = profileImage;
      this.nicknameText = nicknameText;
      this.levelText = levelText;
      this.pointText = pointText;
   }

   /** hasPendingBindings, as the subclasses name it. */
   public abstract boolean r();

   /** invalidateAll, as the subclasses name it. */
   public abstract void s();

   /** onFieldChange, as the subclasses name it. */
   public abstract boolean v(int localFieldId, int fieldId, Object object);

   /** setVariable, as the subclasses name it. */
   public abstract boolean A(int variableId, Object value);

   /** executeBindings, as the subclasses name it. */
   public abstract void n();

   /** The click of the source id, as the subclasses name it. */
   public abstract void handleClick(int sourceId);

   @Override
   public boolean hasPendingBindings() {
      return r();
   }

   @Override
   public void invalidateAll() {
      s();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return v(localFieldId, fieldId, object);
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      return A(variableId, value);
   }

   @Override
   protected void executeBindings() {
      n();
   }

   public void onClick(int sourceId) {
      handleClick(sourceId);
   }

   /** Notifies a variable change (notifyPropertyChanged). */
   protected final void k(int fieldId) {
      notifyPropertyChanged(fieldId);
   }

   /** Schedules a binding pass (requestRebind). */
   protected final void x() {
      requestRebind();
   }
}
