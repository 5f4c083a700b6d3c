// Stand-in of the app's backend: the in-memory data, loaded from seed.json and changed by requests.
package com.garmetix.stubs

import com.google.gson.Gson
import java.time.Duration
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.UUID

class Neighborhood(var id: Long = 0, var name: String = "", var city: String = "", var polygon: List<List<Double>> = listOf())
class Media(
    var id: Long = 0, var url: String = "", var typeId: Int = 1, var width: Int? = null, var height: Int? = null,
    var duration: Double? = null, var poster: String? = null, var fileName: String = "", var mime: String = "image/png", var size: Int = 0,
)
class Requirement(var id: Long = 0, var title: String = "", var description: String? = null, var isRequired: Boolean = false, var typeId: Int = 1)
class Feature(var id: Long = 0, var title: String = "", var icon: String? = null, var typeId: Int = 0)
class Category(
    var id: Long = 0, var parentId: Long? = null, var typeId: Int = 1, var title: String = "", var image: String? = null,
    var requirements: MutableList<Requirement> = mutableListOf(), var featureIds: MutableList<Long> = mutableListOf(),
)
class Service(var id: Long = 0, var categoryId: Long = 0, var title: String = "", var image: String? = null)
class Address(var id: Long = 0, var address: String = "", var lat: Double = 0.0, var lng: Double = 0.0, var neighborhoodId: Long = 0)
class Phone(var id: Long = 0, var number: String = "", var isPrimary: Boolean = false, var phoneType: Int = 1)
class Social(var id: Long = 0, var typeId: Int = 1, var value: String = "", var isPrimary: Boolean = false)
/** A working range of one day; times are "HH:mm" in UTC, dayOfWeek 0 = Sunday … 6 = Saturday. */
class Hours(var id: Long = 0, var dayOfWeek: Int = 0, var isClosed: Boolean = false, var open: String = "00:00", var close: String = "00:00")
/** A service a business or an employee offers; a business service's id is its serviceId. */
class Offer(var serviceId: Long = 0, var price: Int? = null, var duration: Int? = null)
class GalleryItem(var mediaId: Long = 0, var sortOrder: Int = 0)
class Document(var id: Long = 0, var requirementId: Long = 0, var fileUrl: String = "", var statusId: Int = 5, var rejectReason: String? = null)
class Business(
    var id: Long = 0, var ownerId: String = "", var typeId: Int = 1, var statusId: Int = 6, var name: String = "",
    var description: String = "", var logoId: Long? = null, var coverId: Long? = null,
    var categoryIds: MutableList<Long> = mutableListOf(), var addresses: MutableList<Address> = mutableListOf(),
    var phones: MutableList<Phone> = mutableListOf(), var socials: MutableList<Social> = mutableListOf(),
    var enabledFeatures: MutableList<Long> = mutableListOf(), var hours: MutableList<Hours> = mutableListOf(),
    var services: MutableList<Offer> = mutableListOf(), var gallery: MutableList<GalleryItem> = mutableListOf(),
    var documents: MutableList<Document> = mutableListOf(), var createdAt: String = "",
)
class Employee(
    var id: Long = 0, var businessId: Long = 0, var userId: String = "", var partnerBusinessId: Long = 0, var statusId: Int = 11,
    var services: MutableList<Offer> = mutableListOf(), var hours: MutableList<Hours>? = null, var createdAt: String = "",
)
class Appointment(
    var id: Long = 0, var businessId: Long = 0, var employeeId: Long = 0, var serviceId: Long = 0, var customerId: String = "",
    var from: String = "", var to: String = "", var statusId: Int = 5, var createdAt: String = "",
)
class Discount(var title: String = "", var description: String = "", var code: String = "", var percent: Int = 0, var start: String = "", var expire: String = "")
class Event(
    var title: String = "", var description: String = "", var capacity: Int? = null, var price: Int? = null, var isPaid: Boolean = false,
    var start: String = "", var expire: String = "",
)
class Registration(var id: Long = 0, var userId: String = "", var createdAt: String = "")
/** typeId: 0 normal, 1 discount, 2 event (as CreatePostDto.postType). */
class Post(
    var id: Long = 0, var businessId: Long = 0, var typeId: Int = 0, var statusId: Int = 1, var title: String = "",
    var description: String = "", var mediaIds: MutableList<Long> = mutableListOf(), var createdAt: String = "",
    var discount: Discount? = null, var event: Event? = null, var likes: MutableSet<String> = mutableSetOf(),
    var registrations: MutableList<Registration> = mutableListOf(), var discountUsers: MutableList<String> = mutableListOf(),
)
/** targetType 1 business, 2 post. */
class Comment(
    var id: Long = 0, var targetType: Int = 1, var targetId: Long = 0, var userId: String = "", var parentId: Long? = null,
    var content: String = "", var stars: Int? = null, var approved: Boolean = true, var likes: MutableSet<String> = mutableSetOf(),
    var createdAt: String = "",
)
class Mark(var targetId: Long = 0, var createdAt: String = "")
class User(
    var id: String = "", var phone: String = "", var name: String = "", var genderId: Int? = null, var avatarId: Long? = null,
    var favCategoryIds: MutableList<Long> = mutableListOf(), var follows: MutableList<Mark> = mutableListOf(),
    var bookmarks: MutableList<Mark> = mutableListOf(), var createdAt: String = "",
)
class UserLocation(
    var id: Long = 0, var userId: String = "", var name: String = "", var lat: Double = 0.0, var lng: Double = 0.0,
    var neighborhoodId: Long = 0, var receiveNotification: Boolean = true,
)
class InboxAction(var id: Int = 0, var title: String = "", var style: String = "PRIMARY")
/** typeId follows InboxTypeEnum's order starting at 1 (GENERAL = 1 … APPOINTMENT_REQUESTED = 7). */
class Inbox(
    var id: Long = 0, var userId: String = "", var typeId: Int = 1, var title: String = "", var description: String = "",
    var referenceId: String = "", var actions: MutableList<InboxAction> = mutableListOf(), var actioned: Int? = null, var createdAt: String = "",
)
class ReportReason(
    var id: Int = 0, var targetType: Int = 0, var name: String = "", var title: String = "", var isSelectable: Boolean = true,
    var children: MutableList<ReportReason> = mutableListOf(),
)
class Maintenance(var inMaintenance: Boolean = false, var title: String = "", var message: String = "")
class ForceUpdate(var isForceUpdate: Boolean = false, var maxAppVersionToForce: Int = 0, var message: String = "")
class Market(var buildType: String = "Direct", var forceUpdate: ForceUpdate = ForceUpdate(), var lastVersion: Int = 11, var url: String = "")
/** config.json: SplashVM shows maintenance when inMaintenance; with the "Direct" market's lastVersion above 11 it offers an update, forced when isForceUpdate and 11 <= maxAppVersionToForce. */
class AppConfig(var maintenance: Maintenance = Maintenance(), var markets: MutableList<Market> = mutableListOf())

