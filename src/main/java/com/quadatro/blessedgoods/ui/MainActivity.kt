/*
 * Hosts the main tabbed screen. A TabLayout is built from MainTabData, and selecting a tab swaps
 * the fragment in container fl and switches every tab icon between its pressed and normal
 * resource. Each onStart reloads member info. A success saves the user, a login-required failure
 * clears the stored token and user and opens LoginActivity, and every other outcome requests a
 * version check whose result goes to UpdateVersionHelper. Tabs can also be switched from an
 * intent's "index" extra or from ShareModel.pageChange, and back must be pressed twice within a
 * second to exit.
 */
package com.quadatro.blessedgoods.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.base.BaseActivity
import com.quadatro.blessedgoods.bean.MainTabData
import com.quadatro.blessedgoods.bean.UserInfo
import com.quadatro.blessedgoods.bean.VersionBean
import com.quadatro.blessedgoods.databinding.ActivityMainBinding
import com.quadatro.blessedgoods.model.CommonModel
import com.quadatro.blessedgoods.model.MainViewModel
import com.quadatro.blessedgoods.model.ShareModel
import com.quadatro.blessedgoods.net.entity.parseData
import com.quadatro.blessedgoods.ui.login.LoginActivity
import com.quadatro.blessedgoods.util.SPUtils
import com.quadatro.blessedgoods.util.StatusBarCompat
import com.quadatro.blessedgoods.util.UpdateVersionHelper
import com.quadatro.blessedgoods.util.UserManager

class MainActivity : BaseActivity() {

    private var mCurrentPosition = 0
    private val mViewModel by viewModels<MainViewModel>()
    private val shareModel by viewModels<ShareModel>()
    /**
     * Holds the version check, which is only requested from the memberInfo observer, after member
     * info delivers a result.
     */
    internal val viewModel by viewModels<CommonModel>()

    private lateinit var mBinding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarCompat.setStatusBarLightMode(this, true, true)
        mBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initView()
        observe()
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing extra gives 0. Values above 3 are clamped, so an index of 7 selects tab 3.
        // Negative values pass through, getTabAt returns null for them, and nothing is selected.
        var index = intent?.getIntExtra("index", 0) ?: 0
        if (index > 3) {
            index = 3
        }
        // select() fires the listener, which swaps the fragment. Selecting the tab that is already
        // current only reaches onTabReselected, which does nothing.
        mBinding.tabLayout.getTabAt(index)?.select()
    }

    private fun initView() {
        // The listener is attached before any tab exists, so when the first tab is added and
        // auto-selected, onTabSelected(0) already runs through it.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                onTabSelected(tab!!.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // One tab is added per fragments entry, so tab position i indexes fragments, mTabRes and
        // mTabResPressed alike.
        for (i in MainTabData.fragments.indices) {
            mBinding.tabLayout.addTab(
                mBinding.tabLayout.newTab().setCustomView(
                    MainTabData.getTabView(this, i)
                )
            )
        }
        onTabSelected(0)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every return to the foreground, so the member-info load and the version check
        // that follows it repeat each time.
        mViewModel.loadMemberInfo()
    }

    private fun observe() {
        lifecycleScope.launchWhenCreated {
            viewModel.checkVersion.observe(this@MainActivity) {
                it.parseData<VersionBean> {
                    onSuccess {
                        UpdateVersionHelper().checkVersion(
                            this@MainActivity,
                            it!!.versionCode,
                            it.is_force,
                            it.url,
                            it.remark,
                            false
                        )
                    }
                    onError {
                        Log.e("TAG", it.message.toString())
                    }
                }
            }
        }
        // Every branch except a login-required failure ends in viewModel.checkVersion(), so the
        // update prompt never appears before the member-info result.
        mViewModel.memberInfo.observe(this) {
            it.parseData<UserInfo> {
                onSuccess { data ->
                    UserManager.saveUserInfo(data)
                    viewModel.checkVersion()
                }
                onFailed { code, message ->
                    if (it.isNeedLogin()) {
                        SPUtils.remove("sp_token")
                        SPUtils.remove("sp_user")
                        startActivity(Intent(this@MainActivity, LoginActivity::class.java))
                        finish()
                    } else {
                        // Any other failure still checks the version and also shows the code and
                        // message in a toast.
                        viewModel.checkVersion()
                        Toast.makeText(
                            this@MainActivity,
                            "获取用户信息失败 $code,message:$message",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                onError { e ->
                    viewModel.checkVersion()
                    e.printStackTrace()
                }
            }
        }
        lifecycleScope.launchWhenCreated {
            // Switch to the requested tab unless it is already selected
            shareModel.pageChange.observe(this@MainActivity) {
                // Values outside 0..3 are ignored.
                if (it in 0..3 && it != mBinding.tabLayout.selectedTabPosition) {
                    mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(it))
                }
            }
        }
    }

    private fun onTabSelected(position: Int) {
        val fragment = MainTabData.fragments[position]

        // replace removes whatever fragment currently occupies fl before adding the one for this
        // position.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl, fragment as Fragment)
            .commit()
        // Visits every tab so exactly one shows its pressed icon. Both icon arrays must have at
        // least tabCount entries.
        for (i in 0 until mBinding.tabLayout.tabCount) {
            val tab = mBinding.tabLayout.getTabAt(i)
            val tabView = tab?.customView
            val image = tabView?.findViewById<AppCompatImageView>(R.id.tab_content_image)
            if (i == position) {
                image?.setImageResource(MainTabData.mTabResPressed[i])
            } else {
                image?.setImageResource(MainTabData.mTabRes[i])
            }
        }
    }

    private fun showCartNum(num: Int) {
        val tab = mBinding.tabLayout.getTabAt(2)
        val tabView = tab?.customView
        val bubble = tabView?.findViewById<AppCompatTextView>(R.id.tab_content_bubble)
        // A count of zero or below hides the bubble on tab 2 instead of showing "0".
        if (num > 0) {
            bubble?.text = num.toString()
            bubble?.visibility = View.VISIBLE
        } else {
            bubble?.visibility = View.GONE
        }
    }

    private fun showMineInfo(show: Boolean) {
        val tab = mBinding.tabLayout.getTabAt(3)
        val tabView = tab?.customView
        val tip = tabView?.findViewById<View>(R.id.tab_content_tip)
        // Toggles the tip view on tab 3 and leaves its icon untouched.
        tip?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private var exitTime = 0L
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A first press, or any press more than 1000 ms after the last prompt, shows the toast
            // and restamps the time. Presses at t=0 and t=800 exit, while presses at t=0 and
            // t=1500 only show the toast again.
            if (System.currentTimeMillis() - exitTime > 1000L) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT)
                    .show()
                exitTime = System.currentTimeMillis()
            } else {
                try {
                    finishAffinity()
                } catch (ignored: Exception) {
                }
            }
            // Back is consumed in both branches, so the default back handling never runs.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
