package be.galtavia.client.entity

import java.lang.reflect.Constructor
import tw.h_2
import tw.m_2
import tw.s_2
import tw.v_2
import vw.b_2

class ImageCollectionJsonAdapter(
    moshi: v_2
) : h_2<ImageCollection>() {
  @JvmField
  val options: m_2.b_2 = m_2.b_2.a("cover", "illustration",
      "poster")

  @JvmField
  val imageAdapter: h_2<Image> = moshi.f(Image::class.java, emptySet(),
      "cover")

  @Volatile
  @JvmField
  var cachedConstructor: Constructor<ImageCollection>? = null

  override fun c(reader: m_2): ImageCollection {
    var cover: Image? = null
    var illustration: Image? = null
    var poster: Image? = null
    // Starts with every bit set, and each key read clears its bit: cover 0x1, illustration 0x2,
    // poster 0x4. A set bit tells the defaults constructor to use that parameter's default.
    var mask = -1
    reader.b()
    while (reader.h()) {
      when (reader.c0(options)) {
        0 -> {
          cover = imageAdapter.c(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          illustration = imageAdapter.c(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          poster = imageAdapter.c(reader)
          mask = mask and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.m0()
          reader.r0()
        }
      }
    }
    reader.e()
    // 0xfffffff8 is -1 with the three low bits cleared. All three keys appeared, even if their
    // values were null.
    if (mask == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ImageCollection(
          cover = cover,
          illustration = illustration,
          poster = poster
      )
    }
    // The cache may be filled by two threads at once. The worst case is a repeated reflective
    // lookup of the same constructor.
    val localConstructor: Constructor<ImageCollection>? = this.cachedConstructor
    val localConstructorOrNull = localConstructor ?: this.cachedConstructor ?:
    ImageCollection::class.java.getDeclaredConstructor(Image::class.java, Image::class.java,
        Image::class.java, Int::class.javaPrimitiveType, b_2.c).also {
      this.cachedConstructor = it
    }
    // Call the synthetic constructor with the provided values
    return localConstructorOrNull.newInstance(
        cover,
        illustration,
        poster,
        mask,
        null
    )
  }

  override fun h(writer: s_2, value: ImageCollection?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.r("cover")
    imageAdapter.h(writer, value.cover)
    writer.r("illustration")
    imageAdapter.h(writer, value.illustration)
    writer.r("poster")
    imageAdapter.h(writer, value.poster)
    writer.h()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ImageCollection").append(')')
    }
}
