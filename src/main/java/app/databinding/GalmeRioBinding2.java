/*
 * Abstract binding base that keeps a text input, its FrameLayout container, a clear icon and a
 * clear button, a divider and the bindings of two included layouts, resultsHeader and
 * filterHeader, together with a GalmeRioViewModel for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.galmerio.GalmeRioViewModel;

public abstract class GalmeRioBinding2
extends ViewDataBinding {
    public final View divider;
    public final AppCompatImageButton clearButton;
    public final AppCompatImageView clearIcon;
    public final FrameLayout searchContainer;
    /**
     * The two header fields are bindings of included layouts rather than views, so their inner
     * views are reached through those bindings.
     */
    public final FlexboxConstraintBinding resultsHeader;
    public final GalmeRioBinding6 filterHeader;
    public final AppCompatEditText searchInput;
    public GalmeRioViewModel viewModel;

    public GalmeRioBinding2(Object component, View view, AppCompatEditText searchInput, FrameLayout searchContainer, AppCompatImageView clearIcon, AppCompatImageButton clearButton, FlexboxConstraintBinding resultsHeader, GalmeRioBinding6 filterHeader, View divider) {
        // Passing 4 reserves four local observable slots for a subclass to register; this base
        // registers none.
        super(component, view, 4);
        this.searchInput = searchInput;
        this.searchContainer = searchContainer;
        this.clearIcon = clearIcon;
        this.clearButton = clearButton;
        this.resultsHeader = resultsHeader;
        this.filterHeader = filterHeader;
        this.divider = divider;
    }
}
