// Stand-in for the shop server, for development and tests: HTTP on 127.0.0.1, POST /vip.php/<path>, replies {status, msg, data}.
package shopserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.time.LocalDateTime
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlin.random.Random

/**
 * `val s = ShopServer().start()`, point the app at [baseUrl], `s.reset()` between tests, `s.stop()` at the end.
 * Files are served by GET from the same base: img/… (placeholders), pic/… (picture codes), upload/… (uploads),
 * download/… (the update package that new_sea/banben names).
 */
class ShopServer {
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val lock = Any()
    private var st = load()
    private var rnd = Random(7)
    private lateinit var http: HttpServer
    private lateinit var pool: ExecutorService

    /** "http://127.0.0.1:<port>/vip.php/", known after [start]. */
    lateinit var baseUrl: String
        private set
    /** The seeded login (users[0] of seed.json). */
    val mobile: String = st.users[0].mobile
    val password: String = st.users[0].password
    /** new_sea/banben answers this versionCode (seed: 14, the app's own, so no update is offered). */
    var versionCode: Int
        get() = synchronized(lock) { st.version.versionCode }
        set(v) = synchronized(lock) { st.version.versionCode = v }
    /** new_sea/banben answers is_force = this (seed: 0; 1 = the update is forced). */
    var versionForce: Int
        get() = synchronized(lock) { st.version.is_force }
        set(v) = synchronized(lock) { st.version.is_force = v }
    /** new_sea/xiaomi answers is_force = this (1 = store-review mode). */
    var xiaomi: Int
        get() = synchronized(lock) { st.xiaomi }
        set(v) = synchronized(lock) { st.xiaomi = v }

    fun start(): ShopServer {
        pool = Executors.newCachedThreadPool { Thread(it, "shopserver").apply { isDaemon = true } }
        http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/vip.php/") { handle(it) }
        http.executor = pool
        http.start()
        baseUrl = "http://127.0.0.1:${http.address.port}/vip.php/"
        return this
    }
    fun stop() { http.stop(0); pool.shutdown() }
    /** Back to the seeded state: drops logins, codes, uploads and every change (also resets [versionCode], [versionForce] and [xiaomi]). */
    fun reset() = synchronized(lock) { st = load(); rnd = Random(7) }
    /** The last SMS code sent to [mobile] (also printed on System.out), or null. */
    fun smsCode(mobile: String) = synchronized(lock) { st.sms[mobile] }
    /** The digits of the last picture code issued for [mobile], or null. */
    fun picCode(mobile: String) = synchronized(lock) { st.pic[mobile] }

    private fun load(): State = ShopServer::class.java.getResourceAsStream("/seed.json")!!.reader().use { gson.fromJson(it, State::class.java) }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/vip.php/")
        try {
            if (ex.requestMethod == "GET") {
                val bytes = synchronized(lock) { st.files[path] } ?: ShopServer::class.java.getResourceAsStream("/$path")?.readBytes()
                return if (bytes == null) send(ex, 404, "text/plain", "not found".toByteArray())
                else send(ex, 200, if (bytes[1] == 'P'.code.toByte()) "image/png" else "image/jpeg", bytes)
            }
            val route = routes[path] ?: return send(ex, 404, "text/plain", "no such path".toByteArray())
            val req = Req(ex)
            val reply = synchronized(lock) {
                try {
                    val data = route(req)
                    if (path == "agent/getPicCode") data else m("status" to 200, "msg" to "ok", "data" to data)
                } catch (r: Refuse) {
                    if (path == "agent/getPicCode") m("status" to r.status, "msg" to r.message, "code" to "")
                    else m("status" to r.status, "msg" to r.message, "data" to null)
                }
            }
            send(ex, 200, "application/json;charset=utf-8", gson.toJson(reply).toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
            send(ex, 200, "application/json;charset=utf-8", gson.toJson(m("status" to 500, "msg" to "$e", "data" to null)).toByteArray())
        }
    }

