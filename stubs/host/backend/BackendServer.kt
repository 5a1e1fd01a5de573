// Stand-in for the app's backend server: its API over plain http on 127.0.0.1, with real state.
package backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.UUID
import okhttp3.MultipartReader
import okio.Buffer

/**
 * Accounts (SMS codes, passwords, tokens), a device catalogue, each user's bound devices, firmware
 * per (hw, type) and uploaded files. Every answer is HTTP 200 with {"code","msg","result"}; code 200
 * is success, 318 asks a phone verified by code to set its first password.
 */
class BackendServer(port: Int = 0) {
    class User(val id: Long, var phone: String, var password: String? = null, var verified: Boolean = false,
               var nickName: String = "", var avatar: String = "")
    class Device(val sn: String, val uuid: String, val mac: String, val type: Int, val typeName: String,
                 val hw: String, val fw: String, val name: String)
    class Binding(val id: Int, val uid: Long, val device: Device, var name: String, val remark: String)
    private class Firmware(val version: String, val file: String)
    private class Fail(val code: Int, msg: String) : Exception(msg)
    private class Raw(val bytes: ByteArray)

    private class Req(val method: String, val path: String, val query: Map<String, String>,
                      val json: Map<*, *>, val token: String?, val body: ByteArray, val contentType: String) {
        fun opt(name: String) = (json[name] ?: query[name])?.let { if (it is Double) it.toLong().toString() else it.toString() }
            ?.takeIf { it.isNotEmpty() }
        fun str(name: String) = opt(name) ?: throw Fail(300, "missing $name")
        fun int(name: String) = str(name).toIntOrNull() ?: throw Fail(300, "bad $name")
    }

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val random = SecureRandom()
    private val users = mutableMapOf<String, User>()
    private val tokens = mutableMapOf<String, Long>()
    private val codes = mutableMapOf<String, Int>()
    private val devices = mutableMapOf<String, Device>()
    private val bindings = mutableListOf<Binding>()
    private val firmware = mutableMapOf<Pair<String, Int>, Firmware>()
    private val files = mutableMapOf<String, ByteArray>()
    private var nextId = 1L

    val baseUrl get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            try {
                answer(exchange)
            } finally {
                exchange.close()
            }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    /** The SMS code last sent to the phone and not used yet. */
    @Synchronized
    fun smsCode(phone: String): Int? = codes[phone]

    @Synchronized
    fun addDevice(device: Device) {
        devices[device.sn] = device
    }

    @Synchronized
    fun addFirmware(hw: String, type: Int, version: String, bytes: ByteArray) {
        val file = "firmware-$hw-$type-$version.bin"
        files[file] = bytes
        firmware[hw to type] = Firmware(version, file)
    }

