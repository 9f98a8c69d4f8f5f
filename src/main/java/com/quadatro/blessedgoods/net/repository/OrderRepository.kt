/*
 * Builds order-related requests and hands them to the shared ApiService through
 * BaseRepository.executeHttp. Most methods put their arguments into a JSONObject under snake_case
 * keys, serialize it and wrap it as a UTF-8 JSON request body. The image upload sends the file as
 * a multipart part instead. Each method is a suspend function returning the ApiResponse that
 * executeHttp produces, so callers must invoke it from a coroutine.
 */
package com.quadatro.blessedgoods.net.repository

import com.quadatro.blessedgoods.bean.CommonListBean
import com.quadatro.blessedgoods.bean.ImgUploadBean
import com.quadatro.blessedgoods.bean.OrderBean
import com.quadatro.blessedgoods.bean.TracesBean
import com.quadatro.blessedgoods.net.ApiService
import com.quadatro.blessedgoods.net.RetrofitManager
import com.quadatro.blessedgoods.net.base.BaseRepository
import com.quadatro.blessedgoods.net.entity.ApiResponse
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class OrderRepository : BaseRepository() {
    /**
     * The service is read from RetrofitManager on first use rather than at construction, and each
     * later call on this instance reuses that same reference.
     */
    private val mService: ApiService by lazy {
        RetrofitManager.service
    }

    /**
     * 订单列表
     */
    suspend fun getOrderList(type: String, categoryType: Int, pageNo: Int, pageSize: Int): ApiResponse<CommonListBean<OrderBean>> {
        //开始组装json 创建一个jsonobject对象
        val jsonObject = JSONObject()
        // Wire keys differ from the parameter names: categoryType is sent as order_type. For
        // example, type "all", categoryType 1, pageNo 2 and pageSize 10 give a body with type
        // "all", order_type 1, page_no 2 and page_size 10.
        jsonObject.put("type", type)
        jsonObject.put("order_type", categoryType)
        jsonObject.put("page_no", pageNo)
        jsonObject.put("page_size", pageSize)
        //将最外层的jsonobject转成string
        val jsonString = jsonObject.toString()
        //将json类型的string 转成requestBody
        val requestBody = jsonString.toRequestBody("application/json;charset=utf-8".toMediaType())
        // The body is fully built before executeHttp, so the lambda only performs the network
        // call.
        return executeHttp {
            mService.getOrderList(requestBody)
        }
    }

    //按商品名称查询订单列表
    suspend fun listsByGoods(type: String, categoryType: Int,goodsName: String, pageNo: Int, pageSize: Int): ApiResponse<CommonListBean<OrderBean>> {
        //开始组装json 创建一个jsonobject对象
        val jsonObject = JSONObject()
        jsonObject.put("type", type)
        jsonObject.put("order_type", categoryType)
        // goods_name is added next to the same paging fields used by the plain order list.
        jsonObject.put("goods_name", goodsName)
        jsonObject.put("page_no", pageNo)
        jsonObject.put("page_size", pageSize)
        //将最外层的jsonobject转成string
        val jsonString = jsonObject.toString()
        //将json类型的string 转成requestBody
        val requestBody = jsonString.toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp {
            mService.getOrderList(requestBody)
        }
    }

    //确认收货
    suspend fun orderConfirm(goodsId: String): ApiResponse<Any> {
        //开始组装json 创建一个jsonobject对象
        val jsonObject = JSONObject()
        // The goodsId argument is sent under the key "id".
        jsonObject.put("id", goodsId)
        //将最外层的jsonobject转成string
        val jsonString = jsonObject.toString()
        //将json类型的string 转成requestBody
        val requestBody = jsonString.toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp {
            mService.orderConfirm(requestBody)
        }
    }

    /**
     * 物流详情
     */
    suspend fun orderTrace(orderId:String): ApiResponse<TracesBean> {
        val jsonObject = JSONObject()
        // The body holds a single field, id, set to the order id.
        jsonObject.put("id", orderId)
        val jsonString = jsonObject.toString()
        val requestBody = jsonString.toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp {
            mService.orderTraces(requestBody)
        }
    }
    /**
     * 售后图片上传
     */
    suspend fun imgUpload(file: File): ApiResponse<ImgUploadBean> {
        // The media type is always image/jpeg, whatever the file's real format. OkHttp reads the
        // file's contents only when the request is written.
        val requestBody = file.asRequestBody("image/jpeg".toMediaType())
        // The form field is named imgFile, and the file's own name is used as the filename, so
        // /cache/a.jpg is sent as "a.jpg".
        val part = MultipartBody.Part.createFormData("imgFile", file.name, requestBody)
        return executeHttp {
            mService.imgUpload(part)
        }
    }

    /**
     * 申请售后
     * item_id    子订单id
     * order_id    订单id
     * img    凭证
     * mobile    联系方式
     * reason    售后原因
     */
    suspend fun afterSaleAdd(itemId: String, orderId: String, reason: String, img: String, mobile: String): ApiResponse<Any> {
        //开始组装json 创建一个jsonobject对象
        val jsonObject = JSONObject()
        // All five fields are strings taken from the arguments unchanged.
        jsonObject.put("item_id", itemId)
        jsonObject.put("order_id", orderId)
        jsonObject.put("reason", reason)
        jsonObject.put("img", img)
        jsonObject.put("mobile", mobile)
        //将最外层的jsonobject转成string
        val jsonString = jsonObject.toString()
        //将json类型的string 转成requestBody
        val requestBody = jsonString.toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp {
            mService.afterSaleAdd(requestBody)
        }
    }

}
