/*
 * Extends the refresh header contract with a setter for the no-more-data state.
 */
package app.refresh;

public interface RefreshFooter extends RefreshHeader {
    boolean setNoMoreData(boolean noMoreData);
}
