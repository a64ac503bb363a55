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
        /** Each signed-in device's details (name, model, OS, app version, last sign-in), by device id. */
        val deviceInfo = HashMap<String, JsonObject>()
        /**
         * The user's payments, newest last: each with its transaction_type, amount and time (epoch
         * milliseconds); the transaction limits count them.
         */
        val transactions = ArrayList<JsonObject>()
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
        accountFunctions()
    }

    fun start(): WalletServer {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/") { exchange -> exchange.use { serve(it) } }
        server.createContext("/api/LoggedIn/UploadImage") { exchange -> exchange.use { serve(it, ::answerUpload) } }
        server.createContext("/images/") { exchange -> exchange.use { serveImage(it) } }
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
                issueOtp(account.mobile)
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
        // The dashboard's too: the profile shows the details it stores, the KYC row reads the state.
        handle("GetUserDetail") { call ->
            val user = call.user!!
            JsonObject().apply {
                addProperty("user_full_name", user.name)
                addProperty("user_mobile_no", user.mobile)
                addProperty("user_email_id", user.email)
                addProperty("user_image", user.image)
                addProperty("qr_image_path", "")
                addProperty("available_balance", user.balance.toPlainString())
                addProperty("kyc_status", user.kyc)
                add("kyc_status_detail", data.getAsJsonObject("kycStatus").get(user.kyc))
                addProperty("session_time", "300")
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
        fun day(payment: JsonObject) = java.time.Instant.ofEpochMilli(payment.str("time").toLong()).atZone(zone).toLocalDate()
        for (element in data.getAsJsonArray("transactionLimits")) {
            val limit = element.asJsonObject
            val ofType = user.transactions.filter { it.str("transaction_type") == limit.str("transaction_type") }
            val daily = ofType.filter { day(it) == today }
            val monthly = ofType.filter { day(it).withDayOfMonth(1) == today.withDayOfMonth(1) }
            fun left(max: String, payments: List<JsonObject>) =
                BigDecimal(max).subtract(payments.fold(BigDecimal.ZERO) { sum, p -> sum + BigDecimal(p.str("amount")) }).max(BigDecimal.ZERO).toPlainString()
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
