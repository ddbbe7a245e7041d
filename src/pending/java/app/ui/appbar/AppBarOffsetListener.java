/*
 * Enables the bottom edge only when the app bar is fully expanded (offset 0) and the top only when
 * fully collapsed; with a range of 200, offset -200 enables top and -50 enables neither.
 */
package app.ui.appbar;

import com.google.android.material.appbar.AppBarLayout;

import app.scroll.ScrollContainer;
import app.scroll.PinnedScrollController;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

  public final ScrollContainer state;

  public AppBarOffsetListener(PinnedScrollController state) {
    this.state = state;
  }

  @Override
  public void onOffsetChanged(AppBarLayout abl, int offset) {
    ((PinnedScrollController) state).bottomEnabled = offset >= 0;
    ((PinnedScrollController) state).topEnabled = (offset + abl.getTotalScrollRange()) <= 0;
  }
}
