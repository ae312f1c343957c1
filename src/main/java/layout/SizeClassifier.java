/*
 * Classifies a width as 4 when DpMath.compare against the compact width from Dimens.instance is
 * not positive, as 5 when the same holds against the medium width, and as 6 otherwise.
 */
package layout;

import app.layout2.Dimens;

import units.DpMath;

public final class SizeClassifier {
	public static final SizeClassifier DEFAULT = new SizeClassifier();

	public final int classify(float containerWidth) {
		Dimens dimens = Dimens.instance;
		return DpMath.compare(containerWidth, dimens.getCompactWidth()) <= 0 ? 4 : DpMath.compare(containerWidth, dimens.getMediumWidth()) <= 0 ? 5 : 6;
	}
}
