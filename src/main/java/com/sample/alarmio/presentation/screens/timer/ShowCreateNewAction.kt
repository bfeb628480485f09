package com.sample.alarmio.presentation.screens.timer

import androidx.compose.runtime.MutableState

/**
 * No-arg action that sets the create-new state to shown.
 */
internal class ShowCreateNewAction(
    private val showCreateNew: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // This is a Compose state write, so composables that read it recompose.
        showCreateNew.value = true
    }
}
