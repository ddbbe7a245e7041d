/*
 * Abstract binding base for a season title row that keeps one text view and a SeasonItem variable,
 * built on BridgedBinding with no observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.mapper.TitleListItem;

public abstract class TitleItemBinding3 extends BridgedBinding {

    public final AppCompatTextView titleDescription;
    public TitleListItem.SeasonItem mItem;

    public TitleItemBinding3(Object bindingComponent, View root, AppCompatTextView titleText) {
        super(bindingComponent, root, 0);
        this.titleDescription = titleText;
    }

}
