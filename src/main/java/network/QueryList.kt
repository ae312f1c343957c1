package network

/**
 * The values of a query parameter that carries a list; the converters send them joined by commas.
 */
class QueryList<T>(val values: List<T>)
