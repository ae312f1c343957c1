package gatekeeper

import java.util.concurrent.ConcurrentHashMap

/**
 * In-memory representation of multiple GateKeeper configurations,
 * accessible by their corresponding app ID.
 */
class GateKeeperStore {

  /** GateKeeper configurations, indexed by their app ID. */
  private val gateKeepersByApp =
      ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

  /**
   * Retrieves a list of [GateKeeper]s for a specific app ID.
   *
   * @param appId The app ID whose GateKeeper configurations should be fetched.
   * @return The [GateKeeper] configurations for the given app, as a List. If the App ID
   * hasn't been cached yet, null is returned.
   */
  fun getGateKeepers(appId: String): List<GateKeeper>? =
      gateKeepersByApp[appId]?.map { it.value }

  /**
   * Stores a set of [GateKeeper]s, associating them with the given app ID.
   * If a GateKeeper configuration already exists for the given app, it is replaced.
   *
   * @param appId The app ID whose GateKeeper configurations should be stored.
   * @param gateKeeperList The list of GateKeeper configurations for the given app.
   */
  fun putGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
    // A new map is built and then swapped in whole, so readers never see a half-filled set. If two
    // entries share a name, the later one wins.
    val gateKeeperMap = ConcurrentHashMap<String, GateKeeper>()

    // Convert the GateKeeper list to a map indexed by the gatekeeper name.
    gateKeeperList.forEach { gateKeeper -> gateKeeperMap[gateKeeper.name] = gateKeeper }

    // Store the GateKeeper configurations.
    gateKeepersByApp[appId] = gateKeeperMap
  }
}
