/*
 * Abstract data-binding base for a user search result row: an image view, title and subtitle text
 * views, a user item and an integrated search view model. No observable fields are declared.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.galmerio.ZenreRexIntegratedSearchViewModel;
import com.vellenor.widget.VellenorImageView;
import app.zenrerex.search.SearchListItem2;

public abstract class GalmeRioBinding extends ViewDataBinding {
    public final VellenorImageView imageView;

    public SearchListItem2.UserItem itemState;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView titleView;

    public ZenreRexIntegratedSearchViewModel viewModel;

    /**
     * Parameter order differs from field order: the two text views come first, as title then
     * subtitle, and the image view last before the component object.
     */
    public GalmeRioBinding(View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, VellenorImageView vellenorImageView, Object obj) {
        super(obj, view, 0);
        this.imageView = vellenorImageView;
        this.titleView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
    }
}
