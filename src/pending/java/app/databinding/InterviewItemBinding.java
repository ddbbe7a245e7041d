/*
 * Binds an interview header. From the header's interview it fills the editor photo and the
 * activated date, editor, sub name and name texts, and it pads the layout down by the status and
 * action bar heights. A header change sets bit 1 and a full invalidation sets bit 2. The texts and
 * image follow both bits, while the padding is recomputed only on a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.AppUtils;
import app.resources.ScreenUtils;

import com.vellenor.data.local.entity.Interview;
import com.vellenor.widget.VellenorImageView;

import interview.InterviewListItem;
import ui.binding.ViewBindingAdapters;

public final class InterviewItemBinding extends ThumbnailTextBinding {

   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final ConstraintLayout interviewLayout;
   public final AppCompatTextView interviewTitleText;
   public long mDirtyFlags = -1L;


   static {
      // The line view has an id but no expressions, so it sits at index 6 only to be handed to the
      // superclass.
      sViewsWithIds.put(com.vellenor.R.id.line, 6);
   }

   public InterviewItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
   }

   private InterviewItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (VellenorImageView)bindings[3], (View)bindings[6], (AppCompatTextView)bindings[4],
            (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[1]);
      this.thumbnailView.setTag((Object)null);
      ConstraintLayout layout = (ConstraintLayout)bindings[0];
      this.interviewLayout = layout;
      layout.setTag((Object)null);
      AppCompatTextView dateView = (AppCompatTextView)bindings[5];
      // This field holds the view at index 5, which receives the formatted activated date.
      this.interviewTitleText = dateView;
      dateView.setTag((Object)null);
      this.titleView.setTag((Object)null);
      this.subtitleView.setTag((Object)null);
      this.badgeView.setTag((Object)null);
      root.setTag(com.vellenor.R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      if(25 == variableId) {
         // Variable 25 is the interview header; other ids return false.
         this.listener = (InterviewListItem.Header)value;
         synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags | 1L;
         }

         this.notifyPropertyChanged(25);
         this.requestRebind();
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      InterviewListItem.Header header = this.listener;
      // Mask 3 joins the header bit and the invalidation bit, so the first bind runs this step
      // even with a null header, leaving every text and image input null.
      long itemFlags = dirtyFlags & 3L;
      String date = null;
      String name;
      String subName;
      String editorProfileImageUrl;
      String editor;
      if(itemFlags != 0L) {
         String activatedDate;
         Interview interview;
         if(header != null) {
            activatedDate = AppUtils.formatDateDots(header.interview.getActivatedAt());
            // Spaces become no-break spaces.
            name = bw.m_2.a0(header.interview.getName(), " ", "\u00a0");
            interview = header.interview;
            subName = bw.m_2.a0(interview.getSubName(), " ", "\u00a0");
         } else {
            interview = null;
            activatedDate = null;
            name = null;
            subName = null;
         }

         // The editor and editor image come from the same interview, so with no header both are
         // null.
         if(interview != null) {
            editor = interview.getEditor();
            editorProfileImageUrl = interview.getEditorProfileImageUrl();
         } else {
            editor = null;
            editorProfileImageUrl = null;
         }

         date = activatedDate;
      } else {
         editor = null;
         name = null;
         subName = null;
         editorProfileImageUrl = null;
      }

      long paddingFlags = dirtyFlags & 2L;
      float paddingTop;
      if(paddingFlags != 0L) {
         // The top padding is the status bar height plus the action bar height, read only when bit
         // 2 is set, so it is taken once per full invalidation and not on each header change.
         paddingTop = ScreenUtils.getStatusBarHeight() + ScreenUtils.getActionBarHeight();
      } else {
         paddingTop = 0.0F;
      }

      if(itemFlags != 0L) {
         ViewBindingAdapters.loadImage(this.thumbnailView, editorProfileImageUrl, null, VellenorImageView.BorderType.CIRCLE_BLACK_1DP, null, 0.0F);
         // The texts are filled crosswise to the view names: interviewTitleText gets the date,
         // titleView the editor, subtitleView the sub name and badgeView the name.
         s3.c_2.a(this.interviewTitleText, date);
         s3.c_2.a(this.titleView, editor);
         s3.c_2.a(this.subtitleView, subName);
         s3.c_2.a(this.badgeView, name);
      }

      if(paddingFlags != 0L) {
         s3.d_2.e(this.interviewLayout, paddingTop);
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
         // Only bit 2 remains; it still refreshes the header views because mask 3 includes it, and
         // it sets the padding.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean v(int localFieldId, int fieldId, Object object) {
      return false;
   }
}
