package com.quadatro.blessedgoods.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * The activity's store is read on every call, not captured at construction.
 */
class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
