package videolist;

import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.videolist.VideoListFragment;
import app.base.HiltFragment2;
import viewmodel.BaseViewModel;

/**
 * Hilt base of {@link VideoListFragment}: injects it through {@link VideoListFragmentInjector} once on attach (the rest is
 * {@link HiltFragment2}).
 */
public abstract class VideoListBaseFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends HiltFragment2<VB, VM> {

    @Override
    protected void injectFrom(Object component) {
        ((VideoListFragmentInjector) component).injectVideoListFragment((VideoListFragment) this);
    }
}
