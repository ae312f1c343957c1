package be.galtavia.client.entity

import java.lang.reflect.Constructor
import tw.h_2
import tw.m_2
import tw.s_2
import tw.v_2
import vw.b_2

class ImageJsonAdapter(
    moshi: v_2
) : h_2<Image>() {
  @JvmField
  val options: m_2.b_2 = m_2.b_2.a("xs", "s", "m", "l", "xl")

  @JvmField
  val stringAdapter: h_2<String?> = moshi.f(String::class.java, emptySet(),
      "extraSmallUrl")

  @Volatile
  @JvmField
  var cachedConstructor: Constructor<Image>? = null

  override fun c(reader: m_2): Image {
    var extraSmallUrl: String? = null
    var smallUrl: String? = null
    var mediumUrl: String? = null
    var largeUrl: String? = null
    var extraLargeUrl: String? = null
    // Each key clears its own bit, from 0x1 for "xs" to 0x10 for "xl". Example: JSON with only "m"
    // leaves -1 and 0x4.inv() = 0xfffffffb, so the other four parameters take their defaults.
    var mask = -1
    reader.b()
    while (reader.h()) {
      when (reader.c0(options)) {
        0 -> {
          extraSmallUrl = stringAdapter.c(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          smallUrl = stringAdapter.c(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          mediumUrl = stringAdapter.c(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          largeUrl = stringAdapter.c(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          extraLargeUrl = stringAdapter.c(reader)
          mask = mask and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.m0()
          reader.r0()
        }
      }
    }
    reader.e()
    // 0xffffffe0 is -1 with the five low bits cleared, meaning all five keys were present.
    if (mask == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Image(
          extraSmallUrl = extraSmallUrl,
          smallUrl = smallUrl,
          mediumUrl = mediumUrl,
          largeUrl = largeUrl,
          extraLargeUrl = extraLargeUrl
      )
    }
    val localConstructor: Constructor<Image>? = this.cachedConstructor
    // A race between threads only repeats the lookup; both store the same constructor.
    val localConstructorOrNull = localConstructor ?: this.cachedConstructor ?:
    Image::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        b_2.c).also {
      this.cachedConstructor = it
    }
    // Call the synthetic constructor with the provided values
    return localConstructorOrNull.newInstance(
        extraSmallUrl,
        smallUrl,
        mediumUrl,
        largeUrl,
        extraLargeUrl,
        mask,
        null
    )
  }

  /**
   * All five keys are always written, in the same order as options, whether or not their values
   * are null.
   */
  override fun h(writer: s_2, value: Image?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.r("xs")
    stringAdapter.h(writer, value.extraSmallUrl)
    writer.r("s")
    stringAdapter.h(writer, value.smallUrl)
    writer.r("m")
    stringAdapter.h(writer, value.mediumUrl)
    writer.r("l")
    stringAdapter.h(writer, value.largeUrl)
    writer.r("xl")
    stringAdapter.h(writer, value.extraLargeUrl)
    writer.h()
  }

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Image").append(')')
    }
}
