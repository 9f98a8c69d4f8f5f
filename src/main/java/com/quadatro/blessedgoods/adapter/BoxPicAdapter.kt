/*
 * Shows a list of HomeBanner images in a RecyclerView. Each row inflates adapter_box_pic, and
 * Glide loads that banner's uri into the row's ImageView. The list is fixed when the adapter is
 * built, so the row count is simply its size.
 */
package com.quadatro.blessedgoods.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.bean.HomeBanner

class BoxPicAdapter(val mdatas:List<HomeBanner>) : RecyclerView.Adapter<BoxPicAdapter.BoxPicHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoxPicHolder {
        return BoxPicHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_box_pic,parent,false)
        )
    }

    override fun onBindViewHolder(holder: BoxPicHolder, position: Int) {
        Glide.with(holder.itemView).load(mdatas[position].uri).into(holder.iv)
    }

    override fun getItemCount(): Int {
        return mdatas.size
    }

    class BoxPicHolder(item: View) : RecyclerView.ViewHolder(item){
        /**
         * The view is found on the first bind and then reused each time the holder is recycled.
         */
        val iv by lazy {
            item.findViewById<ImageView>(R.id.iv_box_pic)
        }
    }
}
