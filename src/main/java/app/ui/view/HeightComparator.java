package app.ui.view;

import java.util.Comparator;

/**
 * Orders view entries by content height, tallest first.
 */
public final class HeightComparator implements Comparator {
   @Override
   public final int compare(Object o1, Object o2) {
      // Descending order: the taller entry returns -1, so it sorts first.
      return ((ViewEntry) o1).getContentHeight() > ((ViewEntry) o2).getContentHeight() ? -1 : ((ViewEntry) o1).getContentHeight() < ((ViewEntry) o2).getContentHeight() ? 1 : 0;
   }
}
