/*
 * Mutable holder pairing an untyped list of items with an index.
 */
package app.ui.view;

import java.util.ArrayList;

public final class EntryList {

    public ArrayList items;
    public int index;

   public EntryList() {
   this.items = new ArrayList();
   }
}
