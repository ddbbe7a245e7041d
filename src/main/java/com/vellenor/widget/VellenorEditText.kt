/*
 * A text field wrapper whose Type, set through setType, fixes the input kind, length limit, delete
 * and eye buttons and text styles. State drives the underline and the error line under the field:
 * Normal, Focused, or Error with a message. Each text change reapplies the text appearance, using
 * the hint style when empty and a masked or plain style for passwords depending on the eye flag.
 * Callers read and write text and state together as a Value, and only the eye flag is kept across
 * state saving.
 */
package com.vellenor.widget

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.vellenor.R
import app.widget.VellenorTextWatcher
import app.core.dpToFloat
import app.core.dpToPx

class VellenorEditText(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, DEFAULT_NUMBER) {

    companion object {
        const val DEFAULT_NUMBER = 0

        /**
         * Turns the password eye of [view] on or off, as its eye button does.
         */
        @JvmStatic
        fun toggleEye(view: VellenorEditText) = view.setEyeOn(view.isEyeOn.not())
    }

    val root: View

    val editText: AppCompatEditText

    private val deleteButton: View

    private val eyeButton: View

    private val errorView: AppCompatTextView

    private val lineView: View

    /**
     * Stays None until setType is called, so before that no delete button shows and the appearance
     * resource ids are 0.
     */
    private var type = Type.None
    private var state: State = State.Normal
    private var isEyeOn: Boolean = false
    /**
     * Last text seen by the watcher added in setType, used to skip reapplying the appearance when
     * the text did not change.
     */
    private var lastText: String = ""

    sealed class State {
        object Normal : State()

        object Focused : State()

        data class Error(val errorMessage: String = "") : State()
    }

    /**
     * A snapshot of state and text that getTextValue produces and setTextValue applies back.
     */
    data class Value(val state: State, val text: String)

    /**
     * maxLength defaults to Int.MAX_VALUE, so Email and None are in effect unlimited; Code allows
     * 6 characters, Password 20 and Profile 10.
     */
    enum class Type(
        @StyleRes val textAppearanceResId: Int,
        @StyleRes val hintAppearanceResId: Int,
        val useDelete: Boolean = false,
        val useEye: Boolean = false,
        val maxLength: Int = Int.MAX_VALUE,
    ) {
        Email(
            textAppearanceResId = R.style.body1,
            hintAppearanceResId = R.style.body1_quaternary,
            useDelete = true,
        ),
        Code(
            textAppearanceResId = R.style.JoinTextCode,
            hintAppearanceResId = R.style.body1_quaternary,
            useDelete = true,
            maxLength = 6,
        ),
        Password(
            textAppearanceResId = R.style.body1,
            hintAppearanceResId = R.style.body1_quaternary,
            useDelete = true,
            useEye = true,
            maxLength = 20,
        ),
        Profile(
            textAppearanceResId = R.style.H5,
            hintAppearanceResId = R.style.body1_quaternary,
            useDelete = true,
            maxLength = 10,
        ),
        None(
            textAppearanceResId = 0,
            hintAppearanceResId = 0,
        )
    }

    init {
        root = LayoutInflater.from(context)
            .inflate(R.layout.view_editext_vellenor, this, true)
        editText = root.findViewById(R.id.edit_text)
        deleteButton = root.findViewById(R.id.iv_delete)
        eyeButton = root.findViewById(R.id.iv_eye)
        errorView = root.findViewById(R.id.tv_error_bottom)
        lineView = root.findViewById(R.id.line)

        // The framework does not save the inner field's text; onSaveInstanceState below keeps only
        // the eye flag.
        editText.isSaveEnabled = false
        editText.setHintTextColor(ContextCompat.getColor(context, R.color.very_light_pink_three))

        // Clearing goes through the text watchers, and then the button hides itself because the
        // field is now empty.
        deleteButton.setOnClickListener {
            editText.setText("")
            updateDeleteVisibility()
        }
        eyeButton.setOnClickListener {
            setEyeOn(isEyeOn.not())
        }

        deleteButton.visibility = View.GONE
        eyeButton.visibility = View.GONE
        errorView.visibility = View.GONE
        // Normal sets the error view to INVISIBLE, so after init it keeps its space instead of
        // staying GONE as set just above.
        setState(state)

        editText.addTextChangedListener(VellenorTextWatcher(this))
    }

    /**
     * Shown only when the type uses it and the field holds text; with the default None type it
     * stays hidden.
     */
    fun updateDeleteVisibility() {
        if (type.useDelete && editText.text?.isNotEmpty() == true) {
            deleteButton.visibility = View.VISIBLE
        } else {
            deleteButton.visibility = View.GONE
        }
    }

    private fun setEyeOn(eyeOn: Boolean) {
        isEyeOn = eyeOn
        eyeButton.isSelected = isEyeOn
        setTextAppearance(editText.text.toString())
    }

