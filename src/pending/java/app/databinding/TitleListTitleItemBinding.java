package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.titlelisttitle.TitleListTitleViewModel;
import com.vellenor.widget.VellenorImageView;
import app.titlelist.flow.TitleListAction;

/**
 * Holds the views of a title row. The item and view model are public fields with no change
 * tracking here.
 */
public abstract class TitleListTitleItemBinding extends ViewDataBinding {
    public final AppCompatTextView firstText;
    public final VellenorImageView imageView;
    public final AppCompatTextView secondText;
    public TitleListAction.RecommendedTitleItems.TitleEntry item;
    public TitleListTitleViewModel viewModel;

    /**
     * The two text views come before the image view, unlike the field order. Subclasses must pass
     * them in this order.
     */
    public TitleListTitleItemBinding(View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, VellenorImageView vellenorImageView, Object obj) {
        super(0, view, obj);
        this.imageView = vellenorImageView;
        this.firstText = appCompatTextView;
        this.secondText = appCompatTextView2;
    }
}
