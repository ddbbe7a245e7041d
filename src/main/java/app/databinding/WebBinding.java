/*
 * Abstract binding holding a nested toolbar binding, a WebView and a WebViewModel field; the base
 * receives 2 as its observable-field count.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.web.WebViewModel;

public abstract class WebBinding extends ViewDataBinding {
    
    public final ToolbarBinding toolbar;
    public final WebView webView;
    public WebViewModel viewModel;
    
    
    public WebBinding(Object obj, View view, ToolbarBinding toolbarBinding, WebView webView) {
        super(obj, view, 2);
        this.toolbar = toolbarBinding;
        this.webView = webView;
    }
}
