/*
 * Lists saved login accounts. The current account is styled as a highlighted row with no actions,
 * and every other row gets a switch button and a long-press delete. setData replaces the whole
 * list and redraws it. Both switch and delete go through the single OnClickAccountListener passed
 * to setOnSwitchAccount.
 */
package com.quadatro.blessedgoods.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.bean.AccountBean
import com.quadatro.blessedgoods.databinding.ItemAdapterAccountBinding
import com.quadatro.blessedgoods.interfaces.OnClickAccountListener

class AccountAdapter : RecyclerView.Adapter<AccountAdapter.AccountHolder>() {
    private val mData = mutableListOf<AccountBean>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<AccountBean>) {
        mData.clear()
        mData.addAll(list)
        notifyDataSetChanged()
    }

    private var mListener: OnClickAccountListener? = null

    fun setOnSwitchAccount(listener: OnClickAccountListener) {
        mListener = listener
    }


    /**
     * Holds the view-binding object, so onBindViewHolder reaches the row's views without
     * findViewById.
     */
    class AccountHolder(val binding: ItemAdapterAccountBinding) : RecyclerView.ViewHolder(binding.root)

     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountAdapter.AccountHolder {
        return AccountHolder(
            ItemAdapterAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

     override fun onBindViewHolder(holder: AccountAdapter.AccountHolder, position: Int) {
        holder.binding.tvAccount.text = mData[position].account
        // The current-login row drops any handlers a recycled row had. Switch and delete are wired
        // only for other accounts.
        if (mData[position].isCurrent) {
            holder.binding.tvBtn.setOnClickListener(null)
            holder.binding.clContainer.setOnLongClickListener(null)
            holder.binding.clContainer.setBackgroundResource(R.mipmap.bg_account_login)
            holder.binding.tvAccount.setTextColor(Color.WHITE)
            holder.binding.tvBtn.text = "当前登录"
            holder.binding.tvBtn.setTextColor(Color.parseColor("#ff780a"))
            holder.binding.tvBtn.setBackgroundResource(R.drawable.rect_white_15)
        } else {
            // Each style property set in the current-row branch is set again here, so a recycled
            // row never keeps the highlighted look.
            holder.binding.clContainer.setBackgroundResource(R.mipmap.bg_account_logout)
            holder.binding.tvAccount.setTextColor(Color.BLACK)
            holder.binding.tvBtn.text = "切换账号"
            holder.binding.tvBtn.setTextColor(Color.WHITE)
            holder.binding.tvBtn.setBackgroundResource(R.drawable.rect_ff7200_8)
            // Both handlers read mData at the position captured when the row was bound, and they
            // do nothing if no listener has been set.
            holder.binding.tvBtn.setOnClickListener {
                mListener?.onSwitch(mData[position])
            }

            holder.binding.clContainer.setOnLongClickListener {
                mListener?.onDelete(mData[position])
                // Returning true consumes the long press, so no ordinary click fires after it.
                true
            }
        }
    }

     override fun getItemCount(): Int {
        return mData.size
    }
}
