/*
 * Abstract data-binding base for a screen with a back button and a title text. It carries a
 * GalmeRioViewModel and a SearchListItem.HistoryItem header as mutable variables and registers no
 * observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.zenrerex.search.SearchListItem;

import com.vellenor.ui.galmerio.GalmeRioViewModel;

public abstract class GalmeRioBinding4 extends ViewDataBinding {

    public final AppCompatImageButton backButton;
    public final AppCompatTextView titleText;
    public GalmeRioViewModel viewModel;
    public SearchListItem.HistoryItem header;

    public GalmeRioBinding4(Object bindingComponent, View root, AppCompatImageButton backButton, AppCompatTextView titleText) {
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.titleText = titleText;
    }
}
