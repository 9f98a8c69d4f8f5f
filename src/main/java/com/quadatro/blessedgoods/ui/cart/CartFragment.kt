/*
 * Shows the shopping cart for one of two tabs, points (type 1) or vouchers (type 2), and turns
 * taps into requests on the activity-scoped ShopCartPageModel. Data flows one way: the view
 * model's cartListData result is parsed and handed to setListData, which caches the rows in
 * mDataList, rebuilds the adapter and updates the totals and the select-all icon. Quantity,
 * selection and delete results each trigger a re-fetch for the current selectType, so the list is
 * redrawn from server data rather than edited locally. selectType, mDataList and nowAllSelect are
 * the state shared between the click handlers and this refresh path.
 */
package com.quadatro.blessedgoods.ui.cart

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.adapter.CartListAdapter
import com.quadatro.blessedgoods.base.BaseFragment
import com.quadatro.blessedgoods.bean.CarGoodsListData
import com.quadatro.blessedgoods.bean.CartGoodsListBean
import com.quadatro.blessedgoods.bean.OrderCartData
import com.quadatro.blessedgoods.bean.OrderCartGoods
import com.quadatro.blessedgoods.databinding.FragmentCartBinding
import com.quadatro.blessedgoods.interfaces.OnLimitClickHelper
import com.quadatro.blessedgoods.interfaces.OnLimitClickListener
import com.quadatro.blessedgoods.model.ShopCartPageModel
import com.quadatro.blessedgoods.net.entity.parseData
import com.quadatro.blessedgoods.ui.address.AddressHomeActivity
import com.quadatro.blessedgoods.ui.category.GoodsDetailActivity
import com.quadatro.blessedgoods.ui.mine.order.OrderConfirmActivity

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

///购物车
class CartFragment : BaseFragment(), OnLimitClickListener {

    lateinit var binding: FragmentCartBinding

    /**
     * A getter, so each use looks the view model up again; ViewModelProvider returns the same
     * instance scoped to the host activity, so this data is shared with anything else in that
     * activity that uses ShopCartPageModel.
     */
    private val viewModel get() = ViewModelProvider(requireActivity())[ShopCartPageModel::class.java]
    /**
     * Current tab, 1 for points and 2 for vouchers; every list request and the checkout call in
     * this class pass it.
     */
    var selectType: Int = 1
    /**
     * Rows from the last setListData call; select-all, delete-selected and checkout all read from
     * here, so they act on the tab as it stood at the last refresh.
     */
    private var mDataList: List<CartGoodsListBean> = emptyList()
    val list = arrayListOf<CartGoodsListBean>()

    /**
     * Lets onResume skip its reload on the first resume, since onViewCreated has just started the
     * same requests.
     */
    var isFirst: Boolean = true

