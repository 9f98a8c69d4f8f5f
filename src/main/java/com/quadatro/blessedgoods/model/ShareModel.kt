/*
 * Carries the selected bottom tab index and a category index to observers through LiveData.
 * Neither has an initial value, so observers receive nothing until a setter runs.
 */
package com.quadatro.blessedgoods.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ShareModel : ViewModel() {
    private val _pageChange = MutableLiveData<Int>()
    val pageChange: LiveData<Int> = _pageChange

    /**
     * 切换悬在底部的tab
     * @param index Int tab序号
     */
    fun changePage(index: Int) {
        _pageChange.value = index
    }

    /**
     * 切到第1页并切换分类
     * @param categoryIndex Int
     */
    fun switchCategory(categoryIndex: Int){
    // The page is set before the category, so active observers of pageChange react to tab 1 before
    // the category observer sees the new index.
    _pageChange.value = 1
    _categoryIndexData.value = categoryIndex
    }
    private val _categoryIndexData = MutableLiveData<Int>()
    val categoryIndexData : LiveData<Int> = _categoryIndexData
}
