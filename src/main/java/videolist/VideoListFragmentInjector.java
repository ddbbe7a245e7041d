/*
 * Injection contract that VideoListBaseFragment.injectFrom casts its component to, then calls with
 * itself as the VideoListFragment.
 */
package videolist;

import com.vellenor.ui.videolist.VideoListFragment;

public interface VideoListFragmentInjector {
  void injectVideoListFragment(VideoListFragment fragment);
}
