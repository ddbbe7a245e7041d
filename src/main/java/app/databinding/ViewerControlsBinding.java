package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the viewer controls layout. The view references are fixed at construction; the
 * bindable values are fields that the abstract setters below write.
 */
public abstract class ViewerControlsBinding extends ViewDataBinding {

    /**
     * Boxed, so it can be null as well as true or false; unboxing it without a check throws.
     */
    public Boolean selected;

    public int spacing;

    protected int columns;

    public int paddingStart;

    public int paddingEnd;

    public int paddingTop;

    protected int paddingBottom;

    public float progress;

    public final AppCompatImageView thumbnail;

    public final AppCompatImageView icon;

    public final RecyclerView recyclerView;

    public final AppCompatTextView titleText;

    public final View divider;

    public final View background;

    public ViewerControlsBinding(Object _bindingComponent, View _root, AppCompatImageView thumbnail, AppCompatImageView icon, RecyclerView recyclerView, AppCompatTextView titleText, View divider, View background) {
        super(_bindingComponent, _root, 0);
        this.thumbnail = thumbnail;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.divider = divider;
        this.background = background;
    }

    public abstract void setSelected(Boolean value);

    public abstract void setSpacing(int value);

    /**
     * The page counter's page and page count: callers read and write them through these accessors,
     * so a write marks the binding dirty and the counter is drawn again.
     */
    public int getColumns() {
        return columns;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public abstract void setColumns(int value);

    public abstract void setPaddingStart(int value);

    public abstract void setPaddingEnd(int value);

    public abstract void setPaddingTop(int value);

    public abstract void setPaddingBottom(int value);

    public abstract void setProgress(float value);
}
