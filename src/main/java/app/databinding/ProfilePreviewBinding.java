/*
 * Abstract binding base for a profile preview: an image view, a nested toolbar binding and a
 * ProfilePreviewViewModel slot for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.profilepreview.ProfilePreviewViewModel;

public abstract class ProfilePreviewBinding extends ViewDataBinding {

    public ProfilePreviewViewModel viewModel;

    public final androidx.appcompat.widget.AppCompatImageView profileImage;

    public final ToolbarBinding toolbarBinding;

    public ProfilePreviewBinding(Object obj, View view, androidx.appcompat.widget.AppCompatImageView profileImage, ToolbarBinding toolbarBinding) {
        // Three is the number of observable fields the library tracks for this layout.
        super(obj, view, 3);
        this.profileImage = profileImage;
        this.toolbarBinding = toolbarBinding;
    }
}
