/*
 * Wraps the wallet endpoints for bank cards, banks and withdrawals. Most methods put their
 * arguments into a JSON object and send it as a UTF-8 JSON request body, then hand the service
 * call to executeHttp from BaseRepository and return its ApiResponse unchanged. Adding and
 * updating a card share one key mapping, bankInfoJson, so both send the same field names.
 * getPicCode alone skips executeHttp: it runs the call on the IO dispatcher inside runCatching,
 * rebuilds an ApiResponse from the reply, and turns a thrown error into ApiErrorResponse. The only
 * shared state is the lazily created service.
 */
package com.quadatro.blessedgoods.net.repository

import com.quadatro.blessedgoods.bean.BankBean
import com.quadatro.blessedgoods.bean.BankCardBean
import com.quadatro.blessedgoods.net.RetrofitManager
import com.quadatro.blessedgoods.net.base.BaseRepository
import com.quadatro.blessedgoods.net.entity.ApiErrorResponse
import com.quadatro.blessedgoods.net.entity.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * @description: 钱包数据仓库类
 */
class WalletRepository  : BaseRepository(){

    /**
     * Read from RetrofitManager on first use, then reused by every method of this instance.
     */
    private val mService by lazy { RetrofitManager.service }

    /**
     * 获取用户银行卡列表接口
     */
    suspend fun getCardList() : ApiResponse<List<BankCardBean>> {
        return executeHttp {
            mService.getCardLists()
        }
    }

    /**
     * 获取银行列表接口
     */
    suspend fun getBankList() : ApiResponse<List<BankBean>> {
        return executeHttp {
            mService.getBankList()
        }
    }

    /**
     * 获取银行卡详情接口
     */
    suspend fun getCardInfo(id : String): ApiResponse<Any> {
        // The id is sent as a string under "id"; delBankInfo sends the same one-key body.
        val json = JSONObject()
        json.put("id", id)
        val requestBody = json.toString()
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp {
            mService.getCardInfo(requestBody)
        }
    }

    /**
     * 发送银行卡短信验证码接口
     */
    suspend fun sendCardMsgCode(phone : String, picCode: String): ApiResponse<Any> {
        // The picCode argument goes under the key "code", next to the phone under "mobile".
        val json = JSONObject()
        json.put("mobile", phone)
        json.put("code", picCode)
        val requestBody = json.toString()
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp {
            mService.sendCardMsgCode(requestBody)
        }
    }

    /**
     * 获取图形验证码
     * @param phone 手机号
     * @return ApiResponse
     */
    suspend fun getPicCode (phone : String) : ApiResponse<String> {
        // runCatching catches any Throwable from the call, so a network or parsing failure becomes
        // a failed Result instead of propagating to the caller.
        val result = kotlin.runCatching {
            withContext(Dispatchers.IO) {
                mService.getPicCode(phone)
            }
        }
        return if (result.isSuccess) {
            val picCodeBean = result.getOrThrow()
            // Only status, msg and code are copied from the reply; code goes into data and error
            // stays null.
            handleHttpOk(ApiResponse(
                picCodeBean.status,
                picCodeBean.msg,
                null,
                picCodeBean.code
            ))
        } else {
            // A failed Result always holds the throwable, so the actual error is what gets wrapped
            // here.
            ApiErrorResponse(
                result.exceptionOrNull() ?: Exception()
            )
        }
    }

    /**
     * 添加银行卡信息接口
     */
    suspend fun addBankInfo (
        userName : String, bankType : String,  bankCode : String,
        cardNumber : String, idCardNum : String, phone : String, phoneCode : String
    ) : ApiResponse<Any> {
        val requestBody = bankInfoJson(userName, bankType, bankCode, cardNumber, idCardNum, phone, phoneCode).toString()
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp {
            mService.addBankInfo(requestBody)
        }
    }

    /**
     * Maps the form fields onto the server's key names. For example, bankType goes under
     * "bank_name", while bankCode keeps its own name "bankCode", and phoneCode is sent as "code".
     */
    private fun bankInfoJson (
        userName : String, bankType : String,  bankCode : String,
        cardNumber : String, idCardNum : String, phone : String, phoneCode : String
    ) : JSONObject {
        val json = JSONObject()
        json.put("bank_truename", userName)
        json.put("bank_name", bankType)
        json.put("bank_number", cardNumber)
        json.put("id_card", idCardNum)
        json.put("bank_mobile", phone)
        json.put("bankCode", bankCode)
        json.put("code", phoneCode)
        return json
    }

    /**
     * 修改银行卡信息接口: the form's fields under the keys that addBankInfo sends, plus the card's id
     */
    suspend fun updateBankInfo (
        id : String, userName : String, bankType : String,  bankCode : String,
        cardNumber : String, idCardNum : String, phone : String, phoneCode : String
    ) : ApiResponse<Any> {
        val json = bankInfoJson(userName, bankType, bankCode, cardNumber, idCardNum, phone, phoneCode)
        // Added after the shared fields, so an update carries eight keys against the seven that
        // addBankInfo sends.
        json.put("id", id)
        val requestBody = json.toString()
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp {
            mService.updateBankInfo(requestBody)
        }
    }

    /**
     * 删除银行卡接口
     */
    suspend fun delBankInfo(id: String) : ApiResponse<Any> {
        val json = JSONObject()
        json.put("id", id)
        val requestBody = json.toString()
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp {
            mService.delBankInfo(requestBody)
        }
    }

    /**
     * 申请提现接口
     */
    suspend fun applyMoney(money : String, selectBankCardId : String) : ApiResponse<Any> {
        val json = JSONObject()
        json.put("money", money)
        // with_type is always the integer 1, not a string. money and card_id pass through as
        // given, with no numeric check here.
        json.put("with_type", 1)
        json.put("card_id", selectBankCardId)
        val requestBody = json.toString()
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp {
            mService.applyMoney(requestBody)
        }
    }
}
