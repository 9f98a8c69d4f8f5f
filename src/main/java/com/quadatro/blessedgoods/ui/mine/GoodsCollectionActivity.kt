/*
 * Shows the user's collected goods in a list and lets them select entries and delete them.
 * onCreate inflates the binding, routes clicks to onClick, starts both observers and then requests
 * the first load. Each successful load goes through setList, which builds a new adapter. Edit mode
 * is held in isShowEdit and copied into each bean's isShow flag. Selection lives in each bean's
 * selected field, and a successful delete triggers a new load that rebuilds the list.
 */
package com.quadatro.blessedgoods.ui.mine

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.luck.picture.lib.utils.ToastUtils
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.adapter.GoodsCollectionAdapter
import com.quadatro.blessedgoods.base.BaseActivity
import com.quadatro.blessedgoods.bean.CollectListBean
import com.quadatro.blessedgoods.databinding.ActivityGoodsCollectionBinding
import com.quadatro.blessedgoods.interfaces.OnLimitClickHelper
import com.quadatro.blessedgoods.interfaces.OnLimitClickListener
import com.quadatro.blessedgoods.model.MineOtherModel
import com.quadatro.blessedgoods.net.entity.parseData
import com.quadatro.blessedgoods.ui.category.GoodsDetailActivity
import kotlinx.coroutines.flow.collect

/**
 * 商品收藏
 */

class GoodsCollectionActivity : BaseActivity(),OnLimitClickListener {

    private lateinit var binding : ActivityGoodsCollectionBinding
    /**
     * Both result streams read in observe() come from this model: collectGoods after
     * loadCollectGoods, and delCollection after a delete request.
     */
    val viewModel by viewModels<MineOtherModel>()

    private var isShowEdit = false
    private var collectList: List<CollectListBean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoodsCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        observe()
        // The observers are registered above before this first request, so their collectors are
        // already in place when the load result arrives.
        viewModel.loadCollectGoods()
    }

    private fun initView() {
        // Each control is wrapped in OnLimitClickHelper with this activity as its listener, so
        // taps reach onClick below.
        binding.ivBack.setOnClickListener(OnLimitClickHelper(this))
        binding.tvEdit.setOnClickListener(OnLimitClickHelper(this))
        binding.llAllSelect.setOnClickListener(OnLimitClickHelper(this))
        binding.tvConfirm.setOnClickListener(OnLimitClickHelper(this))
        binding.tvCancel.setOnClickListener(OnLimitClickHelper(this))
    }

    private fun observe() {
        lifecycleScope.launchWhenCreated {
            viewModel.collectGoods.collect {
                it.parseData {
                    setOnSuccess { data->
                        setList(data!!.list)
                    }
                }

            }
        }
        lifecycleScope.launchWhenCreated {
            // On success the collection is reloaded. On failure the toast shows the code and
            // message, and on error it shows the exception message.
            viewModel.delCollection.observe(this@GoodsCollectionActivity){
                it.parseData {
                    setOnSuccess {
                        viewModel.loadCollectGoods()
                    }
                    setOnFailed { code, msg  ->
                        Toast.makeText(this@GoodsCollectionActivity,"删除失败!$code,$msg",Toast.LENGTH_SHORT).show()
                    }
                    setOnError {
                        Toast.makeText(this@GoodsCollectionActivity,"删除失败!${it.message}",Toast.LENGTH_SHORT).show()

                    }
                }
            }
        }
    }

    fun setList(list: List<CollectListBean>?){
        if(null==list) return
        // If a reload arrives while edit mode is on, the new beans get isShow = 1 so their
        // selection controls stay visible. Their selected values are left as loaded.
        if(isShowEdit){
            list.forEach {
                it.isShow = 1
            }
        }
        // collectList shares the same bean objects as the adapter, so selection changes made through
        // collectList show up after notifyDataSetChanged.
        collectList = list
        // Every load builds a fresh adapter and listeners, replacing the previous ones.
        val adapter = GoodsCollectionAdapter(list)
        adapter.setOnChangeCartItemStateListener {
            // This toggle turns 1 into 0 and turns any other value, such as 0, into 1.
            if(it.selected==1){
                it.selected=0
            }else{
                it.selected=1
            }
            adapter.notifyDataSetChanged()
        }
        adapter.setOnTitleClickListener {
            GoodsDetailActivity.startGoodsDetail(this,it.id)
        }
        binding.rvGoods.layoutManager = LinearLayoutManager(this)
        binding.rvGoods.adapter = adapter
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_back->{
                finish()
            }
            R.id.tv_edit->{
                setEditControl(true)
            }
            R.id.tv_cancel->{
                // The delete needs at least one bean with selected == 1. The whole collectList,
                // selected and unselected beans alike, is then handed to delCollection.
                if(collectList.orEmpty().filter { it.selected==1 }.isNotEmpty()){
                    viewModel.delCollection(collectList!!)
                }else{
                    ToastUtils.showToast(this@GoodsCollectionActivity,"请选择商品")
                }
            }
            R.id.tv_confirm->{
                setEditControl(false)
            }
            R.id.ll_all_select->{//全选
                // If nothing is selected, every bean becomes selected; if even one is selected,
                // all are cleared. For example, with 2 of 5 selected, a tap clears all five.
                if(collectList.orEmpty().filter { it.selected==1 }.isEmpty()){
                    collectList.orEmpty().forEach {
                        it.selected = 1
                    }
                    binding.ivControFlag.setImageResource(R.mipmap.icon_shop_car_all_select)
                }else{
                    collectList.orEmpty().forEach {
                        it.selected = 0
                    }
                    binding.ivControFlag.setImageResource(R.mipmap.icon_select_no)
                }
                binding.rvGoods.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * tv_edit calls this with true and tv_confirm with false. It updates isShow on the current
     * beans and the three edit controls, but leaves selected and the select-all icon unchanged.
     */
    private fun setEditControl(show : Boolean){
        isShowEdit = show
        collectList?.forEach {
            if(show){
                it.isShow = 1
            }else{
                it.isShow = 0
            }
        }
        binding.llAllSelect.isVisible = show
        binding.tvConfirm.isVisible = show
        binding.tvCancel.isVisible = show
        binding.rvGoods.adapter?.notifyDataSetChanged()
    }
}
