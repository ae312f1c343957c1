/*
 * Abstract flag base that only passes the enabled state to InstrumentationFlag.
 */
package flags;

import co.elastic.apm.android.sdk.instrumentation.InstrumentationFlag;

public abstract class FlagBase extends InstrumentationFlag {
	public FlagBase(boolean enabled) {
		super(enabled);
	}
}
