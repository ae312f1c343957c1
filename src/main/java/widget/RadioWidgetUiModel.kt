/*
 * Holds the image, title, program and click callback for a radio widget.
 */
package widget

data class RadioWidgetUiModel(
    val imageUrl: String?,
    val title: String?,
    val program: String?,
    val onClick: () -> Unit,
)
