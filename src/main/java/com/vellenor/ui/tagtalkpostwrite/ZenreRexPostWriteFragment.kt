/*
 * Runs a post-writing screen: a mention-highlighting editor plus four lists bound to the view
 * model, with user actions sent as ComposeEvent dispatches and view-model streams drawn back into
 * the views. initViews wires the editor, lists and toolbar confirm button, then subscribes to
 * every stream for the view's lifetime. setEditorText rewrites the whole editor and rebuilds
 * mention spans with the text watcher detached. The insets listener is set in onResume and cleared
 * in onPause, so keyboard changes are reported only while resumed, and back presses dispatch
 * ScreenOpened until a gallery event removes that callback.
 */
package com.vellenor.ui.tagtalkpostwrite

import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableString
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.HORIZONTAL
import androidx.recyclerview.widget.RecyclerView.VERTICAL
import com.afollestad.materialdialogs.MaterialDialog
import com.vellenor.R
import com.vellenor.data.remote.model.response.ZenreRexResponse
import com.vellenor.widget.syntaxhignlightedittext.MentionItem
import com.vellenor.widget.syntaxhignlightedittext.SyntaxHighlightEditText
import app.databinding.ZenreRexPostWriteBinding
import extensions.clearWindowInsetsListener
import extensions.observeInView
import extensions.setWindowInsetsListener
import extensions.showKeyboardDelayed
import app.gallery.GallerySelectedViewType
import highlight.MentionSpan
import highlight.MentionWatcher
import highlight.TextLayoutChangeListener
import kotlin.reflect.KClass
import app.base.BaseFragment2
import app.base.HiltFragment2
import app.di.FragmentInjector
import postwrite.CategoryAdapter
import postwrite.EditContentListener
import postwrite.FocusChangeListener
import postwrite.ReplyAdapter
import postwrite.TagAdapter
import postwrite.UpdateTextAreaRunnable
import pelvozo.ComposeEvent
import app.ui.listeners.FragmentTouchListener

class ZenreRexPostWriteFragment : HiltFragment2<ZenreRexPostWriteBinding, ZenreRexPostWriteViewModel>() {

  override fun injectFrom(component: Any) = (component as FragmentInjector).injectZenreRexPostWriteFragment(this)

  /**
   * Assigned in initViews, and setEditorText and several observers read it, so touching it before
   * initViews throws UninitializedPropertyAccessException.
   */
  lateinit var editText: SyntaxHighlightEditText
  override val viewModelClass: KClass<ZenreRexPostWriteViewModel>
    get() = ZenreRexPostWriteViewModel::class
  override val layoutRes: Int
    get() = R.layout.fragment_zenrerex_post_write

  val mentionAdapter = GallerySelectedViewType()
  val replyAdapter = ReplyAdapter()
  val tagAdapter = TagAdapter()
  val categoryAdapter = CategoryAdapter()

  /**
   * Stays null if any step of the menu lookup in initViews fails; clicks and enabled-state updates
   * are then silently skipped.
   */
  var confirmButton: AppCompatTextView? = null

  /** Read by the editor's touch listener (FragmentTouchListener). */
  @JvmField
  val placeholder = 0

