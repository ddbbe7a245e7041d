package app.ui.view;

import android.view.View;
import android.widget.ScrollView;

public final class ViewEntry {
    public final View view;

    public final boolean hasPadding;

    public int height;

    public ViewEntry(View view, boolean hasPadding) {
    this.view = view;
    this.hasPadding = hasPadding;
    }

    /**
     * Measured height of the view: 0 when gone, and for a ScrollView the
     * height of its first child plus the vertical padding.
     */
    public final int getContentHeight() {
      View view = this.view;
      // A gone view takes no space, so it reports 0 whatever it last measured.
      if (view.getVisibility() == View.GONE) {
      return 0;
      } else {
         // A ScrollView's own height is its visible area, so the content height comes from its
         // first child.
         if (view instanceof ScrollView) {
         ScrollView scrollView = (ScrollView) view;
         int padding = scrollView.getPaddingBottom() + scrollView.getPaddingTop();
         // The ScrollView must have a child here; with none, child is null and the next line
         // throws.
         View child = scrollView.getChildAt(0);
         return padding + child.getMeasuredHeight();
         }

      return view.getMeasuredHeight();
      }
   }
}
