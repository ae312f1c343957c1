package app.ui

import com.google.android.material.textfield.TextInputLayout

/**
 * The text typed in the layout's field; empty when the layout has no field.
 */
fun TextInputLayout.text(): String = editText?.text?.toString().orEmpty()
