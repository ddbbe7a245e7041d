/*
 * Abstract ViewDataBinding base that keeps the toolbar binding and RecyclerView given to its
 * constructor as final fields. It also exposes a settable AlarmViewModel field for subclasses or
 * callers to fill.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenor.ui.alarm.AlarmViewModel;

public abstract class AlarmBinding extends ViewDataBinding {

    public final ToolbarBinding navigationMenu;

    public final RecyclerView alarmList;

    public AlarmViewModel viewModel;

    public AlarmBinding(Object component, View root, ToolbarBinding navigationMenuBinding, RecyclerView recyclerView) {
        super(component, root, 2);

        navigationMenu = navigationMenuBinding;
        alarmList = recyclerView;
    }
}
