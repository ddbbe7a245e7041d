/*
 * Abstract base holding the image, title and count views of a related-content row, plus the view
 * model and presenter fields that a subclass fills in and binds. The constructor stores the given
 * views and passes 0 to `ViewDataBinding` as the number of observed local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vellenor.ui.interview.InterviewViewModel;
import com.vellenor.widget.VellenorImageView;

import interview.InterviewRelatedContentItem;

public abstract class InterviewBinding2 extends ViewDataBinding {

  public final VellenorImageView imageView;

  public final androidx.appcompat.widget.AppCompatTextView titleView;

  public final androidx.appcompat.widget.AppCompatTextView countView;

  /**
   * Both variable fields start null. They are public and non-final so a subclass setter can assign
   * them.
   */
  public InterviewViewModel mViewModel;

  public InterviewRelatedContentItem mPresenter;

  public InterviewBinding2(Object _bindingComponent, View _root,
                             VellenorImageView imageView, androidx.appcompat.widget.AppCompatTextView titleView,
                             androidx.appcompat.widget.AppCompatTextView countView) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.titleView = titleView;
    this.countView = countView;
  }

}
