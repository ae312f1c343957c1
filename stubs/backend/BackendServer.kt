// Stands in for the app's backend services: the content API (https://bff-service.example/oaos/),
// the token service (https://auth-service[.media].example/oauth/), the user and newsletter services
// (https://crm-service.media.example/user/ and /newsletter/) and recommendations
// (https://u2c-service.media.example/u2c/), and ad audiences (https://acme.profiles.tracking.example/
// v1/targeting). One HTTPS server on the address that the run's hosts file gives those hosts; content comes
// from a data folder (a file per resource), state (tokens, deleted users, subscriptions) is kept in
// memory. The run points the hosts here with -Djdk.net.hosts.file=stubs/backend/hosts and trusts the
// certificate generated at start through -Djavax.net.ssl.trustStore (written by start()).
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

class BackendServer(private val data: File, private val port: Int = 443) {
    private class Reply(val status: Int, val body: JsonElement? = null)

    private val gson = Gson()
    private var server: HttpsServer? = null
    /** Access tokens issued, with the user each belongs to. */
    val tokens = ConcurrentHashMap<String, String>()
    val deletedUsers: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val subscriptions = ConcurrentHashMap<String, JsonObject>()
    val trackings = CopyOnWriteArrayList<JsonObject>()

    fun start(): BackendServer {
        writeTrustStore(root)
        val https = HttpsServer.create(InetSocketAddress(InetAddress.getByName("bff-service.example"), port), 0)
        https.httpsConfigurator = HttpsConfigurator(HandshakeCertificates.Builder().heldCertificate(leaf, root.certificate).build().sslContext())
        https.executor = Executors.newCachedThreadPool { Thread(it, "backend").apply { isDaemon = true } }
        https.createContext("/") { exchange -> try { respond(exchange, route(exchange)) } finally { exchange.close() } }
        https.start()
        server = https
        return this
    }

    fun stop() { server?.stop(0); server = null }

    private fun writeTrustStore(root: HeldCertificate) {
        val path = System.getProperty("javax.net.ssl.trustStore") ?: error("set -Djavax.net.ssl.trustStore")
        val store = KeyStore.getInstance(System.getProperty("javax.net.ssl.trustStoreType") ?: "PKCS12")
        val password = (System.getProperty("javax.net.ssl.trustStorePassword") ?: "").toCharArray()
        store.load(null, null)
        store.setCertificateEntry("backend", root.certificate)
        File(path).absoluteFile.parentFile.mkdirs()
        File(path).outputStream().use { store.store(it, password) }
    }

    private fun respond(exchange: HttpExchange, reply: Reply) {
        val bytes = reply.body?.let { gson.toJson(it).toByteArray() }
        if (bytes != null) exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(reply.status, bytes?.size?.toLong()?.takeIf { it > 0 } ?: -1)
        bytes?.let { exchange.responseBody.write(it) }
    }

