/*
 * View holder typed as PinnedFooterItem, adding no members beyond BaseViewHolder.
 */
package app.scroll;

import android.view.View;

import app.refresh.PinnedFooterItem;

import scrolling.BaseViewHolder;

public final class PinnedFooterViewHolder extends BaseViewHolder implements PinnedFooterItem {
    public PinnedFooterViewHolder(View view) {
        super(view);
    }
}
