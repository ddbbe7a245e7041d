/*
 * Concrete binding for a layout of an image and a text view that has no variables and no observed
 * data. It maps three views and hands the image and text to ImageTextBinding. Its bind pass does
 * nothing but clear the pending flag. Any variable id is accepted and ignored, and invalidateAll
 * simply schedules that empty pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellenor.R;

public final class EmptyStateBinding2 extends ImageTextBinding
{
	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags;

	static 
	{
		SparseIntArray sparseIntArray = new SparseIntArray();
		sViewsWithIds = sparseIntArray;
		// Slots 1 and 2 are the image and the text found by id, and slot 0 is the root layout.
		sparseIntArray.put(R.id.iv_empty, 1);
		sViewsWithIds.put(R.id.tv_empty, 2);
	}

	public EmptyStateBinding2(DataBindingComponent bindingComponent, View view)
	{
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
	}

	// Takes the mapped views so they can be handed to the super constructor
	private EmptyStateBinding2(DataBindingComponent bindingComponent, View view, Object[] mapBindings)
	{
		super(bindingComponent, view, (AppCompatImageView) mapBindings[1], (AppCompatTextView) mapBindings[2]);
		// The value -1 is replaced by 1 when invalidateAll runs at the end of the constructor.
		this.mDirtyFlags = -1L;
		((ConstraintLayout) mapBindings[0]).setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings()
	{
		synchronized (this)
		{
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public final boolean setVariable(int variableId, Object value)
	{
		// Returns true for every id without storing the value or requesting a rebind.
		return true;
	}

	@Override
	public final boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (this.mDirtyFlags != 0L)
			{
				return true;
			}
			return false;
		}
	}
    
	@Override
	public final void invalidateAll()
	{
		synchronized (this)
		{
			this.mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean v(int localFieldId, int fieldId, Object object)
	{
		return false;
	}
}
