/*
 * Abstract data-binding base carrying a banner item and a banner listener as bindable variables,
 * with no observed fields declared.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.banner.BannerItem;
import app.banner.BannerListener;

public abstract class ObservableBinding extends ViewDataBinding {
    public BannerItem itemData;

    public BannerListener itemViewModel;

    public ObservableBinding(View view, Object obj) {
        super(obj, view, 0);
    }
}
