/*
 * Abstract binding that exposes a LinearLayoutCompat container and tracks no observed fields. Its
 * ad banner item field is public and mutable, for subclasses or callers to fill.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.mapper.TitleListItem;

public abstract class LinearLayoutBinding extends ViewDataBinding {

	public TitleListItem.AdBannerItem adBannerItem;

	public final LinearLayoutCompat container;

	public LinearLayoutBinding(Object bindingComponent, View view, LinearLayoutCompat linearLayoutCompat) {
		super(bindingComponent, view, 0);
		this.container = linearLayoutCompat;
	}
}
