/*
 * Picks an int from total and current; by default returns total.
 */
package app.ui2

interface IntPicker {
  fun pick(total: Int, current: Int): Int = total
}
