/*
 * Abstract binding base for one keyword search-result row. It holds an avatar image, title and
 * subtitle text views, plus the KeywordSearchResultItem and SearchViewModel variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.search.SearchViewModel;
import com.vellenor.widget.VellenorImageView;
import search.SearchListItem;

public abstract class SearchResultItemBinding2 extends ViewDataBinding {

    public final VellenorImageView avatarImage;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public SearchListItem.SearchResultItem.KeywordSearchResultItem item;

    public SearchViewModel viewModel;

    /**
     * The root view comes first and the binding component last, the reverse of the superclass
     * order. The avatar is the fourth argument. Zero local fields means nothing is observed.
     */
    public SearchResultItemBinding2(View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, VellenorImageView vellenorImageView, Object app) {

        super(app, view, 0);

        this.avatarImage = vellenorImageView;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
    }

}
