package flags;

import fh.b_2;

/**
 * Abstract, so only subclasses are built; enabled is passed to b_2 unchanged.
 */
public abstract class FlagBase extends b_2 {
	public FlagBase(boolean enabled) {
		super(enabled);
	}
}