class Seed(
    var config: AppConfig = AppConfig(), var neighborhoods: MutableList<Neighborhood> = mutableListOf(),
    var features: MutableList<Feature> = mutableListOf(), var categories: MutableList<Category> = mutableListOf(),
    var services: MutableList<Service> = mutableListOf(), var media: MutableList<Media> = mutableListOf(),
    var users: MutableList<User> = mutableListOf(), var businesses: MutableList<Business> = mutableListOf(),
    var employees: MutableList<Employee> = mutableListOf(), var appointments: MutableList<Appointment> = mutableListOf(),
    var posts: MutableList<Post> = mutableListOf(), var comments: MutableList<Comment> = mutableListOf(),
    var reportReasons: MutableList<ReportReason> = mutableListOf(), var inbox: MutableList<Inbox> = mutableListOf(),
    var userLocations: MutableList<UserLocation> = mutableListOf(),
)

class StoredFile(val id: Long, val name: String, val mime: String, val bytes: ByteArray)
class TrackedEvent(val map: Map<String, String?>, val userId: String?, val session: String?)

/** Thrown by a handler: a rule broken, answered as status:false with this message. */
class Fail(message: String) : Exception(message)
/** Thrown when a call needs a user and has none: answered with HTTP 401. */
class Unauthorized : Exception("unauthorized")

