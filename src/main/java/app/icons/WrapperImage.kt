/*
 * Composables that show images through Coil's AsyncImage. The two remote variants take a String or
 * a URL and behave the same way, since the URL is turned into a string. In previews they draw a
 * static drawable instead, and if loading fails they show the default card article image. The
 * resource variant always uses AsyncImage and has no preview check. It can take its content
 * description from a string resource and tint the image with a colour.
 */
package app.icons

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.layout2.DrawableResources
import app.layout2.ImageResource
import coil.compose.AsyncImage
import java.net.URL

// Static placeholder shown in previews, where remote images cannot be loaded.
@Composable
private fun DebugImage(modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Crop) {
	Image(
		painter            = painterResource(DrawableResources.default_card_article_image),
		contentDescription = null,
		modifier           = modifier,
		contentScale       = contentScale
	)
}

@Composable
fun WrapperImage(
	modifier: Modifier = Modifier,
	imageUrl: String,
	contentScale: ContentScale = ContentScale.Crop,
	contentDescription: String? = null
) {
	// LocalInspectionMode is true in previews, so the placeholder drawable is drawn there and no
	// network load is attempted.
	if (LocalInspectionMode.current) {
		DebugImage(modifier, contentScale)
	} else {
		
		AsyncImage(
			model = imageUrl,
			contentDescription = contentDescription,
			modifier = modifier,
			error = painterResource(ImageResource.DefaultCardArticleImage.value),
			contentScale = contentScale
		)
		
	}
}

@Composable
fun WrapperImageFromUrl(
	modifier: Modifier = Modifier,
	url: URL,
	contentScale: ContentScale = ContentScale.Crop,
	contentDescription: String? = null
) {
	if (LocalInspectionMode.current) {
		DebugImage(modifier, contentScale)
	} else {
		
		AsyncImage(
			model = url.toString(),
			contentDescription = contentDescription,
			modifier = modifier,
			error = painterResource(ImageResource.DefaultCardArticleImage.value),
			contentScale = contentScale
		)
		
	}
}

/**
 * This overload always goes through AsyncImage, with imageRes.value as the model, even in
 * previews.
 */
@Composable
fun WrapperImage(
	modifier: Modifier = Modifier,
	imageRes: ImageResource,
	stringResId: Int?,
	contentScale: ContentScale,
	background: Color? = null
) {
	
	AsyncImage(
		model = imageRes.value,
		contentDescription = stringResId?.let { stringResource(it) },
		modifier = modifier,
		contentScale = contentScale,
		colorFilter = background?.let { ColorFilter.tint(it) }
	)
}
