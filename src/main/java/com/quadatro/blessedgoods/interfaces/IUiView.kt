/*
 * Contract for a view that can show and hide a loading indicator.
 */
package com.quadatro.blessedgoods.interfaces

interface IUiView {
    /**
     * 显示Loading
     */
    fun showLoading()

    /**
     * 隐藏Loading
     */
    fun dismissLoading()

}