    private fun answer(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val query = uri.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val body = exchange.requestBody.readBytes()
        val contentType = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val parsed = if (contentType.startsWith("application/json") && body.isNotEmpty()) json.fromJson(String(body)) else null
        val req = Req(exchange.requestMethod, uri.path, query, parsed as? Map<*, *> ?: emptyMap<String, Any>(),
            exchange.requestHeaders.getFirst("Authorization"), body, contentType)
        val envelope = try {
            when (val result = synchronized(this) { route(req) }) {
                is Raw -> return send(exchange, 200, "application/octet-stream", result.bytes)
                else -> mapOf("code" to 200, "msg" to "success", "result" to result)
            }
        } catch (e: Fail) {
            if (e.code == 404) return send(exchange, 404, "text/plain", "not found".toByteArray())
            mapOf("code" to e.code, "msg" to e.message, "result" to null)
        }
        send(exchange, 200, "application/json; charset=UTF-8", json.serializeNulls().toJson(envelope).toByteArray())
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun route(req: Req): Any? = when ("${req.method} ${req.path}") {
        "POST /power/user/sms" -> {
            val phone = req.str("phone")
            val code = 100000 + random.nextInt(900000)
            codes[phone] = code
            println("[backend] SMS code for $phone: $code")
            null
        }
        "POST /power/user/login" -> {
            val phone = req.str("phone")
            if (req.int("loginType") == 1) {
                useCodes(phone to req.int("code"))
                val user = users.getOrPut(phone) { User(nextId++, phone) }
                if (user.password == null) {
                    user.verified = true
                    throw Fail(318, "please set a password")
                }
                session(user)
            } else {
                val user = users[phone] ?: throw Fail(306, "account does not exist")
                if (user.password == null || user.password != req.str("password")) throw Fail(304, "wrong password")
                session(user)
            }
        }
        "POST /power/user/auth" -> {
            val user = users[req.str("account")] ?: throw Fail(306, "account does not exist")
            if (user.password != null) throw Fail(305, "account already has a password")
            if (!user.verified) throw Fail(303, "phone not verified")
            user.password = req.str("password")
            session(user)
        }
        "POST /power/user/register" -> {
            val phone = req.str("phone")
            if (users[phone]?.password != null) throw Fail(305, "account already exists")
            val password = req.str("password")
            useCodes(phone to req.int("code"))
            users.getOrPut(phone) { User(nextId++, phone) }.password = password
            null
        }
        "POST /power/user/forget", "POST /power/user/password" -> {
            val phone = req.str("phone")
            if (req.path.endsWith("password") && user(req).phone != phone) throw Fail(306, "not your account")
            val user = users[phone] ?: throw Fail(306, "account does not exist")
            val password = req.str("password")
            useCodes(phone to req.int("code"))
            user.password = password
            null
        }
        "POST /power/user/phone" -> {
            val user = user(req)
            val newPhone = req.str("phone1")
            if (req.str("phone") != user.phone) throw Fail(306, "not your account")
            if (newPhone in users) throw Fail(305, "account already exists")
            useCodes(user.phone to req.int("verCode"), newPhone to req.int("verCode1"))
            users.remove(user.phone)
            user.phone = newPhone
            users[newPhone] = user
            null
        }
        "GET /power/user/info" -> user(req).let {
            mapOf("userId" to it.id, "nickName" to it.nickName, "avatar" to it.avatar, "phone" to it.phone)
        }
        "POST /power/user/update" -> {
            val user = user(req)
            req.opt("nickName")?.let { user.nickName = it }
            req.opt("url")?.let { user.avatar = it }
            null
        }
        "POST /power/user/updatePassword" -> {
            val user = user(req)
            if (user.password != req.str("oldPassword")) throw Fail(304, "wrong password")
            user.password = req.str("newPassword")
            null
        }
        "POST /power/user/logout" -> {
            user(req)
            tokens.remove(req.token)
            null
        }
        "POST /power/user/cancel" -> {
            val user = user(req)
            users.remove(user.phone)
            tokens.values.removeAll { it == user.id }
            bindings.removeAll { it.uid == user.id }
            null
        }
        "POST /power/file/upload" -> {
            user(req)
            val boundary = req.contentType.substringAfter("boundary=", "").trim('"')
            val reader = MultipartReader(Buffer().write(req.body), boundary)
            var url: String? = null
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"].orEmpty()
                if ("name=\"file\"" !in disposition) continue
                val name = UUID.randomUUID().toString() + "-" + disposition.substringAfter("filename=\"", "file").substringBefore('"')
                files[name] = part.body.readByteArray()
                url = baseUrl + "power/file/" + name
            }
            url ?: throw Fail(300, "missing file")
        }
        "GET /power/equipment/uuid" -> {
            user(req)
            mapOf("uuid" to (devices[req.str("sn")] ?: throw Fail(309, "device not found")).uuid)
        }
        "GET /power/equipment/user/list" -> user(req).let { u -> bindings.filter { it.uid == u.id }.map(::item) }
        "GET /power/equipment/info" -> {
            val uid = user(req).id
            val binding = bindings.firstOrNull { it.uid == uid && it.id.toString() == req.str("id") }
                ?: throw Fail(311, "device not bound")
            item(binding) + mapOf("cycle" to 0, "soc" to 0, "soh" to 0, "url" to "")
        }
        "POST /power/equipment/user/binding" -> {
            val user = user(req)
            val uuid = req.str("uuid")
            val device = devices.values.firstOrNull { it.uuid == uuid } ?: throw Fail(309, "device not found")
            if (bindings.any { it.device == device }) throw Fail(310, "device already bound")
            bindings += Binding(bindings.maxOfOrNull { it.id }?.plus(1) ?: 1, user.id, device,
                req.opt("eqName") ?: device.name, req.opt("remark").orEmpty())
            null
        }
        "POST /power/equipment/user/unbinding" -> {
            bindings.remove(binding(req))
            null
        }
        "POST /power/equipment/user/update" -> {
            binding(req).name = req.str("name")
            null
        }
        "GET /power/equipment/upgrade/check" -> {
            val latest = firmware[req.str("hw") to req.int("type")]
            if (latest != null && newer(latest.version, req.str("fw"))) {
                mapOf("success" to true, "url" to baseUrl + "power/file/" + latest.file, "version" to latest.version)
            } else {
                mapOf("success" to false)
            }
        }
        else -> files[req.path.removePrefix("/power/file/")]?.takeIf { req.method == "GET" }?.let(::Raw)
            ?: throw Fail(404, "not found")
    }

