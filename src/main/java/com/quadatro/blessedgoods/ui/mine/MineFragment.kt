/*
 * Shows the member's profile screen: avatar, points, coupons, wallet balance and a display name.
 * Taps on its entries open other screens or a service dialog. onStart and pull-to-refresh both ask
 * the activity-scoped MineModel to reload member info. observe() listens to memberInfo, and
 * parseData hands only successful, non-null results to setData. Each clickable view is wrapped in
 * OnLimitClickHelper pointing back at this fragment, so every tap ends in onClick, which picks the
 * action by view id.
 */
package com.quadatro.blessedgoods.ui.mine

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.base.BaseFragment
import com.quadatro.blessedgoods.bean.UserInfo
import com.quadatro.blessedgoods.databinding.FragmentMineBinding
import com.quadatro.blessedgoods.interfaces.OnLimitClickHelper
import com.quadatro.blessedgoods.interfaces.OnLimitClickListener
import com.quadatro.blessedgoods.model.MineModel
import com.quadatro.blessedgoods.net.entity.parseData
import com.quadatro.blessedgoods.ui.address.AddressHomeActivity
import com.quadatro.blessedgoods.ui.mine.order.OrderActivity
import com.quadatro.blessedgoods.ui.mine.setting.SettingActivity
import com.quadatro.blessedgoods.ui.mine.wallet.CashingActivity
import com.quadatro.blessedgoods.ui.mine.wallet.WalletActivity
import com.quadatro.blessedgoods.widgets.CallServiceDialog

class MineFragment : BaseFragment(), OnLimitClickListener {

    companion object {
        fun newInstance() = MineFragment()
    }

    private lateinit var binding: FragmentMineBinding

    /**
     * The getter builds a provider on every access, but because it is scoped to the hosting
     * activity it returns the same MineModel instance for as long as that activity lives.
     */
    private val viewModel: MineModel get() = ViewModelProvider(requireActivity())[MineModel::class.java]

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned before any other member reads it; setData or onClick running before this would
        // hit an uninitialized lateinit property.
        binding = FragmentMineBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, and a
        // re-created view receives the latest stored value at once.
        observe()
    }

    private fun initView() {
        binding.llAccountManage.setOnClickListener(OnLimitClickHelper(this))
        binding.llOrders.setOnClickListener(OnLimitClickHelper(this))
        binding.tvWalletCash.setOnClickListener(OnLimitClickHelper(this))
        binding.llAddressList.setOnClickListener(OnLimitClickHelper(this))
        binding.llFriends.setOnClickListener(OnLimitClickHelper(this))
        binding.llColltcions.setOnClickListener(OnLimitClickHelper(this))
        binding.llInvite.setOnClickListener(OnLimitClickHelper(this))
        binding.llKefu.setOnClickListener(OnLimitClickHelper(this))
        binding.ivMineActivity.setOnClickListener(OnLimitClickHelper(this))
        binding.tvBoxCouponDetail.setOnClickListener(OnLimitClickHelper(this))
        binding.tvWalletCouponDetail.setOnClickListener(OnLimitClickHelper(this))
        binding.tvJifenDetail.setOnClickListener(OnLimitClickHelper(this))
        binding.llWalletBalance.setOnClickListener(OnLimitClickHelper(this))
        // Only pull-down refresh is active; there is no paging on this screen.
        binding.mineSrl.setEnableLoadMore(false)
        binding.mineSrl.setEnableRefresh(true)
        binding.mineSrl.setOnRefreshListener {
            viewModel.loadMemberInfo()
            // The indicator is closed right after the request starts, without waiting for
            // memberInfo to change.
            binding.mineSrl.finishRefresh(100)
        }
    }

    private fun observe() {
        viewModel.memberInfo.observe(viewLifecycleOwner) { response ->
            response.parseData {
                // Only success is handled, so a failed request or null info leaves whatever was
                // shown before.
                onSuccess = { info ->
                    if (info != null) {
                        setData(info)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Reloading here refreshes the figures each time the fragment becomes visible again, for
        // example after returning from the wallet or settings screens.
        viewModel.loadMemberInfo()
    }

    fun setData(userInfo: UserInfo) {
        // A null or empty head_thumb falls back to the default image; for a real URL the same
        // image is the placeholder while loading.
        if (!TextUtils.isEmpty(userInfo.head_thumb)) {
            Glide.with(requireContext()).load(userInfo.head_thumb)
                .placeholder(R.mipmap.img_default).into(binding.ivAvatar)
        } else {
            Glide.with(requireContext()).load(R.mipmap.img_default)
                .into(binding.ivAvatar)
        }
        binding.tvJifen.setText(userInfo.integral)
        binding.tvCoupon.setText(userInfo.cash_coupon)
        binding.tvWalletBalance.text = "¥${userInfo.money}"
        // The count is suffixed with a counter word, so 3 becomes "3张".
        binding.tvBoxCoupon.setText(userInfo.prize_coupon.toString() + "张")

        // Without a username, show the phone number with its middle digits masked
        var username = userInfo.username
        // Needs a mobile value of at least seven characters. For example, "12345678901" gives
        // prefix "123" and suffix "8901", shown as "123****8901".
        if (TextUtils.isEmpty(username) && !TextUtils.isEmpty(userInfo.mobile)) {
            val mobilePrefix = userInfo.mobile.substring(0, 3)
            val mobileSuffix = userInfo.mobile.substring(7)
            username = "$mobilePrefix****$mobileSuffix"
        }
        // If both username and mobile are empty, the empty username is shown as is.
        binding.tvPhone.setText(username)
    }

    override fun onClick(v: View?) {
        // A null view or an id not listed here does nothing.
        when (v?.id) {
            R.id.ll_account_manage -> {
                startActivity(Intent(requireContext(), SettingActivity::class.java))
            }
            R.id.ll_orders -> {
                OrderActivity.start(requireContext(), 0)
            }
            R.id.tv_wallet_cash -> {
                startActivity(Intent(requireContext(), CashingActivity::class.java))
            }
            R.id.ll_wallet_balance -> {
                startActivity(Intent(requireContext(), WalletActivity::class.java))
            }
            R.id.tv_box_coupon_detail -> {
                // The three detail links open the same screen with different codes: 4 here, 2 and
                // 1 below.
                AccountDetailActivity.start(requireContext(), 4)
            }
            R.id.tv_wallet_coupon_detail -> {
                AccountDetailActivity.start(requireContext(), 2)
            }
            R.id.tv_jifen_detail -> {
                AccountDetailActivity.start(requireContext(), 1)
            }
            R.id.ll_address_list -> {
                startActivity(Intent(requireContext(), AddressHomeActivity::class.java))
            }
            R.id.ll_friends -> {
                startActivity(Intent(requireContext(), FriendsActivity::class.java))
            }
            R.id.ll_colltcions -> {
                startActivity(Intent(requireContext(), GoodsCollectionActivity::class.java))
            }
            R.id.ll_invite -> {
                startActivity(Intent(requireContext(), ShareActivity::class.java))
            }
            R.id.ll_kefu -> {
                CallServiceDialog(requireContext()).show()
            }
            R.id.iv_mine_activity -> {
                // The activity banner opens the same share screen as the invite entry.
                startActivity(Intent(requireContext(), ShareActivity::class.java))
            }
        }
    }
}
