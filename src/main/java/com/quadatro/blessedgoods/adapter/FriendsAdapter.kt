/*
 * Lists FriendBean records in a RecyclerView using view binding, showing each friend's mobile
 * number, join time, validity state, blessing grade and today's draw count. The backing list is
 * filled by setData or addData, and FriendsHolder.bind maps one bean onto the inflated
 * AdapterFriendsBinding row.
 */
package com.quadatro.blessedgoods.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.blessedgoods.bean.FriendBean
import com.quadatro.blessedgoods.databinding.AdapterFriendsBinding

class FriendsAdapter : RecyclerView.Adapter<FriendsAdapter.FriendsHolder>() {

    private val mData: ArrayList<FriendBean> = ArrayList()

    /**
     * Clears and refills the list but sends no change notification, while addData below appends
     * and calls notifyDataSetChanged.
     */
    fun setData(list: List<FriendBean>) {
        mData.clear()
        mData.addAll(list)
    }

    fun addData(list: List<FriendBean>) {
        mData.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FriendsHolder(AdapterFriendsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: FriendsHolder, position: Int) {
        holder.bind(mData[position])
    }

    override fun getItemCount() = mData.size

    class FriendsHolder(val binding: AdapterFriendsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(friendBean: FriendBean) {
            if (!TextUtils.isEmpty(friendBean.mobile) && friendBean.mobile.length > 7) {
                binding.tvPhone.text = friendBean.mobile
            } else {
                binding.tvPhone.text = friendBean.mobile
            }
            binding.tvDate.text = friendBean.create_time
            // is_effective equal to 1 shows "有效". Any other value, including null, shows "无效".
            if (friendBean.is_effective == 1) binding.tvState.text = "有效" else binding.tvState.text = "无效"
            binding.tvBlessed.text = getBlessed(friendBean.grade)
            // The label is always prefixed to the count, so a count of 3 shows "今日抽取个数:3".
            binding.tvFriendCount.text = "今日抽取个数:${friendBean.count_tuandui_prize}"
        }

        /**
         * Maps grades 1 through 9 to a fixed label, so grade 5 gives "五福"; null or any other value
         * gives an empty string, which leaves tvBlessed blank.
         */
        private fun getBlessed(grade: Int?): String {
            return when(grade) {
                1 -> "一幅"
                2 -> "二福"
                3 -> "三幅"
                4 -> "四福"
                5 -> "五福"
                6 -> "六福"
                7 -> "七福"
                8 -> "八福"
                9 -> "九福"
                else -> ""
            }
        }
    }
}
