/*
 * Abstract binding for a dialog layout with a scratch card. It keeps final references to the title
 * and hint images, the front and back card images, the scratch layout and the message text, plus a
 * mutable view-model slot that a concrete subclass fills and binds.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.main.LotteryThemeDialogViewModel;
import com.vellenor.widget.VellenorImageView;

import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout;

public abstract class LotteryThemeDialogBinding extends ViewDataBinding {
    public LotteryThemeDialogViewModel viewModel;
    public final AppCompatImageView titleImage;
    public final AppCompatImageView hintImage;
    public final VellenorImageView cardFrontImage;
    public final VellenorImageView cardBackImage;
    public final ScratchCardLayout scratchCardLayout;
    public final AppCompatTextView messageText;

    public LotteryThemeDialogBinding(Object component, View root, AppCompatImageView titleImage, AppCompatImageView hintImage,
            VellenorImageView cardFrontImage, VellenorImageView cardBackImage, ScratchCardLayout scratchCardLayout,
            AppCompatTextView messageText) {
        // The last argument is the number of observable local fields the base class tracks for
        // this layout, here two.
        super(component, root, 2);
        this.titleImage = titleImage;
        this.hintImage = hintImage;
        this.cardFrontImage = cardFrontImage;
        this.cardBackImage = cardBackImage;
        this.scratchCardLayout = scratchCardLayout;
        this.messageText = messageText;
    }
}
