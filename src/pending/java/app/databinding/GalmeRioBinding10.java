/*
 * Abstract binding for a search result row with a title text and a count text. It holds a
 * ZenreRexIntegratedSearchViewModel and a PostTagItem that both start null, and it tracks 0
 * observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.zenrerex.search.SearchListItem2;
import com.vellenor.ui.galmerio.ZenreRexIntegratedSearchViewModel;

public abstract class GalmeRioBinding10 extends ViewDataBinding {

    public final AppCompatTextView countText;
    public final AppCompatTextView titleText;

    public GalmeRioBinding10(Object binding, View root, AppCompatTextView titleText, AppCompatTextView countText) {
        super(binding, root, 0);
        this.titleText = titleText;
        this.countText = countText;
    }

    public ZenreRexIntegratedSearchViewModel viewModel;
    public SearchListItem2.PostTagItem searchItem;

}
