/*
 * View holder typed as RefreshFooter, adding no members beyond BaseViewHolder.
 */
package app.scroll;

import android.view.View;

import app.refresh.RefreshFooter;

import scrolling.BaseViewHolder;

public final class PinnedHeaderViewHolder extends BaseViewHolder implements RefreshFooter {
    public PinnedHeaderViewHolder(View view) {
        super(view);
    }
}
