/*
 * Holds the episode container and title views, the episode view model and a creator comment item
 * named listener, for a subclass that binds them. Passing 0 to the superclass registers no
 * observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.episode.DetailItem;

import com.vellenor.ui.episode.EpisodeViewModel;

public abstract class EpisodeBinding5 extends ViewDataBinding {

   public final LinearLayout episodeContainer;
   public final AppCompatTextView episodeTitleText;
   public DetailItem.EpisodeCreatorCommentItem listener;
   public EpisodeViewModel viewModel;

   public EpisodeBinding5(Object bindingComponent, View root, LinearLayout episodeContainer,
         AppCompatTextView episodeTitleText) {
      super(bindingComponent, root, 0);
      this.episodeContainer = episodeContainer;
      this.episodeTitleText = episodeTitleText;
   }
}
