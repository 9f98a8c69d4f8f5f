/*
 * Wraps the account-recovery and password-change network calls for the UI. Each public method
 * launches a coroutine in viewModelScope, waits for an AgentRepository call, and stores the
 * returned ApiResponse in a private MutableLiveData. Observers read that value through a read-only
 * LiveData getter. Every stream starts with an empty ApiResponse, so observers receive a value
 * before any request finishes.
 */
package com.quadatro.blessedgoods.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quadatro.blessedgoods.bean.MsgCodeBean
import com.quadatro.blessedgoods.net.entity.ApiResponse
import com.quadatro.blessedgoods.net.repository.AgentRepository

import kotlinx.coroutines.launch

class ForgetPwdModel : ViewModel() {

    /**
     * Built on first use, so a ViewModel that never sends a request never creates a repository.
     */
    private val repository by lazy {
        AgentRepository()
    }




    //图形验证码
    private val _picCode = MutableLiveData(ApiResponse<String>())
    val picCode: LiveData<ApiResponse<String>>
        get() = _picCode

    //短信验证码
    private val _loginCode = MutableLiveData(ApiResponse<MsgCodeBean>())
    val loginCode: LiveData<ApiResponse<MsgCodeBean>>
        get() = _loginCode

    //短信验证码校验
    private val _judgeCode = MutableLiveData(ApiResponse<Unit>())
    val judgeCode: LiveData<ApiResponse<Unit>>
        get() = _judgeCode


    //修改密码
    private val _resetPwd = MutableLiveData(ApiResponse<Unit>())
    val resetPwd: LiveData<ApiResponse<Unit>>
        get() = _resetPwd

    //修改密码[登录时]
    private val _changePwd = MutableLiveData(ApiResponse<Any>())
    val changePwd: LiveData<ApiResponse<Any>>
        get() = _changePwd


    fun getPicCode(phone:String) {
        viewModelScope.launch {
            // Setting value directly is allowed here because viewModelScope runs on the main
            // dispatcher.
            _picCode.value = repository.getPicCode(phone)
        }
    }


    fun sendLoginCode(phone:String,picCode:String) {
        viewModelScope.launch {
            // Both code-sending methods pass the fixed type "retrieve" and write the same
            // _loginCode, so observers see whichever response arrives last.
            _loginCode.value = repository.sendLoginCode(phone,picCode,"retrieve")
        }
    }

    fun sendLoginCodeForgetPw(phone:String,picCode:String) {
        viewModelScope.launch {
            _loginCode.value = repository.sendLoginCodeForgetPw(phone,picCode,"retrieve")
        }
    }



    fun judgeCode(phone:String,msgCode:String) {
        viewModelScope.launch {
            _judgeCode.value = repository.judgeCode(phone,msgCode)
        }
    }


    fun resetPwd(mobile:String,code:String,pwd: String) {
        viewModelScope.launch {
            _resetPwd.value = repository.resetpwd(mobile,code,pwd)
        }
    }



    fun changePassWord(oldPw:String,newPw: String,newAgainPw:String) {
        viewModelScope.launch {
            // All three entries go to the repository unchanged; the two new passwords are not
            // compared here.
            _changePwd.value = repository.changePassWord(oldPw,newPw, newAgainPw)
        }
    }

}
