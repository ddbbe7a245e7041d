package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the video autoplay sheet's binding (VideoIxmeRexBinding2): VideoIxmeRexBinding's views,
 * its title text under the name the impl gives it (tvAutoplayToggle), and onFieldChange under the
 * name the impl calls.
 */
public abstract class VideoIxmeRexBindingBase extends VideoIxmeRexBinding {
    public final AppCompatTextView tvAutoplayToggle;

    public VideoIxmeRexBindingBase(Object bindingComponent, View root, ConstraintLayout rootLayout,
            View contentView, RecyclerView recyclerView, AppCompatTextView titleText) {
        super(bindingComponent, root, rootLayout, contentView, recyclerView, titleText);
        this.tvAutoplayToggle = titleText;
    }

    /** onFieldChange, as the subclass names it. */
    public abstract boolean v(int localFieldId, int fieldId, Object object);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return v(localFieldId, fieldId, object);
    }
}