  /**
   * Enabled from the start, so system back dispatches ScreenOpened instead of popping the
   * fragment, until galleryEvents removes it.
   */
  val backPressedCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      viewModel.events.dispatch(ComposeEvent.ScreenOpened)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Registered with the fragment as lifecycle owner, so it only intercepts back while the
    // fragment is at least started.
    requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
  }

  override fun onPause() {
    super.onPause()
    clearWindowInsetsListener()
  }

  override fun onResume() {
    super.onResume()
    // Each insets change is forwarded as KeyboardStateChanged carrying the keyboard height and
    // whether it is open.
    setWindowInsetsListener(false) { isKeyboardOpened, keyboardHeight ->
      viewModel.events.dispatch(ComposeEvent.KeyboardStateChanged(keyboardHeight, isKeyboardOpened))
    }
  }

  override fun initViews() {
    binding.editContent.apply {
      listener = EditContentListener(this@ZenreRexPostWriteFragment)

      // A view that is not laid out yet, or has a layout pending, gets TextLayoutChangeListener;
      // only an already laid-out view gets textWatcher attached directly.
      if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
        addOnLayoutChangeListener(
          TextLayoutChangeListener(this),
        )
      } else {
        addTextChangedListener(textWatcher)
      }

      requestFocus()
      setOnFocusChangeListener(
        FocusChangeListener(this@ZenreRexPostWriteFragment),
      )
      setOnTouchListener(
        FragmentTouchListener(this@ZenreRexPostWriteFragment, 1),
      )

      // Published only after every listener above is attached.
      editText = this
    }

    binding.recyclerView2.apply {
      adapter = mentionAdapter
      layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
      // With no item animator, submitList updates redraw without change animations.
      itemAnimator = null
      mentionAdapter.setViewModel(viewModel)
    }

    binding.recyclerView4.apply {
      adapter = replyAdapter
      layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
      itemAnimator = null
      replyAdapter.setViewModel(viewModel)
    }
    binding.recyclerView3.apply {
      adapter = tagAdapter
      layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
      itemAnimator = null
      tagAdapter.setViewModel(viewModel)
    }

    binding.recyclerView1.apply {
      adapter = categoryAdapter
      layoutManager = LinearLayoutManager(context, VERTICAL, false)
      itemAnimator = null
      categoryAdapter.setViewModel(viewModel)
    }

    binding.toolbarBinding.toolbar.apply {
      inflateMenu(R.menu.menu_zenrerex_post_write)
      // Walks menu item, action view, container and button; a missing piece at any step leaves
      // confirmButton null.
      confirmButton = menu
        .findItem(R.id.action_complete)
        ?.actionView
        ?.findViewById<ViewGroup?>(R.id.container_confirm)
        ?.findViewById<AppCompatTextView?>(R.id.btn_confirm)?.apply {
          setOnClickListener {
            // Converts the editor's mentions into pelvozo.MentionItem, keeping only username and
            // nickname.
            viewModel.events.dispatch(ComposeEvent.RegisterClicked(editText.getMentionItems().map { pelvozo.MentionItem(it.username, it.nickname) }))
          }
        }
    }


    // The gallery hands its picked images back as this screen's result (BaseFragment2.handleNavigationState).
    observeFragmentResult(R.id.zenreRexPostWriteFragment) { viewModel.galleryResults.accept(it) }
    observeInView(viewModel.galleryNavigationEvents) {
      navigateToScreen(
        R.id.action_zenreRexPostWriteFragment_to_galleryFragment,
        it.screen,
      )
    }
    observeInView(viewModel.postEvents) {
      navigateToScreen(
        R.id.action_zenreRexPostWriteFragment_to_navigationZenreRexPost,
        it.screen,
      )
    }

    observeInView(viewModel.attachmentState) {
      mentionAdapter.submitList(it.images)
    }

    observeInView(viewModel.mentionState) {
      replyAdapter.submitList(it.templates)
    }

    observeInView(viewModel.submitEnabledState) {
      confirmButton?.isEnabled = it.isValid
    }

    observeInView(viewModel.galleryEvents) {
      // The back callback is removed before navigating, so later back presses are no longer turned
      // into ScreenOpened.
      backPressedCallback.remove()
      handleNavigationState(it)
    }

    observeInView(viewModel.exitEvents) {
      context?.let { context ->
        MaterialDialog(context).apply {
          message(R.string.zenrerex_post_confirm_to_exit)
          positiveButton(R.string.yes) {
            viewModel.events.dispatch(ComposeEvent.DialogResolved)
          }
          negativeButton(R.string.no)
          show()
        }
      }
    }

    observeInView(viewModel.completionEvents) {
      // -1 marks a newly written post, any other value is the id of an updated post
      if (it.id == -1L) {
        activity?.intent?.putExtra("TAG_TALK_POST_WRITTEN", true)
      } else {
        activity?.intent?.putExtra("TAG_TALK_POST_UPDATED_ID", it.id)
      }
    }

    observeInView(viewModel.textState) {
      setEditorText(it.postBody, it.mentions)
    }

    observeInView(viewModel.tagEvents) {
      // Replaces the entire editor content and drops mentions, e.g. tag "cat" leaves exactly "#cat
      // ".
      setEditorText("#${it.tag} ", null)
    }

    observeInView(viewModel.showKeyboardEvents) {
      editText.showKeyboardDelayed(0L)
    }

    observeInView(viewModel.keyboardEvents) {
      // Posted so the resize runs after the current layout pass rather than inside this callback.
      binding.contentLayout.post(UpdateTextAreaRunnable(it.ratio, this@ZenreRexPostWriteFragment, binding))
    }

    observeInView(viewModel.replyState) {
      tagAdapter.submitList(it.tags)
    }

    observeInView(viewModel.categoryState) {
      categoryAdapter.submitList(it.result)
    }

    observeInView(viewModel.mentionEvents) {
      // Inserts at the cursor end without replacing any selected text.
      editText.editableText.insert(editText.selectionEnd, it.text)
    }

    observeInView(viewModel.insertMentionState) {
      with(editText) {
        // The leading U+2063 invisible separator is the same prefix the regex in setEditorText
        // requires, so mentions written here are recognised again on reload.
        var content = "\u2063@${it.nickname} "

        val end = minOf(
          selectionEnd,
          length(),
        )
        // Last "@" before the cursor, or 0 when there is none.
        val start = maxOf(editableText.take(end).lastIndexOf("@"), 0)

        // Limit is the max of the first LengthFilter, or the current length when the editor has
        // none.
        val endLengthFilter = filters
          .filterIsInstance<InputFilter.LengthFilter>()
          .firstOrNull()?.max ?: length()

        try {
          // Example: max 20, length 15, nickname "kim". The content is 6 chars, 21 > 20, so it
          // becomes "@kim".take(6) + " ", which is "@kim ", without the separator.
          if (length() + content.length > endLengthFilter) {
            // Cut the mention down so the text stays within the length filter
            content = "@${it.nickname}".take(maxOf(endLengthFilter - length() + 1, 0)) + " "
          } else {
            // Only untruncated mentions get a MentionSpan, so a cut-down mention is plain text.
            syntaxTexts.add(
              MentionSpan(content, MentionItem.Mention(it.username, it.nickname)),
            )
          }
        } catch (e: IndexOutOfBoundsException) {
        }

        try {
          // Swaps the typed "@query" range for the mention text; an out-of-range index is logged
          // and the text is left unchanged.
          editableText.replace(start, end, content)
        } catch (e: IndexOutOfBoundsException) {
          e.printStackTrace()
        }
      }
    }
  }

  fun setEditorText(
    text: String,
    mentions: List<ZenreRexResponse.ZenreRex.ZenreRexPayload.Posts.Post.Mention>?,
  ) {
    with(editText) {
      val spans = mentions.orEmpty().map {
        MentionSpan(
          "\u2063@${it.nickname} ",
          MentionItem.Mention(it.username, it.nickname),
        )
      }

      // Detached so clearing and inserting text programmatically does not reach textWatcher; it is
      // re-attached afterwards.
      removeTextChangedListener(textWatcher)

      with(editableText) {
        clear()
        insert(0, text)
      }
      // Matches U+2063, "@", then 2–15 Hangul, Latin or digit characters and one whitespace. Each
      // match is passed to MentionWatcher with the spans and editor, and the returned string is
      // discarded, so only those callbacks matter.
      Regex("\u2063@[ㄱ-ㅎ|가-힣|a-z|A-Z|0-9|]{2,15}\\s").replace(
        SpannableString(text),
        MentionWatcher(spans, this),
      )

      addTextChangedListener(textWatcher)
      showKeyboardDelayed(0L)
    }
  }
}
