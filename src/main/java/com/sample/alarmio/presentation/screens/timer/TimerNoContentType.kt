package com.sample.alarmio.presentation.screens.timer

/**
 * Default content type for timer list items: none.
 */
internal object TimerNoContentType : (Any?) -> Any? {
    /**
     * The item is ignored, so every timer shares one null content type.
     */
    override fun invoke(item: Any?): Any? = null
}
