// Stand-in for the shop server, for development and tests: the in-memory state (seeded from seed.json) and its rules.
package shopserver

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** A refusal: answered as {status, msg, data: null} with HTTP 200. */
internal class Refuse(val status: Int, msg: String) : Exception(msg)
internal fun refuse(msg: String, status: Int = 201): Nothing = throw Refuse(status, msg)

internal val FMT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
internal fun now(): String = LocalDateTime.now().format(FMT)
internal fun today() = LocalDate.now().toString()
internal fun dec(s: String) = s.toBigDecimalOrNull() ?: BigDecimal.ZERO

// Every constructor parameter has a default, so Gson uses the no-arg constructor and keys missing in seed.json keep it.
internal class User(var id: Int = 0, var mobile: String = "", var password: String = "", var username: String = "",
    var head_thumb: String = "", var invite: String = "", var parent: Int = 0, var grade: Int = 0, var is_effective: Int = 0,
    var create_time: String = "", var money: String = "0.00", var integral: String = "0", var cash_coupon: String = "0",
    var commission_money: String = "0.00", var prize_coupon: Int = 0, var count_prize: Int = 0, var prize_time: String = "") {
    /** Account types as in withdraw/accountLog: 1 points, 2 vouchers, 3 balance, 4 box coupons. */
    fun balance(type: Int) = dec(when (type) { 1 -> integral; 2 -> cash_coupon; 3 -> money; else -> "$prize_coupon" })
    fun setBalance(type: Int, v: BigDecimal) { when (type) {
        1 -> integral = v.toPlainString(); 2 -> cash_coupon = v.toPlainString()
        3 -> money = v.setScale(2).toPlainString(); else -> prize_coupon = v.toInt()
    } }
}
internal class Address(var id: Int = 0, var user: Int = 0, var contact: String = "", var telephone: String = "",
    var province_id: String = "", var city_id: String = "", var district_id: String = "", var address: String = "",
    var is_default: Int = 0, var province: String = "", var city: String = "", var district: String = "")
internal class Category(var id: String = "", var name: String = "", var image: String = "", var sons: List<Category> = listOf())
internal class Spec(var id: String = "", var name: String = "", var price: String = "0", var stock: Int = 0)
internal class Goods(var id: Int = 0, var type: Int = 1, var cat: String = "", var name: String = "", var image: String = "",
    var images: List<String> = listOf(), var market_price: String = "0", var sales: Int = 0, var status: Int = 1,
    var content: String = "", var update_time: String = "", var ship_money: String = "0", var ship_money_area: String = "",
    var nodelivery_area: String = "", var specs: List<Spec> = listOf()) {
    val price get() = specs.minOf { dec(it.price) }.toPlainString()
}
internal class Banner(var id: Int = 0, var type: Int = 0, var title: String = "", var litpic: String = "", var goods: Int = 0)
internal class Bank(var name: String = "", var code: String = "")
internal class Cart(var id: Int = 0, var user: Int = 0, var item: String = "", var num: Int = 1, var selected: Int = 1, var type: Int = 1)
internal class Line(var item: String = "", var num: Int = 1, var refund_status: Int = 0)
internal class Order(var id: Int = 0, var user: Int = 0, var type: Int = 1, var status: Int = 1, var amount: String = "0",
    var create_time: String = "", var ship_time: String = "", var express: String = "", var ship_number: String = "",
    var lines: List<Line> = listOf(), var addr: Address? = null)
internal class Log(var id: Int = 0, var user: Int = 0, var type: String = "", var change_type: Int = 1, var source_type: String = "",
    var amount: String = "", var left: String = "", var remark: String = "", var create_time: String = "")
internal class Card(var id: Int = 0, var user: Int = 0, var bank_name: String = "", var bank_number: String = "",
    var bank_mobile: String = "", var bank_truename: String = "", var id_card: String = "", var bankCode: String = "", var date: String = "")
