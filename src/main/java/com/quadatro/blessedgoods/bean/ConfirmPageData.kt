package com.quadatro.blessedgoods.bean

/**
 * 提交订单数据Bean
 */

data class ConfirmPageData(
//    下单类型
    val order_type: String,
//    商品列表
    val goods_lists: List<OrderConfirmGoodsData>,
//    总共买多少件
    val total_num: String,
//    商品总金额
    val total_goods_price: String,
//    订单总金额
    val total_amount: String,
//    订单应付金额
    val order_amount: String,
//    地址
    val address: AddressListBean?,
//    运费
    val shipping_price: Int,
//    订单备注
    val remark: String,
//    支付名称
    val pay_way: String,
//    余额
    val money: String,
//    积分
    val integral: String,
//    代金券
    val cash_coupon: String,
//    购物车记录ids
    val cart_id: List<Int>,
//    是否可以生成订单
    val can_create: Int
)
