package tracker

/**
 * A screen that names itself for the events logged while it is shown; null adds no name.
 */
interface ScreenNameProvider {
    val screenName: String?
}