    /**
     * Empty text gets the hint style. Non-empty Password text is plain with the eye on, and masked
     * in the password style with the eye off. Every other type gets its own text style. The caret
     * position read first is put back at the end.
     */
    private fun setTextAppearance(s: String?) {
        val selectionEnd = editText.selectionEnd
        if (s.isNullOrEmpty()) {
            editText.setTextAppearance(type.hintAppearanceResId)
        } else {
            if (type == Type.Password) {
                if (isEyeOn) {
                    editText.transformationMethod = null
                    editText.setTextAppearance(type.textAppearanceResId)
                } else {
                    // A new masking method is created only when the field does not already have
                    // one.
                    if (editText.transformationMethod !is PasswordTransformationMethod) {
                        editText.transformationMethod = PasswordTransformationMethod()
                    }
                    editText.setTextAppearance(R.style.PasswordEditText)
                }
            } else {
                editText.setTextAppearance(type.textAppearanceResId)
            }
        }
        editText.setSelection(selectionEnd)
    }

    /**
     * After clearing, the appearance is reapplied, which for empty text is the hint style.
     */
    fun clearText() {
        editText.text?.clear()
        setTextAppearance(editText.text.toString())
    }

    /**
     * A null value is ignored; otherwise the text is set first, the caret is moved to its end, and
     * the state is applied last.
     */
    fun setTextValue(value: Value?) {
        if (value == null) {
            return
        }
        editText.setText(value.text)
        editText.setSelection(value.text.length)
        setState(value.state)
    }

    fun getState(): State = state

    fun getTextValue() = Value(
        state = state,
        text = editText.text.toString(),
    )

    fun getType() = type

    override fun onSaveInstanceState(): Parcelable? {
        val state = Bundle()
        state.putParcelable("superState", super.onSaveInstanceState())
        state.putBoolean("eyeOn", isEyeOn)
        return state
    }

    /**
     * The eye flag is applied before the superclass restore, which redoes the masking for the
     * field's current text.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            setEyeOn(state.getBoolean("eyeOn"))
            super.onRestoreInstanceState(state.getParcelable("superState"))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Normal and Focused hide the error line but keep its space. Focused uses R.color.blue and a
     * height from 1.5f.dpToFloat(), while Normal uses 1.dpToPx(). Error hands the message to
     * setError.
     */
    fun setState(state: State) {
        this.state = state
        if (state is State.Normal) {
            updateDeleteVisibility()
            errorView.visibility = View.INVISIBLE
            // The error line's style is reset only on entering Normal.
            errorView.setTextAppearance(R.style.body3_warning)
            lineView.updateLayoutParams {
                height = 1.dpToPx()
            }
            lineView.setBackgroundColor(ContextCompat.getColor(lineView.context, R.color.very_light_pink_three))
        } else if (state is State.Focused) {
            updateDeleteVisibility()
            errorView.visibility = View.INVISIBLE
            lineView.updateLayoutParams {
                height = 1.5f.dpToFloat().toInt()
            }
            lineView.setBackgroundColor(ContextCompat.getColor(lineView.context, R.color.blue))
        } else if (state is State.Error) {
            setError(state.errorMessage)
        }
    }

    /**
     * Shows the message under the field with the R.color.red_orange underline; an empty message
     * still makes the error view visible.
     */
    private fun setError(message: String) {
        updateDeleteVisibility()
        errorView.visibility = View.VISIBLE
        errorView.text = message
        lineView.updateLayoutParams {
            height = 1.5f.dpToFloat().toInt()
        }
        lineView.setBackgroundColor(ContextCompat.getColor(lineView.context, R.color.red_orange))
    }

    fun setType(type: Type) {
        this.type = type
        editText.setSingleLine()
        // Replaces any earlier filters with this type's limit alone.
        editText.filters = arrayOf(InputFilter.LengthFilter(type.maxLength))
        // Profile and None keep whatever input type the field already has.
        when (type) {
            Type.Email -> {
                editText.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
            Type.Code -> {
                editText.inputType = InputType.TYPE_CLASS_NUMBER
            }
            Type.Password -> {
                editText.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            else -> {}
        }
        if (type.useEye) {
            eyeButton.visibility = View.VISIBLE
        } else {
            eyeButton.visibility = View.GONE
        }

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
                // Unused
            }

            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Compared with lastText so the appearance is reapplied only when the text really
                // changed, not on every callback.
                if (lastText != sequence.toString()) {
                    lastText = sequence.toString()
                    setTextAppearance(lastText)
                }
            }

            override fun afterTextChanged(sequence: Editable?) {
                // Unused
            }
        })

        // Applies the appearance once for the text the field holds now, since the watcher reacts
        // only to later changes.
        setTextAppearance(editText.text.toString())
    }
}
