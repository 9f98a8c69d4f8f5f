package com.quadatro.blessedgoods.bean

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.ui.cart.CartFragment
import com.quadatro.blessedgoods.ui.category.CategoryFragment
import com.quadatro.blessedgoods.ui.home.HomeFragment
import com.quadatro.blessedgoods.ui.mine.MineFragment

import java.util.ArrayList

/**
 * The three arrays below are aligned by index, so each position must be one tab across all of
 * them.
 */
object MainTabData {

    val mTabRes: Array<Int> = arrayOf(
        R.mipmap.ic_tab_home,
        R.mipmap.ic_tab_category,
        R.mipmap.ic_tab_cart,
        R.mipmap.ic_tab_mine
    )
    val mTabResPressed: Array<Int> = arrayOf(
        R.mipmap.ic_tab_home_selected,
        R.mipmap.ic_tab_category_selected,
        R.mipmap.ic_tab_cart_selected,
        R.mipmap.ic_tab_mine_selected
    )
    private val mTabTitle: Array<String> = arrayOf("首页", "分类", "购物车", "我的")

    /**
     * Built once when the object first loads, so every caller shares these fragment instances.
     * A later MainActivity gets the same instances, so they look up its view models on each use.
     * Callers must cast, since elements are typed Any.
     */
    val fragments: ArrayList<out Any> = arrayListOf(
        HomeFragment.newInstance(),
        CategoryFragment.newInstance(),
        CartFragment.newInstance(),
        MineFragment.newInstance()
    )

    /**
     * Position must be 0..3, or the array lookups throw.
     */
    fun getTabView(context: Context, position: Int): View {
        // The null root means the view comes back unattached, ready for the caller to add.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_home_tab, null)
        view.findViewById<ImageView>(R.id.tab_content_image)
            .setImageResource(mTabRes[position])
        view.findViewById<TextView>(R.id.tab_content_text)
            .text = mTabTitle[position]
        return view
    }
}
