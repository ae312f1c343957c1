package theme

import app.theme.SnackbarErrorStylingKt
import com.google.android.material.snackbar.Snackbar

/**
 * Colours the snackbar as an error; returns it so calls can be chained.
 */
fun Snackbar.applyErrorStyle(): Snackbar = SnackbarErrorStylingKt.applyErrorStyle(this)
