package marker

/**
 * Marks an interface of the app's own API.
 */
@Target(AnnotationTarget.CLASS)
annotation class InterfaceAnnotation
