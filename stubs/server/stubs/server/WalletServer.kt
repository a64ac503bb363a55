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
        /** Each signed-in device's details (name, model, OS, app version, last sign-in), by device id. */
        val deviceInfo = HashMap<String, JsonObject>()
        /** The address of the profile picture last uploaded. */
        var image: String? = null
        /** The KYC the user submitted (GetKycDetails' fields), null before any. */
        var kycDetails: JsonObject? = null
        /** The KYC pictures uploaded for the next submission, by function name. */
        val kycImages = HashMap<String, String>()
    }

    class Call(val functionName: String, val body: JsonObject, val user: Account?, val image: ByteArray? = null)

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
        moneyFunctions()
        accountFunctions()
        utilityFunctions()
        flightFunctions()
    }

    fun start(): WalletServer {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/") { exchange -> exchange.use { serve(it) } }
        server.createContext("/receipts/") { exchange -> exchange.use { serveReceipt(it) } }
        server.createContext("/gateway/") { exchange -> exchange.use { gateway(it) } }
        server.createContext("/api/LoggedIn/UploadImage") { exchange -> exchange.use { serve(it, ::answerUpload) } }
        server.createContext("/images/") { exchange -> exchange.use { serveImage(it) } }
        server.createContext("/offers/") { exchange -> exchange.use { serveOfferPicture(it) } }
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

    private fun serve(exchange: HttpExchange, answer: (HttpExchange) -> JsonObject = ::answer) {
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
                listOf("cash_back", "discount", "reward_points").forEach { key -> t.opt(key)?.let { addProperty(key, it) } }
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
        addProperty("user_image", account.image)
        addProperty("qr_image_path", "")
        addProperty("available_balance", amountText(account.balance))
        addProperty("kyc_status", account.kyc)
        add("kyc_status_detail", data.getAsJsonObject("kycStatus").get(account.kyc.uppercase()))
        // minutes of no use before the app signs the user out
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
        handle("GetTrendingOffers") {
            data.getAsJsonArray("offers").deepCopy().onEach { offer ->
                offer.asJsonObject.addProperty("promotional_image", url.removeSuffix("api/") + offer.asJsonObject.str("promotional_image"))
            }
        }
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
                addProperty("cash_back", row.opt("cash_back") ?: "0.00")
                addProperty("service_charge", amountText(charge))
                addProperty("discount", row.opt("discount") ?: "0.00")
                addProperty("reward_points", row.opt("reward_points") ?: "0")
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

    // ---- money: send and request, driver and merchant pay, bank transfer, load fund, QR ----

    private var lastTransactionId = 0L

    /** A positive amount from the body ("1,000.00" and "1000" alike). */
    private fun amountOf(body: JsonObject, field: String): BigDecimal =
        body.opt(field)?.replace(",", "")?.trim()?.toBigDecimalOrNull()?.takeIf { it.signum() > 0 }
            ?: throw Failure("422", "Enter a valid amount")

    /** A payment's checks, in the order the server makes them: the MPIN, then the balance. */
    private fun checkPayment(account: Account, mpin: String?, total: BigDecimal) {
        if (mpin != account.mpin) throw Failure("403", "Invalid MPIN")
        if (account.balance < total) throw Failure("402", "Insufficient balance. Your available balance is NPR ${amountText(account.balance)}")
    }

    /** The wallet product a movement is shown under in the statement (catalogue: walletProducts). */
    private fun product(name: String): JsonObject = data.getAsJsonObject("walletProducts").getAsJsonObject(name)

    /**
     * Moves the balance by the amount (signed: debits negative) less any service charge, and records
     * the movement in the account's statement. The row is what the statement (TransactionReport,
     * Statement.Report) lists; its amount is what moved (debits negative), mode
     * is Dr or Cr, and created_local_date reads MM/dd/yyyy hh:mm:ss a, as the statement parses it.
     */
    private fun record(
        account: Account, product: String, subscriber: String, amount: BigDecimal, remarks: String,
        serviceCharge: BigDecimal = BigDecimal.ZERO, transactionId: String = "${++lastTransactionId + 100000}",
    ): JsonObject {
        val p = product(product)
        val moved = amount - serviceCharge
        account.balance += moved
        val now = System.currentTimeMillis()
        val row = JsonObject().apply {
            addProperty("txn_id", transactionId)
            addProperty("row_id", "${account.transactions.size + 1}")
            addProperty("product_id", p.str("product_id"))
            addProperty("product_label", p.str("product_label"))
            addProperty("product_logo", "")
            addProperty("service_logo", "")
            addProperty("subscriber_no", subscriber)
            addProperty("amount", amountText(moved))
            addProperty("service_charge", amountText(serviceCharge))
            addProperty("remarks", remarks)
            addProperty("mode", if (amount.signum() < 0) "Dr" else "Cr")
            addProperty("status", "Success")
            addProperty("created_local_date", java.text.SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", java.util.Locale.US).format(java.util.Date(now)))
            addProperty("created_millis", now.toString())
            addProperty("balance", amountText(account.balance))
            // the limit it counts against (GetTransactionLimit), for the products that have one
            p.opt("transaction_type")?.let { addProperty("transaction_type", it) }
        }
        account.transactions.add(row)
        return row
    }

    private fun notify(account: Account, type: String, subject: String, body: String, amount: String, subscriber: String) {
        val now = System.currentTimeMillis()
        account.notifications.add(0, JsonObject().apply {
            addProperty("user_login_id", account.mobile)
            addProperty("notification_id", UUID.randomUUID().toString())
            addProperty("notification_type", type)
            addProperty("amount", amount)
            addProperty("notification_subject", subject)
            addProperty("notification_subtitle", subject)
            addProperty("notification_body", body)
            addProperty("notification_image_url", "")
            addProperty("date", java.text.SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", java.util.Locale.US).format(java.util.Date(now)))
            // false while a fund request waits for Accept or Reject
            addProperty("events", type != "Balance_Request")
            addProperty("subscriber_no", subscriber)
            addProperty("deviceId", "")
            addProperty("created_platform", "Wallet")
        })
    }

    /** A wallet user other than the caller, by mobile number. */
    private fun otherUser(call: Call, mobile: String?): Account {
        val other = account(mobile)
        if (other === call.user) throw Failure("422", "You cannot transfer to your own wallet")
        return other
    }

    /**
     * Merchants' and agents' wallets (catalogue: merchants), by mobile number: they take payments
     * and keep a balance and a statement, but nobody signs in to them here.
     */
    val merchants: Map<String, Account> by lazy {
        merchantData.mapValues { (mobile, m) ->
            Account(mobile, "", "", m.str("merchant_name"), "", "", BigDecimal(m.str("balance")), "A", HashSet())
        }
    }
    private val merchantData: Map<String, JsonObject> by lazy {
        data.getAsJsonArray("merchants").map { it.asJsonObject }.associateBy { it.str("mobile") }
    }

    /** Whoever a wallet payment goes to: a wallet user other than the caller, or a merchant or agent. */
    private fun payee(call: Call, mobile: String?): Account =
        merchants[mobile] ?: otherUser(call, mobile)

    private fun bank(instrumentCode: String?): JsonObject =
        data.getAsJsonArray("banks").map { it.asJsonObject }.firstOrNull { it.str("InstrumentCode") == instrumentCode }
            ?: throw Failure("404", "Unknown bank")

    /** Accounts held at the banks (catalogue: bankAccounts), with the balance transfers bring them. */
    private val bankAccounts: List<JsonObject> by lazy { data.getAsJsonArray("bankAccounts").map { it.asJsonObject.deepCopy() } }

    /** A bank account by its number, or by the mobile number registered with it. */
    private fun bankAccount(instrumentCode: String?, number: String?, byMobile: Boolean): JsonObject =
        bankAccounts.firstOrNull { it.str("instrument_code") == instrumentCode && it.str(if (byMobile) "mobile" else "account_number") == number }
            ?: throw Failure("404", if (byMobile) "No account at this bank is registered with this mobile number" else "No such account at this bank")

    /** The bank transfer charge of the first band (catalogue: bankTransferCharges) the amount falls in. */
    private fun bankTransferCharge(amount: BigDecimal): BigDecimal =
        data.getAsJsonArray("bankTransferCharges").map { it.asJsonObject }
            .firstOrNull { amount <= BigDecimal(it.str("up_to")) }?.let { BigDecimal(it.str("charge")) }
            ?: throw Failure("422", "The amount is above the bank transfer limit")

    private fun merchant(mobile: String?): JsonObject =
        merchantData[mobile] ?: throw Failure("404", "No merchant is registered with this mobile number")

    /** Loads from a bank under way, by MerchantTxnId: the LoadFund answer, who asked, and how far the bank got. */
    private class Load(val account: Account, val order: JsonObject, val bank: JsonObject) {
        var status = "PENDING"
        var row: JsonObject? = null
    }

    private val loads = LinkedHashMap<String, Load>()

    /** The banks' payment pages, served beside the API on this machine. */
    private val gatewayUrl: String get() = url.removeSuffix("api/") + "gateway/"

    /**
     * The bank's side of a load, as a plain web page: the app's WebView posts the order to
     * gateway/pay/InstrumentCode=<bank>; the bank takes the amount from the customer's account
     * (here: it approves the order) and its page ends on the capture URL,
     * gateway/ReceiptResponse?MerchantTxnId=..., where the app's WebView closes.
     */
    private fun gateway(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/gateway/")
        val form = (if (exchange.requestMethod == "POST") exchange.requestBody.readBytes().decodeToString() else exchange.requestURI.rawQuery ?: "")
            .split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to java.net.URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val load = loads[form["MerchantTxnId"]]
        val (status, page) = when {
            path.startsWith("pay/") && load != null && load.status == "PENDING" && form["ProcessId"] == load.order.str("ProcessId")
                && path.removePrefix("pay/") == "InstrumentCode=" + load.bank.str("InstrumentCode") -> {
                load.status = "SUCCESS"
                println("[server] gateway: ${load.bank.str("InstitutionName")} paid NPR ${load.order.str("Amount")} for ${load.order.str("MerchantTxnId")}")
                val capture = load.order.str("CaptureUrl") + "?MerchantTxnId=" + load.order.str("MerchantTxnId")
                200 to "<html><head><meta http-equiv=\"refresh\" content=\"0;url=$capture\"></head><body>" +
                    "<h1>${load.bank.str("InstitutionName")}</h1><p>NPR ${load.order.str("Amount")} paid to ${load.order.str("MerchantName")}.</p></body></html>"
            }
            path == "ReceiptResponse" && load != null -> 200 to "<html><body><p>Returning to ${load.order.str("MerchantName")}.</p></body></html>"
            else -> 404 to "<html><body><p>This payment is not known to the bank.</p></body></html>"
        }
        val bytes = page.toByteArray(StandardCharsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun moneyFunctions() {
        handle("BankList") { data.getAsJsonArray("loadBanks") }
        handle("LoadFund") { call ->
            val account = userOf(call)
            val bank = data.getAsJsonArray("loadBanks").map { it.asJsonObject }
                .firstOrNull { it.str("InstrumentCode") == call.body.opt("instrumentcode") } ?: throw Failure("404", "Unknown bank")
            val amount = amountOf(call.body, "amount")
            val id = "LF${++lastTransactionId + 100000}"
            val order = JsonObject().apply {
                addProperty("CaptureUrl", gatewayUrl + "ReceiptResponse")
                addProperty("Amount", amountText(amount))
                addProperty("MerchantId", "DEMOWALLET")
                addProperty("TransactionRemarks", call.body.opt("remarks") ?: "")
                addProperty("MerchantTxnId", id)
                addProperty("GatewayUrl", gatewayUrl + "pay")
                addProperty("ProcessId", UUID.randomUUID().toString())
                addProperty("InstrumentCode", bank.str("InstrumentCode"))
                addProperty("GatewayFormMethod", "POST")
                addProperty("MerchantName", "Demo Wallet")
            }
            loads[id] = Load(account, order, bank)
            order
        }
        handle("LoadFundReceipt") { call ->
            val load = loads[call.body.opt("MerchantTxnid")]?.takeIf { it.account === call.user }
                ?: throw Failure("404", "No such load")
            if (load.status == "SUCCESS" && load.row == null) {
                load.row = record(load.account, "LoadFund", load.bank.str("InstitutionName"), BigDecimal(load.order.str("Amount")),
                    load.order.str("TransactionRemarks"), transactionId = load.order.str("MerchantTxnId"))
            }
            JsonObject().apply {
                addProperty("TransactionDate", load.row?.str("created_millis"))
                addProperty("TranascationId", load.order.str("MerchantTxnId"))
                addProperty("Amount", load.order.str("Amount"))
                addProperty("GatewayStatus", load.status)
                addProperty("BankName", load.bank.str("InstitutionName"))
                addProperty("InstrumentName", load.bank.str("InstrumentName"))
                addProperty("Date", load.row?.str("created_local_date"))
                addProperty("AvailableBalance", amountText(load.account.balance))
                addProperty("Remarks", load.order.str("TransactionRemarks"))
                addProperty("DownloadUrl", "")
            }
        }
        handle("PurposeDropdown") { data.getAsJsonArray("purposes") }
        handle("GetBalanceTransferReceiverDetail") { call ->
            val receiver = payee(call, call.body.opt("receivers_mobile_number"))
            JsonObject().apply {
                addProperty("name", receiver.name)
                addProperty("mobile_number", receiver.mobile)
            }
        }
        handle("BalanceTransfer") { call ->
            val sender = userOf(call)
            val receiver = payee(call, call.body.opt("subscription_no"))
            val amount = amountOf(call.body, "amount")
            checkPayment(sender, call.body.opt("mpin"), amount)
            val remarks = call.body.opt("description") ?: ""
            val debit = record(sender, "BalanceTransfer", receiver.mobile, amount.negate(), remarks)
            record(receiver, "BalanceReceived", sender.mobile, amount, remarks, transactionId = debit.str("txn_id"))
            notify(receiver, "Balance_Transfer", "Fund received", "You have received NPR ${amountText(amount)} from ${sender.name} (${sender.mobile}).", amountText(amount), sender.mobile)
            JsonObject().apply {
                addProperty("sender_user_id", sender.mobile)
                addProperty("reveiver_user_id", receiver.mobile)
                addProperty("message", "Balance transferred successfully")
                addProperty("available_balance", amountText(sender.balance))
                addProperty("transaction_id", debit.str("txn_id"))
                addProperty("transaction_date", debit.str("created_millis"))
                addProperty("remarks", remarks)
                addProperty("download_url", "")
            }
        }
        handle("DriverPaymentList") { data.getAsJsonArray("driverPayments") }
        handle("GetMerchantDetail") { call ->
            val m = merchant(call.body.opt("merchant_mobile_number"))
            JsonObject().apply {
                addProperty("merchant_name", m.str("merchant_name"))
                addProperty("merchant_logo", m.str("merchant_logo"))
            }
        }
        handle("GetCommissionServiceChargeDiscount") { call ->
            val amount = amountOf(call.body, "amount")
            val rate = data.getAsJsonArray("rates").map { it.asJsonObject }
                .firstOrNull { it.str("product_id") == call.body.opt("product_id") }
            fun percent(field: String) = rate?.let { amount * BigDecimal(it.str(field)) / BigDecimal(100) } ?: BigDecimal.ZERO
            val serviceCharge = rate?.let { BigDecimal(it.str("service_charge")) } ?: BigDecimal.ZERO
            val discount = percent("discount_percent")
            JsonObject().apply {
                addProperty("cash_back", amountText(percent("cash_back_percent")))
                addProperty("discount", amountText(discount))
                addProperty("service_charge", amountText(serviceCharge))
                addProperty("payable_amount", amountText(amount + serviceCharge - discount))
            }
        }
        handle("BankListForBankToBankFundTransfer") { data.getAsJsonArray("banks") }
        handle("BankTransferAccountValidation") { call ->
            val account = bankAccount(call.body.opt("instrument_code"), call.body.opt("account_number"), call.body.opt("is_mobile") == "true")
            if (!account.str("account_name").equals(call.body.opt("account_name")?.trim(), ignoreCase = true)) {
                throw Failure("422", "The account holder name does not match the account")
            }
            JsonObject().apply {
                addProperty("ValidationMessage", "Account validated")
                addProperty("ValidationStatus", true)
            }
        }
        handle("ServiceChargeForBankToBankFundTransfer") { call ->
            bank(call.body.opt("instrument_code"))
            JsonObject().apply { addProperty("service_charge", amountText(bankTransferCharge(amountOf(call.body, "Amount")))) }
        }
        handle("BankToBankFundTransferRequest") { call ->
            val sender = userOf(call)
            val bank = bank(call.body.opt("DestinationBankInstrumentCode"))
            val isMobile = call.body.opt("is_mobile") == "true"
            val account = bankAccount(bank.str("InstrumentCode"), call.body.opt("DestinationAccNo"), isMobile)
            val amount = amountOf(call.body, "Amount")
            val charge = bankTransferCharge(amount)
            checkPayment(sender, call.body.opt("mpin"), amount + charge)
            val remarks = call.body.opt("TransactionRemarks") ?: ""
            val row = record(sender, "BankTransfer", account.str("account_number"), amount.negate(), remarks, charge)
            account.addProperty("balance", amountText(BigDecimal(account.str("balance")) + amount))
            JsonObject().apply {
                addProperty("transaction_status", "Success")
                addProperty("gateway_transaction_id", "GW" + row.str("txn_id"))
                addProperty("download_url", "")
                addProperty("available_balance", amountText(sender.balance))
                addProperty("transaction_date", row.str("created_millis"))
                addProperty("amount", amountText(amount))
                addProperty("currency_type", "NPR")
                addProperty("destination_acc_number", account.str("account_number"))
                addProperty("destination_acc_name", account.str("account_name"))
                addProperty("destination_bank", bank.str("InstitutionName"))
                addProperty("transaction_remarks", remarks)
                addProperty("transaction_id", row.str("txn_id"))
            }
        }
        handle("QRResponse") { call ->
            val code = call.body.opt("agent_code")
            val m = merchantData.values.firstOrNull { it.str("qr_code") == code }
            // A wallet user's own QR code reads WQR:<mobile number>
            val user = code?.removePrefix("WQR:")?.takeIf { code.startsWith("WQR:") }?.let { accounts[it] }
            JsonObject().apply {
                when {
                    m != null -> {
                        addProperty("agent_mobile_number", m.str("mobile"))
                        addProperty("agent_name", m.str("merchant_name"))
                        addProperty("agent_type", m.str("agent_type"))
                        addProperty("merchant_id", m.str("merchant_id"))
                        addProperty("merchant_logo", m.str("merchant_logo"))
                        addProperty("payment_type", m.str("payment_type"))
                    }
                    user != null -> {
                        addProperty("agent_mobile_number", user.mobile)
                        addProperty("agent_name", user.name)
                        addProperty("agent_type", "Customer")
                        addProperty("merchant_id", "")
                        addProperty("merchant_logo", "")
                        addProperty("payment_type", "Wallet Transfer")
                    }
                    else -> throw Failure("404", "This QR code is not registered with the wallet")
                }
            }
        }
        handle("MerchantPayment") { call ->
            val payer = userOf(call)
            val id = call.body.opt("merchant_id")
            val m = merchantData.values.firstOrNull { !id.isNullOrEmpty() && it.str("merchant_id") == id }
                ?: throw Failure("404", "No merchant is registered with this code")
            val amount = amountOf(call.body, "payable_amount")
            checkPayment(payer, call.body.opt("mpin"), amount)
            val remarks = call.body.opt("payment_remarks") ?: ""
            val debit = record(payer, "MerchantPayment", m.str("merchant_code"), amount.negate(), remarks)
            record(merchants.getValue(m.str("mobile")), "MerchantPaymentReceived", payer.mobile, amount, remarks, transactionId = debit.str("txn_id"))
            JsonObject().apply {
                addProperty("available_balance", amountText(payer.balance))
                addProperty("download_url", "")
                addProperty("merchant_name", m.str("merchant_name"))
                addProperty("message", "Payment successful")
                addProperty("transaction_date", debit.str("created_millis"))
                addProperty("transaction_id", debit.str("txn_id"))
                addProperty("remarks", remarks)
            }
        }
        handle("BalanceRequest") { call ->
            val requester = userOf(call)
            val payer = otherUser(call, call.body.opt("subscription_no"))
            val amount = amountOf(call.body, "amount")
            notify(
                payer, "Balance_Request", "Fund request",
                "${requester.name} (${requester.mobile}) has requested NPR ${amountText(amount)}. ${call.body.opt("description") ?: ""}".trim(),
                amountText(amount), requester.mobile,
            )
            JsonObject().apply {
                addProperty("sender_user_id", payer.mobile)
                addProperty("reveiver_user_id", requester.mobile)
                addProperty("message", "Fund requested successfully")
                addProperty("available_balance", amountText(requester.balance))
            }
        }
    }

    // ---- account: profile, settings, devices, limits, agents, KYC ----

    private fun accountFunctions() {
        // Seeded details of devices signed in before; sign-in records the device it comes from.
        for (element in data.getAsJsonArray("users")) {
            val u = element.asJsonObject
            accounts[u.str("mobile")]!!.kycDetails = u.getAsJsonObject("kycDetails")?.deepCopy()
            u.getAsJsonObject("deviceInfo")?.entrySet()?.forEach { (id, info) -> accounts[u.str("mobile")]!!.deviceInfo[id] = info.asJsonObject }
        }
        for (name in listOf("SignIn", "ValidateOTP")) {
            val signIn = handlers[name]!!
            handle(name) { call ->
                signIn(call).also {
                    val field = if (name == "SignIn") "info" else "device_info"
                    val info = call.body.opt(field)?.let { JsonParser.parseString(it).asJsonObject } ?: return@also
                    accounts[call.body.opt("username")]!!.deviceInfo[info.opt("device_id")!!] = JsonObject().apply {
                        addProperty("device_name", info.opt("device_name"))
                        addProperty("device_model", info.opt("model"))
                        addProperty("os_version", info.opt("os_version"))
                        addProperty("device_type", "Android")
                        addProperty("app_version", "1.2.2")
                        addProperty("last_login_date", System.currentTimeMillis().toString())
                    }
                }
            }
        }
        handle("ChangePassword") { call ->
            val user = call.user!!
            if (call.body.opt("old_password") != user.password) throw Failure("401", "The current password is wrong")
            user.password = newSecret(call.body, "new_password", "confirm_password")
            null
        }
        handle("ChangeMPIN") { call ->
            val user = call.user!!
            if (call.body.opt("old_password") != user.password) throw Failure("401", "The password is wrong")
            user.mpin = newSecret(call.body, "new_mpin", "confirm_mpin")
            null
        }
        handle("ValidateMPIN") { call ->
            if (call.body.opt("mpin") != call.user!!.mpin) throw Failure("401", "The M-PIN is wrong")
            null
        }
        handle("GetDeviceList") { call ->
            val user = call.user!!
            com.google.gson.JsonArray().apply {
                for ((index, id) in user.devices.withIndex()) add(JsonObject().apply {
                    addProperty("id", id)
                    addProperty("device_info", id)
                    addProperty("is_primary", if (index == 0) "Y" else "N")
                    user.deviceInfo[id]?.entrySet()?.forEach { (key, value) -> add(key, value) }
                })
            }
        }
        handle("RemoveDevice") { call ->
            val user = call.user!!
            val id = call.body.opt("id")
            if (id == call.body.opt("current_device_id")) throw Failure("409", "This device is the one in use")
            if (id == null || !user.devices.remove(id)) throw Failure("404", "No such device")
            user.deviceInfo.remove(id)
            JsonObject().apply { addProperty("id", id); addProperty("message", "Device removed") }
        }
        handle("GetTransactionLimit") { call -> transactionLimits(call.user!!) }
        handle("AgentList") { data.getAsJsonArray("agents") }
        handle("GenericDropdown") { call ->
            val parent = call.body.opt("Field").orEmpty()
            val list = data.getAsJsonObject("dropdowns").getAsJsonArray(call.body.opt("type"))
                ?: throw Failure("404", "No such list")
            com.google.gson.JsonArray().apply {
                list.map { it.asJsonObject }.filter { parent.isEmpty() || it.opt("parent") == parent }.forEach {
                    add(JsonObject().apply { addProperty("text", it.str("text")); addProperty("value", it.str("value")) })
                }
            }
        }
        handle("GetKycDetails") { call -> kycDetails(call.user!!) }
        handle("CheckKycDocument") { call ->
            checkDocument(call.user!!, call.body.opt("document_type"), call.body.opt("document_id"))
            null
        }
        for (name in listOf("KycUserImage", "KycDocumentFront", "KycDocumentBack")) handle(name) { call ->
            val url = keepImage(call)
            call.user!!.kycImages[name] = url
            JsonObject().apply { addProperty("uploaded_image", url) }
        }
        handle("InsertKyc") { call -> insertKyc(call.user!!, call.body); null }
        handle("ProfileImage") { call ->
            call.user!!.image = keepImage(call)
            JsonObject().apply { addProperty("uploaded_image", call.user.image) }
        }
    }

    /** Uploaded pictures by name: the owner's mobile and the bytes, served under /images/. */
    private val images = HashMap<String, Pair<String, ByteArray>>()

    /** An image upload (multipart: FunctionName, Data, Signature, Image), answered by the function it names. */
    /**
     * Utility payments. Enquiries answer the data file's "bills" entry for the function
     * and the customer id the app sends (an unknown id gets the server's error); catalogues (plans,
     * offices, packages, denominations) come from "utilityLists". A payment checks the MPIN and the
     * balance of the amount plus the product's service charge, debits both, records the movement
     * under the service (statement) and answers Transaction.Data; extra receipt fields go in extra_1..3.
     */
    private fun utilityFunctions() {
        val services = data.getAsJsonArray("services").map { it.asJsonObject }
        services.forEach { data.getAsJsonObject("walletProducts").add("service:" + it.str("product_id"), it) }
        fun pay(call: Call, subscriberField: String, amount: BigDecimal = amountOf(call.body, "amount"), extra: List<String> = emptyList()): JsonObject {
            val account = userOf(call)
            val id = call.body.opt("product_id")
            val service = services.firstOrNull { it.str("product_id") == id } ?: throw Failure("404", "Service not available")
            val charge = data.getAsJsonArray("rates").map { it.asJsonObject }.firstOrNull { it.str("product_id") == id }
                ?.let { BigDecimal(it.str("service_charge")) } ?: BigDecimal.ZERO
            checkPayment(account, call.body.opt("mpin"), amount + charge)
            val subscriber = call.body.opt(subscriberField) ?: ""
            val row = record(account, "service:$id", subscriber, amount.negate(), "${service.str("product_label")} payment for $subscriber", charge)
            return JsonObject().apply {
                addProperty("message", "${service.str("product_label")} payment successful")
                addProperty("transaction_id", row.str("txn_id"))
                addProperty("available_balance", amountText(account.balance))
                addProperty("download_url", "")
                extra.forEachIndexed { i, value -> addProperty("extra_${i + 1}", value) }
                addProperty("transaction_date", row.str("created_millis"))
                addProperty("remarks", row.str("remarks"))
            }
        }
        fun enquiry(function: String, idField: String) = handle(function) { call ->
            userOf(call)
            data.getAsJsonObject("bills").getAsJsonObject(function)?.get(call.body.opt(idField) ?: "")
                ?: throw Failure("404", "No record found for the given customer")
        }
        fun list(function: String) = handle(function) { data.getAsJsonObject("utilityLists").get(function) }
        handle("MobileTopUp") { call -> pay(call, "subscriber_no") }
        handle("LandLinePayment") { call -> pay(call, "subscriber_no") }
        list("GetCreditCardIssuerList")
        handle("DataPackageList") { call -> data.getAsJsonObject("utilityLists").getAsJsonObject("DataPackageList").get(call.body.opt("product_id") ?: "") }
        handle("DataPackagePayment") { call ->
            val pack = data.getAsJsonObject("utilityLists").getAsJsonObject("DataPackageList").getAsJsonArray(call.body.opt("product_id") ?: "")
                ?.map { it.asJsonObject }?.firstOrNull { it.str("value") == call.body.opt("package_id") } ?: throw Failure("404", "Unknown package")
            pay(call, "subscriber_no", BigDecimal(pack.str("extra1")))
        }
        list("NEAOfficeList")
        enquiry("NEABillEnquiry", "customer_id")
        handle("NEABillPayment") { call ->
            val bill = data.getAsJsonObject("bills").getAsJsonObject("NEABillEnquiry").get(call.body.opt("customer_id") ?: "")?.asJsonObject
                ?: throw Failure("404", "No record found for the given customer")
            if (amountOf(call.body, "amount") < BigDecimal(bill.str("TotalDueAmount"))) throw Failure("422", "Amount should be at least the total due")
            pay(call, "customer_id")
        }
        fun bill(call: Call, function: String, idField: String): JsonObject {
            userOf(call)
            return data.getAsJsonObject("bills").getAsJsonObject(function).get(call.body.opt(idField) ?: "")?.asJsonObject
                ?: throw Failure("404", "No record found for the given customer")
        }
        handle("GoNRevenueBillEnquiry") { call ->
            bill(call, "GoNRevenueBillEnquiry", "voucher_code").also {
                if (amountOf(call.body, "amount").compareTo(BigDecimal(it.str("Amount"))) != 0) throw Failure("422", "The voucher amount does not match")
            }
        }
        handle("GoNRevenueBillPayment") { call -> pay(call, "voucher_code", BigDecimal(bill(call, "GoNRevenueBillEnquiry", "voucher_code").str("Amount"))) }
        list("TrafficFineDropDown")
        handle("TrafficProvinceDistrictList") { call ->
            val lists = data.getAsJsonObject("utilityLists").getAsJsonObject("TrafficProvinceDistrictList")
            if (call.body.opt("drop_down_type") == "province") lists.get("province") else lists.getAsJsonObject("district").get(call.body.opt("province_code") ?: "")
        }
        enquiry("TrafficFineEnquiry", "chit_number")
        handle("TrafficFinePayment") { call -> pay(call, "chit_number", BigDecimal(bill(call, "TrafficFineEnquiry", "chit_number").str("Amount"))) }
        for (water in listOf("NWSC", "UpabhoktaSamiti")) {
            list("${water}OfficeList")
            enquiry("${water}BillEnquiry", "customer_id")
            handle("${water}BillPayment") { call ->
                val due = BigDecimal(bill(call, "${water}BillEnquiry", "customer_id").str("TotalDueAmount"))
                if (amountOf(call.body, "amount") < due) throw Failure("422", "Amount should be at least the total due")
                pay(call, "customer_id")
            }
        }
        // internet and TV: the customer is named by whichever id field the product's request carries
        val idFields = listOf("subscriber_no", "dishhome_customer_id", "wlink_username", "vianet_customer_id", "classic_tech_username", "u_name", "customer_id", "mobile_no")
        fun idOf(call: Call) = idFields.firstNotNullOfOrNull { call.body.opt(it) } ?: ""
        for (function in listOf("WLinkPlanAmount", "VianetPlanAmount", "ClassicTechBillEnquiry", "WebSurferBillEnquiry", "ArrowNetBillEnquiry",
                "TechMindsBillEnquiry", "LoopNetworkBillEnquiry", "UltranetBillEnquiry", "FirstlinkCommunicationBillEnquiry", "SkyTvBillEnquiry",
                "BroadlinkBillEnquiry", "DishHomeBillEnquiry", "SimTvBillEnquiry", "PrabhuTvBillEnquiry", "PrabhuTvOttTopupBillEnquiry", "MaxTvBillEnquiry")) {
            handle(function) { call ->
                userOf(call)
                data.getAsJsonObject("bills").getAsJsonObject(function)?.get(idOf(call)) ?: throw Failure("404", "No record found for the given customer")
            }
        }
        for (function in listOf("WLinkBillPayment", "VianetBillPayment", "ClassicTechBillPayment", "WebSurferBillPayment", "ArrowNetBillPayment",
                "TechMindsBillPayment", "LoopNetworkBillPayment", "UltranetBillPayment", "FirstlinkCommunicationBillPayment", "SubisuBillPayment",
                "AdslBillPayment", "WiMaxBillPayment", "FTTHBillPayment", "DishHomeBillPayment", "SimTvBillPayment", "PrabhuTvBillPayment",
                "PrabhuTvOttTopupBillPayment", "MaxTvBillPayment", "SkyTvBillPayment", "BroadlinkBillPayment")) {
            handle(function) { call -> pay(call, idFields.firstOrNull { call.body.opt(it) != null } ?: "subscriber_no") }
        }
        handle("AmountDenomination") { call -> data.getAsJsonObject("utilityLists").getAsJsonObject("AmountDenomination").get(call.body.opt("product_id") ?: "") }
        list("CableCarRateEnquiry")
        handle("CableCarBillPayment") { call ->
            // the fare is the server's: each passenger line's count times the rate of its trip and type
            val rates = data.getAsJsonObject("utilityLists").getAsJsonObject("CableCarRateEnquiry").getAsJsonArray("trips").map { it.asJsonObject }
            val fare = JsonParser.parseString(call.body.opt("passengers") ?: "[]").asJsonArray.map { it.asJsonObject }.sumOf { p ->
                val rate = rates.firstOrNull { it.str("TripType") == p.str("trip_type") }?.getAsJsonArray("Rates")?.map { it.asJsonObject }
                    ?.firstOrNull { it.str("PassengerType") == p.str("passenger_type") } ?: throw Failure("422", "Unknown passenger type")
                BigDecimal(rate.str("Price")) * BigDecimal(p.str("number_of_passenger"))
            }
            if (fare.signum() == 0) throw Failure("422", "Choose the passengers")
            pay(call, "contact_mobile", fare)
        }
        // Jyoti Life (no screen reaches it: the grid has no insurance case); policies would go in bills
        enquiry("JyotiLifeInsuranceCheckPolicy", "policy_number")
        handle("JyotiLifeInsuranceBillPayment") { call -> pay(call, "policy_number") }
        list("RechargePinList")
        handle("AntivirusPlanList") { call -> data.getAsJsonObject("utilityLists").getAsJsonObject("AntivirusPlanList").get(call.body.opt("product_id") ?: "") }
        handle("AntivirusPlanPayment") { call ->
            val plan = data.getAsJsonObject("utilityLists").getAsJsonObject("AntivirusPlanList").getAsJsonArray(call.body.opt("product_id") ?: "")
                ?.map { it.asJsonObject }?.firstOrNull { it.str("extra1") == call.body.opt("plan_id") } ?: throw Failure("404", "Unknown plan")
            val key = (1..4).joinToString("-") { (1..4).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"[random.nextInt(32)] }.joinToString("") }
            val expiry = java.time.LocalDate.now().plusYears(1).toString()
            pay(call, "plan_id", BigDecimal(plan.str("value")), listOf(key, "", expiry)).also {
                userOf(call).transactions.last().addProperty("pin", key)
            }
        }
        handle("RechargePinPayment") { call ->
            // the voucher the operator issues: PIN, serial number and expiry, kept in the statement row
            val pin = (1..16).map { random.nextInt(10) }.joinToString("")
            val serial = "SN" + (1..10).map { random.nextInt(10) }.joinToString("")
            val expiry = java.time.LocalDate.now().plusYears(1).toString()
            pay(call, "product_id", extra = listOf(pin, serial, expiry)).also {
                userOf(call).transactions.last().apply { addProperty("pin", pin); addProperty("serial", serial); addProperty("expiry", expiry) }
            }
        }
        handle("CreditCardBillPayment") { call ->
            val amount = amountOf(call.body, "amount")
            if (amount < BigDecimal(100)) throw Failure("422", "Amount should be at least NPR 100")
            pay(call, "credit_card_number", amount)
        }
    }

    private fun answerUpload(exchange: HttpExchange): JsonObject {
        val user = authorize(exchange.requestHeaders.getFirst("Authorization"), true)!!
        val boundary = exchange.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) throw Failure("400", "Not a multipart request")
        val parts = multipart(exchange.requestBody.readBytes(), boundary)
        val functionName = parts["FunctionName"]?.decodeToString() ?: throw Failure("400", "No function name")
        val json = String(Base64.getDecoder().decode(parts["Data"]?.decodeToString() ?: ""), StandardCharsets.UTF_8)
        if (sign(user.encryptionKey, json) != parts["Signature"]?.decodeToString()) throw Failure("403", "Invalid signature")
        val handler = handlers[functionName] ?: throw Failure("404", "Unknown function $functionName")
        println("[server] $functionName (${user.mobile}, upload)")
        val body = if (json.isBlank()) JsonObject() else JsonParser.parseString(json).asJsonObject
        return success(handler(Call(functionName, body, user, parts["Image"])))
    }

    /** The parts of a multipart/form-data body by name. */
    private fun multipart(body: ByteArray, boundary: String): Map<String, ByteArray> {
        fun find(what: ByteArray, from: Int): Int =
            (from..body.size - what.size).firstOrNull { i -> what.indices.all { body[i + it] == what[it] } } ?: -1
        val delimiter = "--$boundary".toByteArray()
        val parts = HashMap<String, ByteArray>()
        var at = find(delimiter, 0)
        while (at >= 0) {
            val start = at + delimiter.size + 2 // the CRLF after the delimiter (or "--" at the end)
            val next = find(delimiter, start)
            if (next < 0) break
            val headersEnd = find("\r\n\r\n".toByteArray(), start)
            val headers = String(body, start, headersEnd - start, StandardCharsets.UTF_8)
            Regex("name=\"([^\"]*)\"").find(headers)?.let { parts[it.groupValues[1]] = body.copyOfRange(headersEnd + 4, next - 2) }
            at = next
        }
        return parts
    }

    /** Keeps an uploaded picture and answers with its address. */
    private fun keepImage(call: Call): String {
        val bytes = call.image ?: throw Failure("422", "No image was sent")
        val name = "${call.functionName}-${call.user!!.mobile}-${images.size + 1}.jpg"
        images[name] = call.user.mobile to bytes
        return "http://127.0.0.1:${http!!.address.port}/images/$name"
    }

    private fun serveImage(exchange: HttpExchange) {
        val image = images[exchange.requestURI.path.removePrefix("/images/")]?.second
        exchange.responseHeaders.add("Content-Type", "image/jpeg")
        exchange.sendResponseHeaders(if (image == null) 404 else 200, image?.size?.toLong() ?: -1)
        image?.let { exchange.responseBody.write(it) }
    }

    /** An offer's picture: a plain placeholder, one colour per offer of the data, as a PNG. */
    private fun serveOfferPicture(exchange: HttpExchange) {
        val offers = data.getAsJsonArray("offers").map { it.asJsonObject.str("promotional_image") }
        val index = offers.indexOf(exchange.requestURI.path.removePrefix("/"))
        if (index < 0) {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        val colours = intArrayOf(0xC62828, 0x2E7D32, 0x1565C0, 0xF9A825)
        val picture = java.awt.image.BufferedImage(640, 320, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until picture.width) for (y in 0 until picture.height) picture.setRGB(x, y, colours[index % colours.size])
        val bytes = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(picture, "png", it) }.toByteArray()
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** The picture uploaded under this address, if the server keeps it. */
    fun image(url: String?): ByteArray? = url?.let { images[it.substringAfterLast("/")]?.second }

    /** The text of a catalogue list's item, by its value. */
    private fun dropdownText(list: String, value: String?): String =
        data.getAsJsonObject("dropdowns").getAsJsonArray(list).map { it.asJsonObject }.firstOrNull { it.opt("value") == value }?.str("text")
            ?: throw Failure("422", "Unknown $list $value")

    private fun checkDocument(user: Account, type: String?, number: String?) {
        if (type.isNullOrEmpty() || number.isNullOrEmpty()) throw Failure("422", "The document type and number are required")
        if (accounts.values.any { it !== user && it.kycDetails?.opt("id_type") == type && it.kycDetails?.opt("id_no") == number }) {
            throw Failure("409", "This document is already used for another wallet's KYC")
        }
    }

    /** The user's KYC as submitted, or, before any, what the account knows with the rest empty. */
    private fun kycDetails(user: Account): JsonObject {
        user.kycDetails?.let { return it.deepCopy().apply { addProperty("kyc_verified", user.kyc) } }
        val names = user.name.split(" ")
        return JsonObject().apply {
            for (field in KYC_FIELDS) addProperty(field, "")
            addProperty("full_name", user.name)
            addProperty("first_name", names.first())
            addProperty("last_name", if (names.size > 1) names.last() else "")
            addProperty("email_address", user.email)
            addProperty("dob_english", java.time.LocalDate.parse(user.dob).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli().toString())
            addProperty("kyc_verified", user.kyc)
        }
    }

    private fun insertKyc(user: Account, form: JsonObject) {
        if (user.kyc == "A" || user.kyc == "P") throw Failure("409", "The KYC is already submitted")
        for (field in listOf("first_name", "last_name", "gender", "dob_english", "fathers_name", "mothers_name", "grand_fathers_name",
                "marital_status", "occupation", "permanent_province", "permanent_district", "permanent_local_body", "permanent_ward_no",
                "id_type", "id_no", "id_issued_district")) {
            if (form.opt(field).isNullOrEmpty()) throw Failure("422", "$field is required")
        }
        checkDocument(user, form.opt("id_type"), form.opt("id_no"))
        val selfie = user.kycImages["KycUserImage"] ?: throw Failure("422", "The photo is required")
        val front = user.kycImages["KycDocumentFront"] ?: throw Failure("422", "The document's front is required")
        val details = JsonObject()
        for (field in KYC_FIELDS) details.addProperty(field, form.opt(field).orEmpty())
        details.apply {
            addProperty("full_name", listOf("first_name", "middle_name", "last_name").mapNotNull { form.opt(it)?.takeIf(String::isNotEmpty) }.joinToString(" "))
            addProperty("nationality", "Nepali")
            for (side in listOf("permanent", "temporary")) {
                addProperty("${side}_province_name", form.opt("${side}_province")?.let { dropdownText("province", it) }.orEmpty())
                addProperty("${side}_district_name", form.opt("${side}_district")?.let { dropdownText("district", it) }.orEmpty())
                addProperty("${side}_local_body_name", form.opt("${side}_local_body")?.let { dropdownText("localbodies", it) }.orEmpty())
            }
            addProperty("identification_issued_place", form.opt("id_issued_district"))
            addProperty("identification_issued_place_name", dropdownText("district", form.opt("id_issued_district")))
            addProperty("id_expiry_issued_date_nepali", form.opt("id_expiry_date_nepali").orEmpty())
            addProperty("user_pp_image", selfie)
            addProperty("id_front_image", front)
            addProperty("id_back_image", user.kycImages["KycDocumentBack"].orEmpty())
        }
        user.kycDetails = details
        user.kycImages.clear()
        user.kyc = "P"
    }

    /** Each transaction type's limits with what the user's payments of the day and month leave of them. */
    private fun transactionLimits(user: Account) = com.google.gson.JsonArray().apply {
        val zone = java.time.ZoneId.systemDefault()
        val today = java.time.LocalDate.now(zone)
        fun day(payment: JsonObject) = java.time.Instant.ofEpochMilli((payment.opt("time") ?: payment.str("created_millis")).toLong()).atZone(zone).toLocalDate()
        for (element in data.getAsJsonArray("transactionLimits")) {
            val limit = element.asJsonObject
            val ofType = user.transactions.filter { it.opt("transaction_type") == limit.str("transaction_type") }
            val daily = ofType.filter { day(it) == today }
            val monthly = ofType.filter { day(it).withDayOfMonth(1) == today.withDayOfMonth(1) }
            fun left(max: String, payments: List<JsonObject>) =
                BigDecimal(max).subtract(payments.fold(BigDecimal.ZERO) { sum, p -> sum + BigDecimal(p.str("amount")).abs() }).max(BigDecimal.ZERO).toPlainString()
            add(JsonObject().apply {
                addProperty("transaction_type", limit.str("transaction_type"))
                addProperty("transaction_limit_max", limit.str("per_transaction"))
                addProperty("transaction_daily_limit_max", limit.str("daily"))
                addProperty("daily_remaining_limit", left(limit.str("daily"), daily))
                addProperty("daily_transaction_count", limit.str("daily_count"))
                addProperty("daily_remaining_transaction_count", (limit.str("daily_count").toInt() - daily.size).coerceAtLeast(0).toString())
                addProperty("transaction_monthly_limit_max", limit.str("monthly"))
                addProperty("monthly_remaining_limit", left(limit.str("monthly"), monthly))
                addProperty("monthly_transaction_count", limit.str("monthly_count"))
                addProperty("monthly_remaining_transaction_count", (limit.str("monthly_count").toInt() - monthly.size).coerceAtLeast(0).toString())
            })
        }
    }

    /** A flight booked and waiting for its payment (DomesticFlightBook, then DomesticFlightConfirmPayment). */
    private class FlightBooking(val account: Account, val ticketId: String, val sectors: String, val amount: BigDecimal,
                                val adults: Int, val children: Int, val expires: Long) {
        var paid = false
    }

    private val flightBookings = HashMap<String, FlightBooking>()

    /** The flight of the timetable (data: flights) on the date, priced for the passengers, as Flight's FlightItem. */
    private fun flightItem(f: JsonObject, date: String, adults: Int, children: Int, nationality: String): JsonObject {
        val perHead = BigDecimal(f.str("fuel")) + BigDecimal(f.str("tax"))
        val total = (BigDecimal(f.str("adultFare")) + perHead) * BigDecimal(adults) + (BigDecimal(f.str("childFare")) + perHead) * BigDecimal(children)
        return JsonObject().apply {
            addProperty("AirlineCode", f.str("airline")); addProperty("AirlineName", f.str("airlineName"))
            addProperty("FlightDate", date); addProperty("FlightNo", f.str("flightNo"))
            addProperty("Departure", f.str("from")); addProperty("DepartureTime", f.str("departure"))
            addProperty("Arrival", f.str("to")); addProperty("ArrivalTime", f.str("arrival"))
            addProperty("AircraftType", f.str("aircraft")); addProperty("Adult", "$adults"); addProperty("Child", "$children")
            addProperty("FlightId", "${f.str("flightNo").replace(" ", "")}-${date.replace("/", "")}")
            addProperty("FlightClassCode", f.str("class")); addProperty("Currency", "NPR"); addProperty("Nationality", nationality)
            addProperty("AdultFare", f.str("adultFare")); addProperty("ChildFare", f.str("childFare"))
            addProperty("FuelSurcharge", f.str("fuel")); addProperty("Tax", f.str("tax"))
            addProperty("Refundable", f.str("refundable")); addProperty("FreeBaggage", f.str("baggage"))
            addProperty("AdultCommission", "0"); addProperty("ChildCommission", "0")
            addProperty("TotalAmount", amountText(total)); addProperty("TotalCommission", "0")
        }
    }

    /**
     * Domestic flights: the sectors, nationalities and salutations of the catalogue, a search of the
     * timetable (each flight flies daily with its seats; a date before today has none), a booking that
     * holds the fare for the catalogue's time to live, and its payment (the common pay pattern).
     */
    private fun flightFunctions() {
        val flights = data.getAsJsonObject("flights")
        data.getAsJsonObject("walletProducts").add("DomesticFlight", flights["product"])
        val dateFormat = { java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.US).apply { isLenient = false } }
        handle("DomesticFlightLocationDropdown") { flights["locations"] }
        handle("DomesticFlightNationalityDropdown") { flights["nationalities"] }
        handle("SalutationDropdown") { flights["salutations"] }
        handle("DomesticFlightSearch") { call ->
            val from = call.body.opt("leaving_from"); val to = call.body.opt("going_to")
            val adults = call.body.opt("number_of_adult")?.toIntOrNull() ?: 0
            val children = call.body.opt("number_of_children")?.toIntOrNull() ?: 0
            if (adults < 1) throw Failure("422", "At least one adult must travel")
            val nationality = call.body.opt("nationality") ?: ""
            val today = dateFormat().format(java.util.Date())
            fun leg(from: String?, to: String?, date: String?) = com.google.gson.JsonArray().apply {
                val day = date?.let { runCatching { dateFormat().parse(it) }.getOrNull() } ?: throw Failure("422", "Enter a valid date")
                if (dateFormat().format(day) < today) return@apply
                flights.getAsJsonArray("timetable").map { it.asJsonObject }
                    .filter { it.str("from") == from && it.str("to") == to && it.str("seats").toInt() >= adults + children }
                    .forEach { add(flightItem(it, date, adults, children, nationality)) }
            }
            JsonObject().apply {
                addProperty("Code", "0"); addProperty("Message", "Success")
                addProperty("SectorFrom", from); addProperty("SectorTo", to)
                add("Outbound", leg(from, to, call.body.opt("departure_date")))
                add("Inbound", if (call.body.opt("flight_mode") == "2") leg(to, from, call.body.opt("return_date")) else com.google.gson.JsonArray())
            }
        }
        handle("DomesticFlightBook") { call ->
            val account = userOf(call)
            // the fare of each leg is the timetable's, not what the app sends
            val legs = listOfNotNull(call.body.opt("outbound_detail"), call.body.opt("inbound_detail")).filter { it.isNotEmpty() }
                .map { JsonParser.parseString(it).asJsonObject }
            if (legs.isEmpty()) throw Failure("422", "Choose a flight")
            val priced = legs.map { leg ->
                val f = flights.getAsJsonArray("timetable").map { it.asJsonObject }
                    .firstOrNull { leg.opt("flight_id") == "${it.str("flightNo").replace(" ", "")}-${leg.opt("flight_date")?.replace("/", "")}" }
                    ?: throw Failure("404", "The flight is no longer available")
                flightItem(f, leg.str("flight_date"), leg.str("adult").toInt(), leg.str("child").toInt(), "")
            }
            val ttl = flights.str("ttlMinutes").toLong()
            val expires = System.currentTimeMillis() + ttl * 60_000
            val ticketId = "TKT${++lastTransactionId + 100000}"
            val amount = priced.map { BigDecimal(it.str("TotalAmount")) }.reduce(BigDecimal::add)
            flightBookings[ticketId] = FlightBooking(account, ticketId, "${call.body.opt("sector_from")}-${call.body.opt("sector_to")}",
                amount, priced[0].str("Adult").toInt(), priced[0].str("Child").toInt(), expires)
            JsonObject().apply {
                addProperty("ticket_id", ticketId)
                addProperty("message", "Flight booked")
                addProperty("payable_amount", amountText(amount))
                addProperty("ttl_date", java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date(expires)))
                addProperty("ttl_time", java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.US).format(java.util.Date(expires)))
                addProperty("ttl_duration", "$ttl")
            }
        }
        handle("DomesticFlightConfirmPayment") { call ->
            val account = userOf(call)
            val booking = flightBookings[call.body.opt("ticket_id")]?.takeIf { it.account === account && !it.paid }
                ?: throw Failure("404", "No such booking")
            if (System.currentTimeMillis() > booking.expires) throw Failure("410", "The booking has expired")
            fun named(field: String) = JsonParser.parseString(call.body.opt(field) ?: "[]").let { if (it.isJsonArray) it.asJsonArray else com.google.gson.JsonArray() }
                .map { it.asJsonObject }.filter { !it.opt("first_name").isNullOrBlank() && !it.opt("last_name").isNullOrBlank() }
            val adults = named("adult"); val children = named("child")
            if (adults.size != booking.adults || children.size != booking.children) throw Failure("422", "Enter the details of every passenger")
            checkPayment(account, call.body.opt("mpin"), booking.amount)
            val names = (adults + children).joinToString { "${it.opt("first_name")} ${it.opt("last_name")}" }
            val debit = record(account, "DomesticFlight", booking.sectors, booking.amount.negate(), "Flight ticket ${booking.ticketId}: $names")
            booking.paid = true
            JsonObject().apply {
                addProperty("message", "Flight ticket purchased")
                addProperty("transaction_id", debit.str("txn_id"))
                addProperty("available_balance", amountText(account.balance))
                addProperty("transaction_date", debit.str("created_millis"))
                addProperty("remarks", debit.str("remarks"))
                addProperty("download_url", "")
            }
        }
    }

    companion object {
        /** The KYC fields the app sends and reads back as they are. */
        private val KYC_FIELDS = listOf(
            "first_name", "middle_name", "last_name", "gender", "email_address", "dob_english", "dob_nepali", "occupation",
            "marital_status", "spouse_name", "fathers_name", "mothers_name", "grand_fathers_name", "country",
            "permanent_province", "permanent_district", "permanent_local_body", "permanent_ward_no", "permanent_address",
            "permanent_house_no", "temporary_province", "temporary_district", "temporary_local_body", "temporary_ward_no",
            "temporary_address", "current_house_no", "id_type", "id_no", "id_issued_date_english", "id_issued_date_nepali",
            "id_expiry_date_english",
        )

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