class Store(seed: Seed) {
    val config = seed.config
    val neighborhoods = seed.neighborhoods
    val features = seed.features
    val categories = seed.categories
    val services = seed.services
    val media = seed.media
    val users = seed.users
    val businesses = seed.businesses
    val employees = seed.employees
    val appointments = seed.appointments
    val posts = seed.posts
    val comments = seed.comments
    val reportReasons = seed.reportReasons
    val inbox = seed.inbox
    val userLocations = seed.userLocations

    val tokens = HashMap<String, String>()          // token -> user id
    val otps = HashMap<String, String>()            // phone -> code
    val files = HashMap<Long, StoredFile>()
    val sessions = HashMap<String, MutableList<Pair<Long, Int>>>() // session -> (file id, sort order)
    @Volatile var refuseSessions = false                // tests: upload/createSession answers a failure while set
    val reports = mutableListOf<Map<String, Any?>>()
    val devices = mutableListOf<Map<String, Any?>>()
    val events = mutableListOf<TrackedEvent>()
    private var lastId = 100000L
    private var lastStamp = Instant.EPOCH

    init {
        // Seed dates may be written relative to now ("now-2d", "now+1d@07:30"), so the data stays fresh.
        users.forEach { u -> u.createdAt = date(u.createdAt); (u.follows + u.bookmarks).forEach { it.createdAt = date(it.createdAt) } }
        businesses.forEach { it.createdAt = date(it.createdAt) }
        employees.forEach { it.createdAt = date(it.createdAt) }
        appointments.forEach { it.from = date(it.from); it.to = date(it.to); it.createdAt = date(it.createdAt) }
        posts.forEach { p ->
            p.createdAt = date(p.createdAt)
            p.discount?.let { it.start = date(it.start); it.expire = date(it.expire) }
            p.event?.let { it.start = date(it.start); it.expire = date(it.expire) }
            p.registrations.forEach { it.createdAt = date(it.createdAt) }
        }
        comments.forEach { it.createdAt = date(it.createdAt) }
        inbox.forEach { it.createdAt = date(it.createdAt) }
    }

    fun nextId(): Long = ++lastId

    /** A strictly increasing "now", so that date cursors never tie. */
    fun stamp(): String {
        var now = Instant.now().truncatedTo(ChronoUnit.MILLIS)
        if (!now.isAfter(lastStamp)) now = lastStamp.plusMillis(1)
        lastStamp = now
        return now.toString()
    }

    fun user(id: String?) = users.firstOrNull { it.id == id }
    fun userByPhone(phone: String?) = users.firstOrNull { it.phone == phone?.trim() }
    fun business(id: Long?) = businesses.firstOrNull { it.id == id }
    fun post(id: Long?) = posts.firstOrNull { it.id == id }
    fun comment(id: Long?) = comments.firstOrNull { it.id == id }
    fun category(id: Long?) = categories.firstOrNull { it.id == id }
    fun service(id: Long?) = services.firstOrNull { it.id == id }
    fun mediaOf(id: Long?) = media.firstOrNull { it.id == id }
    fun employee(id: Long?) = employees.firstOrNull { it.id == id }
    fun feature(id: Long?) = features.firstOrNull { it.id == id }
    fun neighborhood(id: Long?) = neighborhoods.firstOrNull { it.id == id }

    fun userBusinesses(u: User) = businesses.filter { it.ownerId == u.id }
    fun mainCategoryOf(b: Business): Category? =
        b.categoryIds.mapNotNull { category(it) }.map { c -> c.parentId?.let { category(it) } ?: c }.firstOrNull()
    fun businessCategoryIds(b: Business): Set<Long> = (b.categoryIds + listOfNotNull(mainCategoryOf(b)?.id)).toSet()

