/*
 * Abstract base binding that holds one image view and a mutable vertical image item field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.episode.DetailSectionItem;
import com.vellenor.widget.VellenorImageView;

public abstract class ImageBinding extends ViewDataBinding {

        public DetailSectionItem.ImageItem.Vertical titleView;

        public final VellenorImageView imageView;

        public ImageBinding(Object _bindingComponent, View _root
            , VellenorImageView imageView
        ) {
            // Zero local fields means this base observes no observable objects itself.
            super(_bindingComponent, _root, 0);
            this.imageView = imageView;
        }

    }
