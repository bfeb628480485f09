/*
 * Inputs a number keypad sends: append the given text, delete, or clear.
 */
package com.sample.alarmio.domain.model

sealed class NumberKeypadOperation {
    data class AddNumber(val number: String) : NumberKeypadOperation()
    data object Delete : NumberKeypadOperation()
    data object Clear : NumberKeypadOperation()
}
