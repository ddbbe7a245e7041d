/*
 * Injection entry point that fills the video viewer fragment's dependencies.
 */
package app.ui.videoviewer;

import com.vellenor.ui.videoviewer.VideoViewerFragment;

public interface VideoViewerFragmentInjector {
  void injectVideoViewerFragment(VideoViewerFragment fragment);
}
