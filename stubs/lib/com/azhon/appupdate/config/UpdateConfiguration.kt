// Small stand-in for the AppUpdate library (com.azhon.appupdate), written for this project from
// the calls in util/UpdateVersionHelper.kt. Only the members the app calls exist here.
package com.azhon.appupdate.config

/**
 * Update options. Only the forced-upgrade flag changes behaviour: a forced update dialog has no
 * cancel button and cannot be dismissed. The other flags are stored only.
 */
class UpdateConfiguration {
    private var jumpInstallPage = true
    private var showNotification = true
    private var forcedUpgrade = false

    fun setJumpInstallPage(jumpInstallPage: Boolean): UpdateConfiguration {
        this.jumpInstallPage = jumpInstallPage
        return this
    }

    fun setShowNotification(showNotification: Boolean): UpdateConfiguration {
        this.showNotification = showNotification
        return this
    }

    fun setForcedUpgrade(forcedUpgrade: Boolean): UpdateConfiguration {
        this.forcedUpgrade = forcedUpgrade
        return this
    }

    fun isForcedUpgrade(): Boolean = forcedUpgrade
}
