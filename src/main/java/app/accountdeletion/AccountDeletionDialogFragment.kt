/*
 * Shows a confirmation dialog for account deletion, built entirely in Compose inside a
 * DialogFragment. onCreateView only creates an empty ComposeView, and onViewCreated then fills it
 * with an illustration, a title, explanatory texts, a bulleted list and two buttons. The buttons
 * only invoke confirmAction or cancelAction, which the caller assigns after newInstance. Each
 * bullet passes through boldLastWord so that its final word is rendered bold.
 */
package app.accountdeletion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import app.feature.flags.Dimension
import app.icons.AppTheme
import app.icons.WrapperImage
import app.icons.DialogSurface
import app.icons.titleText
import app.icons.subtitleText
import app.icons.bodyText
import app.icons.captionText
import app.layout2.FontFamilies
import app.layout2.ImageResource
import app.resources4.filledButton
import app.resources4.outlinedButton

internal class AccountDeletionDialogFragment : DialogFragment() {

	/**
	 * Created in onCreateView and filled in onViewCreated. The fragment lifecycle runs those two
	 * in that order, so setContent never sees it uninitialized.
	 */
	private lateinit var composeView: ComposeView

	/**
	 * Caller-supplied handlers for the two buttons; a button whose handler is left null does
	 * nothing. They are plain properties and are not stored in the arguments Bundle, so a fragment
	 * recreated by the system starts with both null.
	 */
	var confirmAction: (() -> Unit)? = null

	var cancelAction: (() -> Unit)? = null


	/**
	 * Splits the text at its last space. For "• vos abonnements aux newsletters", the prefix "•
	 * vos abonnements aux " gets normal weight and "newsletters" is bold, both at 12sp in the same
	 * font family. Text without any space has no prefix and is bold in full.
	 */
	@Composable
	private fun boldLastWord(text: String): AnnotatedString = buildAnnotatedString {

		// Find the last word
		val lastWord = text.substringAfterLast(" ")
		val withoutLastWord = text.substringBeforeLast(lastWord)

		withStyle(
			style = SpanStyle(
				fontSize = 12.sp,
				fontFamily = FontFamilies.montserratFontFamily,
				fontWeight = FontWeight.Normal
			)
		) {
			append(withoutLastWord)
		}

		withStyle(
			style = SpanStyle(
				fontSize = 12.sp,
				fontFamily = FontFamilies.montserratFontFamily,
				fontWeight = FontWeight.Bold
			)
		) {
			append(lastWord)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		composeView = ComposeView(inflater.context)
		// A back press or an outside tap can dismiss the dialog, and nothing in this class routes
		// that dismissal to cancelAction.
		isCancelable = true

		return composeView
	}

	override fun onResume() {
		super.onResume()
		// Runs on every resume, not just the first one, and is skipped when the fragment has no
		// dialog.
		dialog?.apply {
			configure()
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		composeView.setContent {

			AppTheme {

				// The surface wraps its content width. The inner column scrolls vertically, so the
				// whole list and both buttons stay reachable on a short screen.
				DialogSurface(width = Dimension.Wrap) {

					// Spacing of compo : first, Illustration, second, title, third, content, down for list, and buttons
					Column(
						modifier = Modifier
							.fillMaxWidth()
							.padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 48.dp)
							.verticalScroll(rememberScrollState(), enabled = true),
						verticalArrangement = Arrangement.Top,
						horizontalAlignment = Alignment.CenterHorizontally
					) {

						WrapperImage(
							modifier = Modifier
								.width(78.dp)
								.height(78.dp), ImageResource.AccountDeletion, null, ContentScale.Fit
						)

						Spacer(modifier = Modifier.height(24.dp))

						titleText(
							text = "Attention !"
						)

						subtitleText(
							padding = PaddingValues(top = 8.dp),
							text = "Êtes-vous sûr de vouloir supprimer votre compte Diffuseur/Streamo ? "

						)

						bodyText(
							padding = PaddingValues(top = 8.dp), text = "L'effacement de votre compte vous privera de :",
							textAlign = TextAlign.Center
						)

						// This inner column left-aligns the bullets, while the outer column
						// centers everything else.
						Column(horizontalAlignment = Alignment.Start) {
							Text(text = boldLastWord("• vos abonnements aux newsletters"))
							Text(text = boldLastWord("• l'accès à la plateforme Streamo"))
							Text(text = boldLastWord("• votre abonnement Streamo Premium"))
						}

						captionText(
							padding = PaddingValues(top = 8.dp),
							text = "Votre compte sera supprimé endéans les 31 jours."

						)

						val padding = 24.dp

						// A click only runs the callback; dismissing the dialog is left to whoever
						// sets it.
						filledButton(
							padding = PaddingValues(top = padding),
							text = "Oui, supprimer mon compte",
							dimension = Dimension.Fill,
							onClick = {
								confirmAction?.invoke()
							},
						)

						outlinedButton(
							padding = PaddingValues(top = 12.dp),
							dimension = Dimension.Fill,
							text = "Annuler et revenir à l’écran précédent",
							onClick = {
								cancelAction?.invoke()
							},
						)
					}
				}
			}
		}
	}

	companion object {

		fun newInstance(): AccountDeletionDialogFragment = AccountDeletionDialogFragment()
	}
}
