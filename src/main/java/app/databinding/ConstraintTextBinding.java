/*
 * Abstract holder for a binding over a ConstraintLayout root and one text view; it passes an
 * observed-field count of 0 to ViewDataBinding and keeps both views for subclasses and callers.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintTextBinding extends ViewDataBinding
{
	public final ConstraintLayout rootLayout;
	public final AppCompatTextView titleView;

	public ConstraintTextBinding(Object bindingComponent, View view, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView)
	{
		super(bindingComponent, view, 0);
		this.rootLayout = constraintLayout;
		this.titleView = appCompatTextView;
	}
}
