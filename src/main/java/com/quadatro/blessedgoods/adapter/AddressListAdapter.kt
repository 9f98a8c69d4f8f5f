/*
 * Shows a fixed list of addresses supplied through the constructor; there is no method to replace
 * it. Each row displays the contact, the phone and the joined address, and marks the default.
 * Three separate lambdas receive the record when the row, its edit icon or its select icon is
 * tapped.
 */
package com.quadatro.blessedgoods.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.bean.AddressListBean

class AddressListAdapter(private val list:List<AddressListBean>):RecyclerView.Adapter<AddressListAdapter.AddressListHolder>() {
    private var mListener:((AddressListBean)->Unit) ? = null
    fun setOnItemClickListener(listener:(AddressListBean)->Unit){
        mListener = listener
    }

    private var mSelectDefaultListener:((AddressListBean)->Unit) ? = null
    fun setOnItemDefaultSelectListener(listener:(AddressListBean)->Unit){
        mSelectDefaultListener = listener
    }

    private var mEditItemListener:((AddressListBean)->Unit) ? = null
    fun setOnItemEditListener(listener:(AddressListBean)->Unit){
        mEditItemListener = listener
    }


     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressListHolder {
        return AddressListHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_address_list, parent, false)
        )
    }

     /**
      * bind fills in the text and the default state. Fresh click handlers are then attached on
      * every bind, so a recycled row calls back with its current record.
      */
     override fun onBindViewHolder(holder: AddressListHolder, position: Int) {
        holder.bind(list[position])
        holder.itemView.setOnClickListener {
            mListener?.invoke(list[position])
        }

        // The icons are looked up with findViewById on each bind rather than through the holder's
        // lazy fields.
        holder.itemView.findViewById<AppCompatImageView>(R.id.img_edit).setOnClickListener {
            mEditItemListener?.invoke(list[position])
        }

        holder.itemView.findViewById<AppCompatImageView>(R.id.img_select).setOnClickListener {
            mSelectDefaultListener?.invoke(list[position])
            // The selected icon shows at once for a non-default row, but is_default itself is left
            // unchanged. A later rebind therefore shows icon_select_no again unless the list item
            // is updated.
            if(list[position].is_default == 0)
            holder.itemView.findViewById<AppCompatImageView>(R.id.img_select).setImageResource(R.mipmap.icon_select)
        }

    }

     override fun getItemCount(): Int {
        return list.size
    }

    class AddressListHolder(item: View) : RecyclerView.ViewHolder(item) {
        private val tvName by lazy { item.findViewById<AppCompatTextView>(R.id.tv_name) }
        private val tvPhone by lazy { item.findViewById<AppCompatTextView>(R.id.tv_phone) }
        private val tvDefaultState by lazy { item.findViewById<AppCompatTextView>(R.id.tv_default_state) }
        private val tvDetail by lazy { item.findViewById<AppCompatTextView>(R.id.tv_detail) }
        private val imgSelect by lazy { item.findViewById<AppCompatImageView>(R.id.img_select) }
        fun bind(item: AddressListBean) {
            tvName.text = item.contact
            tvPhone.text = item.telephone
            // The parts are joined with no separator, so province, city, district and street run
            // together in one string.
            tvDetail.text = item.province + item.city + item.district + item.address
            // is_default 1 shows the badge and the selected icon; any other value hides the badge
            // and shows the unselected icon.
            if(item.is_default == 1){
                tvDefaultState.visibility = View.VISIBLE
                imgSelect.setImageResource(R.mipmap.icon_select)
            }else{
                tvDefaultState.visibility = View.GONE
                imgSelect.setImageResource(R.mipmap.icon_select_no)
            }
        }
    }
}
