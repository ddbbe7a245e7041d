package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.feed.model.ZenreRexImagesItem;
import com.vellenor.widget.VellenorImageView;

/**
 * Exposes the image and label views. handler holds the ZenreRexImagesItem and stays null until
 * assigned.
 */
public abstract class ImageLabelBinding extends ViewDataBinding {
    public final VellenorImageView image;
    public final AppCompatTextView label;
    public ZenreRexImagesItem handler;
    
    public ImageLabelBinding(Object obj, View view, VellenorImageView imageView, AppCompatTextView appCompatTextView) {
        super(obj, view, 0);
        this.image = imageView;
        this.label = appCompatTextView;
    }
}
