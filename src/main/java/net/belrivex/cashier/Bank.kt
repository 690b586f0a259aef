package net.belrivex.cashier

import android.content.Context
import android.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** Bank access as the config screen keeps it, with the bank's version reported when it was checked. */
data class BankAccess(val url: String, val username: String, val password: String) {
    fun save(context: Context, bankVersion: String) {
        prefs(context).edit().putString(URL_KEY, url).putString(USERNAME_KEY, username)
            .putString(PASSWORD_KEY, password).putString(VERSION_KEY, bankVersion).apply()
    }

    companion object {
        private const val URL_KEY = "url"
        private const val USERNAME_KEY = "username"
        private const val PASSWORD_KEY = "password"
        private const val VERSION_KEY = "bankVersion"

        private fun prefs(context: Context) = context.getSharedPreferences("bank", Context.MODE_PRIVATE)

        /** The saved access, or null while there is none. */
        fun load(context: Context): BankAccess? {
            val prefs = prefs(context)
            val url = prefs.getString(URL_KEY, null) ?: return null
            return BankAccess(url, prefs.getString(USERNAME_KEY, "")!!, prefs.getString(PASSWORD_KEY, "")!!)
        }

        fun bankVersion(context: Context): String? = prefs(context).getString(VERSION_KEY, null)
    }
}

class BankException(message: String, val unauthorized: Boolean = false) : IOException(message)

class Balance(val amount: String, val currency: String, val debit: Boolean)

class Withdrawal(val id: String, val uri: String)

/**
 * Whether a bank whose version is libtool-style `current:revision:age` serves the interface that
 * this app speaks: the bank serves current - age up to current, and the app's current is the
 * first number of [appVersion].
 */
fun versionFits(bankVersion: String, appVersion: String = BuildConfig.BACKEND_API_VERSION): Boolean {
    val bank = bankVersion.split(":").map { it.toIntOrNull() ?: return false }
    if (bank.size != 3) return false
    val app = appVersion.substringBefore(":").toInt()
    return app in bank[0] - bank[2]..bank[0]
}

/** Talks to the bank over HTTP with basic authentication. Each call blocks: use [call]. */
class BankClient(private val access: BankAccess) {
    /** Checks the bank's version and the credentials; returns the bank's version. */
    fun check(): String {
        val version = request("GET", "config").getString("version")
        if (!versionFits(version)) {
            throw BankException("The bank's version $version does not fit this app's ${BuildConfig.BACKEND_API_VERSION}")
        }
        balance()
        return version
    }

    fun balance(): Balance {
        val json = request("GET", "accounts/${access.username}")
        return Balance(json.getString("balance"), json.getString("currency"), json.getBoolean("debit"))
    }

    fun createWithdrawal(amount: String): Withdrawal {
        val json = request("POST", "accounts/${access.username}/withdrawals", JSONObject().put("amount", amount))
        return Withdrawal(json.getString("withdrawal_id"), json.getString("withdraw_uri"))
    }

    fun confirm(id: String) {
        request("POST", "accounts/${access.username}/withdrawals/$id/confirm")
    }

    fun abort(id: String) {
        request("POST", "accounts/${access.username}/withdrawals/$id/abort")
    }

    private fun request(method: String, path: String, body: JSONObject? = null): JSONObject {
        val connection = URL(access.url.trimEnd('/') + "/" + path).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            val credentials = "${access.username}:${access.password}".toByteArray()
            connection.setRequestProperty("Authorization", "Basic " + Base64.encodeToString(credentials, Base64.NO_WRAP))
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
            }
            val code = connection.responseCode
            val stream = if (code < 400) connection.inputStream else connection.errorStream
            val text = stream?.bufferedReader()?.use { it.readText() }.orEmpty()
            if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                throw BankException("The bank refused the username or password", unauthorized = true)
            }
            if (code >= 400) {
                throw BankException(runCatching { JSONObject(text).getString("error") }.getOrDefault("HTTP $code"))
            }
            return if (text.isEmpty()) JSONObject() else JSONObject(text)
        } finally {
            connection.disconnect()
        }
    }
}

/** Runs bank calls off the main thread; a failure to reach or understand the bank is the result's exception. */
suspend fun <T> BankClient.call(block: BankClient.() -> T): Result<T> = withContext(Dispatchers.IO) {
    try {
        Result.success(block())
    } catch (e: IOException) {
        Result.failure(e)
    } catch (e: JSONException) {
        Result.failure(e)
    }
}
