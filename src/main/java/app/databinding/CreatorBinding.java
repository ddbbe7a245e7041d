/*
 * Abstract binding for a creator layout that holds its avatar and divider views and a creator
 * field; setCreator is left to a concrete subclass, and the 0 passed to the base means no
 * observable fields are watched.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vellenor.data.local.entity.Creator;
import com.vellenor.widget.VellenorImageView;

public abstract class CreatorBinding extends BridgedBinding {

    public final VellenorImageView avatar;
    public final View divider;
    public Creator creator;

    public CreatorBinding(View view, View divider, VellenorImageView avatar, Object obj) {
        super(obj, view, 0);
        this.divider = divider;
        this.avatar = avatar;
    }

    public abstract void setCreator(Creator creator);
}
