/*
 * Empty ViewModel with no state or methods.
 */
package com.quadatro.blessedgoods.model

import androidx.lifecycle.ViewModel

class CashingModel : ViewModel()
