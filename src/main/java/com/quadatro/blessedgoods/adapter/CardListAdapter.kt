/*
 * Lists BankCardBean cards in a RecyclerView, showing each card's bank name, its number and a logo
 * picked by its bank code. Callers register one click callback and one long-click callback. A new
 * registration replaces the earlier one. A tap passes the card at the bound position to that
 * callback. Nothing happens on a tap when no callback is set.
 */
package com.quadatro.blessedgoods.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.bean.BankCardBean

class CardListAdapter(private val list: List<BankCardBean>) :
    RecyclerView.Adapter<CardListAdapter.CardListHolder>() {

    /**
     * Null until setOnItemClickListener is called. It is read at tap time, so setting it after
     * binding still takes effect.
     */
    private var mListener: ((BankCardBean) -> Unit)? = null
    private var mLongListener: ((BankCardBean) -> Unit)? = null

    fun setOnItemClickListener(listener: ((BankCardBean) -> Unit)){
        mListener = listener
    }

    fun setOnLongItemClickListener(listener: ((BankCardBean) -> Unit)){
        mLongListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardListHolder {
        return CardListHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_card_list,parent,false)
        )
    }

    override fun onBindViewHolder(holder: CardListHolder, position: Int) {
        holder.bind(list[position])
        // Both handlers are set again on every bind, so a recycled row reports the card it now
        // shows.
        holder.itemView.setOnClickListener {
            mListener?.let {
                it(list[position])
            }
        }

        holder.itemView.setOnLongClickListener {
            mLongListener?.let {
                it(list[position])
            }
            // Returning true consumes the long press even when no callback is set, so no ordinary
            // click fires after it.
            true
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class CardListHolder(item: View) : RecyclerView.ViewHolder(item) {
        /**
         * Each view is looked up once per holder and kept for later binds.
         */
        private val ivLogo by lazy { item.findViewById<AppCompatImageView>(R.id.iv_logo) }
        private val tvBankName by lazy { item.findViewById<AppCompatTextView>(R.id.tv_bank_name) }
        private val bankNumber by lazy { item.findViewById<AppCompatTextView>(R.id.tv_card_no) }

        fun bind(item: BankCardBean) {
            tvBankName.text = item.bank_name
            bankNumber.text = item.bank_number
            // Unknown or null codes fall to else and give 0 instead of a mipmap. For example,
            // "CCB" maps to R.mipmap.ccb, but "ccb" in lower case maps to 0.
            val logoRes = when (item.bankCode) {
                "CMB" -> R.mipmap.cmb
                "ICBC" -> R.mipmap.icbc
                "BOC" -> R.mipmap.boc
                "CCB" -> R.mipmap.ccb
                "ABC" -> R.mipmap.abc
                "BC" -> R.mipmap.bc
                "CMBC" -> R.mipmap.cmbc
                "CIB" -> R.mipmap.cib
                "CTB" -> R.mipmap.ctb
                "HSBC" -> R.mipmap.hsbc
                "CEB" -> R.mipmap.ceb
                "HB" -> R.mipmap.hb
                else -> 0
            }
            Glide.with(itemView).load(logoRes).into(ivLogo)
        }

    }
}
