/*
 * Fragment base that passes loading show and dismiss calls to the host activity when it implements
 * IUiView. Otherwise, or when detached, the calls do nothing.
 */
package com.quadatro.blessedgoods.base

import androidx.fragment.app.Fragment
import com.quadatro.blessedgoods.interfaces.IUiView

open class BaseFragment:Fragment(),IUiView {

    override fun showLoading() {
        if(activity is IUiView){
            (activity as IUiView).showLoading()
        }
    }

    override fun dismissLoading() {
        if(activity is IUiView){
            (activity as IUiView).dismissLoading()
        }
    }
}
