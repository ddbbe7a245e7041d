/*
 * Extends Item<T> with a final key field, assigned once by the constructor, which does not reject
 * null.
 */
package app.model;

import app.core.Item;

public abstract class KeyedItem<K, T> extends Item<T> {

  public final K key;

  public KeyedItem(K key) {
    this.key = key;
  }
}
