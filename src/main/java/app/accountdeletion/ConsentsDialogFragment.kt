package app.accountdeletion

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import be.galtavia.graphik.Consent
import extensions.toLocalizedString
import app.icons.AppTheme
import app.icons.DialogSurface
import app.icons.titleText
import app.icons.WrapperImage
import app.feature.flags.Dimension
import app.resources4.filledButton
import app.resources4.outlinedButton
import app.layout2.ColorPalette
import app.layout2.ImageResource
import app.layout2.ThemeMode

/**
 * Base dialog fragment which displays the layout
 * shared by the mandatory and the optional consents dialogs.
 */
abstract class ConsentsDialogFragment : DialogFragment() {

    private lateinit var composeView: ComposeView
    private lateinit var args: Args

    open val onAcceptedListener: (() -> Unit)? = null
    open val onRefuseListener: (() -> Unit)? = null
    open val onLaterListener: (() -> Unit)? = null

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onLaterListener?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args = Args.fromBundle(requireArguments())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        composeView = ComposeView(inflater.context)
        isCancelable = !isMandatory
        return composeView
    }

    override fun onResume() {
        super.onResume()
        dialog?.let { dlg ->
            dlg.configure()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        composeView.setContent {
            AppTheme(ThemeMode.Light) {
                DialogSurface(
                    width = Dimension.Wrap
                ) {
                    Column(
                        modifier = Modifier
                            .wrapContentHeight()
                            .padding(start = 24.dp, end = 24.dp, bottom = 48.dp, top = 0.dp)
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Logos
                        Row(modifier = Modifier.wrapContentHeight().height(95.dp), verticalAlignment = Alignment.CenterVertically) {
                            WrapperImage(
                                modifier = Modifier
                                    .width(108.dp)
                                    .height(28.dp),
                                imageRes = ImageResource.RtbfLogo,
                                stringResId = null,
                                contentScale = ContentScale.Fit,
                                background = ColorPalette.Black.value
                            )
                            Spacer(modifier = Modifier.width(24.dp))
                            WrapperImage(
                                modifier = Modifier
                                    .width(88.dp)
                                    .height(28.dp),
                                imageRes = ImageResource.AuvioLogo,
                                stringResId = null,
                                contentScale = ContentScale.Fit,
                                background = ColorPalette.Black.value
                            )
                        }

                        // TITRE
                        titleText(text = "mise à jour du Contrat d’utilisation Exemplo")

                        // MESSAGE
                        ClickableText(
                            text = buildMessageText(),
                            style = TextStyle(textAlign = TextAlign.Center),
                            onClick = { offset ->
                                val terms = Uri.parse(args.consent.url.toString())
                                requireActivity().startActivity(Intent(Intent.ACTION_VIEW, terms))
                            },
                            modifier = Modifier.padding(top = 24.dp),
                        )
                        // BOUTON ACCEPTER
                        filledButton(
                            PaddingValues(top = 24.dp),
                            Dimension.Fill,
                            text = "Accepter la mise à jour",
                            onClick = { onAcceptedListener?.invoke() },
                        )

                        if (isMandatory) {
                            outlinedButton(
                                PaddingValues(top = 12.dp),
                                Dimension.Fill,
                                "Refuser, mon compte sera supprimé",
                                onClick = { onRefuseListener?.invoke() },
                            )
                        } else {
                            outlinedButton(
                                PaddingValues(top = 12.dp),
                                Dimension.Fill,
                                "Plus tard",
                                onClick = { onLaterListener?.invoke() },
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun buildMessageText() = buildAnnotatedString {
        append("Dans le cadre de notre engagement pour une transparence et une sécurité optimale, nous venons de mettre à jour le ")
        pushStringAnnotation("elviNexUrl", args.consent.url.toString())
        withStyle(SpanStyle(color = ColorPalette.Blue700.value, textDecoration = TextDecoration.Underline)) {
            append(args.consent.name)
        }
        pop()
        if (isMandatory)
            append(" qui prend effet immédiatement.")
        else
            append(" qui prendra effet le ${args.consent.date.toLocalizedString(requireContext())}")
    }

    abstract val isMandatory: Boolean

    internal class Args(val consent: Consent) {

        fun toBundle() = Bundle().apply {

            putParcelable("ConsentKey", consent)
        }

        companion object {

            fun fromBundle(bundle: Bundle) = Args(
                bundle.getParcelable("ConsentKey")
                    ?: throw IllegalArgumentException("Required value was null.")
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Args) return false
            return consent == other.consent
        }

        override fun hashCode(): Int {
            return consent.hashCode()
        }

        override fun toString(): String {
            return "Args(consent=$consent)"
        }
    }
}
