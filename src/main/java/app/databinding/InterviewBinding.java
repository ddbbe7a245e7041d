/*
 * Abstract binding holder for the interview screen. It keeps two included bindings (slider
 * settings and toolbar), an image view, a touchable recycler view and a scrollbar, and exposes the
 * interview view model as its variable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.interview.InterviewViewModel;
import com.vellenor.widget.VellenorImageView;
import com.vellenor.widget.recycler.TouchableRecyclerView;
import com.vellenor.widget.scroll.VellenorScrollbar;

public abstract class InterviewBinding extends ViewDataBinding {
  public final SliderSettingsBinding settingsBinding;

  public final VellenorImageView imageView;

  public final ToolbarBinding toolbarBinding;

  public final TouchableRecyclerView recyclerView;

  public final VellenorScrollbar scrollbar;

  public InterviewViewModel viewModel;

  public InterviewBinding(Object _bindingComponent, View _root,
      SliderSettingsBinding settingsBinding, VellenorImageView imageView,
      ToolbarBinding toolbarBinding, TouchableRecyclerView recyclerView,
      VellenorScrollbar scrollbar) {
    // The 5 reserves five observable local-field slots in the base class for the concrete
    // subclass's change tracking.
    super(_bindingComponent, _root, 5);
    this.settingsBinding = settingsBinding;
    this.imageView = imageView;
    this.toolbarBinding = toolbarBinding;
    this.recyclerView = recyclerView;
    this.scrollbar = scrollbar;
  }
}
