/*
 * Keeps a post-compose screen in step with a view model: each observable state field of the view
 * model drives the visibility, size, padding, text or style of a fixed set of views, and edit-text
 * changes and two image clicks are sent back as ComposeEvent values on the view model's events.
 * Changes are tracked as bits in mDirtyFlags. setVariable, s() and v() set bits, and n() takes a
 * snapshot of the bits, clears them, recomputes only the values whose masks match, and writes only
 * the matching views. The nested toolbar binding gets the same lifecycle owner, reset and pending
 * checks, and is bound at the end of every n() pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ScreenUtils;
import app.toolbar.ToolbarItem;
import bindingadapter.LayoutBindingAdapters;
import bindingadapter.TextBindingAdapters;
import com.vellenor.R;
import com.vellenor.ui.tagtalkpostwrite.ZenreRexPostWriteViewModel;
import com.vellenor.widget.VellenorImageView;
import com.vellenor.widget.syntaxhignlightedittext.SyntaxHighlightEditText;
import gallery.SelectedImageItem;
import listener.ClickListener;
import listener.TextChangeListener;
import pelvozo.ComposeEvent;
import pelvozo.PostTagItem;
import pelvozo.PostWriteState;
import pelvozo.Template;
import ui.binding.ViewBindingAdapters;
import util.ColorUtils;

import java.util.List;

/**
 * Acts as its own click handler and text listener, so the ClickListener and TextChangeListener
 * objects built in the constructor report back here with the numeric ids they were given.
 */
public final class ZenreRexPostWriteBinding2 extends ZenreRexPostWriteBinding implements ClickListener.ClickHandler, TextChangeListener.Listener {

    /**
     * Include description for a 22-slot bindings array: one include, the toolbar layout, nested
     * under root slot 0.
     */
    public static final ViewDataBinding.d_2 sIncludes;
    /**
     * Maps view ids that have no expressions bound to them to their bindings-array slots 17 to 21,
     * so the base class can still find them.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Slot 10. It is shown together with recyclerView4 only when showOverlay is true in n().
     */
    public final AppCompatImageView overlayIcon;
    /**
     * Slot 1. Its aspect ratio and image come from the selected template state.
     */
    public final VellenorImageView previewImage;
    /**
     * Slot 0. Its bottom padding is set once, on the initial binding pass.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Built with id 3, so clicks on imageView2 reach case 3 of onClick.
     */
    public final ClickListener secondClickListener;
    /**
     * Built with id 2, so clicks on imageView1 reach case 2 of onClick.
     */
    public final ClickListener firstClickListener;
    /**
     * Built with id 1 and attached to editText on the initial pass. It forwards to onTextChanged.
     */
    public final TextChangeListener textChangeListener;
    // Bits 0x1-0x200: observed fields, 0x400: view model, 0x800: initial binding.
    public long mDirtyFlags = -1L;

    static {
        // 22 is the total slot count: 0 to 16 for views and the include, and 17 to 21 for the
        // plain id-only views.
        sIncludes = new ViewDataBinding.d_2(22);
        // Places the layout_toolbar include at slot 16 inside the root at slot 0. The constructor
        // casts slot 16 to ToolbarBinding.
        sIncludes.a(0, new int[] {16}, new int[] {R.layout.layout_toolbar}, new String[] {"layout_toolbar"});
        sViewsWithIds = new SparseIntArray();
        // These five views take slots 17 to 21. Slots 17, 19 and 20 are passed to the superclass
        // as RecyclerViews.
        sViewsWithIds.put(R.id.rv_selected_image, 17);
        sViewsWithIds.put(R.id.iv_shadow_2, 18);
        sViewsWithIds.put(R.id.rv_mention, 19);
        sViewsWithIds.put(R.id.rv_tag, 20);
        sViewsWithIds.put(R.id.iv_shadow, 21);
    }

