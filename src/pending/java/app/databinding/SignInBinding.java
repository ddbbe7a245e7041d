package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.signin.SignInViewModel;

public abstract class SignInBinding extends ViewDataBinding {

    public final AppCompatImageView appleButton;
    public final AppCompatImageView googleButton;
    public final AppCompatImageView kakaoButton;
    public final AppCompatImageView naverButton;
    public final AppCompatTextView linkText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final ToolbarBinding toolbar;

    /**
     * toolbar sits between the four image buttons and the three texts. Several parameters share a
     * type, so a swapped argument still compiles.
     */
    public SignInBinding(Object binding, View root, AppCompatImageView appleButton, AppCompatImageView googleButton, AppCompatImageView kakaoButton, AppCompatImageView naverButton, ToolbarBinding toolbar, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView linkText) {
        super(3, root, binding);
        this.appleButton = appleButton;
        this.googleButton = googleButton;
        this.kakaoButton = kakaoButton;
        this.naverButton = naverButton;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.linkText = linkText;
    }

    /**
     * Declared after the constructor but still a plain field. It stays null until assigned.
     */
    public SignInViewModel viewModel;
}
