package app.config

import app.throttle.PeriodicWorkService
import centralconfig.ConfigProvider
import configpoll.ConfigStore
import org.junit.Assert.assertEquals
import org.junit.Test

class CentralConfigInitializerTest {
  private class Store : ConfigStore {
    val log = mutableListOf<String>()
    override fun setInterval(seconds: Int) { log += "set $seconds" }
    override fun resetInterval() { log += "reset" }
    override fun isReady() = false
    override fun isEnabled() = true
    override fun markExecuted() {}
  }

  private fun provider(interval: Int?, fails: Boolean = false) = object : ConfigProvider {
    override fun fetch() { if (fails) throw IllegalStateException("offline") }
    override fun getInterval() = interval
  }

  @Test
  fun theFetchedIntervalIsStoredAndAMissingIntervalOrAFailedFetchResetsIt() {
    for ((p, expected) in listOf(provider(30) to "set 30", provider(null) to "reset", provider(30, fails = true) to "reset")) {
      val store = Store()
      val scheduler = object : PeriodicWorkService() {
        val added = mutableListOf<Any>()
        override fun addTask(task: app.throttle.Gate) { added += task }
      }
      CentralConfigInitializer(p, store, scheduler).markExecuted()
      assertEquals(listOf(expected), store.log)
      assertEquals(listOf<Any>(store), scheduler.added)
    }
  }
}
