package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test

class ViewModelFactoryCopyTest {
  class CountingModel(val key: String?) : ViewModel()
  class OtherModel : ViewModel()

  private fun factory() = InitializerBuilder().apply {
    addInitializer(CountingModel::class) { extras ->
      CountingModel(extras[app.viewmodel.internal.InitializerResolver.ViewModelKey])
    }
  }.build()

  @Test
  fun resolverCreatesOnceUnderItsKeyAndReusesTheStoredModel() {
    val store = ViewModelStore()
    val resolver = ViewModelResolver(store, factory(), CreationExtras.Empty)
    val first = resolver.getViewModel(CountingModel::class)
    assertEquals("androidx.lifecycle.ViewModelProvider.DefaultKey:${CountingModel::class.qualifiedName}", first.key)
    assertSame(first, resolver.getViewModel(CountingModel::class))
    assertNotSame(first, resolver.getViewModel(CountingModel::class, "other"))
  }

  @Test
  fun aSecondInitializerForOneClassAndAClassWithoutInitializerFail() {
    val builder = InitializerBuilder()
    builder.addInitializer(CountingModel::class) { CountingModel(null) }
    assertEquals(IllegalArgumentException::class.java,
      runCatching { builder.addInitializer(CountingModel::class) { CountingModel(null) } }.exceptionOrNull()?.javaClass)
    val resolver = ViewModelResolver(ViewModelStore(), factory(), CreationExtras.Empty)
    assertEquals(IllegalArgumentException::class.java,
      runCatching { resolver.getViewModel(OtherModel::class) }.exceptionOrNull()?.javaClass)
  }
}
