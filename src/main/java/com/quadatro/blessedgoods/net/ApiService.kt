/*
 * Declares the HTTP API as a Retrofit interface, and RetrofitManager.service provides its
 * implementation. Every endpoint is a suspend POST whose relative path is resolved against the
 * base URL. Most methods take a caller-built RequestBody and return the ApiResponse envelope
 * around a typed payload. A few send no body, two upload files as multipart parts, and getPicCode
 * alone returns its bean without the ApiResponse wrapper.
 */
package com.quadatro.blessedgoods.net

import com.quadatro.blessedgoods.bean.AddressDetailBean
import com.quadatro.blessedgoods.bean.AddressListBean
import com.quadatro.blessedgoods.bean.BankBean
import com.quadatro.blessedgoods.bean.BankCardBean
import com.quadatro.blessedgoods.bean.BannerData
import com.quadatro.blessedgoods.bean.CarGoodsListData
import com.quadatro.blessedgoods.bean.CateTitleListData
import com.quadatro.blessedgoods.bean.CollectListData
import com.quadatro.blessedgoods.bean.CommonListBean
import com.quadatro.blessedgoods.bean.ConfirmPageData
import com.quadatro.blessedgoods.bean.FriendData
import com.quadatro.blessedgoods.bean.GoodsData
import com.quadatro.blessedgoods.bean.GoodsDetail
import com.quadatro.blessedgoods.bean.HomeBean
import com.quadatro.blessedgoods.bean.ImgUploadBean
import com.quadatro.blessedgoods.bean.InComeListData
import com.quadatro.blessedgoods.bean.LoginBean
import com.quadatro.blessedgoods.bean.LogoUploadBean
import com.quadatro.blessedgoods.bean.MsgCodeBean
import com.quadatro.blessedgoods.bean.OrderBean
import com.quadatro.blessedgoods.bean.PicCodeBean
import com.quadatro.blessedgoods.bean.PrizeBean
import com.quadatro.blessedgoods.bean.PrizeLogBean
import com.quadatro.blessedgoods.bean.TracesBean
import com.quadatro.blessedgoods.bean.UserInfo
import com.quadatro.blessedgoods.bean.VersionBean
import com.quadatro.blessedgoods.bean.XiaomiBean
import com.quadatro.blessedgoods.net.entity.ApiResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Because every method suspends, calls must come from a coroutine; for body return types Retrofit
 * throws HttpException on a non-2xx status instead of returning an ApiResponse.
 */
interface ApiService {

    companion object {
        /**
         * A JSON content type with UTF-8 charset, available for building the RequestBody arguments
         * that the endpoints below accept as raw bodies.
         */
        const val MEDIA_TXT = "application/json;charset=utf-8"
        /**
         * Default root for every relative path below; it ends with a slash, which Retrofit
         * requires of a base URL so that paths are appended after it.
         */
        const val BASE_URL = "https://api.shop.example/vip.php/"
    }

    /**
     * Endpoints without parameters, like this one, send a POST with an empty body.
     */
    @POST("member_address/lists")
    suspend fun getAddressList(): ApiResponse<List<AddressListBean>>

    /**
     * ApiResponse<Any> leaves the payload untyped, so callers get no typed data and can rely only
     * on the envelope fields.
     */
    @POST("member_address/add")
    suspend fun addAddress(@Body body: RequestBody): ApiResponse<Any>

    @POST("member_address/del")
    suspend fun deleteAddress(@Body body: RequestBody): ApiResponse<Any>

    @POST("member_address/getDefault")
    suspend fun getDefaultAddress(): ApiResponse<AddressListBean>

    @POST("member_address/setDefault")
    suspend fun setDefaultAddress(@Body body: RequestBody): ApiResponse<Any>

    @POST("member_address/detail")
    suspend fun getAddressDetail(@Body body: RequestBody): ApiResponse<AddressDetailBean>

    @POST("member_address/update")
    suspend fun updateAddress(@Body body: RequestBody): ApiResponse<Any>

    /**
     * The body is passed through unchanged; Retrofit does not inspect or validate its fields, so
     * the keys the server receives depend entirely on whoever builds it.
     */
    @POST("cart/lists")
    suspend fun getCartListList(@Body body: RequestBody): ApiResponse<CarGoodsListData>

    @POST("cart/selected")
    suspend fun selectedCartGoods(@Body body: RequestBody): ApiResponse<Any>

    @POST("cart/change")
    suspend fun changeCartGoodsNum(@Body body: RequestBody): ApiResponse<Any>

    @POST("cart/add")
    suspend fun addCartGoods(@Body body: RequestBody): ApiResponse<Any>

    @POST("cart/del")
    suspend fun deleteCartListData(@Body body: RequestBody): ApiResponse<Any>


    /*
     * @function 确认订单页面
     */
    @POST("order/buy")
    suspend fun getConfirmDetail(@Body body: RequestBody): ApiResponse<ConfirmPageData>

    @POST("order/add")
    suspend fun orderCartListData(@Body body: RequestBody): ApiResponse<Any>

    @POST("order/confirm")
    suspend fun orderConfirm(@Body body: RequestBody): ApiResponse<Any>
    
    /**
     * Paged lists arrive wrapped in CommonListBean; listsByGoods below shares the same response
     * type.
     */
    @POST("order/lists")
    suspend fun getOrderList(@Body body: RequestBody): ApiResponse<CommonListBean<OrderBean>>

    @POST("order/listsByGoods")
    suspend fun listsByGoods(@Body body: RequestBody): ApiResponse<CommonListBean<OrderBean>>

    @POST("order/orderTraces")
    suspend fun orderTraces(@Body body: RequestBody): ApiResponse<TracesBean>

