/*
 * Abstract data-binding holder for a profile layout that keeps its label, input, counter text,
 * image and included toolbar binding, with a public view model slot for subclasses to fill.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.profile.ProfileViewModel;
import com.vellenor.widget.VellenorEditText;
import com.vellenor.widget.VellenorImageView;

public abstract class ProfileBinding extends ViewDataBinding {
    public final AppCompatTextView counterText;
    public final VellenorEditText input;
    public final AppCompatTextView label;
    public final VellenorImageView image;
    public final ToolbarBinding toolbar;
    /**
     * Not final and not set here, so this stays null until a subclass or caller assigns it.
     */
    public ProfileViewModel viewModel;

    public ProfileBinding(Object bindingComponent, View root, AppCompatTextView label, VellenorEditText input, VellenorImageView image, ToolbarBinding toolbar, AppCompatTextView counterText) {
        // Reserves four observed-field slots, which a concrete subclass uses for its change
        // tracking.
        super(bindingComponent, root, 4);
        this.label = label;
        this.input = input;
        this.image = image;
        this.toolbar = toolbar;
        this.counterText = counterText;
    }
}
