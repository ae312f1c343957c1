/*
 * Holds one consent document's name, date, document URL and mandatory flag.
 */
package app.consent

import be.galtavia.pratik.RtbfDateTime
import java.net.URL

data class Consent(val name: String,
                   val date: RtbfDateTime,
                   val documentUrl: URL,
                   val isMandatory: Boolean)
