/*
 * Abstract binding base holding an episode screen's NestedRecyclerView and plain RecyclerView,
 * plus an assignable EpisodeViewModel. The 1 passed to ViewDataBinding reserves one local field id
 * for observed values.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenor.ui.episode.EpisodeViewModel;
import com.vellenor.widget.recycler.NestedRecyclerView;

public abstract class EpisodeBinding3 extends ViewDataBinding {
  public final NestedRecyclerView nestedRecyclerView;

  public final RecyclerView recyclerView;

  public EpisodeViewModel viewModel;

  public EpisodeBinding3(final Object _bindingComponent, final View _root,
      final NestedRecyclerView nestedRecyclerView, final RecyclerView recyclerView) {
    super(_bindingComponent, _root, 1);
    this.nestedRecyclerView = nestedRecyclerView;
    this.recyclerView = recyclerView;
  }
}
