/*
 * Abstract binding base that keeps an image, a LinearLayout and a title text, together with a
 * TitleViewModel and a TitleListItem.PreviewEpisodesHeaderItem state for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.title.TitleViewModel;

import app.mapper.TitleListItem;

public abstract class TitleBinding2
extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final LinearLayout layout;
    public final AppCompatTextView titleText;
    public TitleViewModel viewModel;
    public TitleListItem.PreviewEpisodesHeaderItem itemState;

    public TitleBinding2(Object component, View view, AppCompatImageView imageView, LinearLayout layout, AppCompatTextView titleText) {
        super(component, view, 0);
        this.imageView = imageView;
        this.layout = layout;
        this.titleText = titleText;
    }
}
