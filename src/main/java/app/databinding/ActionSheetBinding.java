/*
 * Holds references for an action-sheet layout: a container, four icon views, a constraint Group
 * and six text labels, all passed in by a subclass constructor. It also declares nine
 * click-listener variables and two boolean flags as binding variables. Their setters are abstract,
 * so a concrete subclass decides how each new value reaches the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class ActionSheetBinding extends ViewDataBinding {
  public final LinearLayoutCompat actionContainer;

  public final AppCompatImageView firstIcon;

  public final AppCompatImageView secondIcon;

  public final AppCompatImageView thirdIcon;

  public final AppCompatImageView fourthIcon;

  /**
   * A ConstraintLayout Group applies a visibility change to every view it references at once.
   */
  public final Group optionGroup;

  public final AppCompatTextView firstLabel;

  public final AppCompatTextView secondLabel;

  public final AppCompatTextView thirdLabel;

  public final AppCompatTextView fourthLabel;

  public final AppCompatTextView fifthLabel;

  public final AppCompatTextView sixthLabel;

  /**
   * There are nine listener variables but only four icons and six labels, so the variables do not
   * pair one-to-one with the views declared here.
   */
  public View.OnClickListener firstClickListener;

  public View.OnClickListener secondClickListener;

  public View.OnClickListener thirdClickListener;

  public View.OnClickListener fourthClickListener;

  public View.OnClickListener fifthClickListener;

  public View.OnClickListener sixthClickListener;

  public View.OnClickListener seventhClickListener;

  public View.OnClickListener eighthClickListener;

  public View.OnClickListener ninthClickListener;

  /**
   * Both flags start false by Java default until a subclass setter assigns them.
   */
  public boolean isEnabled;

  public boolean isSelected;

  /**
   * Each view argument is stored unchanged in its matching final field, and none is checked for
   * null.
   */
  public ActionSheetBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat actionContainer, AppCompatImageView firstIcon,
      AppCompatImageView secondIcon, AppCompatImageView thirdIcon, AppCompatImageView fourthIcon,
      Group optionGroup, AppCompatTextView firstLabel, AppCompatTextView secondLabel,
      AppCompatTextView thirdLabel, AppCompatTextView fourthLabel, AppCompatTextView fifthLabel,
      AppCompatTextView sixthLabel) {
    // The 0 tells ViewDataBinding that this layout observes no local fields, so no observable
    // slots are reserved.
    super(_bindingComponent, _root, 0);
    this.actionContainer = actionContainer;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.optionGroup = optionGroup;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
  }

  /**
   * Each abstract setter takes the value for the public field of the same name; the subclass
   * supplies the storing and refresh logic.
   */
  public abstract void setFirstClickListener(View.OnClickListener firstClickListener);

  public abstract void setSecondClickListener(View.OnClickListener secondClickListener);

  public abstract void setThirdClickListener(View.OnClickListener thirdClickListener);

  public abstract void setFourthClickListener(View.OnClickListener fourthClickListener);

  public abstract void setFifthClickListener(View.OnClickListener fifthClickListener);

  public abstract void setSixthClickListener(View.OnClickListener sixthClickListener);

  public abstract void setSeventhClickListener(
      View.OnClickListener seventhClickListener);

  public abstract void setEighthClickListener(View.OnClickListener eighthClickListener);

  public abstract void setNinthClickListener(View.OnClickListener ninthClickListener);

  public abstract void setIsEnabled(boolean isEnabled);

  public abstract void setIsSelected(boolean isSelected);
}
