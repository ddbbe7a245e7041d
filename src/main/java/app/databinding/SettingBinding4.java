/*
 * Abstract binding made of an included toolbar binding and a RecyclerView list. It reserves two
 * observed-field slots in ViewDataBinding and keeps a public view model field for subclasses to
 * use.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenor.ui.setting.SettingViewModel;

public abstract class SettingBinding4 extends ViewDataBinding
{
	public final ToolbarBinding toolbarBinding;
	public final RecyclerView settingList;
	public SettingViewModel viewModel;

	public SettingBinding4(Object bindingComponent, View view, ToolbarBinding toolbarBinding, RecyclerView recyclerView)
	{
		super(bindingComponent, view, 2);
		this.toolbarBinding = toolbarBinding;
		this.settingList = recyclerView;
	}
}
