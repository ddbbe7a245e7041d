package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.mapper.TitleListItem;

/**
 * Exposes the title view. item stays null until assigned, since the constructor never sets it.
 */
public abstract class TitleItemBinding3 extends ViewDataBinding {

    public final AppCompatTextView titleText;
    public TitleListItem.SeasonItem item;

    public TitleItemBinding3(Object bindingComponent, View root, AppCompatTextView titleText) {
        super(0, root, bindingComponent);
        this.titleText = titleText;
    }

}
