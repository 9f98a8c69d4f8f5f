package com.quadatro.blessedgoods.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * The activity's store is read on every call, so it is fetched only when first asked for.
 */
class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
