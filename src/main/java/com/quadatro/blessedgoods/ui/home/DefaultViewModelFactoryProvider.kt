/*
 * Returns the activity's default ViewModel factory, read from the activity each time it is
 * invoked.
 */
package com.quadatro.blessedgoods.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
