/*
 * Base for an episode comment-label row binding. It keeps the container and title views that a
 * subclass passes in, and it has fields for the view model and the comment-label item; the 0
 * passed to the parent means it observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.episode.EpisodeViewModel;

import app.episode.DetailItem;

public abstract class EpisodeBinding15 extends ViewDataBinding {

    public EpisodeViewModel mViewModel;
    public DetailItem.CommentLabelItem mListener;
    // views
    public final LinearLayoutCompat container;
    public final AppCompatTextView titleView;

    public EpisodeBinding15(Object bindingComponent, View root, LinearLayoutCompat container, AppCompatTextView titleView
    ) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.titleView = titleView;
    }
}