    private fun route(ex: HttpExchange): Reply {
        val host = ex.requestHeaders.getFirst("Host").orEmpty().substringBefore(':')
        val path = ex.requestURI.rawPath.split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
        val q = query(ex.requestURI.rawQuery)
        val body = ex.requestBody.readBytes().decodeToString().takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it).asJsonObject }
        val bearer = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        return try {
            when {
                host == "bff-service.example" && path.take(2) == listOf("oaos", "v1.5") && ex.requestMethod == "GET" -> content(path.drop(2), q)
                host.startsWith("auth-service.") && path == listOf("oauth", "v1", "token") && ex.requestMethod == "POST" -> token(body)
                host == "crm-service.media.example" && path.firstOrNull() == "user" -> user(ex.requestMethod, path.drop(1), bearer)
                host == "crm-service.media.example" && path.firstOrNull() == "newsletter" -> newsletter(ex.requestMethod, path.drop(1), q, body, bearer)
                host.endsWith(".profiles.tracking.example") && path == listOf("v1", "targeting") -> Reply(200, read("targeting.json"))
                host == "u2c-service.media.example" && path == listOf("u2c", "v1", "articles", "recommended") -> authorized(bearer, q.one("userId")) { Reply(200, obj("data" to array(recommended(it)))) }
                else -> fail(404, "NOT_FOUND", "No such endpoint")
            }
        } catch (e: NoSuchElementException) {
            fail(404, "NOT_FOUND", e.message)
        }
    }

    // ---- content API ----

    private fun content(p: List<String>, q: Map<String, List<String>>): Reply = when {
        p == listOf("menu") -> Reply(200, obj("data" to read("menu.json")))
        p == listOf("settings") -> Reply(200, obj("data" to read("settings.json")))
        p.firstOrNull() == "pages" && p.getOrNull(1) == "en-continu" -> newsfeed(p.getOrNull(2), q.one("_after")?.ifEmpty { null })
        p.firstOrNull() == "pages" && p.getOrNull(1) == "u2c" && p.size == 3 -> Reply(200, obj("meta" to JsonObject(), "data" to obj(
            "id" to gson.toJsonTree(0), "widgets" to array(listOf(obj("id" to gson.toJsonTree("u2c"), "position" to gson.toJsonTree(0),
                "type" to gson.toJsonTree(ARTICLE_LIST), "configuration" to obj("title" to gson.toJsonTree("For you"), "layout" to gson.toJsonTree("default")), "content" to array(recommended(p[2]))))))))
        p == listOf("pages") -> pages(q)
        p.firstOrNull() == "pages" && p.size > 1 -> Reply(200, page(p.drop(1).joinToString("/")))
        p == listOf("articles") -> articlesPage(q)
        p == listOf("search", "article") -> {
            val term = q.one("query").orEmpty().lowercase()
            val hits = articles().filter { a -> listOf("title", "firstParagraph").any { a.str(it)?.lowercase()?.contains(term) == true } }
            paged(hits.map { obj("data" to it) }, q)
        }
        p == listOf("search", "city") -> {
            val term = q.one("query").orEmpty().lowercase()
            val hits = list("cities.json").filter { c -> (q.one("belgian") != "true" || c.str("country") == "BE") &&
                (c.getAsJsonObject("data").str("label")?.lowercase()?.startsWith(term) == true || c.getAsJsonObject("data").str("zip")?.startsWith(term) == true) }
            Reply(200, obj("data" to array(window(hits, q))))
        }
        p == listOf("metadatas") -> Reply(200, obj("data" to (read("metadatas.json").asJsonObject.get(q.one("path")) ?: throw NoSuchElementException("No metadata for ${q.one("path")}"))))
        p == listOf("dossiers") -> Reply(200, obj("data" to array(list("dossiers.json").filter {
            q.matches("ids", it.str("id")) && q.matches("slugs", it.str("slug")) && q.matches("types", it.str("type")) }
            .take(q.one("_limit")?.toInt() ?: Int.MAX_VALUE))))
        p == listOf("tags") -> Reply(200, array(window(list("tags.json").filter { q.matches("ids", it.str("id")) && q.matches("slugs", it.str("slug")) }, q)))
        p == listOf("channels") -> {
            val sorted = list("channels.json").filter { q.matches("ids", it.str("id")) && q.matches("types", it.str("type")) }.sortedBy { it.str("id")!!.toLong() }
            Reply(200, obj("data" to array(window(if (q.one("_sort[id]") == "desc") sorted.reversed() else sorted, q).map { it.without("source", "type") })))
        }
        p.firstOrNull() == "channels" && p.size == 2 -> {
            val channel = list("channels.json").firstOrNull { it.str("id") == p[1] } ?: throw NoSuchElementException("No channel ${p[1]}")
            Reply(200, obj("status" to gson.toJsonTree(200), "data" to obj("source" to channel.get("source"))))
        }
        p == listOf("schedulings") -> schedulings(q)
        else -> fail(404, "NOT_FOUND", "No such resource")
    }

    /** A page from pages/<slug>.json; a widget whose "content" names article ids, or {"latest": n}, gets those articles; any other content is served as written. */
    private fun page(slug: String): JsonObject {
        val page = read("pages/$slug.json").asJsonObject
        val all = articles()
        page.getAsJsonObject("data").getAsJsonArray("widgets")?.map { it.asJsonObject }?.forEach { widget ->
            val ref = widget.get("content") ?: return@forEach
            val picked = when {
                ref.isJsonObject && ref.asJsonObject.has("latest") -> all.take(ref.asJsonObject.get("latest").asInt)
                ref.isJsonArray && ref.asJsonArray.all { it.isJsonPrimitive } -> ref.asJsonArray.mapNotNull { id -> all.firstOrNull { it.str("id") == id.asString } }
                else -> return@forEach
            }
            widget.add("content", array(picked))
        }
        return page
    }

    private fun pages(q: Map<String, List<String>>): Reply {
        val type = q.one("resource[type]")
        val values = q.one("resource[values]")?.split(',')
        val found = (File(data, "pages").listFiles().orEmpty()).filter { it.extension == "json" }.sortedBy { it.name }
            .map { page(it.relativeTo(File(data, "pages")).path.removeSuffix(".json")).getAsJsonObject("data") }
            .filter { d -> val r = d.getAsJsonObject("resource")
                (type == null || r?.str("type").equals(type, ignoreCase = true)) && (values == null || r?.let { listOf(it.str("id"), it.str("value"), it.str("url")).any { v -> v in values } } == true) }
        val shown = window(found, q)
        return Reply(200, obj("meta" to obj("page" to obj("from" to gson.toJsonTree(firstIndex(q)), "to" to gson.toJsonTree(firstIndex(q) + shown.size - 1),
            "limit" to gson.toJsonTree(limit(q)))), "data" to array(shown)))
    }

    /** Newest first; "_after" continues after the article updated at that time (meta.page.to gives it when more follow); a slug keeps the articles of that dossier or tag. */
    private fun newsfeed(slug: String?, after: String?): Reply {
        val feed = articles().filter { slug == null || it.str("dossierSlug") == slug || it.getAsJsonArray("tagSlugs")?.any { t -> t.asString == slug } == true }
            .filter { after == null || date(it) < OffsetDateTime.parse(after) }
        val shown = feed.take(FEED_SIZE)
        val base = "https://bff-service.example/oaos/v1.5/pages/en-continu" + (slug?.let { "/$it" } ?: "") + "?_sort[majorUpdatedAt]=desc"
        val next = if (feed.size > shown.size) gson.toJsonTree("$base&_after=${shown.last().str("majorUpdatedAt")}") else null
        val page = obj("to" to if (next != null) shown.last().get("majorUpdatedAt") else null)
        return Reply(200, obj("meta" to obj("page" to page), "data" to obj("articles" to array(shown)), "link" to obj("first" to gson.toJsonTree(base), "next" to next)))
    }

    /** Articles newest first, between the "_before"/"_after" cursors ("null" for none), in a feed, category, dossiers or tags. */
    private fun articlesPage(q: Map<String, List<String>>): Reply {
        val shown = articles().filter { a ->
            (q.one("_before")?.let { date(a) > OffsetDateTime.parse(it) } ?: true) && (q.one("_after")?.takeIf { it != "null" }?.let { date(a) < OffsetDateTime.parse(it) } ?: true) &&
                q.matches("feed", a.str("feed")) && q.matches("category", a.str("category")) && q.matches("dossierIds", a.str("dossierId")) &&
                (q["tagSlugs"] == null || a.getAsJsonArray("tagSlugs")?.any { it.asString in q["tagSlugs"]!! } == true)
        }.take(limit(q))
        val page = obj("from" to shown.firstOrNull()?.get("majorUpdatedAt"), "to" to shown.lastOrNull()?.get("majorUpdatedAt"))
        return Reply(200, obj("meta" to obj("page" to page), "data" to array(shown)))
    }

    /** Schedulings ("scheduledAt" may be a time of day, taken as today in the system's zone, as the app takes its day; "duration" in seconds), with their channel when asked. */
    private fun schedulings(q: Map<String, List<String>>): Reply {
        val channels = list("channels.json").associateBy { it.str("id") }
        val now = OffsetDateTime.now()
        val items = list("schedulings.json").map { s ->
            val at = s.str("scheduledAt")!!
            val start = if (at.length <= 5) LocalDate.now().atTime(LocalTime.parse(at)).atZone(ZoneId.systemDefault()).toOffsetDateTime() else OffsetDateTime.parse(at)
            s.deepCopy().apply { addProperty("scheduledAt", start.toString()) } to start
        }.filter { (s, start) ->
            val end = start.plusSeconds(s.get("duration")?.asLong ?: 0)
            q.matches("channelIds", s.str("channelId"), split = true) &&
                (q.one("scheduledNow") != "true" || (!start.isAfter(now) && end.isAfter(now))) &&
                (q.one("scheduledAfter")?.let { !end.isBefore(OffsetDateTime.parse(it, APP_TIME)) } ?: true) &&
                (q.one("scheduledBefore")?.let { start.isBefore(OffsetDateTime.parse(it, APP_TIME)) } ?: true)
        }.sortedBy { it.second }.map { (s, _) ->
            if (q["_embed"]?.contains("channel") == true) s.add("channel", channels[s.str("channelId")]?.without("source", "type"))
            s
        }
        return Reply(200, obj("data" to array(items.take(q.one("_limit")?.toInt() ?: Int.MAX_VALUE))))
    }

    /** Recommendations for a user: the newest articles, starting at a place that depends on the user. */
    private fun recommended(userId: String): List<JsonObject> {
        val all = articles()
        if (all.isEmpty()) return all
        val from = Math.floorMod(userId.hashCode(), all.size)
        return (all.drop(from) + all.take(from)).take(RECOMMENDED)
    }

    // ---- token, user and newsletter services ----

    /**
     * Issues a token for the identity in the request: the app sends its sign-in provider's JWT in
     * `uid` (AuthenticatedJwtProvider hands it to AuthenticationRepository.getRamJwt) and the
     * device id in `token`. The sign-in JWT must be well formed and not expired; the token issued
     * is a JWT for its subject, signed with this server's key, valid for an hour.
     */
    private fun token(body: JsonObject?): Reply {
        val claims = body?.str("uid")?.split('.')?.takeIf { it.size == 3 }?.let {
            runCatching { JsonParser.parseString(Base64.getUrlDecoder().decode(it[1]).decodeToString()).asJsonObject }.getOrNull()
        }
        val subject = claims?.str("sub")
        if (body?.str("provider") != "gigya" || body.str("token").isNullOrBlank() || subject.isNullOrBlank()) return fail(401, "BAD_CREDENTIALS", "Invalid identity token")
        if ((claims?.get("exp")?.asLong ?: 0) < System.currentTimeMillis() / 1000) return fail(401, "JWT_EXPIRED", "Identity token expired")
        if (subject in deletedUsers) return fail(401, "JWT_INVALID_USER", "Unknown user")
        val access = issue(subject)
        tokens[access] = subject
        return Reply(200, obj("token_type" to gson.toJsonTree("Bearer"), "expires_in" to gson.toJsonTree("3600"),
            "access_token" to gson.toJsonTree(access), "refresh_token" to gson.toJsonTree(UUID.randomUUID().toString())))
    }

    private val signingKey = SecretKeySpec(UUID.randomUUID().toString().toByteArray(), "HmacSHA256")

    /** A JWT (HS256) for [subject], expiring in an hour. */
    private fun issue(subject: String): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        val now = System.currentTimeMillis() / 1000
        val head = enc.encodeToString(gson.toJson(obj("alg" to gson.toJsonTree("HS256"), "typ" to gson.toJsonTree("JWT"))).toByteArray())
        val claims = enc.encodeToString(gson.toJson(obj("sub" to gson.toJsonTree(subject), "iat" to gson.toJsonTree(now),
            "exp" to gson.toJsonTree(now + 3600), "jti" to gson.toJsonTree(UUID.randomUUID().toString()))).toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(signingKey) }.doFinal("$head.$claims".toByteArray())
        return "$head.$claims.${enc.encodeToString(mac)}"
    }

    /** Runs the action for the user the bearer token was issued to, when it matches [userId] (or any user when null). */
    private fun authorized(bearer: String?, userId: String?, action: (String) -> Reply): Reply {
        val owner = bearer?.let { tokens[it] } ?: return fail(401, if (bearer == null) "JWT_MISSING" else "JWT_INVALID", "Not signed in")
        if (userId != null && userId != owner) return fail(403, "FORBIDDEN", "Not this user")
        return action(owner)
    }

    private fun user(method: String, p: List<String>, bearer: String?): Reply {
        if (method != "DELETE" || p.size != 3 || p.take(2) != listOf("v1", "users")) return fail(404, "NOT_FOUND", "No such endpoint")
        return authorized(bearer, p[2]) { uid ->
            deletedUsers += uid
            tokens.values.removeAll { it == uid }
            subscriptions.values.removeAll { it.str("userId") == uid }
            Reply(200)
        }
    }

    private fun newsletter(method: String, p: List<String>, q: Map<String, List<String>>, body: JsonObject?, bearer: String?): Reply = when {
        method == "GET" && p == listOf("v1", "newsletters") -> authorized(bearer, null) {
            Reply(200, obj("data" to array(window(list("newsletters.json").filter { q.matches("ids", it.str("id")) }, q))))
        }
        method == "GET" && p == listOf("v1", "newsletter-subscriptions") -> authorized(bearer, q.one("userId")) { uid ->
            Reply(200, obj("data" to array(subscriptions.values.filter { it.str("userId") == uid }.sortedBy { it.str("createdAt") })))
        }
        method == "POST" && p == listOf("v1", "newsletter-subscriptions") -> authorized(bearer, body?.str("userId")) { uid ->
            val key = body?.str("newsletterKey")
            if (list("newsletters.json").none { it.str("key") == key }) return@authorized fail(400, "UNKNOWN_NEWSLETTER", "No newsletter $key")
            val existing = subscriptions.values.firstOrNull { it.str("userId") == uid && it.str("newsletterKey") == key }
            val sub = existing ?: obj("id" to gson.toJsonTree(UUID.randomUUID().toString()), "newsletterKey" to gson.toJsonTree(key),
                "userId" to gson.toJsonTree(uid), "createdAt" to gson.toJsonTree(System.nanoTime().toString().padStart(20, '0')))
            subscriptions[sub.str("id")!!] = sub
            Reply(if (existing == null) 201 else 200, obj("data" to sub))
        }
        method == "DELETE" && p.size == 3 && p.take(2) == listOf("v1", "newsletter-subscriptions") -> authorized(bearer, null) { uid ->
            if (subscriptions[p[2]]?.str("userId") != uid) fail(404, "NOT_FOUND", "No subscription ${p[2]}") else { subscriptions.remove(p[2]); Reply(204) }
        }
        method == "POST" && p == listOf("v1", "newsletter-subscription-trackings") -> authorized(bearer, null) { body?.let { trackings += it }; Reply(204) }
        else -> fail(404, "NOT_FOUND", "No such endpoint")
    }

    // ---- helpers ----

    private fun read(name: String): JsonElement {
        val file = File(data, name)
        if (!file.isFile) throw NoSuchElementException("No $name")
        return JsonParser.parseString(file.readText())
    }

    private fun list(name: String) = read(name).asJsonArray.map { it.asJsonObject }

    /** Every article of articles/, newest first. */
    private fun articles() = File(data, "articles").listFiles().orEmpty().filter { it.extension == "json" }
        .map { JsonParser.parseString(it.readText()).asJsonObject }.sortedByDescending { date(it) }

    private fun date(article: JsonObject) = OffsetDateTime.parse(article.str("majorUpdatedAt") ?: article.str("publishedFrom"))

    private fun limit(q: Map<String, List<String>>) = q.one("_limit")?.toInt() ?: 20
    private fun firstIndex(q: Map<String, List<String>>) = ((q.one("_page")?.toInt() ?: 1) - 1) * limit(q) + 1
    private fun <T> window(items: List<T>, q: Map<String, List<String>>) = items.drop(firstIndex(q) - 1).take(limit(q))

    private fun paged(items: List<JsonObject>, q: Map<String, List<String>>): Reply {
        val shown = window(items, q)
        val limit = limit(q)
        val meta = obj("current" to gson.toJsonTree(q.one("_page")?.toInt() ?: 1), "from" to gson.toJsonTree(firstIndex(q)),
            "to" to gson.toJsonTree(firstIndex(q) + shown.size - 1), "last" to gson.toJsonTree(maxOf(1, (items.size + limit - 1) / limit)),
            "limit" to gson.toJsonTree(limit), "totalCount" to gson.toJsonTree(items.size))
        return Reply(200, obj("meta" to obj("page" to meta), "data" to array(shown)))
    }

    /** A 401 names its token error in "code" (the session code reads status, code, title); other errors give the status as a number in "code" and a "message" (api2.ErrorBody). */
    private fun fail(status: Int, code: String, title: String?) =
        Reply(status, if (status == 401) obj("status" to gson.toJsonTree(status), "code" to gson.toJsonTree(code), "title" to gson.toJsonTree(title))
            else obj("status" to gson.toJsonTree(status), "code" to gson.toJsonTree(status), "message" to gson.toJsonTree(title)))

    private fun query(raw: String?): Map<String, List<String>> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .map { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
        .groupBy({ it.first }, { it.second })

    private fun Map<String, List<String>>.one(key: String) = this[key]?.firstOrNull()

    /** True when the query has no [key], or one of its values (comma lists too) equals [value]. */
    private fun Map<String, List<String>>.matches(key: String, value: String?, split: Boolean = true) =
        this[key]?.flatMap { if (split) it.split(',') else listOf(it) }?.filter { it.isNotEmpty() }?.let { value in it } ?: true

    private fun JsonObject.str(key: String) = get(key)?.takeIf { it.isJsonPrimitive }?.asString
    private fun JsonObject.without(vararg keys: String) = deepCopy().apply { keys.forEach { remove(it) } }
    private fun obj(vararg entries: Pair<String, JsonElement?>) = JsonObject().apply { entries.forEach { (k, v) -> if (v != null) add(k, v) } }
    private fun array(items: List<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }

    companion object {
        /**
         * One authority, kept in a file beside the trust store because each test sandbox loads
         * this class anew: a client that read the trust store before a restart still trusts it.
         */
        private val root by lazy {
            val file = File(System.getProperty("javax.net.ssl.trustStore") ?: "target/backend/truststore.p12").absoluteFile.resolveSibling("authority.pem")
            if (file.exists()) HeldCertificate.decode(file.readText())
            else HeldCertificate.Builder().certificateAuthority(0).commonName("backend stand-in").build()
                .also { file.parentFile.mkdirs(); file.writeText(it.certificatePem() + it.privateKeyPkcs8Pem()) }
        }
        private val leaf by lazy {
            HeldCertificate.Builder().signedBy(root).commonName(HOSTS[0]).apply { HOSTS.forEach { addSubjectAlternativeName(it) } }.build()
        }
        val HOSTS = listOf("bff-service.example", "auth-service.example", "auth-service.media.example", "crm-service.media.example", "u2c-service.media.example", "acme.profiles.tracking.example")
        private const val ARTICLE_LIST = "WIDGET_TYPE_589"
        private const val FEED_SIZE = 10
        private const val RECOMMENDED = 5
        /** The schedule bounds as the app writes them (`RtbfDateTime.toIsoString`). */
        private val APP_TIME = DateTimeFormatter.ofPattern("uuuu-MM-dd'T'HH:mm:ssXX")

        /** Runs the server on its own: `BackendServer [data folder]`, with the run settings of the README. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer(File(args.getOrElse(0) { "stubs/backend/data" })).start()
            println("backend stand-in on https://${HOSTS.joinToString(", ")} (loopback :${server.port}), data ${server.data.absolutePath}")
            Thread.currentThread().join()
        }
    }
}
