// Short name qj.j_2 for Coil's file facade coil.util.-Utils, whose class name Java cannot write: each call hands on to Coil's own member.
@file:JvmName("j_2")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package qj

import android.graphics.drawable.Drawable
import android.net.Uri
import android.webkit.MimeTypeMap
import coil.util.getMimeTypeFromUrl
import coil.util.isAssetUri
import coil.util.isVector

fun u(drawable: Drawable): Boolean = drawable.isVector

fun j(map: MimeTypeMap, url: String?): String? = map.getMimeTypeFromUrl(url)

fun q(uri: Uri): Boolean = isAssetUri(uri)
