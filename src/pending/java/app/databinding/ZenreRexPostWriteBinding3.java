/*
 * Binds one template tile in the post writer. A Template supplied as variable 25 decides the
 * tile's thumbnail, its selected outline and which of two images is visible, and a tap sends the
 * template's id to the view model's event stream. setVariable marks bit 1 for the template and bit
 * 2 for the view model, and invalidateAll sets bit 4. executeBindings redraws the tile when bit 1
 * or 4 is set and attaches the click listener only on bit 4. The view model is read only when a
 * tap arrives, so changing it alone redraws nothing.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellenor.R;
import com.vellenor.ui.tagtalkpostwrite.ZenreRexPostWriteViewModel;
import com.vellenor.widget.VellenorImageView;

import callback.ClickListener;
import pelvozo.ComposeEvent;
import pelvozo.Template;
import ui.binding.ViewBindingAdapters;

public final class ZenreRexPostWriteBinding3 extends ZenreRexPostWriteBindingBase implements ClickListener.ClickHandler {
	public final ClickListener mCallback24;
	public long mDirtyFlags;
	public final ConstraintLayout mboundView0;
	public final AppCompatImageView tagSelectedImage;

	public ZenreRexPostWriteBinding3(DataBindingComponent bindingComponent, View view) {
		// Three views are mapped from layout tags with no id table: slot 0 is the root, slot 1 is
		// the tag image passed to the base class, and slot 2 is the marker image.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
	}

	// Takes the mapped views so they can be handed to the super constructor
	private ZenreRexPostWriteBinding3(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
		super(bindingComponent, view, (VellenorImageView) mapBindings[1]);
		this.mDirtyFlags = -1L;
		((VellenorImageView) this.tagImage).setTag(null);
		ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[0];
		this.mboundView0 = constraintLayout;
		constraintLayout.setTag(null);
		this.tagSelectedImage = (AppCompatImageView) mapBindings[2];
		this.tagSelectedImage.setTag(null);
		view.setTag(R.id.dataBinding, this);
		// One listener serves the whole tile, and onClick does not check its id.
		this.mCallback24 = new ClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public final boolean setVariable(int i, Object obj) {
		if (25 == i) {
			this.extraView = (Template) obj;
			synchronized (this) {
				this.mDirtyFlags |= 1;
			}
			notifyPropertyChanged(25);
			requestRebind();
			return true;
		} else if (56 == i) {
			this.dataHolder = (ZenreRexPostWriteViewModel) obj;
			synchronized (this) {
				this.mDirtyFlags |= 2;
			}
			notifyPropertyChanged(56);
			requestRebind();
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final void onClick(int i) {
		Template template = (Template) this.extraView;
		ZenreRexPostWriteViewModel zenreRexPostWriteViewModel = (ZenreRexPostWriteViewModel) this.dataHolder;
		// Both the template and the view model must be set; a tap before either is bound is
		// dropped.
		if (zenreRexPostWriteViewModel != null && template != null) {
			long templateId = template.getId();
			zenreRexPostWriteViewModel.events.accept(new ComposeEvent.TemplateClicked(templateId));
		}
	}

	@Override
	public final void executeBindings() {
		boolean showTagImage;
		boolean isNoneTemplate;
		long dirtyFlags;
		Drawable background;
		String thumbnailUrl = null;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		Template template = (Template) this.extraView;
		// The mask 5 is bits 1 and 4, so a full invalidation redraws the tile even if the template
		// never changed.
		long templateDirty = 5 & dirtyFlags;
		boolean isSelected = false;
		if (templateDirty != 0) {
			// A null template leaves isSelected false and the URL null. That yields a transparent
			// background, a visible tag image with no URL and a hidden marker.
			if (template != null) {
				isNoneTemplate = template instanceof Template.NoneTemplate;
				isSelected = template.isSelected();
				thumbnailUrl = template.getThumbnailImageUrl();
			} else {
				isNoneTemplate = false;
			}
			if (templateDirty != 0) {
				if (isSelected) {
					dirtyFlags |= 16;
				} else {
					dirtyFlags |= 8;
				}
			}
			// Worked case: a selected ordinary template gets the selectline_blue background, shows
			// its thumbnail and hides the marker. A NoneTemplate hides the tag image and shows the
			// marker instead.
			if (isSelected) {
				background = nf.b_2.E(this.mboundView0.getContext(), R.drawable.selectline_blue);
			} else {
				background = nf.b_2.E(this.mboundView0.getContext(), R.drawable.transparent);
			}
			showTagImage = !isNoneTemplate;
		} else {
			showTagImage = false;
			isNoneTemplate = false;
			background = null;
		}
		if ((5 & dirtyFlags) != 0) {
			ViewBindingAdapters.setVisible((VellenorImageView) this.tagImage, showTagImage);
			// The thumbnail URL is loaded even when the tag image is hidden, and it may be null.
			ViewBindingAdapters.loadImage((VellenorImageView) this.tagImage, thumbnailUrl, null, null, null, 0.0f);
			this.mboundView0.setBackground(background);
			ViewBindingAdapters.setVisible(this.tagSelectedImage, isNoneTemplate);
		}
		// Bit 4 comes only from invalidateAll, so the listener is attached on full rebinds.
		if ((dirtyFlags & 4) != 0) {
			this.mboundView0.setOnClickListener(this.mCallback24);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 4;
		}
		requestRebind();
	}

	@Override
	public final boolean v(int localFieldId, int fieldId, Object object) {
		return false;
	}
}