    private fun send(ex: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** One request: its JSON body (empty object if none), the `token` header values and the logged-in user. */
    private inner class Req(ex: HttpExchange) {
        val raw = ex.requestBody.readBytes()
        val ctype: String = ex.requestHeaders.getFirst("Content-Type").orEmpty()
        val multipart = ctype.startsWith("multipart/")
        // getPicCode / sendLoginCode put the phone first; the session token (if any) follows as a second value.
        val tokens = ex.requestHeaders["token"].orEmpty().flatMap { it.split(',') }.map { it.trim() }
        val json: JsonObject = if (raw.isEmpty() || multipart) JsonObject() else JsonParser.parseString(String(raw, Charsets.UTF_8)).asJsonObject
        fun s(k: String): String = json[k]?.takeIf { it.isJsonPrimitive }?.asString ?: ""
        fun i(k: String) = s(k).toIntOrNull() ?: 0
        fun ints(k: String): List<Int> = json[k]?.let { if (it.isJsonArray) it.asJsonArray.map { e -> e.asInt } else listOf(it.asInt) }.orEmpty()
        fun need(vararg keys: String, msg: String) = keys.forEach { if (s(it).trim().isEmpty()) refuse(msg) }
        val userOrNull get() = tokens.firstNotNullOfOrNull { st.tokens[it] }?.let { id -> st.users.find { it.id == id } }
        val u: User get() = userOrNull ?: refuse("登录已失效，请重新登录")
        val token get() = tokens.lastOrNull { it in st.tokens }.orEmpty()
        /** The bytes of the one part "imgFile" of a multipart body. */
        fun part(): ByteArray {
            val text = String(raw, Charsets.ISO_8859_1)
            val at = text.indexOf("name=\"imgFile\"").takeIf { multipart && it >= 0 } ?: refuse("请选择图片")
            val start = text.indexOf("\r\n\r\n", at) + 4
            return raw.copyOfRange(start, text.indexOf("\r\n--" + ctype.substringAfter("boundary=").trim('"'), start))
        }
        fun myAddress(id: String) = st.addresses.find { "${it.id}" == id && it.user == u.id } ?: refuse("地址不存在")
        fun myCart(id: Int) = st.carts.find { it.id == id && it.user == u.id } ?: refuse("购物车记录不存在")
        fun myOrder(id: String) = st.orders.find { "${it.id}" == id && it.user == u.id } ?: refuse("订单不存在")
        fun myCard(id: String) = st.cards.find { "${it.id}" == id && it.user == u.id } ?: refuse("银行卡不存在")
        fun myPendingPrize(id: String) = st.prizes.find { "${it.id}" == id && it.user == u.id && it.is_settlement == 1 } ?: refuse("奖品不存在或已处理")
        fun fillAddress(a: Address) = st.named(a.apply {
            need("contact", "telephone", "city_id", "address", msg = "请填写完整的收货信息")
            contact = s("contact"); telephone = s("telephone"); province_id = s("province_id"); city_id = s("city_id")
            district_id = s("district_id"); address = s("address")
        })
        fun checkSms(mobile: String) { if (s("code") == "" || st.sms[mobile] != s("code")) refuse("短信验证码错误") }
        /** card/add and card/update: the form's fields, checked with the SMS code sent to bank_mobile, onto [c]. */
        fun fillCard(c: Card) = c.apply {
            need("bank_truename", "bank_name", "bank_number", "id_card", "bank_mobile", "bankCode", msg = "请填写完整的银行卡信息")
            checkSms(s("bank_mobile"))
            st.sms.remove(s("bank_mobile"))
            bank_name = s("bank_name"); bank_number = s("bank_number"); bank_mobile = s("bank_mobile")
            bank_truename = s("bank_truename"); id_card = s("id_card"); bankCode = s("bankCode")
        }
        /** Checks the picture code for "mobile", then issues an SMS code for it (printed, and kept for tests). */
        fun sendSms(registered: Boolean): Any {
            val mobile = s("mobile").ifEmpty { refuse("请输入手机号") }
            if (!st.pic[mobile].equals(s("code"), true)) refuse("图形验证码错误")
            if (registered && st.users.none { it.mobile == mobile }) refuse("该手机号未注册")
            st.pic.remove(mobile)
            st.sms[mobile] = (1..6).map { rnd.nextInt(10) }.joinToString("")
            println("[shopserver] SMS code for $mobile: ${st.sms[mobile]}")
            return m("status" to 200, "msg" to "发送成功", "code" to "")
        }
    }

    private fun m(vararg p: Pair<String, Any?>) = linkedMapOf(*p)
    private fun url(p: String) = if (p == "" || p.startsWith("http")) p else baseUrl + p
    private fun html(h: String) = h.replace("src=\"img/", "src=\"${baseUrl}img/")
    private fun <T> slice(all: List<T>, no: Int, size: Int) = all.drop((maxOf(no, 1) - 1) * size).take(size)
    private fun more(all: List<*>, no: Int, size: Int) = if (maxOf(no, 1) * size < all.size) 1 else 0
    private fun times(price: String, n: Int): BigDecimal = dec(price) * n.toBigDecimal()
    private fun drawsToday(u: User) = st.prizes.count { it.user == u.id && it.create_time.startsWith(today()) }

    // ---- beans, with exactly the JSON types the app's bean classes declare ----
    private fun address(a: Address) = m("id" to "${a.id}", "contact" to a.contact, "telephone" to a.telephone,
        "province_id" to a.province_id, "city_id" to a.city_id, "district_id" to a.district_id, "address" to a.address,
        "is_default" to a.is_default, "province" to a.province, "city" to a.city, "district" to a.district)
    private fun goodsBean(g: Goods) = m("id" to g.id, "type" to g.type, "name" to g.name, "image" to url(g.image), "price" to g.price,
        "market_price" to g.market_price, "sales_sum" to g.sales, "sort" to g.id)
    private fun specBean(g: Goods, s: Spec) = m("id" to s.id, "goods_id" to g.id, "name" to "规格", "spec_value" to null, "value" to s.name,
        "image" to url(g.image), "spec_value_ids" to s.id, "spec_value_str" to s.name, "market_price" to g.market_price,
        "price" to s.price, "stock" to s.stock, "uri" to url(g.image))
    private fun cartRow(c: Cart) = st.spec(c.item).let { (g, s) ->
        m("type" to c.type, "goods_id" to g.id, "name" to g.name, "g_status" to g.status, "g_del" to 0, "spec_value_str" to s.name,
            "price" to s.price, "goods_num" to c.num, "selected" to c.selected, "cart_id" to c.id, "item_id" to s.id,
            "img" to url(g.image), "stock" to s.stock, "sub_price" to times(s.price, c.num).toPlainString())
    }
    private fun orderBean(o: Order) = m("create_time" to o.create_time, "order_sn" to o.create_time.filter(Char::isDigit) + o.id,
        "id" to o.id, "pay_status" to 1, "order_goods" to o.lines.mapIndexed { i, l -> st.spec(l.item).let { (g, s) ->
            m("is_seckill" to 0, "discount_price" to s.price, "is_comment" to 0, "create_time" to o.create_time,
                "total_price" to times(s.price, l.num).toPlainString(), "integral_price" to if (o.type == 1) s.price else "0",
                "goods_name" to g.name, "is_member" to 0, "member_price" to s.price, "original_price" to g.market_price,
                "spec_value" to s.name, "goods_id" to g.id, "image" to url(g.image), "member_discount" to "0", "g_status" to g.status,
                "refund_status" to l.refund_status, "spec_value_ids" to s.id, "id" to o.id * 100 + i, "item_id" to s.id,
                "goods_num" to l.num, "total_pay_price" to times(s.price, l.num).toPlainString(), "goods_price" to s.price,
                "update_time" to o.create_time, "order_id" to o.id, "goods_info" to "${g.name} ${s.name}")
        } }, "shipping_status" to if (o.status >= 2) 1 else 0, "order_amount" to o.amount, "order_type" to o.type, "order_status" to o.status)
    private fun prizeBean(p: Prize) = m("consumption_type" to p.consumption_type, "create_time" to p.create_time, "goods_id" to "${p.goods}",
        "id" to p.id, "is_prize" to p.is_prize, "is_settlement" to p.is_settlement, "type" to p.type, "update_time" to p.update_time,
        "user_id" to "${p.user}", "count_prize" to p.count_prize, "goods_image" to url(st.goods(p.goods).image))
    private fun cardBean(c: Card) = m("id" to "${c.id}", "bank_name" to c.bank_name, "bank_number" to c.bank_number,
        "bank_mobile" to c.bank_mobile, "bank_truename" to c.bank_truename, "bank_address" to "", "user_id" to "${c.user}",
        "bankCode" to c.bankCode, "date" to c.date)
    private fun category(c: Category, pid: String, level: String) =
        m("id" to c.id, "name" to c.name, "pid" to pid, "image" to url(c.image), "level" to level, "isSelect" to false)

    /** order/buy and order/add: the lines of goods[] (item_id, num), the address and the shipping rules. */
    private inner class Quote(r: Req) {
        val type = r.i("cartType")
        val items = (r.json["goods"] as? JsonArray)?.map { e -> e.asJsonObject.let { st.spec(it["item_id"].asString) to it["num"].asInt } }.orEmpty()
        val address = r.s("address_id").toIntOrNull()?.let { id -> st.addresses.find { it.id == id && it.user == r.u.id } } ?: st.defaultAddress(r.u)
        val goodsTotal: BigDecimal = items.sumOf { (gs, n) -> times(gs.second.price, n) }
        // Goods listing the address's province in ship_money_area add ship_money points; in nodelivery_area they cannot be sent there.
        val ship = address?.let { a -> items.filter { a.province_id in it.first.first.ship_money_area.split(",") }.sumOf { dec(it.first.first.ship_money).toInt() } } ?: 0
        val canCreate = if (address != null && items.any { address.province_id in it.first.first.nodelivery_area.split(",") }) 2 else 1
        val amount: BigDecimal = if (type == 1) goodsTotal + ship.toBigDecimal() else goodsTotal
    }

    private val routes = HashMap<String, Req.() -> Any?>()
    private fun on(path: String, handler: Req.() -> Any?) { routes[path] = handler }
    /** A call that only changes the state: answered with data null. */
    private fun act(path: String, handler: Req.() -> Unit) = on(path) { handler(); null }

    init {
        // ---- addresses: the first one a user adds becomes the default ----
        on("member_address/lists") { st.addresses.filter { it.user == u.id }.map(::address) }
        act("member_address/add") {
            val a = fillAddress(Address(st.id(), u.id))
            st.addresses += a
            if (st.defaultAddress(u) == null || s("is_default") == "1") st.setDefault(a)
        }
        act("member_address/del") {
            val a = myAddress(s("id"))
            st.addresses.remove(a)
            if (a.is_default == 1) st.addresses.firstOrNull { it.user == u.id }?.let(st::setDefault)
        }
        on("member_address/getDefault") { address(st.defaultAddress(u) ?: refuse("请添加默认收货地址", 204)) }
        act("member_address/setDefault") { st.setDefault(myAddress(s("id"))) }
        on("member_address/detail") { address(myAddress(s("id"))).apply { put("is_default", "${get("is_default")}"); put("token", token) } }
        act("member_address/update") { val a = fillAddress(myAddress(s("id"))); if (s("is_default") == "1") st.setDefault(a) }

        // ---- cart, one per goods type (1 points, 2 vouchers) ----
        on("cart/lists") {
            val rows = st.carts.filter { it.user == u.id && it.type == i("type") }
            val sel = rows.filter { it.selected == 1 && st.spec(it.item).first.status == 1 }
            m("lists" to rows.map(::cartRow), "total_amount" to sel.sumOf { times(st.spec(it.item).second.price, it.num) }.toPlainString(),
                "total_num" to "${sel.sumOf { it.num }}")
        }
        act("cart/selected") { ints("cart_id").forEach { myCart(it).selected = if (i("selected") == 1) 1 else 0 } }
        act("cart/change") {
            val c = myCart(i("cart_id"))
            if (i("goods_num") < 1) refuse("数量不能小于1")
            if (i("goods_num") > st.spec(c.item).second.stock) refuse("该商品库存不足")
            c.num = i("goods_num")
        }
        act("cart/add") {
            val (g, sp) = st.spec(s("item_id"))
            if (g.status != 1) refuse("商品已下架")
            if (i("goods_num") < 1) refuse("数量不能小于1")
            val c = st.carts.find { it.user == u.id && it.item == sp.id } ?: Cart(st.id(), u.id, sp.id, 0, 1, g.type).also { st.carts += it }
            if (c.num + i("goods_num") > sp.stock) refuse("该商品库存不足")
            c.num += i("goods_num")
        }
        act("cart/del") { st.carts.remove(myCart(i("cart_id"))) }

        // ---- orders ----
        on("order/buy") {
            val q = Quote(this)
            m("order_type" to "${q.type}", "goods_lists" to q.items.mapIndexed { i, (gs, n) -> val (g, s) = gs
                m("selected" to 1, "ship_money" to g.ship_money, "ship_money_area" to g.ship_money_area, "nodelivery_area" to g.nodelivery_area,
                    "is_delivery" to "1", "store_id" to "1", "store_name" to "自营", "free_shipping_type" to "1", "item_id" to s.id,
                    "goods_id" to "${g.id}", "goods_name" to g.name, "status" to g.status, "del" to 0, "image" to url(g.image),
                    "is_integral" to if (g.type == 1) "1" else "0", "spec_image" to url(g.image), "spec_value_str" to s.name,
                    "spec_value_ids" to s.id, "goods_price" to s.price, "volume" to "0", "stock" to s.stock, "weight" to "0",
                    "goods_num" to n, "image_str" to url(g.image), "discount_price" to s.price, "integral_price" to if (g.type == 1) s.price else "0",
                    "original_price" to g.market_price, "member_price" to s.price, "is_show_member" to "0",
                    "sub_price" to times(s.price, n).toPlainString(), "give_integral" to "0", "give_integral_type" to 0, "position" to i, "type" to q.type)
            }, "total_num" to "${q.items.sumOf { it.second }}", "total_goods_price" to q.goodsTotal.toPlainString(),
                "total_amount" to q.amount.toPlainString(), "order_amount" to q.amount.toPlainString(), "address" to q.address?.let(::address),
                "shipping_price" to q.ship, "remark" to "", "pay_way" to if (q.type == 1) "积分" else "兑换券", "money" to u.money,
                "integral" to u.integral, "cash_coupon" to u.cash_coupon, "cart_id" to ints("cart_id"), "can_create" to q.canCreate)
        }
        act("order/add") {
            val q = Quote(this)
            if (q.type !in 1..2) refuse("下单类型错误")
            if (q.items.isEmpty()) refuse("请选择商品")
            val a = q.address ?: refuse("请先选择收货地址")
            if (q.canCreate == 2) refuse("您所选择的地址暂不支持发货")
            q.items.forEach { (gs, n) -> if (gs.first.status != 1) refuse("${gs.first.name}已下架"); if (n !in 1..gs.second.stock) refuse("${gs.first.name}库存不足") }
            // Goods are paid in the cart's currency, the remote-area surcharge always in points.
            val cost = linkedMapOf(q.type to q.goodsTotal).apply { if (q.ship > 0) merge(1, q.ship.toBigDecimal(), BigDecimal::add) }
            cost.forEach { (t, v) -> if (u.balance(t) < v) refuse(if (t == 1) "积分不足" else "兑换券不足") }
            cost.forEach { (t, v) -> st.change(u, t, -v, "1", if (t == 1) "积分商城下单" else "兑换商城下单") }
            q.items.forEach { (gs, n) -> gs.second.stock -= n; gs.first.sales += n }
            if (i("is_cart") == 1) st.carts.removeAll { it.user == u.id && it.id in ints("cart_id") }
            st.orders += Order(st.id(), u.id, q.type, 1, q.amount.toPlainString(), now(), lines = q.items.map { Line(it.first.second.id, it.second) }, addr = a)
        }
        act("order/confirm") { myOrder(s("id")).apply { if (status != 2) refuse("订单当前不能确认收货") }.status = 3 }
        on("order/lists") { orderList() }
        on("order/listsByGoods") { orderList() }
        on("order/orderTraces") {
            val o = myOrder(s("id")).apply { if (status !in 2..3) refuse("订单尚未发货") }
            val city = o.addr?.city.orEmpty()
            val steps = listOf("【$city】商家已发货，快递已揽收", "快件已到达转运中心，正在发往下一站", "快件已到达【$city】，派送员正在派送") +
                (if (o.status == 3) listOf("快件已签收，感谢使用${o.express}") else listOf())
            val t0 = LocalDateTime.parse(o.ship_time, FMT)
            val traces = steps.mapIndexed { i, s -> t0.plusHours(20L * i) to s }.filter { !it.first.isAfter(LocalDateTime.now()) }
                .map { m("AcceptStation" to it.second, "AcceptTime" to it.first.format(FMT), "Action" to "", "Location" to city) }
            m("DeliveryMan" to "", "DeliveryManTel" to "", "EBusinessID" to "", "Location" to city, "LogisticCode" to o.ship_number,
                "ShipperCode" to o.ship_number.takeWhile(Char::isLetter), "State" to if (o.status == 3) "3" else "2", "StateEx" to "",
                "Success" to true, "express_name" to o.express, "ship_number" to o.ship_number, "Traces" to traces)
        }

        // ---- codes, passwords, login, member ----
        on("agent/getPicCode") {
            val phone = tokens.firstOrNull().orEmpty().ifEmpty { refuse("请输入手机号") }
            st.pic[phone] = (1..4).map { rnd.nextInt(10) }.joinToString("")
            val path = "pic/${st.id()}.png"
            st.files[path] = digitsPng(st.pic[phone]!!)
            m("status" to 200, "msg" to "ok", "code" to url(path))
        }
        on("agent/sendLoginCode") { sendSms(true) }
        act("agent/judgeCode") { checkSms(s("mobile")) }
        act("agent/resetpwd") {
            checkSms(s("mobile"))
            need("password", msg = "请输入新密码")
            (st.users.find { it.mobile == s("mobile") } ?: refuse("该手机号未注册")).password = s("password")
            st.sms.remove(s("mobile"))
        }
        on("agent/loginin") {
            need("mobile", "password", msg = "请输入手机号和密码")
            val user = st.users.find { it.mobile == s("mobile") } ?: refuse("该手机号未注册")
            if (user.password != s("password")) refuse("密码错误")
            val t = UUID.randomUUID().toString().replace("-", "")
            st.tokens[t] = user.id
            m("last_time" to System.currentTimeMillis() / 1000, "token" to t)
        }
        on("agent/getMemberInfo") {
            m("username" to u.username, "head_thumb" to url(u.head_thumb), "mobile" to u.mobile, "invite" to u.invite,
                "create_time" to u.create_time, "token" to token, "grade" to u.grade, "is_effective" to u.is_effective, "money" to u.money,
                "cash_coupon" to u.cash_coupon, "commission_money" to u.commission_money, "integral" to u.integral,
                "count_prize" to "${u.count_prize}", "prize_coupon" to u.prize_coupon)
        }
        on("agent/getCountMember") {
            val all = st.users.filter { it.parent == u.id }
            m("total_count" to all.size, "total_page" to (all.size + 9) / 10, "member_total" to all.size, "result" to slice(all, i("curpage"), 10).map {
                m("username" to it.username, "mobile" to it.mobile, "grade" to it.grade, "is_effective" to it.is_effective,
                    "parent_name" to u.username, "parent_mobile" to u.mobile, "create_time" to it.create_time, "count_tuandui_prize" to drawsToday(it))
            })
        }
        on("agent/getCard") { cardBean(myCard(s("id"))) }
        act("member/updateMember") { u.username = s("username").trim().ifEmpty { refuse("昵称不能为空") } }
        on("member/logoUpload") {
            val path = if (multipart) "upload/${st.id()}.jpg".also { st.files[it] = part() } else s("imgFile").ifEmpty { refuse("请选择图片") }
            u.head_thumb = path
            m("logo" to path, "logoSrc" to url(path))
        }
        act("member/logpass") {
            if (s("oldpass") != u.password) refuse("原密码错误")
            need("newpass", msg = "请输入新密码")
            if (s("newpass") != s("two_newpass")) refuse("两次输入的密码不一致")
            u.password = s("newpass")
        }

        // ---- bank cards, withdrawals, account log ----
        on("card/lists") { st.cards.filter { it.user == u.id }.map(::cardBean) }
        on("card/getCardCode") { st.banks }
        act("card/del") { st.cards.remove(myCard(s("id"))) }
        act("card/add") {
            if (st.cards.any { it.user == u.id }) refuse("每个用户只能绑定一张银行卡")
            st.cards += fillCard(Card(st.id(), u.id, date = now()))
        }
        on("card/update") { cardBean(fillCard(myCard(s("id")))) }
        on("card/sendCardMsgCode") { sendSms(false) }
        act("withdraw/apply") {
            val amount = s("money").toBigDecimalOrNull() ?: refuse("请输入提现金额")
            if (amount < BigDecimal(100)) refuse("提现金额不能少于100")
            myCard(s("card_id"))
            st.change(u, 3, -amount, "2", "提现")
        }
        on("withdraw/accountLog") {
            val size = i("page_size").takeIf { it > 0 } ?: 20
            val all = st.logs.filter { it.user == u.id && (s("type") == "" || it.type == s("type")) && it.create_time.startsWith(s("date")) }.sortedByDescending { it.id }
            m("list" to slice(all, i("page_no"), size).map {
                m("id" to "${it.id}", "change_amount" to it.amount, "source_type" to it.source_type, "change_type" to it.change_type,
                    "create_time" to it.create_time, "district_id" to "", "remark" to it.remark, "left_amount" to it.left, "type" to it.type)
            }, "page_no" to i("page_no"), "page_size" to "$size", "count" to all.size, "more" to more(all, i("page_no"), size))
        }

        // ---- after-sales ----
        on("after_sale/imgUpload") { "upload/${st.id()}.jpg".let { st.files[it] = part(); m("status" to 1, "fileName" to it) } }
        act("after_sale/add") {
            val o = myOrder(s("order_id"))
            if (o.status != 3) refuse("订单完成后才能申请售后")
            val line = o.lines.find { it.item == s("item_id") } ?: refuse("订单中没有该商品")
            need("reason", "mobile", "img", msg = "请填写售后原因、联系电话并上传图片")
            if (s("img") !in st.files) refuse("图片不存在，请重新上传")
            if (line.refund_status != 0) refuse("该商品已申请售后")
            line.refund_status = 1
            st.afterSales += AfterSale(st.id(), o.id, line.item, s("reason"), s("img"), s("mobile"))
        }

        // ---- catalogue and collections ----
        on("Banner/getBannerList") {
            m("list" to st.banners.filter { it.type == i("type") }.mapIndexed { n, b -> val g = st.goods.find { it.id == b.goods }
                m("id" to b.id, "title" to (g?.name ?: b.title), "url" to (g?.let { "${it.id}" } ?: ""), "litpic" to url(b.litpic.ifEmpty { g?.image.orEmpty() }),
                    "sorts" to "${n + 1}", "info" to (g?.price ?: ""), "type" to "${b.type}", "is_jump" to if (g != null) 2 else 1)
            })
        }
        on("goods/getGoodsList") {
            val size = i("page_size").takeIf { it > 0 } ?: 20
            val all = st.goods.filter { it.status == 1 && it.type == i("type") && (s("category_id") == "" || it.cat == s("category_id")) && it.name.contains(s("keyword")) }
            m("list" to slice(all, i("page_no"), size).map(::goodsBean), "page_no" to i("page_no"), "page_size" to size, "count" to all.size,
                "more" to more(all, i("page_no"), size))
        }
        on("goods/getGoodsDetail") {
            val g = st.goods.find { "${it.id}" == s("id") } ?: refuse("商品不存在")
            val items = g.specs.map { specBean(g, it) }
            m("id" to g.id, "name" to g.name, "code" to "G%05d".format(g.id), "first_category_id" to g.type, "second_category_id" to g.cat.toInt(),
                "third_category_id" to 0, "brand_id" to null, "supplier_id" to 0, "status" to g.status, "image" to url(g.image), "video" to "",
                "poster" to "", "remark" to "", "content" to html(g.content), "sort" to g.id,
                "sales_sum" to g.sales, "virtual_sales_sum" to 0, "click_count" to 0, "spec_type" to if (g.specs.size > 1) 2 else 1,
                "max_price" to g.specs.maxOf { dec(it.price) }.toPlainString(), "min_price" to g.price, "market_price" to g.market_price,
                "stock" to g.specs.sumOf { it.stock }, "stock_warn" to 0, "is_show_stock" to 1, "free_shipping_type" to 1, "is_new" to 0,
                "is_best" to 0, "is_like" to 0, "is_team" to 0, "is_integral" to if (g.type == 1) 1 else 0, "is_member" to 0,
                "give_integral_type" to 0, "give_integral" to 0, "create_time" to g.update_time, "update_time" to g.update_time, "del" to 0,
                "store_id" to "1", "type" to g.type, "audit_status" to 1, "store_name" to "自营", "is_delivery" to 1,
                "nodelivery_area" to g.nodelivery_area, "ship_money_area" to g.ship_money_area, "ship_money" to g.ship_money,
                "is_collect" to if (st.collects.any { it.user == userOrNull?.id && it.goods == g.id }) 1 else 0, "member_price" to g.price,
                "price" to g.price, "order_give_integral" to 0, "goods_spec" to listOf(items[0].mapValues { null } + m("id" to "${g.id}", "goods_id" to g.id, "name" to "规格", "spec_value" to items)),
                "goods_item" to items, "goods_image" to g.images.map { m("goods_id" to "${g.id}", "uri" to url(it)) }, "Spec" to null, "GoodsSpecValue" to null)
        }
        on("goods_category/lists") { st.categories.map { c -> category(c, "0", "1") + ("sons" to c.sons.map { category(it, c.id, "2") }) } }
        on("collect/getCollectGoods") {
            m("list" to st.collects.filter { it.user == u.id }.reversed().map { st.goods(it.goods) }.map {
                m("id" to it.id, "name" to it.name, "image" to url(it.image), "price" to it.price, "type" to it.type, "selected" to 0, "isShow" to 0)
            })
        }
        act("collect/handleCollectGoods") {
            when (i("is_collect")) {
                1 -> ints("goods_id").forEach { id -> st.goods(id); if (st.collects.none { it.user == u.id && it.goods == id }) st.collects += Collect(u.id, id) }
                2 -> st.collects.removeAll { it.user == u.id && it.goods in ints("goods_id") }
                else -> refuse("is_collect 只能是1或2")
            }
        }

        // ---- blind box: a draw costs one box coupon or the box price from the balance, then 3 minutes of cooldown ----
        on("index/getIndex") {
            m("goods_list" to st.boxGoods().map {
                m("id" to it.id, "goods_name" to it.name, "create_time" to it.update_time, "goods_type" to it.type, "goods_price" to st.box.price,
                    "round_num" to st.box.number, "goods_image" to url(it.image), "content" to html(it.content))
            }, "count_prize" to u.count_prize, "box_number" to st.box.number, "prize_time" to u.prize_time, "today_prize" to drawsToday(u),
                "images" to st.banners.filter { it.type == 1 }.mapIndexed { n, b ->
                    m("id" to b.id, "mid" to 0, "title" to b.title, "url" to "", "info" to "", "sorts" to n + 1, "status" to 1, "goods_id" to 0, "uri" to url(b.litpic))
                })
        }
        on("index/getPrize") { st.prizes.lastOrNull { it.user == u.id && it.is_settlement == 1 }?.let(::prizeBean) }
        on("index/setPrize") {
            if (st.defaultAddress(u) == null) refuse("请添加默认收货地址", 204)
            if (u.prize_time != "") Duration.between(LocalDateTime.parse(u.prize_time, FMT), LocalDateTime.now()).seconds.let {
                if (it < 180) refuse("抽取太频繁，请${180 - it}秒后再试")
            }
            if (st.box.number <= 0) refuse("盲盒已抽完")
            val pay = if (i("prize_type") == 1 && u.prize_coupon > 0) 1 else if (u.balance(3) >= dec(st.box.price)) 2 else refuse("盲盒券和余额都不足")
            if (pay == 1) st.change(u, 4, -BigDecimal.ONE, "3", "抽取盲盒") else st.change(u, 3, -dec(st.box.price), "3", "抽取盲盒")
            var x = rnd.nextInt(st.box.weights.sum())
            val type = st.box.weights.indexOfFirst { x -= it; x < 0 } + 1   // 1 normal, 2 collection (settled at once), 3 gift pack
            if (type == 2) u.count_prize++
            st.box.number--
            u.prize_time = now()
            val p = Prize(st.id(), u.id, st.boxGoods().random(rnd).id, type, pay, if (type == 2) 2 else 1, 0, u.count_prize, u.prize_time, u.prize_time)
            st.prizes += p
            prizeBean(p)
        }
        on("index/getprizerecord") {
            val all = st.prizes.filter { it.user == u.id }.reversed()
            m("prize_total" to all.size, "result" to slice(all, i("curpage"), 10).map(::prizeBean), "total_count" to all.size, "total_page" to (all.size + 9) / 10)
        }
        act("index/delivergoods") {
            val p = myPendingPrize(s("prize_id"))
            need("consignee", "mobile", "province", "city", "address", msg = "请填写完整的收货信息")
            val a = st.named(Address(st.id(), u.id, s("consignee"), s("mobile"), s("province"), s("city"), s("district"), s("address")))
            st.orders += Order(st.id(), u.id, 3, 1, "0", now(), lines = listOf(Line(st.goods(p.goods).specs[0].id, 1)), addr = a)
            p.is_settlement = 2; p.is_prize = 1; p.update_time = now()
        }
        act("index/sellPrize") {
            val p = myPendingPrize(s("prize_id"))
            st.change(u, 3, dec(st.box.reward["${p.type}"] ?: "0"), "4", "盲盒寄售")
            if (p.type == 1) u.count_prize++
            p.is_settlement = 2; p.is_prize = 2; p.update_time = now()
        }

        // ---- app switches ----
        on("new_sea/xiaomi") { m("is_force" to st.xiaomi) }
        on("new_sea/banben") { st.version.run { m("versionCode" to versionCode, "is_force" to is_force, "remark" to remark, "url" to url(url)) } }
    }

    private fun Req.orderList(): Any {
        val status = mapOf("delivery" to 1, "receive" to 2, "finish" to 3)[s("type")]
        val name = s("goods_name").trim()
        val size = i("page_size").takeIf { it > 0 } ?: 20
        val all = st.orders.filter { o ->
            o.user == u.id && (status == null || o.status == status) && (i("order_type") == 0 || o.type == i("order_type")) &&
                (name == "" || o.lines.any { st.spec(it.item).first.name.contains(name) })
        }.sortedByDescending { it.id }
        return m("page" to maxOf(i("page_no"), 1), "size" to size, "count" to all.size, "more" to more(all, i("page_no"), size),
            "list" to slice(all, i("page_no"), size).map(::orderBean))
    }

    /** The picture code: the digits drawn as seven-segment figures (no fonts needed). */
    private fun digitsPng(code: String): ByteArray {
        val img = BufferedImage(24 * code.length + 8, 40, BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.color = Color.WHITE; g.fillRect(0, 0, img.width, img.height); g.color = Color(30, 60, 150)
        val digits = intArrayOf(0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F)   // bits: a b c d e f g
        val segs = arrayOf(intArrayOf(2, 0, 12, 3), intArrayOf(13, 2, 3, 13), intArrayOf(13, 17, 3, 13), intArrayOf(2, 29, 12, 3),
            intArrayOf(0, 17, 3, 13), intArrayOf(0, 2, 3, 13), intArrayOf(2, 15, 12, 3))
        code.forEachIndexed { n, c -> for (b in 0..6) if (digits[c - '0'] shr b and 1 == 1) segs[b].let { g.fillRect(6 + 24 * n + it[0], 4 + it[1], it[2], it[3]) } }
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }
}