internal class Prize(var id: Int = 0, var user: Int = 0, var goods: Int = 0, var type: Int = 1, var consumption_type: Int = 1,
    var is_settlement: Int = 1, var is_prize: Int = 0, var count_prize: Int = 0, var create_time: String = "", var update_time: String = "")
internal class Collect(var user: Int = 0, var goods: Int = 0)
internal class AfterSale(var id: Int = 0, var order: Int = 0, var item: String = "", var reason: String = "", var img: String = "", var mobile: String = "")
internal class Box(var number: Int = 0, var price: String = "1200.00", var weights: List<Int> = listOf(1), var reward: Map<String, String> = mapOf())
internal class Version(var versionCode: Int = 0, var is_force: Int = 0, var remark: String = "", var url: String = "")

internal class State(
    val users: MutableList<User> = mutableListOf(), val addresses: MutableList<Address> = mutableListOf(),
    val categories: List<Category> = listOf(), val goods: List<Goods> = listOf(), val banners: List<Banner> = listOf(),
    val banks: List<Bank> = listOf(), val carts: MutableList<Cart> = mutableListOf(), val orders: MutableList<Order> = mutableListOf(),
    val logs: MutableList<Log> = mutableListOf(), val cards: MutableList<Card> = mutableListOf(),
    val prizes: MutableList<Prize> = mutableListOf(), val collects: MutableList<Collect> = mutableListOf(),
    val afterSales: MutableList<AfterSale> = mutableListOf(), val box: Box = Box(), val version: Version = Version(),
    var xiaomi: Int = 0, var nextId: Int = 1000,
) {
    val tokens = HashMap<String, Int>()        // session token -> user id
    val pic = HashMap<String, String>()        // phone -> digits shown in its picture code
    val sms = HashMap<String, String>()        // phone -> SMS code
    val files = HashMap<String, ByteArray>()   // served path ("pic/…", "upload/…") -> bytes

    fun id() = nextId++
    fun goods(id: Int) = goods.find { it.id == id } ?: refuse("商品不存在")
    fun spec(item: String) = goods.firstNotNullOfOrNull { g -> g.specs.find { it.id == item }?.let { g to it } } ?: refuse("商品不存在")
    fun boxGoods() = banners.filter { it.type == 5 }.map { goods(it.goods) }
    fun defaultAddress(u: User) = addresses.find { it.user == u.id && it.is_default == 1 }
    fun setDefault(a: Address) = addresses.filter { it.user == a.user }.forEach { it.is_default = if (it === a) 1 else 0 }

    /** Changes one balance of [u] by [delta] (refused if it would go below zero) and writes the account log row. */
    fun change(u: User, type: Int, delta: BigDecimal, source: String, remark: String) {
        val left = u.balance(type) + delta
        if (left.signum() < 0) refuse(listOf("积分不足", "兑换券不足", "余额不足", "盲盒券不足")[type - 1])
        u.setBalance(type, left)
        logs += Log(id(), u.id, "$type", if (delta.signum() > 0) 1 else 2, source, delta.abs().let { if (type == 3) it.setScale(2) else it }.toPlainString(),
            u.balance(type).toPlainString(), remark, now())
    }

    /** Region names by code from the classpath resource /regions.json (provinces > cities > counties). */
    fun region(code: String) = regions[code] ?: refuse("地区编码无效")
    fun named(a: Address) = a.apply { province = region(province_id); city = region(city_id); district = if (district_id == "") "" else region(district_id) }

    companion object {
        val regions: Map<String, String> by lazy {
            HashMap<String, String>().also { m ->
                fun walk(a: JsonArray?) { a?.forEach { val o = it.asJsonObject; m[o["code"].asString] = o["name"].asString; walk(o["cities"]?.asJsonArray); walk(o["counties"]?.asJsonArray) } }
                walk(JsonParser.parseString(State::class.java.getResourceAsStream("/regions.json")!!.reader().readText()).asJsonArray)
            }
        }
    }
}