    /**
     * Fills a 22-entry Object array for the inflated view with the include and id tables, then
     * hands it to the private constructor.
     */
    public ZenreRexPostWriteBinding2(final androidx.databinding.c_2 bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.u(
                bindingComponent, view, 22, sIncludes, sViewsWithIds));
    }

    /**
     * Takes the slot array that the public constructor built. The casts below depend on each slot
     * holding the view type the layout puts there.
     */
    private ZenreRexPostWriteBinding2(
            final androidx.databinding.c_2 bindingComponent,
            final View view,
            final Object[] bindings)
    {
        // The order of these arguments must match the superclass constructor. Each index picks the
        // slot for that field, and a wrong index fails with a ClassCastException.
        super(
                bindingComponent,
                view,
                (AppCompatImageView) bindings[7],
                (SyntaxHighlightEditText) bindings[2],
                (Flow) bindings[8],
                (Flow) bindings[12],
                (Group) bindings[11],
                (Group) bindings[4],
                (AppCompatImageView) bindings[13],
                (AppCompatImageView) bindings[14],
                (LinearLayoutCompat) bindings[5],
                (ToolbarBinding) bindings[16],
                (RecyclerView) bindings[19],
                (RecyclerView) bindings[17],
                (RecyclerView) bindings[20],
                (RecyclerView) bindings[3],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[15]);
        this.imageButton.setTag(null);
        this.editText.setTag(null);
        this.flowTop.setTag(null);
        this.flowBottom.setTag(null);
        this.groupTop.setTag(null);
        this.groupBottom.setTag(null);
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.toolbarLayout.setTag(null);
        // The null check guards against an empty slot 16.
        ViewDataBinding binding = this.toolbarBinding;
        if (binding != null) {
            binding.P = this;
        }
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.previewImage = (VellenorImageView) bindings[1];
        this.previewImage.setTag(null);
        this.overlayIcon = (AppCompatImageView) bindings[10];
        this.overlayIcon.setTag(null);
        this.recyclerView4.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view.
        view.setTag(R.id.dataBinding, this);
        // The ids 2, 3 and 1 given to these listeners are the only source ids that onClick and
        // onTextChanged are written for.
        this.firstClickListener = new ClickListener(this, 2);
        this.secondClickListener = new ClickListener(this, 3);
        this.textChangeListener = new TextChangeListener(this, 1);
        // s() puts the flags at 0x800 so the first n() pass runs every section and also the
        // initial-only work: listeners and root padding.
        this.s();
    }

    /**
     * Handles only variable id 56, which must be a ZenreRexPostWriteViewModel or the cast throws.
     * Any other id returns false and changes nothing.
     */
    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (56 == variableId) {
            this.viewModel = (ZenreRexPostWriteViewModel) variable;
            synchronized (this) {
                // Bit 0x400 is in every mask that n() tests, so a new view model, or null, causes
                // a full recompute on the next pass.
                this.mDirtyFlags |= 1024L;
            }
            this.k(56);
            this.x();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sends a TextChanged event carrying the new text and the edit text's current selection end.
     * Nothing is sent when there is no view model, the text is null or editText is null.
     */
    @Override
    public final void onTextChanged(final CharSequence changedText) {
        final String text;
        final TextView editText;
        final int selectionEnd;
        final ZenreRexPostWriteViewModel viewModel = this.viewModel;
        final boolean dataBindingTrigger = viewModel != null;
        if (dataBindingTrigger) {
            if (changedText != null) {
                changedText.toString();
                editText = this.editText;
                if (editText != null) {
                    editText.getSelectionEnd();
                    text = changedText.toString();
                    selectionEnd = editText.getSelectionEnd();
                    // The selection end is read when the change arrives, so the event has the
                    // caret position that goes with this text.
                    viewModel.events.c(new ComposeEvent.TextChanged(text, selectionEnd));
                }
            }
        }
    }

    /**
     * Source id 2 comes from imageView1 and id 3 from imageView2, as set up on the initial pass.
     * Other ids, or a null view model, send nothing.
     */
    @Override
    public final void onClick(final int sourceId) {
        switch (sourceId) {
        case 3:
            ZenreRexPostWriteViewModel viewModel = this.viewModel;
            if (viewModel == null ? false : true) {
                ComposeEvent event = ComposeEvent.ImageView2Clicked.INSTANCE;
                viewModel.events.c(event);
                break;
            }
            break;
        case 2:
            viewModel = this.viewModel;
            if (viewModel == null ? false : true) {
                ComposeEvent event = ComposeEvent.ImageView1Clicked.INSTANCE;
                viewModel.events.c(event);
                break;
            }
            break;
        }
    }

    @Override
    public final void n() {
        long dirtyFlags;
        // The flags are copied and reset inside the lock, so a change flagged while this pass runs
        // sets a fresh bit and is handled by the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ZenreRexPostWriteViewModel viewModel = this.viewModel;
        final float rootBottomPadding = (dirtyFlags & 0x800L) != 0L ? ScreenUtils.getBottomInset() : 0.0F;
        List<PostTagItem> tags = null;
        boolean hasLastTag;
        PostWriteState.ShowMentionsState showMentionsState;
        boolean imagesEmpty;
        PostWriteState.TextState textState;
        String text;
        boolean isShortText;
        float aspectRatio;
        PostWriteState.SelectedTemplateState selectedTemplateState;
        float keyboardHeight;
        int textLength;
        float horizontalPadding;
        boolean hasMentionResults;
        boolean isTemplate;
        PostWriteState.TagsState tagsState;
        float mentionListHeight;
        int groupTopVisibility;
        String counterText;
        String imageUrl;
        boolean isLongText;
        float verticalPadding;
        String tagsText;
        androidx.lifecycle.f0_2<PostWriteState.TagsState> tagsLiveData;
        ToolbarItem toolbarItem;
        androidx.lifecycle.f0_2<PostWriteState.SelectedTemplateState> selectedTemplateLiveData;
        Template template;
        androidx.lifecycle.f0_2<PostWriteState.ShowMentionsState> showMentionsLiveData;
        boolean showMentions;
        androidx.lifecycle.f0_2<PostWriteState.TextState> textLiveData;
        // 0xfbf covers every flag bit from 0x1 to 0x800 except 0x40. A pass where only 0x40 is set
        // skips all of this and falls to the defaults in the else branch.
        if ((0xfbfL & dirtyFlags) != 0L) {
            // 0xc01 is the initial bit 0x800, the view-model bit 0x400 and the mention-result
            // field bit 0x1. Each section below uses the same pattern with its own field bit.
            final long mentionResultFlags = dirtyFlags & 0xc01L;
            if (mentionResultFlags != 0L) {
                androidx.lifecycle.f0_2<PostWriteState.MentionResultState> mentionResultLiveData;
                if (viewModel != null) {
                    mentionResultLiveData = viewModel.mentionResultState;
                } else {
                    mentionResultLiveData = null;
                }
                // Local field id 0 is the id that case 0 of v() turns into bit 0x1. Each section
                // below pairs its B id with the matching v() case in the same way.
                this.B(0, mentionResultLiveData);
                PostWriteState.MentionResultState mentionResultState;
                if (mentionResultLiveData != null) {
                    mentionResultState = mentionResultLiveData.d();
                } else {
                    mentionResultState = null;
                }
                if (mentionResultState != null) {
                    hasMentionResults = mentionResultState.hasResults;
                } else {
                    hasMentionResults = false;
                }
                if (mentionResultFlags != 0L) {
                    // Bits from 0x1000 upward are set only in the local dirtyFlags copy, never in
                    // mDirtyFlags. Later steps test some of them to decide which extra values to
                    // load.
                    dirtyFlags |= hasMentionResults ? 0x800000L : 0x400000L;
                }
                if (hasMentionResults) {
                    mentionListHeight = this.toolbarLayout.getResources().getDimension(R.dimen.rv_mention_height);
                } else {
                    mentionListHeight = this.toolbarLayout.getResources().getDimension(R.dimen.rv_mention_min_height);
                }
            } else {
                hasMentionResults = false;
                mentionListHeight = 0.0F;
            }
            // 0xc02 adds the tags field bit 0x2. Only the tag text is read here. The tag list
            // itself is read later, when the last-tag marker is set.
            if ((dirtyFlags & 0xc02L) != 0L) {
                if (viewModel != null) {
                    tagsLiveData = viewModel.tagsState;
                } else {
                    tagsLiveData = null;
                }
                this.B(1, tagsLiveData);
                if (tagsLiveData != null) {
                    tagsState = tagsLiveData.d();
                } else {
                    tagsState = null;
                }
                if (tagsState != null) {
                    tagsText = tagsState.text;
                } else {
                    tagsText = null;
                }
            } else {
                tagsLiveData = null;
                tagsState = null;
                tagsText = null;
            }
            // 0xc04 adds the template field bit 0x4. A null template gives a null image url,
            // aspect ratio 0 and is treated as not None.
            final long templateFlags = dirtyFlags & 0xc04L;
            if (templateFlags != 0L) {
                if (viewModel != null) {
                    selectedTemplateLiveData = viewModel.selectedTemplateState;
                } else {
                    selectedTemplateLiveData = null;
                }
                this.B(2, selectedTemplateLiveData);
                if (selectedTemplateLiveData != null) {
                    selectedTemplateState = selectedTemplateLiveData.d();
                } else {
                    selectedTemplateState = null;
                }
                if (selectedTemplateState != null) {
                    template = selectedTemplateState.template;
                } else {
                    template = null;
                }
                boolean isNoneTemplate;
                if (template != null) {
                    imageUrl = template.getImageUrl();
                    // Only a Template.None instance counts as no template. It gets default_padding
                    // on all four sides. Any other value, null included, gets the
                    // template-specific paddings.
                    isNoneTemplate = template instanceof Template.None;
                    aspectRatio = template.getAspectRatio();
                } else {
                    imageUrl = null;
                    isNoneTemplate = false;
                    aspectRatio = 0.0F;
                }
                if (templateFlags != 0L) {
                    if (isNoneTemplate) {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x200000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x100000L;
                    }
                }
                if (isNoneTemplate) {
                    verticalPadding = this.editText.getResources().getDimension(R.dimen.default_padding);
                } else {
                    verticalPadding = this.editText.getResources().getDimension(R.dimen.zenrerex_post_write_template_padding_vertical);
                }
                // isTemplate turns on centre gravity on editText. It is true for null as well as
                // for real templates.
                isTemplate = !isNoneTemplate;
                if (isNoneTemplate) {
                    horizontalPadding = this.editText.getResources().getDimension(R.dimen.default_padding);
                } else {
                    horizontalPadding = this.editText.getResources().getDimension(R.dimen.zenrerex_post_write_template_padding_horizontal);
                }
            } else {
                template = null;
                selectedTemplateState = null;
                selectedTemplateLiveData = null;
                imageUrl = null;
                horizontalPadding = 0.0F;
                isTemplate = false;
                verticalPadding = 0.0F;
                aspectRatio = 0.0F;
            }
            // 0xc0a combines the last-tag bit 0x8 with the tags bit 0x2, because the flow
            // visibility computed later needs both states.
            final long lastTagFlags = dirtyFlags & 0xc0aL;
            if (lastTagFlags != 0L) {
                androidx.lifecycle.f0_2<PostWriteState.LastTagState> lastTagLiveData;
                if (viewModel != null) {
                    lastTagLiveData = viewModel.lastTagState;
                } else {
                    lastTagLiveData = null;
                }
                this.B(3, lastTagLiveData);
                PostWriteState.LastTagState lastTagState;
                if (lastTagLiveData != null) {
                    lastTagState = lastTagLiveData.d();
                } else {
                    lastTagState = null;
                }
                String lastTag;
                if (lastTagState != null) {
                    lastTag = lastTagState.tag;
                } else {
                    lastTag = null;
                }
                // A null tag counts as present, the same as a non-empty one. Only an empty string
                // makes hasLastTag false. The marker bit 0x20000000 then decides whether the tag
                // list is read.
                hasLastTag = !(lastTag != null ? lastTag.isEmpty() : false);
                if (lastTagFlags != 0L) {
                    if (hasLastTag) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
            } else {
                hasLastTag = false;
            }
            // 0xc10 adds the show-mentions bit 0x10. The same state drives groupTop, groupBottom
            // and the character counter.
            final long showMentionsFlags = dirtyFlags & 0xc10L;
            if (showMentionsFlags != 0L) {
                if (viewModel != null) {
                    showMentionsLiveData = viewModel.showMentionsState;
                } else {
                    showMentionsLiveData = null;
                }
                this.B(4, showMentionsLiveData);
                if (showMentionsLiveData != null) {
                    showMentionsState = showMentionsLiveData.d();
                } else {
                    showMentionsState = null;
                }
                if (showMentionsState != null) {
                    showMentions = showMentionsState.visible;
                } else {
                    showMentions = false;
                }
                if (showMentionsFlags != 0L) {
                    dirtyFlags |= showMentions ? 0x2000000L : 0x1000000L;
                }
                groupTopVisibility = showMentions ? 8 : 0;
            } else {
                showMentionsLiveData = null;
                showMentionsState = null;
                showMentions = false;
                groupTopVisibility = 0;
            }
            // 0xe20 brings in the text bit 0x200 as well as the images bit 0x20, because the
            // overlay decision also depends on text length.
            final long selectedImagesFlags = dirtyFlags & 0xe20L;
            if (selectedImagesFlags != 0L) {
                androidx.lifecycle.f0_2<PostWriteState.SelectedImages> selectedImagesLiveData;
                if (viewModel != null) {
                    selectedImagesLiveData = viewModel.selectedImages;
                } else {
                    selectedImagesLiveData = null;
                }
                this.B(5, selectedImagesLiveData);
                PostWriteState.SelectedImages selectedImages;
                if (selectedImagesLiveData != null) {
                    selectedImages = selectedImagesLiveData.d();
                } else {
                    selectedImages = null;
                }
                List<SelectedImageItem> images;
                if (selectedImages != null) {
                    images = selectedImages.images;
                } else {
                    images = null;
                }
                // A null image list is treated as not empty, so the overlay stays hidden. Only an
                // actual empty list sets the 0x20000 marker that leads to the text-length check.
                if (images != null) {
                    imagesEmpty = images.isEmpty();
                } else {
                    imagesEmpty = false;
                }
                if (selectedImagesFlags != 0L) {
                    if (imagesEmpty) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                imagesEmpty = false;
            }
            if ((dirtyFlags & 0xc80L) != 0L) {
                androidx.lifecycle.f0_2<PostWriteState.KeyboardState> keyboardLiveData;
                if (viewModel != null) {
                    keyboardLiveData = viewModel.keyboardState;
                } else {
                    keyboardLiveData = null;
                }
                this.B(7, keyboardLiveData);
                PostWriteState.KeyboardState keyboardState;
                if (keyboardLiveData != null) {
                    keyboardState = keyboardLiveData.d();
                } else {
                    keyboardState = null;
                }
                if (keyboardState != null) {
                    keyboardHeight = keyboardState.height;
                } else {
                    keyboardHeight = 0.0F;
                }
            } else {
                keyboardHeight = 0.0F;
            }
            if ((dirtyFlags & 0xd00L) != 0L) {
                androidx.lifecycle.f0_2<ToolbarItem> toolbarItemLiveData;
                if (viewModel != null) {
                    toolbarItemLiveData = viewModel.toolbarItem;
                } else {
                    toolbarItemLiveData = null;
                }
                this.B(8, toolbarItemLiveData);
                if (toolbarItemLiveData != null) {
                    toolbarItem = toolbarItemLiveData.d();
                } else {
                    toolbarItem = null;
                }
            } else {
                toolbarItem = null;
            }
            // 0xe14 is the union of the two masks below, so the text is read whenever either the
            // text style or the counter needs it.
            if ((dirtyFlags & 0xe14L) != 0L) {
                if (viewModel != null) {
                    textLiveData = viewModel.textState;
                } else {
                    textLiveData = null;
                }
                this.B(9, textLiveData);
                if (textLiveData != null) {
                    textState = textLiveData.d();
                } else {
                    textState = null;
                }
                if (textState != null) {
                    text = textState.text;
                } else {
                    text = null;
                }
                // 0xe04 pairs text with template, because the text appearance depends on both the
                // length and the template kind.
                final long textStyleFlags = dirtyFlags & 0xe04L;
                if (textStyleFlags != 0L) {
                    int styleTextLength;
                    if (text != null) {
                        styleTextLength = text.length();
                    } else {
                        styleTextLength = 0;
                    }
                    // Under 26 characters counts as short. For example 25 characters sets marker
                    // 0x8000000 and 26 sets 0x4000000. A null text counts as length 0, so it is
                    // short.
                    isShortText = styleTextLength < 26;
                    if (textStyleFlags != 0L) {
                        if (isShortText) {
                            dirtyFlags |= 0x8000000L;
                        } else {
                            dirtyFlags |= 0x4000000L;
                        }
                    }
                } else {
                    isShortText = false;
                }
                // 0xe10 pairs text with show-mentions, because the counter is hidden while
                // mentions are visible.
                final long counterFlags = dirtyFlags & 0xe10L;
                if (counterFlags != 0L) {
                    if (text != null) {
                        textLength = text.length();
                    } else {
                        textLength = 0;
                    }
                    // The counter only appears from 1000 characters. At 999, isLongText is false
                    // and marker 0x4000 is set instead of 0x8000.
                    isLongText = textLength > 999;
                    if (counterFlags != 0L) {
                        if (isLongText) {
                            dirtyFlags |= 0x8000L;
                        } else {
                            dirtyFlags |= 0x4000L;
                        }
                    }
                    if ((dirtyFlags & 0xe00L) != 0L) {
                        // Gives a fixed-denominator label. For example 1200 characters gives
                        // "1200/2000".
                        counterText = textLength + "/2000";
                    } else {
                        counterText = null;
                    }
                } else {
                    counterText = null;
                    isLongText = false;
                    textLength = 0;
                }
            } else {
                text = null;
                textLiveData = null;
                textState = null;
                isShortText = false;
                counterText = null;
                isLongText = false;
                textLength = 0;
            }
        } else {
            // Reached when only bit 0x40, or no bit, is set. Every value falls back to null, false
            // or 0, but the view writes below are all behind masks that 0x40 alone does not match.
            tagsText = null;
            toolbarItem = null;
            template = null;
            selectedTemplateState = null;
            tagsLiveData = null;
            tagsState = null;
            counterText = null;
            selectedTemplateLiveData = null;
            showMentionsState = null;
            showMentionsLiveData = null;
            textLiveData = null;
            textState = null;
            text = null;
            imageUrl = null;
            aspectRatio = 0.0F;
            isLongText = false;
            isTemplate = false;
            groupTopVisibility = 0;
            keyboardHeight = 0.0F;
            hasMentionResults = false;
            mentionListHeight = 0.0F;
            horizontalPadding = 0.0F;
            verticalPadding = 0.0F;
            textLength = 0;
            hasLastTag = false;
            imagesEmpty = false;
            showMentions = false;
            isShortText = false;
        }
        boolean tagsNotEmpty;
        if ((dirtyFlags & 0x20000000L) != 0L) {
            if (viewModel != null) {
                tagsLiveData = viewModel.tagsState;
            }
            this.B(1, tagsLiveData);
            // Uses the value from the current d() call when there is a field object, and otherwise
            // falls back to the state read earlier in this pass.
            final PostWriteState.TagsState currentTagsState = tagsLiveData != null ? tagsLiveData.d() : tagsState;
            if (currentTagsState != null) {
                tags = currentTagsState.tags;
            }
            // As with the last tag, a null list counts as non-empty. Only an empty list makes
            // tagsNotEmpty false.
            tagsNotEmpty = !(tags != null ? tags.isEmpty() : false);
        } else {
            tagsNotEmpty = false;
        }
        boolean useHeadlineStyle;
        // The headline check only matters for short text, so the template is looked at again only
        // when marker 0x8000000 was set.
        if ((dirtyFlags & 0x8000000L) != 0L) {
            if (viewModel != null) {
                selectedTemplateLiveData = viewModel.selectedTemplateState;
            }
            this.B(2, selectedTemplateLiveData);
            final PostWriteState.SelectedTemplateState currentTemplateState = selectedTemplateLiveData != null ? selectedTemplateLiveData.d() : selectedTemplateState;
            if (currentTemplateState != null) {
                template = currentTemplateState.template;
            }
            // A null template counts here as not None, so short text with no selected template
            // still gets the headline style.
            useHeadlineStyle = !(template != null ? template instanceof Template.None : false);
        } else {
            useHeadlineStyle = false;
        }
        boolean showCounter;
        // Marker 0x8000 means the text is over 999 characters. Only then does the counter
        // visibility depend on whether mentions are showing.
        if ((dirtyFlags & 0x8000L) != 0L) {
            if (viewModel != null) {
                showMentionsLiveData = viewModel.showMentionsState;
            }
            this.B(4, showMentionsLiveData);
            final PostWriteState.ShowMentionsState currentShowMentionsState = showMentionsLiveData != null ? showMentionsLiveData.d() : showMentionsState;
            if (currentShowMentionsState != null) {
                showMentions = currentShowMentionsState.visible;
            }
            if ((dirtyFlags & 0xc10L) != 0L) {
                dirtyFlags |= !showMentions ? 0x1000000L : 0x2000000L;
            }
            showCounter = !showMentions;
        } else {
            showCounter = false;
        }
        boolean textFitsOverlay;
        // Marker 0x20000 means the image list is empty. Only then does the text length decide the
        // overlay.
        if ((dirtyFlags & 0x20000L) != 0L) {
            if (viewModel != null) {
                textLiveData = viewModel.textState;
            }
            this.B(9, textLiveData);
            final PostWriteState.TextState currentTextState = textLiveData != null ? textLiveData.d() : textState;
            if (currentTextState != null) {
                text = currentTextState.text;
            }
            // Up to 50 characters fits. For example 40 characters with no images makes showOverlay
            // true, and 51 makes it false. A null text falls back to textLength from the earlier
            // pass section.
            if ((text != null ? text.length() : textLength) <= 50) {
                textFitsOverlay = true;
            } else {
                textFitsOverlay = false;
            }
        } else {
            textFitsOverlay = false;
        }
        // Keeps the counter hidden unless its section ran in this pass and the text is over 999
        // characters, whatever value was computed above.
        if ((dirtyFlags & 0xe10L) == 0L || !isLongText) {
            showCounter = false;
        }
        boolean showOverlay;
        if ((dirtyFlags & 0xe20L) != 0L) {
            showOverlay = !imagesEmpty ? false : textFitsOverlay;
        } else {
            showOverlay = false;
        }
        final long textAppearanceFlags = dirtyFlags & 0xe04L;
        int textAppearance;
        // Combines both conditions. For example a 10-character text with a non-None template gives
        // H1, a 30-character text gives body1, and a None template always gives body1.
        if (textAppearanceFlags != 0L) {
            if (!isShortText) {
                useHeadlineStyle = false;
            }
            if (textAppearanceFlags != 0L) {
                dirtyFlags |= useHeadlineStyle ? 0x80000L : 0x40000L;
            }
            textAppearance = useHeadlineStyle ? R.style.H1 : R.style.body1;
        } else {
            textAppearance = 0;
        }
        final long flowTopFlags = dirtyFlags & 0xc0aL;
        boolean showFlowTop;
        if (flowTopFlags != 0L) {
            // Tag flow at the top is visible only when the last tag counts as present and the tag
            // list counts as non-empty.
            showFlowTop = !hasLastTag ? false : tagsNotEmpty;
        } else {
            showFlowTop = false;
        }
        // From here on each view write is behind the same mask as the value it uses, so only views
        // whose inputs changed are touched.
        if ((dirtyFlags & 0xc01L) != 0L) {
            ViewBindingAdapters.setVisible(this.imageButton, hasMentionResults);
            ViewBindingAdapters.setHeight(this.toolbarLayout, mentionListHeight);
            ViewBindingAdapters.setVisible(this.textView1, hasMentionResults);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            LayoutBindingAdapters.setPaddingStart(this.editText, horizontalPadding);
            LayoutBindingAdapters.setPaddingTop(this.editText, verticalPadding);
            LayoutBindingAdapters.setPaddingEnd(this.editText, horizontalPadding);
            LayoutBindingAdapters.setPaddingBottom(this.editText, verticalPadding);
            ViewBindingAdapters.setAspectRatioWidth(this.editText, aspectRatio);
            ViewBindingAdapters.setCenterGravity(this.editText, isTemplate);
            this.previewImage.setAspectRatio(aspectRatio);
            final VellenorImageView imageView = this.previewImage;
            // Loads the template's image url into the preview. Null is passed for two arguments,
            // along with the transparent drawable and 0.
            ViewBindingAdapters.loadImage(imageView, imageUrl, null, null, ColorUtils.getDrawable(imageView.getContext(), R.drawable.transparent), 0.0F);
        }
        if ((dirtyFlags & 0xe04L) != 0L) {
            ViewBindingAdapters.setTextAppearanceRes(this.editText, textAppearance);
        }
        // Watchers, click listeners and root padding are attached only on the initial pass, so
        // later passes do not attach them again.
        if ((0x800L & dirtyFlags) != 0L) {
            TextBindingAdapters.setTextWatcher(this.editText, this.textChangeListener);
            this.imageView1.setOnClickListener(this.firstClickListener);
            this.imageView2.setOnClickListener(this.secondClickListener);
            LayoutBindingAdapters.setPaddingBottom(this.rootLayout, rootBottomPadding);
        }
        if (flowTopFlags != 0L) {
            ViewBindingAdapters.setVisible(this.flowTop, showFlowTop);
        }
        if ((0xc80L & dirtyFlags) != 0L) {
            // Both the bottom flow and the mention list are lifted by the keyboard height, and
            // they drop back to 0 when no keyboard state is present.
            ViewBindingAdapters.setBottomMargin(this.flowBottom, keyboardHeight);
            ViewBindingAdapters.setBottomMargin(this.toolbarLayout, keyboardHeight);
        }
        if ((dirtyFlags & 0xc10L) != 0L) {
            this.groupTop.setVisibility(groupTopVisibility);
            ViewBindingAdapters.setVisible(this.groupBottom, showMentions);
        }
        if ((0xd00L & dirtyFlags) != 0L) {
            // Runs even when toolbarItem is null, for example when the view model is null, and
            // passes that null on.
            this.toolbarBinding.setToolbarItem(toolbarItem);
        }
        if ((dirtyFlags & 0xe20L) != 0L) {
            ViewBindingAdapters.setVisible(this.overlayIcon, showOverlay);
            ViewBindingAdapters.setVisible(this.recyclerView4, showOverlay);
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            // Shows the tag-state text. It becomes null when the view model or the state is
            // missing.
            TextBindingAdapters.setText(this.textView2, tagsText);
        }
        if ((0xe00L & dirtyFlags) != 0L) {
            // Text depends only on the length, so it is written under 0xe00, but visibility below
            // also waits for the mentions bit in 0xe10.
            TextBindingAdapters.setText(this.textView3, counterText);
        }
        if ((dirtyFlags & 0xe10L) != 0L) {
            ViewBindingAdapters.setVisible(this.textView3, showCounter);
        }
        // Called unconditionally at the end of every pass, after setToolbarItem, so the nested
        // binding runs with this pass's item.
        this.toolbarBinding.o();
    }

    @Override
    public final boolean r() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarBinding.r()) {
            return true;
        }
        return false;
    }

    @Override
    public final void s() {
        synchronized (this) {
            this.mDirtyFlags = 2048L;
        }
        this.toolbarBinding.s();
        this.x();
    }

    @Override
    public final boolean v(final int localFieldId, final int fieldId, final Object object) {
        boolean handled = true;
        switch (localFieldId) {
        default:
            return false;
        case 9: {
            final androidx.lifecycle.f0_2 liveData = (androidx.lifecycle.f0_2) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x200L;
                }
            } else {
                handled = false;
            }
            return handled;
        }
        case 8: {
            final androidx.lifecycle.f0_2 liveData = (androidx.lifecycle.f0_2) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x100L;
                }
            } else {
                handled = false;
            }
            return handled;
        }
        case 7: {
            final androidx.lifecycle.f0_2 liveData = (androidx.lifecycle.f0_2) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x80L;
                }
            } else {
                handled = false;
            }
            return handled;
        }
        // Id 6 is the toolbar binding. Its bit 0x40 is in none of the masks that n() tests, so it
        // alone leads to no view writes here, though r() still reports it as pending.
        case 6: {
            final ToolbarBinding toolbar = (ToolbarBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                }
            } else {
                handled = false;
            }
            return handled;
        }
        case 5: {
            final androidx.lifecycle.f0_2 liveData = (androidx.lifecycle.f0_2) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }
            } else {
                handled = false;
            }
            return handled;
        }
        case 4: {
            final androidx.lifecycle.f0_2 liveData = (androidx.lifecycle.f0_2) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
            } else {
                handled = false;
            }
            return handled;
        }
        case 3: {
            final androidx.lifecycle.f0_2 liveData = (androidx.lifecycle.f0_2) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
            } else {
                handled = false;
            }
            return handled;
        }
        case 2: {
            final androidx.lifecycle.f0_2 liveData = (androidx.lifecycle.f0_2) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
            } else {
                handled = false;
            }
            return handled;
        }
        case 1: {
            final androidx.lifecycle.f0_2 liveData = (androidx.lifecycle.f0_2) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
            } else {
                handled = false;
            }
            return handled;
        }
        case 0: {
            final androidx.lifecycle.f0_2 liveData = (androidx.lifecycle.f0_2) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
            } else {
                handled = false;
            }
            return handled;
        }
        }
    }

    @Override
    public final void z(final androidx.lifecycle.w_2 lifecycleOwner) {
        super.z(lifecycleOwner);
        this.toolbarBinding.z(lifecycleOwner);
    }
}