    /**
     * ApiResponse<Unit> means the payload is not read; success or failure must come from the
     * envelope itself.
     */
    @POST("agent/judgeCode")
    suspend fun judgeCode(@Body body: RequestBody): ApiResponse<Unit>

    @POST("agent/resetpwd")
    suspend fun resetpwd(@Body body: RequestBody): ApiResponse<Unit>


    @POST("card/lists")
    suspend fun getCardLists(): ApiResponse<List<BankCardBean>>

    /**
     * Mapped to card/getCardCode although the method is named getBankList; it yields BankBean
     * entries, unlike getCardLists, which returns BankCardBean items.
     */
    @POST("card/getCardCode")
    suspend fun getBankList(): ApiResponse<List<BankBean>>

    @POST("card/del")
    suspend fun delBankInfo(@Body body: RequestBody): ApiResponse<Any>

    @POST("card/add")
    suspend fun addBankInfo(@Body body: RequestBody): ApiResponse<Any>

    @POST("card/update")
    suspend fun updateBankInfo(@Body body: RequestBody): ApiResponse<Any>

    @POST("card/sendCardMsgCode")
    suspend fun sendCardMsgCode(@Body body: RequestBody): ApiResponse<Any>

    /*
     * @function 公用接口
     */
    @POST("Banner/getBannerList")
    suspend fun getBannerData(@Body body: RequestBody): ApiResponse<BannerData>

    @POST("goods/getGoodsList")
    suspend fun getGoodsList(@Body body: RequestBody): ApiResponse<GoodsData>

    @POST("goods/getGoodsDetail")
    suspend fun getGoodsDetail(@Body body: RequestBody): ApiResponse<GoodsDetail>

    @POST("collect/getCollectGoods")
    suspend fun getCollectGoods(): ApiResponse<CollectListData>

    @POST("collect/handleCollectGoods")
    suspend fun handleCollectGoods(@Body body: RequestBody): ApiResponse<Any>

    @POST("goods_category/lists")
    suspend fun getCateTitleList(): ApiResponse<List<CateTitleListData>>


    /*
     * @function 用户模块
     */
    @POST("member/logoUpload")
    suspend fun changeUserHeader(@Body body: RequestBody): ApiResponse<Any>

    @POST("member/updateMember")
    suspend fun changeUserName(@Body body: RequestBody): ApiResponse<Any>

    @Multipart
    @POST("member/logoUpload")
    suspend fun imgUploadLogo(@Part file: MultipartBody.Part): ApiResponse<LogoUploadBean>

    @POST("member/logpass")
    suspend fun changePassWord(@Body body: RequestBody): ApiResponse<Any>

    @POST("withdraw/apply")
    suspend fun applyMoney(@Body body: RequestBody): ApiResponse<Any>

    @POST("withdraw/accountLog")
    suspend fun getAccountLog(@Body body: RequestBody): ApiResponse<InComeListData>

    @POST("after_sale/add")
    suspend fun afterSaleAdd(@Body body: RequestBody): ApiResponse<Any>

    /**
     * Same multipart pattern as imgUploadLogo: the MultipartBody.Part carries its own form-data
     * name and file content, built by the caller.
     */
    @Multipart
    @POST("after_sale/imgUpload")
    suspend fun imgUpload(@Part file: MultipartBody.Part): ApiResponse<ImgUploadBean>

    /*
     * 首页
     */
    @POST("index/getIndex")
    suspend fun getIndex(): ApiResponse<HomeBean>


    /*
     * 抽奖
     */
    @POST("index/getPrize")
    suspend fun getPrize(): ApiResponse<PrizeBean>

    /**
     * setPrize returns the same PrizeBean type as getPrize.
     */
    @POST("index/setPrize")
    suspend fun setPrize(@Body body: RequestBody): ApiResponse<PrizeBean>

    @POST("index/getprizerecord")
    suspend fun getPrizeLog(@Body body: RequestBody): ApiResponse<PrizeLogBean>

    /*
     * 代理
     */
    @POST("agent/getPicCode")
    suspend fun getPicCode(@Header("token") phone: String): PicCodeBean

    /**
     * Same path as sendLoginCode below, but the value passed as phone is sent as the token header;
     * getPicCode above sends its argument the same way and, unlike every other method, returns
     * PicCodeBean without the ApiResponse envelope.
     */
    @POST("agent/sendLoginCode")
    suspend fun sendLoginCodeWithToken(
        @Header("token") phone: String,
        @Body body: RequestBody
    ): ApiResponse<MsgCodeBean>

    @POST("agent/sendLoginCode")
    suspend fun sendLoginCode(@Body body: RequestBody): ApiResponse<MsgCodeBean>

    @POST("agent/loginin")
    suspend fun login(@Body body: RequestBody): ApiResponse<LoginBean>

    @POST("agent/getCard")
    suspend fun getCardInfo(@Body body: RequestBody): ApiResponse<Any>

    @POST("agent/getCountMember")
    suspend fun getCountMember(@Body body: RequestBody): ApiResponse<FriendData>

    @POST("agent/getMemberInfo")
    suspend fun getMemberInfo(): ApiResponse<UserInfo>

    @POST("new_sea/xiaomi")
    suspend fun checkXiaomi():ApiResponse<XiaomiBean>

    @POST("new_sea/banben")
    suspend fun checkVersion(@Body body: RequestBody):ApiResponse<VersionBean>

    @POST("index/delivergoods")
    suspend fun deliverGoods(@Body body: RequestBody):ApiResponse<Any>

    @POST("index/sellPrize")
    suspend fun sellPrize(@Body body: RequestBody):ApiResponse<Any>
}
