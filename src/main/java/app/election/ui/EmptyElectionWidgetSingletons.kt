package app.election.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.layout2.StringResources

/**
 * The button content lambda lives in an object, so one instance is created once and shared by
 * every use.
 */
object EmptyElectionWidgetSingletons {
  // Label shown inside the election widget's "see more" button.
  val buttonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(StringResources.widget_election_see_more))
  }
}
