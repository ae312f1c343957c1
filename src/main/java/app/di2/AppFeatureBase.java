package app.di2;

/**
 * All five base classes in this package implement px.a_2, and this one adds three other types to
 * it.
 */
public abstract class AppFeatureBase implements hx.b_2, mx.a_2.a_3, mx.b_2.d_2, px.a_2 {
}
