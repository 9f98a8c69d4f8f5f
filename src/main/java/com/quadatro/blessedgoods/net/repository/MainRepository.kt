/*
 * Builds JSON request bodies for the shop's home, goods, cart, collection, prize and delivery
 * calls and hands each one to the Retrofit service inside executeHttp from BaseRepository. Calls
 * without parameters go straight to the service. The others first fill a JSONObject, serialize it
 * into a UTF-8 JSON RequestBody and then call the matching endpoint. The lazily resolved service
 * is the only shared state, so the methods are independent and can be called in any order. Each
 * method returns the ApiResponse that executeHttp produces, typed with that endpoint's bean.
 */
package com.quadatro.blessedgoods.net.repository

import android.text.TextUtils
import com.quadatro.blessedgoods.bean.CarGoodsListData
import com.quadatro.blessedgoods.bean.GoodsData
import com.quadatro.blessedgoods.bean.GoodsDetail
import com.quadatro.blessedgoods.bean.HomeBean
import com.quadatro.blessedgoods.bean.PrizeBean
import com.quadatro.blessedgoods.bean.PrizeLogBean
import com.quadatro.blessedgoods.bean.UserInfo
import com.quadatro.blessedgoods.net.ApiService
import com.quadatro.blessedgoods.net.RetrofitManager
import com.quadatro.blessedgoods.net.base.BaseRepository
import com.quadatro.blessedgoods.net.entity.ApiResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class MainRepository : BaseRepository() {

    /**
     * Resolved from RetrofitManager on the first request rather than when the repository is
     * created, then reused by every method.
     */
    private val mService: ApiService by lazy { RetrofitManager.service }

    suspend fun getIndex(): ApiResponse<HomeBean> = executeHttp {
        mService.getIndex()
    }

    suspend fun getMemberInfo(): ApiResponse<UserInfo> = executeHttp {
        mService.getMemberInfo()
    }

    /**
     * Always sends type, page_no and page_size. category_id is added only when it is non-null, and
     * keyword only when it is neither null nor empty, so getGoodsList(2) posts just type 2,
     * page_no 1 and page_size 15.
     */
    suspend fun getGoodsList(
        type: Int,
        categoryId: Int? = null,
        keyword: String? = null,
        pageNo: Int = 1,
        pageSize: Int = 15
    ): ApiResponse<GoodsData> {
        val json = JSONObject()
        json.put("type", type)
        json.put("page_no", pageNo)
        json.put("page_size", pageSize)
        categoryId?.let {
            json.put("category_id", it)
        }
        if (!TextUtils.isEmpty(keyword)) {
            json.put("keyword", keyword)
        }
        val body: RequestBody = json.toString()
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp {
            mService.getGoodsList(body)
        }
    }

    /**
     * Only the id field is sent, and goodsId goes into the JSON as a string.
     */
    suspend fun getGoodsDetail(goodsId: String): ApiResponse<GoodsDetail> {
        val json = JSONObject()
        json.put("id", goodsId)
        val body: RequestBody = json.toString()
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp {
            mService.getGoodsDetail(body)
        }
    }

    suspend fun setPrize(prizeType: Int): ApiResponse<PrizeBean> {
        val json = JSONObject()
        json.put("prize_type", prizeType)
        val body: RequestBody = json.toString()
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp {
            mService.setPrize(body)
        }
    }

    suspend fun getPrizeLog(pageNo: Int): ApiResponse<PrizeLogBean> {
        val json = JSONObject()
        // This endpoint takes its page number under curpage, not under page_no as the goods and
        // cart lists do.
        json.put("curpage", pageNo)
        val body: RequestBody =
            json.toString().toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp {
            mService.getPrizeLog(body)
        }
    }

    /**
     * Takes no body, unlike setPrize, which posts prize_type.
     */
    suspend fun getPrize(): ApiResponse<PrizeBean> = executeHttp {
        mService.getPrize()
    }

    suspend fun sellPrize(prizeId: String): ApiResponse<Any> {
        val json = JSONObject()
        json.put("prize_id", prizeId)
        val body: RequestBody = json.toString()
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp {
            mService.sellPrize(body)
        }
    }

    /**
     * The goods id is sent under the key item_id, alongside goods_num and type.
     */
    suspend fun addCartGoods(id: String, goods_num: Int, type: Int): ApiResponse<Any> {
        val json = JSONObject()
        json.put("item_id", id)
        json.put("goods_num", goods_num)
        json.put("type", type)
        val body: RequestBody = json.toString()
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp {
            mService.addCartGoods(body)
        }
    }

    /**
     * Shares handleCollectGoods with handleAddCollectGoods but wraps the id in a one-element
     * array, so goods_id 7 is sent as [7], while the add call sends it as a bare number.
     */
    suspend fun handleDelCollectGoods(goods_id: Int, goods_type: Int): ApiResponse<Any> {
        val goodsIdArray = JSONArray()
        goodsIdArray.put(goods_id)
        val json = JSONObject()
        json.put("goods_id", goodsIdArray)
        json.put("is_collect", 2) //1收藏  2取消收藏
        json.put("type", goods_type)
        val body: RequestBody = json.toString()
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp {
            mService.handleCollectGoods(body)
        }
    }

    suspend fun handleAddCollectGoods(goods_id: Int, goods_type: Int): ApiResponse<Any> {
        val json = JSONObject()
        json.put("goods_id", goods_id)
        json.put("is_collect", 1) //1收藏
        json.put("type", goods_type)
        val body: RequestBody = json.toString()
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp {
            mService.handleCollectGoods(body)
        }
    }

    /**
     * Defaults to a page size of 99 instead of the 15 used by getGoodsList, so the default call
     * asks for up to 99 cart entries in one page.
     */
    suspend fun getCartListList(type: Int, pageNo: Int = 1, pageSize: Int = 99): ApiResponse<CarGoodsListData> {
        val json = JSONObject()
        json.put("type", type)
        json.put("page_no", pageNo)
        json.put("page_size", pageSize)
        val body: RequestBody = json.toString()
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp {
            mService.getCartListList(body)
        }
    }

    /**
     * Parameter names differ from the JSON keys: provinceId, cityID and districtId are sent as
     * province, city and district, all as strings, while prize_id stays numeric.
     */
    suspend fun deliverGoods(
        prizeId: Int,
        consignee: String,
        provinceId: String,
        cityID: String,
        districtId: String,
        address: String,
        mobile: String
    ): ApiResponse<Any> {
        val json = JSONObject()
        json.put("prize_id", prizeId)
        json.put("consignee", consignee)
        json.put("province", provinceId)
        json.put("city", cityID)
        json.put("district", districtId)
        json.put("address", address)
        json.put("mobile", mobile)
        val body: RequestBody = json.toString()
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp {
            mService.deliverGoods(body)
        }
    }

}
