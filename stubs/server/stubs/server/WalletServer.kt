package stubs.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for the wallet's API server, which can't be had here: a plain JDK HTTP server on
 * 127.0.0.1 and a free port, with its state in memory and its catalogue in wallet-data.json beside
 * this file.
 *
 * It reads the envelope the app sends (function name, base64 JSON body, signature), checks the
 * Authorization header (Basic with the API user before sign-in, Bearer with the user's token on
 * LoggedIn paths) and the signature (HMAC-SHA256 of the body with the app's private key, or with the
 * user's encryption key once signed in), and answers each function name from its state. Failures
 * answer 400 with {isSuccessful:false, error:{errorCode, errorMessage}}; a token it doesn't know
 * answers 401. The OTP codes it issues are printed, as an SMS gateway would deliver them.
 */
class WalletServer(
    val apiUser: String = "api-user",
    val apiPassword: String = "api-pass",
    val privateKey: String = "private-key",
) {
    class Account(
        val mobile: String,
        var password: String,
        var mpin: String,
        var name: String,
        var email: String,
        var dob: String,
        var balance: BigDecimal,
        var kyc: String,
        val devices: MutableSet<String>,
        var changePassword: Boolean = false,
        var changeMpin: Boolean = false,
    ) {
        var token: String? = null
        var encryptionKey: String = ""
        /** The statement, oldest first: one Statement.Report row per movement (see record in moneyFunctions). */
        val transactions = ArrayList<JsonObject>()
        /** Notifications to this user, newest first, as Notification.Data rows (fund requests among them). */
        val notifications = ArrayList<JsonObject>()
    }

    class Call(val functionName: String, val body: JsonObject, val user: Account?)

    class Failure(val code: String, message: String, val status: Int = 400) : Exception(message)

    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private val random = SecureRandom()
    private val data: JsonObject = javaClass.getResourceAsStream("/wallet-data.json")?.reader()?.use {
        JsonParser.parseReader(it).asJsonObject
    } ?: error("wallet-data.json is not on the class path")

    val accounts = LinkedHashMap<String, Account>()
    private val otps = HashMap<String, String>()
    private val verified = HashSet<String>()
    private val pendingSignUps = HashMap<String, JsonObject>()
    private val handlers = HashMap<String, (Call) -> JsonElement?>()
    private var http: HttpServer? = null

    val url: String
        get() = "http://127.0.0.1:${http!!.address.port}/api/"

    init {
        for (element in data.getAsJsonArray("users")) {
            val u = element.asJsonObject
            accounts[u.str("mobile")] = Account(
                u.str("mobile"), u.str("password"), u.str("mpin"), u.str("name"), u.str("email"),
                u.str("dob"), BigDecimal(u.str("balance")), u.str("kyc"),
                u.getAsJsonArray("devices").map { it.asString }.toMutableSet(),
                u.has("changePassword") && u["changePassword"].asBoolean,
                u.has("changeMpin") && u["changeMpin"].asBoolean,
            )
        }
        signInFunctions()
        dashboardFunctions()
    }

    fun start(): WalletServer {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/") { exchange -> exchange.use { serve(it) } }
        server.createContext("/receipts/") { exchange -> exchange.use { serveReceipt(it) } }
        server.start()
        http = server
        println("[server] listening on $url")
        return this
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    /** The last code the server sent to this mobile number. */
    fun lastOtp(mobile: String): String? = otps[mobile]

    fun handle(functionName: String, handler: (Call) -> JsonElement?) {
        handlers[functionName] = handler
    }

    private fun serve(exchange: HttpExchange) {
        val (status, reply) = try {
            200 to answer(exchange)
        } catch (f: Failure) {
            f.status to failure(f.code, f.message ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
            500 to failure("500", "Something went wrong")
        }
        val bytes = gson.toJson(reply).toByteArray(StandardCharsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun answer(exchange: HttpExchange): JsonObject {
        val loggedIn = exchange.requestURI.path.split("/").contains("LoggedIn")
        val user = authorize(exchange.requestHeaders.getFirst("Authorization"), loggedIn)
        val envelope = JsonParser.parseString(exchange.requestBody.readBytes().decodeToString()).asJsonObject
        val functionName = envelope.str("functionName")
        val json = String(Base64.getDecoder().decode(envelope.str("data")), StandardCharsets.UTF_8)
        val key = user?.encryptionKey ?: privateKey
        if (sign(key, json) != envelope.str("signature")) throw Failure("403", "Invalid signature")
        val handler = handlers[functionName] ?: throw Failure("404", "Unknown function $functionName")
        println("[server] $functionName ${if (user != null) "(${user.mobile})" else ""}")
        val body = if (json.isBlank()) JsonObject() else JsonParser.parseString(json).asJsonObject
        return success(handler(Call(functionName, body, user)))
    }

    private fun authorize(header: String?, loggedIn: Boolean): Account? {
        if (loggedIn) {
            val token = header?.removePrefix("Bearer ")
            return accounts.values.firstOrNull { it.token != null && it.token == token }
                ?: throw Failure("401", "Session has expired", 401)
        }
        val basic = "Basic " + Base64.getEncoder().encodeToString("$apiUser:$apiPassword".toByteArray())
        if (header != basic) throw Failure("401", "Unauthorized", 401)
        return null
    }

    private fun sign(key: String, body: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key.toByteArray(StandardCharsets.UTF_8), "HmacSHA256"))
        return Base64.getEncoder().encodeToString(mac.doFinal(body.toByteArray(StandardCharsets.UTF_8)))
    }

    private fun success(data: JsonElement?): JsonObject = JsonObject().apply {
        addProperty("isSuccessful", true)
        addProperty("message", "Success")
        if (data != null) add("data", data)
    }

    private fun failure(code: String, message: String): JsonObject = JsonObject().apply {
        addProperty("isSuccessful", false)
        addProperty("message", message)
        add("error", JsonObject().apply {
            addProperty("errorCode", code)
            addProperty("errorMessage", message)
        })
    }

    // ---- helpers the functions share ----

    fun account(mobile: String?): Account =
        accounts[mobile] ?: throw Failure("404", "No wallet is registered with this mobile number")

    private fun issueOtp(mobile: String): String {
        val code = String.format("%06d", random.nextInt(1_000_000))
        otps[mobile] = code
        println("[server] OTP for $mobile: $code")
        return code
    }

    private fun checkOtp(mobile: String, code: String?) {
        if (code == null || otps[mobile] != code) throw Failure("406", "The verification code is not valid")
        otps.remove(mobile)
        verified.add(mobile)
    }

    private fun signedIn(account: Account): JsonObject {
        account.token = UUID.randomUUID().toString()
        account.encryptionKey = UUID.randomUUID().toString()
        return JsonObject().apply {
            addProperty("token", account.token)
            addProperty("encryption_key", account.encryptionKey)
            addProperty("f_change_password", account.changePassword)
            addProperty("f_change_mpin", account.changeMpin)
        }
    }

    private fun deviceOf(body: JsonObject, field: String): String? =
        body.opt(field)?.let { JsonParser.parseString(it).asJsonObject.opt("device_id") }

    /** The app sends a date of birth as the epoch milliseconds of its local midnight; accounts keep yyyy-MM-dd. */
    private fun dateOfBirth(millis: String?): String =
        millis?.toLongOrNull()?.let { java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date(it)) } ?: millis ?: ""

    private fun newSecret(body: JsonObject, field: String, confirm: String): String {
        val value = body.opt(field)
        if (value.isNullOrEmpty() || value != body.opt(confirm)) throw Failure("422", "The two entries do not match")
        return value
    }

    // ---- sign-up and sign-in ----

    private fun signInFunctions() {
        handle("SignIn") { call ->
            val account = accounts[call.body.opt("username")]
            if (account == null || account.password != call.body.opt("password")) {
                throw Failure("401", "Invalid mobile number or password")
            }
            if (deviceOf(call.body, "info") !in account.devices) {
                // The verification screen asks for the code (SendResendOTP) as it opens.
                throw Failure("444", "This device is new. Enter the code sent to ${account.mobile}")
            }
            signedIn(account)
        }
        handle("SendResendOTP") { call -> issueOtp(account(call.body.opt("username")).mobile); null }
        handle("ValidateOTP") { call ->
            val account = account(call.body.opt("username"))
            checkOtp(account.mobile, call.body.opt("OTPCode"))
            deviceOf(call.body, "device_info")?.let { account.devices.add(it) }
            signedIn(account)
        }
        handle("ForcePasswordChange") { call ->
            val account = account(call.body.opt("username"))
            if (call.body.has("old_password") && call.body.opt("old_password") != account.password) {
                throw Failure("401", "The current password is wrong")
            }
            account.password = newSecret(call.body, "new_password", "confirm_new_password")
            account.changePassword = false
            null
        }
        handle("ForceMpinChange") { call ->
            val account = account(call.body.opt("username"))
            if (call.body.has("old_password") && call.body.opt("old_password") != account.password) {
                throw Failure("401", "The current password is wrong")
            }
            account.mpin = newSecret(call.body, "new_mpin", "confirm_new_mpin")
            account.changeMpin = false
            null
        }
        handle("SignUp") { call ->
            val mobile = call.body.opt("mobile_no") ?: throw Failure("422", "Mobile number is required")
            if (accounts.containsKey(mobile)) throw Failure("409", "This mobile number is already registered")
            pendingSignUps[mobile] = call.body
            issueOtp(mobile)
            null
        }
        handle("SignUpResendVCode") { call ->
            val mobile = call.body.opt("verification_mobile_no")
            if (mobile == null || !pendingSignUps.containsKey(mobile)) throw Failure("404", "Register first")
            issueOtp(mobile)
            null
        }
        handle("SignUpVerification") { call ->
            val mobile = call.body.opt("verification_mobile_no") ?: throw Failure("404", "Register first")
            if (!pendingSignUps.containsKey(mobile)) throw Failure("404", "Register first")
            checkOtp(mobile, call.body.opt("verification_code"))
            null
        }
        handle("SetPassword") { call ->
            val mobile = call.body.opt("username")
            val password = newSecret(call.body, "new_password", "confirm_password")
            if (mobile == null || mobile !in verified) throw Failure("403", "Verify the code first")
            val signUp = pendingSignUps[mobile]
            if (signUp != null) signUp.addProperty("password", password) else account(mobile).password = password
            if (signUp == null) verified.remove(mobile)
            null
        }
        handle("SetMPIN") { call ->
            val mobile = call.body.opt("username")
            val signUp = pendingSignUps[mobile] ?: throw Failure("404", "Register first")
            val password = signUp.opt("password") ?: throw Failure("403", "Set the password first")
            val account = Account(
                mobile!!, password, newSecret(call.body, "new_mpin", "confirm_mpin"),
                signUp.opt("full_name") ?: "", signUp.opt("email_address") ?: "",
                dateOfBirth(signUp.opt("date_of_birth")), BigDecimal.ZERO, "N",
                listOfNotNull(deviceOf(call.body, "device_info")).toMutableSet(),
            )
            accounts[mobile] = account
            pendingSignUps.remove(mobile)
            verified.remove(mobile)
            signedIn(account)
        }
        handle("FPSendCode") { call -> issueOtp(account(call.body.opt("username")).mobile); null }
        handle("GeneralResendVCode") { call ->
            val account = account(call.body.opt("username"))
            val dob = call.body.opt("date_of_birth")
            if (!dob.isNullOrEmpty() && dateOfBirth(dob) != account.dob) throw Failure("403", "The date of birth does not match")
            issueOtp(account.mobile)
            null
        }
        handle("FPCheckVCode") { call ->
            val account = account(call.body.opt("username"))
            checkOtp(account.mobile, call.body.opt("vcode"))
            null
        }
        handle("ContactUs") { data.getAsJsonArray("contactUs") }
    }

    // ---- dashboard: home, statement, notifications ----

    /** The signed-in user of a LoggedIn call. */
    private fun userOf(call: Call): Account = call.user ?: throw Failure("401", "Session has expired", 401)

    /** Push tokens by device: what UpdateDeviceToken registered, per user. */
    val deviceTokens = HashMap<String, MutableMap<String, String>>()

    // functions, not properties: the init block, which loads the state, runs before this part's initialisers
    private fun statementDate() = java.text.SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", java.util.Locale.US)
    private fun filterDate() = java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.US)

    private fun amountText(value: BigDecimal): String = value.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()

    /** The history and the notifications each user starts with (wallet-data.json: statement, notifications). */
    private fun loadDashboardState() {
        for (element in data.getAsJsonArray("statement")) {
            val t = element.asJsonObject
            val account = account(t.str("mobile"))
            val amount = BigDecimal(t.str("amount"))
            account.transactions.add(JsonObject().apply {
                addProperty("txn_id", t.str("txn_id"))
                addProperty("row_id", "${account.transactions.size + 1}")
                addProperty("product_id", t.str("product_id"))
                addProperty("product_label", t.str("product_label"))
                addProperty("product_logo", "")
                addProperty("service_logo", "")
                addProperty("subscriber_no", t.str("subscriber_no"))
                addProperty("amount", amountText(amount))
                addProperty("service_charge", t.opt("service_charge") ?: "0.00")
                addProperty("remarks", t.opt("remarks") ?: "")
                addProperty("mode", if (amount.signum() < 0) "Dr" else "Cr")
                addProperty("status", t.str("status"))
                addProperty("created_local_date", t.str("date"))
                addProperty("created_millis", statementDate().parse(t.str("date")).time.toString())
            })
        }
        for (element in data.getAsJsonArray("notifications")) {
            val n = element.asJsonObject
            val account = account(n.str("mobile"))
            val from = n.opt("from")?.let { account(it) }
            val row = JsonObject().apply {
                addProperty("user_login_id", account.mobile)
                addProperty("notification_id", n.str("id"))
                addProperty("notification_type", n.str("type"))
                addProperty("amount", n.opt("amount") ?: "")
                val subject = n.opt("subject") ?: "Fund request from ${from?.name}"
                addProperty("notification_subject", subject)
                addProperty("notification_subtitle", subject)
                addProperty("notification_body", n.opt("body")
                    ?: "${from?.name} (${from?.mobile}) requested NPR ${n.opt("amount")}: ${n.opt("remarks")}")
                addProperty("notification_image_url", "")
                addProperty("date", n.str("date"))
                // A fund request waits for Accept or Reject until answered
                addProperty("events", n.str("type") != "Balance_Request")
                addProperty("subscriber_no", from?.mobile ?: "")
                addProperty("deviceId", "")
                addProperty("created_platform", "Wallet")
            }
            account.notifications.add(row)
        }
        for (account in accounts.values) account.notifications.sortByDescending { statementDate().parse(it.str("date")).time }
    }

    private fun userDetail(account: Account): JsonObject = JsonObject().apply {
        addProperty("user_full_name", account.name)
        addProperty("user_mobile_no", account.mobile)
        addProperty("user_email_id", account.email)
        addProperty("user_image", "")
        addProperty("qr_image_path", "")
        addProperty("available_balance", amountText(account.balance))
        addProperty("kyc_status", account.kyc)
        add("kyc_status_detail", data.getAsJsonObject("kycStatus").get(account.kyc.uppercase()))
        addProperty("session_time", data.get("sessionTime").asString)
    }

    /** The account's statement rows that pass the report's filters, newest first. */
    private fun statementOf(account: Account, body: JsonObject): List<JsonObject> {
        val from = body.opt("from_date").orEmpty()
        val to = body.opt("to_date").orEmpty()
        val status = body.opt("status").orEmpty()
        val mode = body.opt("mode").orEmpty()
        return account.transactions.filter { row ->
            val day = filterDate().format(java.util.Date(row.str("created_millis").toLong()))
            (status.isEmpty() || row.str("status").equals(status, true)) &&
                (mode.isEmpty() || row.str("mode").equals(mode, true)) &&
                (from.isEmpty() || day >= from) && (to.isEmpty() || day <= to)
        }.sortedByDescending { it.str("created_millis").toLong() }
    }

    private fun transactionOf(account: Account, id: String?): JsonObject =
        account.transactions.firstOrNull { it.str("txn_id") == id } ?: throw Failure("404", "No such transaction")

    /** A transaction's receipt, as /receipts/<txn_id>.pdf: a one-page PDF with the detail rows. */
    private fun serveReceipt(exchange: HttpExchange) {
        val id = exchange.requestURI.path.substringAfterLast("/").removeSuffix(".pdf")
        val row = accounts.values.flatMap { it.transactions }.firstOrNull { it.str("txn_id") == id }
        val lines = row?.let {
            listOf("Chhito Paisa receipt", "Transaction ID: $id", "Service: ${it.str("product_label")}",
                "Account: ${it.str("subscriber_no")}", "Amount: NPR ${it.str("amount")}",
                "Date: ${it.str("created_local_date")}", "Status: ${it.str("status")}")
        }
        val bytes = lines?.let { pdf(it) } ?: "No such receipt".toByteArray()
        exchange.responseHeaders.add("Content-Type", if (lines != null) "application/pdf" else "text/plain")
        exchange.sendResponseHeaders(if (lines != null) 200 else 404, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun pdf(lines: List<String>): ByteArray {
        val text = lines.mapIndexed { i, l -> "BT /F1 12 Tf 50 ${780 - 20 * i} Td (${l.replace("(", "\\(").replace(")", "\\)")}) Tj ET" }
            .joinToString("\n")
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(StandardCharsets.ISO_8859_1)
    }

    private fun dashboardFunctions() {
        loadDashboardState()
        handle("GetUserDetail") { call -> userDetail(userOf(call)) }
        handle("UpdateDeviceToken") { call ->
            val device = call.body.opt("device_id") ?: throw Failure("422", "Device is required")
            val token = call.body.opt("device_token") ?: throw Failure("422", "Token is required")
            deviceTokens.getOrPut(userOf(call).mobile) { HashMap() }[device] = token
            null
        }
        handle("GetCommonServices") { data.getAsJsonArray("topMenu") }
        handle("GetServiceList") { data.getAsJsonArray("services") }
        handle("GetTrendingOffers") { data.getAsJsonArray("offers") }
        handle("TransactionReport") { call ->
            val rows = statementOf(userOf(call), call.body)
            if (rows.isEmpty()) throw Failure("404", "No transactions found")
            val perPage = 10
            val page = (call.body.opt("page_number")?.toIntOrNull() ?: 1).coerceAtLeast(1)
            val shown = rows.drop((page - 1) * perPage).take(perPage)
            val fields = listOf("amount", "product_logo", "product_label", "product_id", "subscriber_no", "remarks",
                "created_local_date", "status", "row_id", "txn_id", "service_logo")
            JsonObject().apply {
                add("report", com.google.gson.JsonArray().apply {
                    shown.forEach { row -> add(JsonObject().apply { fields.forEach { add(it, row.get(it)) } }) }
                })
                add("meta_data", JsonObject().apply {
                    addProperty("records_per_page", "$perPage")
                    addProperty("total_no_of_records", "${rows.size}")
                    addProperty("no_of_records", "${shown.size}")
                })
            }
        }
        handle("TransactionDetailReport") { call ->
            val row = transactionOf(userOf(call), call.body.opt("transaction_id"))
            val amount = BigDecimal(row.str("amount"))
            val charge = BigDecimal(row.opt("service_charge") ?: "0")
            JsonObject().apply {
                addProperty("transaction_id", row.str("txn_id"))
                addProperty("amount", amountText(amount.abs()))
                addProperty("cash_back", "0.00")
                addProperty("service_charge", amountText(charge))
                addProperty("discount", "0.00")
                addProperty("reward_points", "0")
                addProperty("created_date", row.str("created_local_date"))
                addProperty("subscriber_no", row.str("subscriber_no"))
                addProperty("download_url", url.removeSuffix("api/") + "receipts/${row.str("txn_id")}.pdf")
                addProperty("product_label", row.str("product_label"))
                addProperty("product_logo", row.str("product_logo"))
                addProperty("platform", "Android")
                addProperty("transaction_status", row.str("status"))
                listOf("extra_1", "extra_2", "extra_3", "extra_field1", "extra_field2").forEach { addProperty(it, "") }
                addProperty("total_amount", amountText(amount.abs() + charge))
            }
        }
        handle("GetUserNotification") { call ->
            val rows = userOf(call).notifications
            if (rows.isEmpty()) null else com.google.gson.JsonArray().apply { rows.forEach { add(it) } }
        }
        handle("UpdateNotificationEvent") { call ->
            val id = call.body.opt("notification_id")
            val row = userOf(call).notifications.firstOrNull { it.str("notification_id") == id }
                ?: throw Failure("404", "No such notification")
            row.addProperty("events", call.body.get("events")?.asBoolean ?: true)
            JsonObject().apply {
                addProperty("message", "The request has been answered")
                addProperty("notification_id", id)
            }
        }
        handle("ClearNotification") { call ->
            val ids = call.body.opt("Notification_id").orEmpty().split(",").filter { it.isNotBlank() }.toSet()
            userOf(call).notifications.removeAll { it.str("notification_id") in ids }
            null
        }
    }

    companion object {
        private fun JsonObject.str(name: String): String = get(name).asString

        fun JsonObject.opt(name: String): String? =
            get(name)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

        @JvmStatic
        fun main(args: Array<String>) {
            WalletServer().start()
            Thread.currentThread().join()
        }
    }
}

private inline fun <T> HttpExchange.use(block: (HttpExchange) -> T): T = try {
    block(this)
} finally {
    close()
}
