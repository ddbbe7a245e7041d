/*
 * Abstract binding holder for the post-writing screen. It keeps a syntax-highlighting editor,
 * image views, layout flows and groups, an included toolbar binding, four recycler views and three
 * text views, with the post-write view model as its variable. Two extra final fields give second
 * names to existing views. contentLayout is a plain mutable field that this constructor never
 * assigns.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenor.ui.tagtalkpostwrite.ZenreRexPostWriteViewModel;
import com.vellenor.widget.syntaxhignlightedittext.SyntaxHighlightEditText;

public abstract class ZenreRexPostWriteBinding extends ViewDataBinding {
  public final AppCompatImageView imageButton;

  public final SyntaxHighlightEditText editText;

  public final Flow flow;

  public final Flow flow2;

  public final Group group;

  public final Group group2;

  public final AppCompatImageView imageView;

  public final AppCompatImageView imageView2;

  public final LinearLayoutCompat linearLayout;

  public final ToolbarBinding toolbarBinding;

  public final RecyclerView recyclerView;

  public final RecyclerView recyclerView2;

  public final RecyclerView recyclerView3;

  public final RecyclerView recyclerView4;

  public final AppCompatTextView textView;

  public final AppCompatTextView textView2;

  public final AppCompatTextView textView3;

  public ZenreRexPostWriteViewModel viewModel;

  /** The editor, under the name ZenreRexPostWriteFragment reads. */
  public final SyntaxHighlightEditText editContent;

  /** The mention suggestions, under the name ZenreRexPostWriteFragment reads. */
  public final RecyclerView recyclerView1;

  /** The area around the editor that the text area is sized in; set by the concrete binding. */
  public View contentLayout;

  public ZenreRexPostWriteBinding(Object _bindingComponent, View _root,
      AppCompatImageView imageButton, SyntaxHighlightEditText editText,
      Flow flow, Flow flow2, Group group, Group group2,
      AppCompatImageView imageView, AppCompatImageView imageView2,
      LinearLayoutCompat linearLayout, ToolbarBinding toolbarBinding,
      RecyclerView recyclerView, RecyclerView recyclerView2,
      RecyclerView recyclerView3, RecyclerView recyclerView4,
      AppCompatTextView textView, AppCompatTextView textView2,
      AppCompatTextView textView3) {
    // The 2 reserves two observable local-field slots for the concrete subclass.
    super(_bindingComponent, _root, 2);
    this.imageButton = imageButton;
    this.editText = editText;
    this.flow = flow;
    this.flow2 = flow2;
    this.group = group;
    this.group2 = group2;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.linearLayout = linearLayout;
    this.toolbarBinding = toolbarBinding;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.recyclerView4 = recyclerView4;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    // editContent and recyclerView1 are assigned from the same arguments as editText and
    // recyclerView, so each pair always refers to one view. contentLayout stays null until
    // something assigns it.
    this.editContent = editText;
    this.recyclerView1 = recyclerView;
  }
}
