/*
 * Returns null as the key for every item it is given.
 */
package com.sample.alarmio.presentation.screens.clock.components

internal object NullItemKey : (Any?) -> Any? {
  override fun invoke(item: Any?): Any? = null
}