    private fun user(req: Req): User {
        val id = tokens[req.token ?: ""] ?: throw Fail(308, "not logged in")
        return users.values.first { it.id == id }
    }

    /** The user's binding that matches every identifier the request names. */
    private fun binding(req: Req): Binding {
        val uid = user(req).id
        val keys = listOf("uuid", "mac", "sn").mapNotNull { key -> req.opt(key)?.let { key to it } }
        return bindings.firstOrNull { b ->
            b.uid == uid && keys.isNotEmpty() && keys.all { (key, value) ->
                value == when (key) { "uuid" -> b.device.uuid; "mac" -> b.device.mac; else -> b.device.sn }
            }
        } ?: throw Fail(311, "device not bound")
    }

    private fun item(b: Binding) = with(b.device) {
        mapOf("id" to b.id, "uid" to b.uid, "uuid" to uuid, "sn" to sn, "mac" to mac, "name" to b.name,
            "remark" to b.remark, "type" to type, "typeName" to typeName, "status" to 0, "batteryPercentage" to 0,
            "version" to fw, "hw" to hw, "fw" to fw)
    }

    /** Checks every (phone, code) pair, then uses the codes up. */
    private fun useCodes(vararg pairs: Pair<String, Int>) {
        if (pairs.any { (phone, code) -> codes[phone] != code }) throw Fail(303, "wrong verification code")
        pairs.forEach { codes.remove(it.first) }
    }

    private fun session(user: User): Map<String, Any?> {
        val token = UUID.randomUUID().toString()
        tokens[token] = user.id
        return mapOf("id" to user.id, "superAdmin" to 0, "token" to token, "userName" to user.nickName, "account" to user.phone)
    }

    private fun newer(latest: String, current: String): Boolean {
        val a = latest.split('.').map { it.toIntOrNull() ?: 0 }
        val b = current.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val d = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
            if (d != 0) return d > 0
        }
        return false
    }

    companion object {
        /** Starts the stand-in on the given port (default 8080) with one device and its next firmware. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer(args.firstOrNull()?.toInt() ?: 8080)
            server.addDevice(Device("PS2024000001", "6f1c2a8e-0001", "C0:00:00:00:00:01", 1, "Power Station", "H1", "1.0", "Power Station"))
            server.addFirmware("H1", 1, "1.1", ByteArray(4096) { (it * 31 + 7).toByte() })
            server.start()
            println("[backend] listening on ${server.baseUrl}")
        }
    }
}
