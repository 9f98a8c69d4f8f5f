/*
 * Sends the cart and checkout requests: each suspend method packs its arguments into a JSONObject,
 * turns it into a UTF-8 JSON request body, and returns whatever executeHttp gives back for a
 * lambda that calls the matching ApiService endpoint. getDefaultAddress is the only method that
 * sends no body. All methods share one lazily created service and keep no other state, so they can
 * be called in any order. getConfirmDetail and orderCartGoods build the same payload, except that
 * getConfirmDetail drops cart_id when is_cart is 2.
 */
package com.quadatro.blessedgoods.net.repository

import com.quadatro.blessedgoods.bean.AddressListBean
import com.quadatro.blessedgoods.bean.CarGoodsListData
import com.quadatro.blessedgoods.bean.ConfirmPageData
import com.quadatro.blessedgoods.bean.GoodsData
import com.quadatro.blessedgoods.bean.OrderCartGoods
import com.quadatro.blessedgoods.net.ApiService
import com.quadatro.blessedgoods.net.RetrofitManager
import com.quadatro.blessedgoods.net.base.BaseRepository
import com.quadatro.blessedgoods.net.entity.ApiResponse

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

class ShopCartPageRepository : BaseRepository() {
    /**
     * RetrofitManager.service is read on the first call only, and that instance is then reused by
     * every request from this repository.
     */
    private val mService: ApiService by lazy { RetrofitManager.service }

    suspend fun getDefaultAddress(): ApiResponse<AddressListBean> = executeHttp { mService.getDefaultAddress() }

    /**
     * The body holds only the type field, so type 1 is sent as {"type":1}.
     */
    suspend fun getGoodsList(type:Int): ApiResponse<GoodsData> {
        val data = JSONObject()
        data.put("type", type)
        val requestBody: RequestBody = data.toString()
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp {
            mService.getGoodsList(requestBody)
        }
    }

    /**
     * The paging defaults ask for the first page of 15 rows, so getCartListList(0) sends type 0,
     * page_no 1 and page_size 15.
     */
    suspend fun getCartListList(type:Int,pageNo: Int =  1, pageSize: Int = 15): ApiResponse<CarGoodsListData> {
        val data = JSONObject()
        data.put("type", type)
        data.put("page_no", pageNo)
        data.put("page_size", pageSize)
        val requestBody: RequestBody = data.toString()
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp {
            mService.getCartListList(requestBody)
        }
    }

    /**
     * One selected value is applied to every id in the list at once. The ids keep their list order
     * in the cart_id array, and an empty list sends an empty array.
     */
    suspend fun selectedCartGoods(ids: List<Int?>,select:Int): ApiResponse<Any> {
        val selectCartArray = JSONArray()
        ids.forEach{
            selectCartArray.put(it)
        }

        val data = JSONObject()
        data.put("cart_id", selectCartArray)
        data.put("selected", select)
        val requestBody: RequestBody = data.toString()
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp {
            mService.selectedCartGoods(requestBody)
        }
    }


    /**
     * goods_num is sent exactly as given, with no range check in this method.
     */
    suspend fun changeCartGoodsNum(id:Int,goods_num:Int): ApiResponse<Any> {
        val data = JSONObject()
        data.put("cart_id", id)
        data.put("goods_num", goods_num)
        val requestBody: RequestBody = data.toString()
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp {
            mService.changeCartGoodsNum(requestBody)
        }
    }

    /**
     * Removes one cart row. Here cart_id is a single number, not the array that selectedCartGoods
     * sends.
     */
    suspend fun deleteCartGoods(id:Int): ApiResponse<Any> {
        val data = JSONObject()
        data.put("cart_id", id)
        val requestBody: RequestBody = data.toString()
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp {
            mService.deleteCartListData(requestBody)
        }
    }

    suspend fun getConfirmDetail(cartType:Int,goods: List<OrderCartGoods>,
                                 cart_id: List<Int>, is_cart:Int,addressId:String): ApiResponse<ConfirmPageData> {
        val goodsArray = JSONArray()
        goods.forEach {
            // putOpt skips a key whose value is null, so an item with a null item_id or num is
            // sent without that key.
            goodsArray.put(JSONObject().putOpt("item_id",it.item_id).putOpt("num",it.num))
        }
        val cartIdArray = JSONArray()
        cart_id.forEach {
            cartIdArray.put(it)
        }
        val cartData = JSONObject()
        cartData.put("cartType", cartType)
        cartData.put("goods",goodsArray)
        cartData.put("cart_id", cartIdArray)
        cartData.put("is_cart", is_cart)
        cartData.put("address_id", addressId)
        var data = cartData
        // When is_cart is 2, a separate body without cart_id is sent, so any cart ids passed in
        // are ignored. The goods array is shared with the discarded cartData.
        if(is_cart ==2){
            val buyNowData = JSONObject()
            buyNowData.put("cartType", cartType)
            buyNowData.put("goods",goodsArray)
            buyNowData.put("is_cart", is_cart)
            buyNowData.put("address_id", addressId)
            data =buyNowData
        }
        // The body is serialized only after the choice between the cart form and the buy-now form
        // has been made.
        val requestBody: RequestBody = data.toString()
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp {
            mService.getConfirmDetail(requestBody)
        }
    }

    /**
     * Builds the same fields as the cart form in getConfirmDetail, but cart_id is always included
     * whatever is_cart holds.
     */
    suspend fun orderCartGoods(cartType:Int,goods: List<OrderCartGoods>,
                             cart_id: List<Int>, is_cart:Int,addressId:String): ApiResponse<Any> {

        val goodsArray = JSONArray()
        goods.forEach {
            // As in getConfirmDetail, null item_id or num values are left out of the item object.
            goodsArray.put(JSONObject().putOpt("item_id",it.item_id).putOpt("num",it.num))
        }
        val cartIdArray = JSONArray()
        cart_id.forEach {
            cartIdArray.put(it)
        }
        val data = JSONObject()
        data.put("cartType", cartType)
        data.put("goods",goodsArray)
        data.put("cart_id", cartIdArray)
        data.put("is_cart", is_cart)
        data.put("address_id", addressId)
        val requestBody: RequestBody = data.toString()
            .toRequestBody("application/json;charset=utf-8".toMediaType())
        return executeHttp {
            mService.orderCartListData(requestBody)
        }
    }
}
