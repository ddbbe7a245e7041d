/*
 * Context-menu callback that downloads the target of a long-pressed web element. It hands the hit
 * test's extra value to the fragment as the download URL, then asks the fragment to check
 * permission and download.
 */
package app.web.inject;

import android.view.MenuItem;
import android.webkit.WebView;

import com.vellenor.ui.web.WebFragment;

public final class WebContextMenuListener implements MenuItem.OnMenuItemClickListener {
    public final WebFragment fragment;
    public final WebView.HitTestResult webViewHitTestResult;

    public WebContextMenuListener(WebFragment webFragment, WebView.HitTestResult hitTestResult) {
        this.fragment = webFragment;
        this.webViewHitTestResult = hitTestResult;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        WebFragment webFragment = this.fragment;
        WebView.HitTestResult hitTestResult = this.webViewHitTestResult;
        webFragment.setDownloadUrl(hitTestResult.getExtra());
        webFragment.checkPermissionAndDownload();
        // Returning false leaves the click unconsumed, so other handlers for the item may still
        // run.
        return false;
    }
}
