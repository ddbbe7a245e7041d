/*
 * Abstract data-binding holder for a recent-list row with a profile image and a message text, plus
 * public slots for a welcome message and a view model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.tagtalklist.ZenreRexListRecentViewModel;
import com.vellenor.widget.VellenorImageView;
import app.feed.model.FeedItem;

public abstract class ZenreRexListRecentBinding4 extends ViewDataBinding {
    public final VellenorImageView profileImage;
    public final TextView messageText;
    public FeedItem.WelcomeMessage welcomeMessage;
    public ZenreRexListRecentViewModel viewModel;

    public ZenreRexListRecentBinding4(Object bindingComponent, View root, VellenorImageView thumbnailImage, TextView titleText) {
        // Registers no observed fields, and the parameters thumbnailImage and titleText are stored
        // as profileImage and messageText.
        super(bindingComponent, root, 0);
        this.profileImage = thumbnailImage;
        this.messageText = titleText;
    }
}
