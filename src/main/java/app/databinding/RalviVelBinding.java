/*
 * Abstract binding base that holds the layout's views and a RalviVelViewModel variable. The views
 * are the title, counter, hint and error texts, the edit text, the image, the scroll view, the
 * root layout and the included toolbar binding. A concrete subclass supplies them through the
 * constructor, whose parameter order differs from the field order.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.ralvivel.RalviVelViewModel;
import com.vellenor.widget.VellenorImageView;

public abstract class RalviVelBinding extends ViewDataBinding {
    // views
    public final AppCompatEditText editText;
    public final AppCompatTextView errorText;
    public final AppCompatTextView hintText;
    public final VellenorImageView imageView;
    public final ConstraintLayout rootLayout;
    public final ScrollView scrollView;
    public final AppCompatTextView counterText;
    public final ToolbarBinding includedToolbar;
    public final AppCompatTextView titleText;
    // variables
    public RalviVelViewModel viewModel;

    public RalviVelBinding(Object _bindingComponent, View _root,
        final AppCompatTextView titleText,
        final ConstraintLayout rootLayout,
        final AppCompatEditText editText,
        final VellenorImageView imageView,
        final ToolbarBinding includedToolbar,
        final ScrollView scrollView,
        final AppCompatTextView counterText,
        final AppCompatTextView hintText,
        final AppCompatTextView errorText
    ) {
        // The 7 is the number of local field slots that the data binding base reserves for
        // observed values.
        super(_bindingComponent, _root, 7);
        this.editText = editText;
        this.errorText = errorText;
        this.hintText = hintText;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.counterText = counterText;
        this.includedToolbar = includedToolbar;
        this.titleText = titleText;
    }
}
