/*
 * Abstract binding base exposing the root layout, a content view, a recycler view and a title
 * text, plus a VideoIxmeRexViewModel variable. A concrete subclass passes the views to the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenor.ui.videoautoplaysetting.VideoIxmeRexViewModel;

public abstract class VideoIxmeRexBinding extends ViewDataBinding {
    // views
    public final View contentView;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleText;
    // variables
    public VideoIxmeRexViewModel viewModel;

    public VideoIxmeRexBinding(Object _bindingComponent, View _root,
        final ConstraintLayout rootLayout,
        final View contentView,
        final RecyclerView recyclerView,
        final AppCompatTextView titleText
    ) {
        // Passes 0, so this binding reserves no local field slots for observed values.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.contentView = contentView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
