/*
 * Final class that declares no members, so it offers nothing to call.
 */
package app.image2;

public final class ImageUtils
{
}
