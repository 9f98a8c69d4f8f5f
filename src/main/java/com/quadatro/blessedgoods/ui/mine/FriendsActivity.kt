/*
 * Shows a paged list of friends. onCreate, pull-to-refresh and load-more each ask FriendsModel for
 * a page, and observe collects its friendData flow and passes each successful page to setList. The
 * isRefresh field is the state the two sides share: it is written just before each request and
 * read later in setList to decide whether rows replace the list or are appended.
 */
package com.quadatro.blessedgoods.ui.mine

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.quadatro.blessedgoods.adapter.FriendsAdapter
import com.quadatro.blessedgoods.base.BaseActivity
import com.quadatro.blessedgoods.bean.FriendBean
import com.quadatro.blessedgoods.databinding.ActivityFriendsBinding
import com.quadatro.blessedgoods.model.FriendsModel
import com.quadatro.blessedgoods.net.entity.parseData
import kotlinx.coroutines.flow.collect

class FriendsActivity : BaseActivity() {


    lateinit var binding: ActivityFriendsBinding
    private var mAdapter: FriendsAdapter? = null
    private val viewModel by viewModels<FriendsModel>()
    /**
     * True for the first load and for pull-to-refresh, false for load-more; setList reads it only
     * when a reply arrives, so it reflects the most recent request.
     */
    private var isRefresh: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFriendsBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        binding.ivBack.setOnClickListener {
            finish()
        }

        isRefresh = true
        viewModel.getFriends(isRefresh)
        observe()
        binding.srl.setEnableRefresh(true)
        binding.srl.setEnableLoadMore(true)
        binding.srl.setOnRefreshListener {
            isRefresh = true
            viewModel.getFriends(isRefresh)
            binding.srl.finishRefresh()
        }
        binding.srl.setOnLoadMoreListener {
            isRefresh = false
            viewModel.getFriends(isRefresh)
            binding.srl.finishLoadMore()
        }

    }

    private fun observe() {
        lifecycleScope.launchWhenCreated {
            viewModel.friendData.collect {
                it.parseData {
                    setOnSuccess { it.run {
                        // The member count is shown whenever success data exists. Rows reach
                        // setList only when result is non-null and non-empty, so an empty page
                        // leaves the current list as it was, even after a refresh.
                        if (this != null) {
                            binding.tvFriendNum.text = member_total.toString()
                            if (result != null && result.isNotEmpty()) {
                                setList(result)
                            }
                        }

                    } }
                }
            }
        }
    }

    fun setList(list: List<FriendBean>) {
        // The first non-empty page creates the adapter and attaches the layout manager once,
        // whatever isRefresh holds; later pages reuse that adapter.
        if (mAdapter == null) {
            mAdapter = FriendsAdapter().apply {
                setData(list)
            }
            binding.rvFriends.layoutManager = LinearLayoutManager(this)
            binding.rvFriends.adapter = mAdapter
        } else {
            if (isRefresh){
                mAdapter?.setData(list)
                mAdapter?.notifyDataSetChanged()
            }else{
                mAdapter?.addData(list)
            }

        }
    }
}