    fun businessComments(b: Business) = comments.filter { it.targetType == 1 && it.targetId == b.id && it.parentId == null && it.approved }
    fun rating(b: Business): Pair<Double, Int> {
        val stars = businessComments(b).mapNotNull { it.stars }
        return (if (stars.isEmpty()) 0.0 else Math.round(stars.average() * 10) / 10.0) to stars.size
    }
    fun commentCount(targetType: Int, id: Long) = comments.count { it.targetType == targetType && it.targetId == id && it.approved }
    fun followers(b: Business) = users.count { u -> u.follows.any { it.targetId == b.id } }
    fun thread(root: Comment): List<Comment> {
        val out = mutableListOf<Comment>()
        fun walk(id: Long) { comments.filter { it.parentId == id }.forEach { out += it; walk(it.id) } }
        walk(root.id)
        return out
    }
    fun root(c: Comment): Comment = c.parentId?.let { comment(it) }?.let { root(it) } ?: c
    /** The business a comment belongs to: the reviewed business, or the commented post's business. */
    fun commentBusiness(c: Comment): Business? = if (c.targetType == 1) business(c.targetId) else business(post(c.targetId)?.businessId)

    fun employeeHours(e: Employee): List<Hours> = e.hours ?: business(e.businessId)?.hours.orEmpty()

    fun addMediaForFile(f: StoredFile): Media {
        val m = Media(
            id = nextId(), url = "/files/${f.id}", typeId = if (f.mime.startsWith("video")) 2 else 1,
            fileName = f.name, mime = f.mime, size = f.bytes.size,
        )
        runCatching { javax.imageio.ImageIO.read(f.bytes.inputStream()) }.getOrNull()?.let { m.width = it.width; m.height = it.height }
        media += m
        return m
    }

    fun storeFile(part: Part): StoredFile {
        val f = StoredFile(nextId(), part.fileName ?: "file", part.contentType ?: "application/octet-stream", part.bytes)
        files[f.id] = f
        return f
    }

    fun notify(userId: String, typeId: Int, title: String, description: String, referenceId: String = "", actions: List<InboxAction> = listOf()) {
        inbox += Inbox(nextId(), userId, typeId, title, description, referenceId, actions.toMutableList(), null, stamp())
    }

    companion object {
        fun load(): Store {
            val text = Store::class.java.getResource("/seed.json")!!.readText()
            return Store(Gson().fromJson(text, Seed::class.java))
        }

        private val REL = Regex("""now((?:[+-]\d+[dhm])*)(?:@(\d\d:\d\d))?""")
        private val STEP = Regex("""([+-]\d+)([dhm])""")

        /** Resolves a seed date: an ISO instant, or "now" with offsets in days/hours/minutes and an optional UTC time of day. */
        fun date(s: String): String {
            val m = REL.matchEntire(s.trim()) ?: return if (s.isBlank()) Instant.now().toString() else s
            var t = Instant.now().truncatedTo(ChronoUnit.SECONDS)
            STEP.findAll(m.groupValues[1]).forEach {
                val n = it.groupValues[1].toLong()
                t = t.plus(when (it.groupValues[2]) { "d" -> Duration.ofDays(n); "h" -> Duration.ofHours(n); else -> Duration.ofMinutes(n) })
            }
            if (m.groupValues[2].isNotEmpty()) {
                t = t.atZone(ZoneOffset.UTC).toLocalDate().atTime(LocalTime.parse(m.groupValues[2])).toInstant(ZoneOffset.UTC)
            }
            return t.toString()
        }

        fun newToken(): String = UUID.randomUUID().toString().replace("-", "")
    }
}

fun inst(s: String?): Instant? = s?.takeIf { it.isNotBlank() }?.let {
    runCatching { Instant.parse(it) }.getOrNull() ?: runCatching { java.time.OffsetDateTime.parse(it).toInstant() }.getOrNull()
        ?: runCatching { java.time.LocalDateTime.parse(it).toInstant(ZoneOffset.UTC) }.getOrNull()
}

fun hm(s: String?): LocalTime? = s?.let { runCatching { LocalTime.parse(it.trim().take(8).let { t -> if (t.length == 5) "$t:00" else t }) }.getOrNull() }

/** Great-circle distance in meters. */
fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val r = 6371000.0
    val dLat = Math.toRadians(lat2 - lat1)
    val dLng = Math.toRadians(lng2 - lng1)
    val a = Math.sin(dLat / 2).let { it * it } +
        Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2).let { it * it }
    return 2 * r * Math.asin(Math.sqrt(a))
}

/** 0 = Sunday … 6 = Saturday, as the app's dayOfWeek ids. */
fun dayId(d: java.time.DayOfWeek) = d.value % 7
val DAY_NAMES = listOf("یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه", "شنبه")
