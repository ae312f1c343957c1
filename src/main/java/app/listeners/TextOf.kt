package app.listeners

import com.google.android.material.textfield.TextInputLayout

/**
 * The text typed in the field, empty when it holds none.
 */
fun TextInputLayout.textOf(): String = editText?.text?.toString().orEmpty()
