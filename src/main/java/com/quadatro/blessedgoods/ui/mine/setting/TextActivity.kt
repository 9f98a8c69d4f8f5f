/*
 * Shows one of three fixed text pages, chosen by the integer extra "type" that start puts in.
 * onCreate wires the back button to finish, then initData sets the title, the logo visibility and
 * the body text.
 */
package com.quadatro.blessedgoods.ui.mine.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quadatro.blessedgoods.R
import com.quadatro.blessedgoods.base.BaseActivity
import com.quadatro.blessedgoods.databinding.ActivityTextBinding

class TextActivity : BaseActivity() {

    private lateinit var binding: ActivityTextBinding

    companion object {
        fun start(context: Context, type: Int) {
            val intent = Intent(context, TextActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTextBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener {
            finish()
        }
        initData()
    }

    private fun initData() {
        // 0：关于我们，1：用户协议，2：隐私政策
        var id = 0
        var title = ""
        // A missing extra reads as 0. Any number other than 1 or 2 also falls to else, so type 7
        // shows the about page with the logo visible.
        when (intent.getIntExtra("type", 0)) {
            1 -> {
                title = "用户协议"
                binding.ivLogo.visibility = View.GONE
                id = R.string.user_agreement
            }
            2 -> {
                title = "隐私政策"
                binding.ivLogo.visibility = View.GONE
                id = R.string.privacy_proxy
            }
            else -> {
                title = "关于我们"
                binding.ivLogo.visibility = View.VISIBLE
                id = R.string.about_us
            }
        }
        binding.tvTitle.text = title
        // Passing an Int makes setText treat id as a string resource id. Every branch assigns one
        // before this line.
        binding.tvText.setText(id)

    }
}