    companion object {
        fun newInstance(): CartFragment {
            return CartFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCartBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first so the binding's listeners and layout manager exist before any
        // result is bound; observe is attached after the requests start, and LiveData hands an
        // active observer its latest value.
        initView()
        initData()
        observe()
    }

    private fun initView() {
        // Besides highlighting the tab, this also requests that tab's list.
        clickTitle(selectType)

        binding.tvTitleLeft.setOnClickListener(OnLimitClickHelper(this))
        binding.tvTitleRight.setOnClickListener(OnLimitClickHelper(this))
        binding.llAddress.setOnClickListener(OnLimitClickHelper(this))
        binding.ivAllSelect.setOnClickListener(OnLimitClickHelper(this))
        binding.tvAllSelect.setOnClickListener(OnLimitClickHelper(this))
        binding.tvAllDelete.setOnClickListener(OnLimitClickHelper(this))
        binding.tvConfirm.setOnClickListener(OnLimitClickHelper(this))

        binding.rvGoodsList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    private fun initData() {
         viewModel.getCartListList(selectType)
        viewModel.loadDefaultAddress()
    }

    private fun observe() {
        lifecycleScope.launch {
            viewModel.cartListData.observe(viewLifecycleOwner){
                // parseData sends the wrapped result to whichever of the success, failed or error
                // blocks below matches.
                it.parseData {
                    setOnSuccess{
                        // The success payload is taken as non-null; a null one throws here.
                        setListData(it!!)
                    }
                    setOnFailed{errCode, errMsg ->
                        Log.e("TAG", errMsg.toString())
                    }
                    setOnError{
                        Log.e("TAG", it.message.toString())
                    }
                }
            }
        }
        //加减
        lifecycleScope.launch {
            viewModel.changeCartNum.observe(viewLifecycleOwner){
                it.parseData {
                    setOnSuccess{
                        // A quantity change is not patched into the adapter; the whole tab is
                        // reloaded so the totals and counts come back from the server.
                        viewModel.getCartListList(selectType)
                    }
                    setOnFailed{errCode, errMsg ->
                        Toast.makeText(requireContext(),errMsg,Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        //选中
        lifecycleScope.launch {
            viewModel.selectedCartGoods.observe(viewLifecycleOwner){
                it.parseData {
                    setOnSuccess{
                        viewModel.getCartListList(selectType)
                    }
                    setOnFailed{errCode, errMsg ->
                        Toast.makeText(requireContext(),errMsg,Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        //删除
        lifecycleScope.launch {
            viewModel.delCartData.observe(viewLifecycleOwner){
                it.parseData {
                    setOnSuccess{
                        viewModel.getCartListList(selectType)
                    }
                    setOnFailed{errCode, errMsg ->
                        Toast.makeText(requireContext(),errMsg,Toast.LENGTH_SHORT).show()
                    }

                }
            }
        }
        // Unlike the LiveData observers above, this collects a flow in the view lifecycle scope,
        // so collection is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.defaultAddress.collect {
                it.parseData {
                    setOnSuccess{
                        binding.llAddress.visibility = View.VISIBLE
                        // The pieces are joined with no separator after the label, and the row is
                        // only made visible on success.
                        binding.tvAddress.text = "默认地址："+ it!!.province + it.city + it.district +it.address
                    }
                }
            }
        }

    }

    fun setListData(cartData: CarGoodsListData){
        // Throws if the response carries no lists.
        mDataList = cartData.lists!!
        // Starts true, so an empty cart counts as all selected and shows the all-selected icon.
        var allSelected = true
        for (item in mDataList){
            if(item.selected != 1){
                allSelected = false
            }
        }
        ///全选状态
        if(allSelected){
            // Example: rows with selected 1, 1, 0 leave allSelected false and nowAllSelect 0, so
            // the next select-all tap sends 1 for every row.
            nowAllSelect = 1
            binding.ivAllSelect.setImageResource(R.mipmap.icon_shop_car_all_select)
        }else{
            nowAllSelect = 0
            binding.ivAllSelect.setImageResource(R.mipmap.icon_select_no)
        }
        // A new adapter is built on each refresh, so the listeners below always see the rows just
        // received.
        val adapter = CartListAdapter(cartData.lists)
        adapter.setOnItemClickListener{
            //跳转详情
            if(it.g_status == 1){
                GoodsDetailActivity.startGoodsDetail(requireContext(),it.goods_id)
            }else{
                Toast.makeText(requireContext(),"商品已下架",Toast.LENGTH_SHORT).show()
            }
        }
        // Sends only this row's cart id, with the selected value the adapter passes back.
        adapter.setOnChangeCartItemStateListener {
            //改变选中
            viewModel.selectedCartGoods(mutableListOf(it.cart_id),it.selected)
        }
        adapter.setOnChangeSubNumListener {
            // Asks for one less than the row's current goods_num, so 3 becomes 2; the list reloads
            // once the request succeeds.
            viewModel.changeCartGoodsNum(it.cart_id,it.goods_num-1)
        }
        adapter.setOnChangeAddNumListener {
            viewModel.changeCartGoodsNum(it.cart_id,it.goods_num+1)
        }
        adapter.setOnDelItemListener {
            // Single-row delete; its success reloads the list through the delCartData observer.
            viewModel.deleteCartGoods(it.cart_id)
        }
        binding.rvGoodsList.adapter = adapter
        // The unit follows the tab: a total_amount of 120 reads 120积分 on tab 1 and 120兑换券 on tab
        // 2.
        binding.tvAllPrice.text = cartData.total_amount + if(selectType == 1) "积分" else "兑换券"
        // A total_num of 3 reads 去结算(3).
        binding.tvConfirm.text = "去结算(${cartData.total_num})"

    }

    //兑换券:2/积分:1
    private fun clickTitle(type :Int){
        // Any type other than 1 is treated as the voucher tab; red marks the active title.
        if(type == 1){
            selectType = 1
            viewModel.getCartListList(selectType)
            binding.tvTitleLeft.setTextColor(Color.parseColor("#ff3333"))
            binding.tvTitleRight.setTextColor(Color.parseColor("#333333"))
        }else{
            selectType = 2
            viewModel.getCartListList(selectType)
            binding.tvTitleLeft.setTextColor(Color.parseColor("#333333"))
            binding.tvTitleRight.setTextColor(Color.parseColor("#ff3333"))
        }
    }
    /**
     * Mirrors the select-all icon; set from the data in setListData and flipped locally in
     * addAllSelect before any reply arrives.
     */
    private var nowAllSelect = 0 //1选中 0未选中

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_title_left -> { //积分
                clickTitle(1)
            }
            R.id.tv_title_right -> { //兑换券
                clickTitle(2)
            }
            R.id.ll_address -> { //地址
                startActivity(Intent(requireContext(),AddressHomeActivity::class.java))
            }
            // The icon and its label both run the same toggle.
            R.id.iv_all_select -> { //全选 未选择
                addAllSelect()
            }
            R.id.tv_all_select -> { //全选 已选
                addAllSelect()
            }
            R.id.tv_all_delete -> { //删除 the selected rows of this tab, one request each
                mDataList.filter { it.selected == 1 }.forEach { viewModel.deleteCartGoods(it.cart_id) }
            }
            R.id.tv_confirm ->{
                // With an empty cart the tap does nothing.
                if(mDataList.size != 0){
                    var hasSelected = false
                    for (bean in mDataList){
                        if(bean.selected == 1){
                            hasSelected = true
                        }
                    }
                    if(!hasSelected){
                        Toast.makeText(requireContext(),"请选择商品",Toast.LENGTH_SHORT).show()
                        return
                    }
                    // Both lists are filled in the same pass, so index i of cartIds matches index
                    // i of orderCartGoods. Example: rows (cart 5, item 11, qty 2, selected) and
                    // (cart 6, not selected) give cartIds [5] and goods [(11, 2)].
                    val cartIds = arrayListOf<Int>()
                    val orderCartGoods = arrayListOf<OrderCartGoods>()
                    for (bean in mDataList){
                        if(bean.selected == 1){
                            cartIds.add(bean.cart_id)
                            orderCartGoods.add(OrderCartGoods(bean.item_id,bean.goods_num))
                        }
                    }
                    val orderCartData = OrderCartData(orderCartGoods,cartIds)
                    OrderConfirmActivity.confirmOrderForCart(requireContext(),selectType,orderCartData)
                }

            }
        }

    }

    /**
     * Sends every row's cart id, not only the unselected ones, with the flipped state, and updates
     * the icon at once without waiting for the reply.
     */
    fun addAllSelect(){
        val cartIdList = mutableListOf<Int>()
        for (item in mDataList){
            cartIdList.add(item.cart_id)
        }
        nowAllSelect = if(nowAllSelect == 1){
            0
        }else{
            1
        }
        viewModel.selectedAllCartGoods(cartIdList,nowAllSelect)
        if(nowAllSelect == 1){
            binding.ivAllSelect.setImageResource(R.mipmap.icon_shop_car_all_select)
        }else{
            binding.ivAllSelect.setImageResource(R.mipmap.icon_select_no)
        }

    }


    override fun onResume() {
        super.onResume()
        // Reloads after coming back from other screens, such as the address list or order
        // confirmation, so a changed default address or a finished order shows up.
        if(!isFirst){
            viewModel.getCartListList(selectType)
            viewModel.loadDefaultAddress()
        }
        // isFirst lives on the fragment rather than the view, so a recreated view still gets its
        // data from onViewCreated.
        isFirst = false
    }
}
