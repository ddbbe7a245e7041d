/*
 * Abstract binding base that holds a profile image, three texts, a PickTitleItem.TitleItem state
 * and a MyPageViewModel for a subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.mypage.MyPageViewModel;
import com.vellenor.widget.VellenorImageView;

import mypage.PickTitleItem;

public abstract class MyPageBinding2
extends ViewDataBinding {
    public final AppCompatTextView levelText;
    public final AppCompatTextView nicknameText;
    public final AppCompatTextView pointText;
    public final VellenorImageView profileImage;
    public PickTitleItem.TitleItem pageState;
    public MyPageViewModel myPageViewModel;
    /**
     * The names the pick-title row (PickTitleItemBinding) binds these views by: the creator's
     * name, the title and the unread marker.
     */
    public final AppCompatTextView nickname;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvUnreadCount;

    public MyPageBinding2(Object component, View view, VellenorImageView profileImage, AppCompatTextView nicknameText, AppCompatTextView levelText, AppCompatTextView pointText) {
        super(component, view, 0);
        this.profileImage = profileImage;
        this.nicknameText = nicknameText;
        this.levelText = levelText;
        this.pointText = pointText;
        // The second set of names points to the same view objects, so nickname is nicknameText,
        // tvTitle is levelText and tvUnreadCount is pointText, and a change made through one name
        // shows through the other.
        this.nickname = nicknameText;
        this.tvTitle = levelText;
        this.tvUnreadCount = pointText;
    }
}
