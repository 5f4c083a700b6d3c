// Stand-in of the app's backend: the REST endpoints of data/remote/api (paths under /v1/), answering the obj of
// BaseResponse{status, message, errorCode, obj}; a thrown Fail becomes status:false, Unauthorized an HTTP 401.
package com.garmetix.stubs

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import kotlin.random.Random

/**
 * Serves an in-memory imitation of the app's REST endpoints, whose handlers read and change the
 * shared Store. The init block registers handlers in a map keyed by HTTP method plus lower-cased
 * path, and find looks a request up by that key. Routes listed in OPEN are marked as not needing a
 * signed-in user. Handlers read the JSON body through the small JsonObject helpers, or read form
 * fields and indexed keys through indexed. They reject bad input by throwing Fail, and they return
 * a value or null. The sign-in code is random and is passed to the log callback. Business routes
 * check ownership through own. Bookings go through book, which refuses a slot that overlaps
 * another pending or confirmed one for the same employee. Business statistics are built from the
 * events stored by Event/Track.
 */
private fun JsonElement?.o(): JsonObject = this?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
private fun JsonElement?.arr(): List<JsonObject> = this?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.o() } ?: listOf()
private fun JsonObject.any(k: String): JsonElement? = entrySet().firstOrNull { it.key.equals(k, true) }?.value?.takeIf { !it.isJsonNull }
private fun JsonObject.str(k: String): String? = any(k)?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
private fun JsonObject.long(k: String): Long? = str(k)?.toDoubleOrNull()?.toLong()
private fun JsonObject.int(k: String): Int? = long(k)?.toInt()
private fun JsonObject.dbl(k: String): Double? = str(k)?.toDoubleOrNull()
private fun JsonObject.bool(k: String): Boolean? = str(k)?.toBooleanStrictOrNull()

/** Indexed form keys, e.g. "BusinessPhones[1].Number" or "FollowingCategories[0]": index -> (sub key -> value). */
private fun Req.indexed(prefix: String): List<Map<String, String>> {
    val rx = Regex("""${Regex.escape(prefix.lowercase())}\[(\d+)](?:\.(\w+))?""")
    val out = sortedMapOf<Int, MutableMap<String, String>>()
    fields.forEach { (k, v) -> rx.matchEntire(k)?.let { m -> out.getOrPut(m.groupValues[1].toInt()) { mutableMapOf() }[m.groupValues[2]] = v } }
    return out.values.toList()
}

class Rest(private val s: Store, private val gql: Gql, private val log: (String) -> Unit) {
    class Route(val open: Boolean, val handler: (Req) -> Any?)
    private val routes = HashMap<String, Route>()
    /** Paths are matched case-insensitively; every route but the [OPEN] ones needs a signed-in user. */
    private fun route(method: String, path: String, h: (Req) -> Any?) { routes["$method ${path.lowercase()}"] = Route(path in OPEN, h) }

    /** The route of a request, or null when none matches. */
    fun find(method: String, path: String) = routes["$method ${path.lowercase()}"]

    private fun own(r: Req, busId: Long): Business {
        val b = s.business(busId) ?: throw Fail("کسب‌وکار یافت نشد")
        if (b.ownerId != r.me().id) throw Fail("دسترسی به این کسب‌وکار ندارید")
        return b
    }
    private fun need(v: String?, what: String): String = v?.trim()?.takeIf { it.isNotEmpty() } ?: throw Fail("$what را وارد کنید")
    private fun toggle(list: MutableList<Mark>, id: Long) { if (!list.removeIf { it.targetId == id }) list += Mark(id, s.stamp()) }
    private fun mediaDto(m: Media?) = m?.let {
        mapOf("id" to it.id, "url" to gql.abs(it.url), "duration" to (it.duration ?: 0.0).toInt(), "fileName" to it.fileName, "height" to (it.height ?: 0),
            "mediaType" to mapOf("id" to it.typeId, "name" to if (it.typeId == 2) "video" else "image"), "mimeType" to it.mime,
            "publicId" to it.id.toString(), "size" to it.size, "width" to (it.width ?: 0))
    }
    private fun hoursFrom(list: List<JsonObject>, old: List<Hours>): MutableList<Hours> = list.map { h ->
        val day = h.int("dayOfWeek") ?: old.firstOrNull { it.id == h.long("id") }?.dayOfWeek ?: throw Fail("روز هفته مشخص نیست")
        if (day !in 0..6) throw Fail("روز هفته نامعتبر است")
        val closed = h.bool("isClosed") ?: false
        val open = hm(h.str("openTime")); val close = hm(h.str("closeTime"))
        if (!closed && (open == null || close == null || open >= close)) throw Fail("ساعت شروع باید پیش از ساعت پایان باشد")
        Hours(h.long("id")?.takeIf { id -> id > 0 && old.any { it.id == id } } ?: s.nextId(), day, closed,
            open?.toString()?.take(5) ?: "00:00", close?.toString()?.take(5) ?: "00:00")
    }.toMutableList()
    private fun offers(list: List<JsonObject>): MutableList<Offer> = list.map { o ->
        val id = o.long("serviceId") ?: throw Fail("خدمت مشخص نیست")
        s.service(id) ?: throw Fail("خدمت یافت نشد")
        Offer(id, o.int("price"), o.int("duration"))
    }.toMutableList()
    private fun categoriesFrom(r: Req): MutableList<Long>? = r.indexed("BusinessCategories").mapNotNull { it["categoryid"]?.toLongOrNull() }
        .takeIf { it.isNotEmpty() }?.onEach { id -> if (s.category(id)?.parentId == null) throw Fail("زیردسته نامعتبر است") }?.toMutableList()

    private fun employeeOf(busId: Long, empId: Long) = s.employee(empId)?.takeIf { it.businessId == busId } ?: throw Fail("همکار یافت نشد")
    private fun appointmentOf(busId: Long, id: Long) = s.appointments.firstOrNull { it.id == id && it.businessId == busId } ?: throw Fail("نوبت یافت نشد")

    /** Checks and books an appointment; a slot that overlaps a pending or confirmed one of the same employee is refused. */
    private fun book(busId: Long, body: JsonObject, customerId: String, statusId: Int, except: Long? = null): Appointment {
        val b = s.business(busId) ?: throw Fail("کسب‌وکار یافت نشد")
        val emp = employeeOf(b.id, body.long("businessEmployeeId") ?: throw Fail("همکار مشخص نیست"))
        if (emp.statusId != 12) throw Fail("این همکار فعال نیست")
        val serviceId = body.long("businessServiceId") ?: throw Fail("خدمت مشخص نیست")
        if (b.services.none { it.serviceId == serviceId } && emp.services.none { it.serviceId == serviceId }) throw Fail("این خدمت ارائه نمی‌شود")
        val from = inst(body.str("fromUtc")) ?: throw Fail("زمان شروع نامعتبر است")
        val to = inst(body.str("toUtc")) ?: throw Fail("زمان پایان نامعتبر است")
        if (!from.isBefore(to)) throw Fail("زمان شروع باید پیش از زمان پایان باشد")
        if (from.isBefore(Instant.now().minus(Duration.ofMinutes(5)))) throw Fail("این زمان گذشته است")
        val taken = s.appointments.any { a ->
            a.id != except && a.employeeId == emp.id && a.statusId in setOf(5, 16) && inst(a.from)!! < to && from < inst(a.to)!!
        }
        if (taken) throw Fail("این زمان قبلا رزرو شده است")
        return Appointment(s.nextId(), b.id, emp.id, serviceId, customerId, from.toString(), to.toString(), statusId, s.stamp())
    }

    private fun tellCustomer(a: Appointment, typeId: Int, verb: String) {
        val b = s.business(a.businessId)
        val svc = s.service(a.serviceId)?.title.orEmpty()
        s.notify(a.customerId, typeId, "نوبت $verb", "نوبت «$svc» در ${b?.name} برای ${a.from} $verb", a.id.toString())
    }

    init {
        // ---------------- sign in ----------------
        route("POST", "auth/sendOtp") { r ->
            val body = r.json.o()
            val phone = (body.str("phoneNumber") ?: body.str("mobile") ?: body.str("phone"))?.trim().orEmpty()
            if (!Regex("""09\d{9}""").matches(phone)) throw Fail("شماره موبایل معتبر نیست")
            val code = (0 until 6).joinToString("") { Random.nextInt(10).toString() }
            s.otps[phone] = code
            log("OTP for $phone: $code")
            null
        }
        route("POST", "auth/verifyOtp") { r ->
            val body = r.json.o()
            val phone = body.str("phoneNumber")?.trim().orEmpty()
            val code = body.str("code")?.trim().orEmpty()
            if (s.otps[phone] == null || s.otps[phone] != code) throw Fail("کد تایید اشتباه است")
            s.otps.remove(phone)
            val u = s.userByPhone(phone) ?: User("u" + s.nextId(), phone, createdAt = s.stamp()).also { s.users += it }
            val token = Store.newToken()
            s.tokens[token] = u.id
            mapOf(
                "accessToken" to token, "avatar" to mediaDto(s.mediaOf(u.avatarId)), "name" to u.name, "userId" to u.id,
                "gender" to u.genderId?.let { mapOf("id" to it, "name" to if (it == 1) "مرد" else "زن") },
                "businesses" to s.userBusinesses(u).map { b ->
                    mapOf("id" to b.id, "name" to b.name, "logo" to mediaDto(s.mediaOf(b.logoId)), "businessType" to mapOf("id" to b.typeId, "name" to if (b.typeId == 2) "شخصی" else "کسب‌وکار"))
                },
            )
        }
        route("PUT", "users/updateUser") { r ->
            val u = r.me()
            r.field("name")?.let { u.name = need(it, "نام") }
            r.field("genderId")?.let { g -> u.genderId = g.toIntOrNull()?.takeIf { it in 1..2 } ?: throw Fail("جنسیت نامعتبر است") }
            r.files.firstOrNull()?.let { u.avatarId = s.addMediaForFile(s.storeFile(it)).id }
            val cats = r.indexed("FollowingCategories").mapNotNull { it[""]?.toLongOrNull() }
            if (cats.isNotEmpty()) u.favCategoryIds = cats.filter { s.category(it) != null }.toMutableList()
            val hood = r.field("UserLocation[NeighborhoodId]")?.toLongOrNull()
            if (hood != null && hood > 0) s.userLocations += UserLocation(
                s.nextId(), u.id, r.field("UserLocation[Name]") ?: s.neighborhood(hood)?.name.orEmpty(),
                r.field("UserLocation[Latitude]")?.toDoubleOrNull() ?: 0.0, r.field("UserLocation[Longitude]")?.toDoubleOrNull() ?: 0.0, hood,
            )
            null
        }

        // ---------------- user ----------------
        fun location(r: Req, l: UserLocation): UserLocation {
            val b = r.json.o()
            l.name = need(b.str("name"), "نام مکان")
            l.neighborhoodId = b.long("neighborhoodId")?.takeIf { s.neighborhood(it) != null } ?: throw Fail("محله را انتخاب کنید")
            l.lat = b.dbl("latitude") ?: throw Fail("موقعیت مکان لازم است")
            l.lng = b.dbl("longitude") ?: throw Fail("موقعیت مکان لازم است")
            l.receiveNotification = b.bool("receiveNotification") ?: true
            return l
        }
        route("POST", "userLocation/createUserLocation") { r -> location(r, UserLocation(s.nextId(), r.me().id)).also { s.userLocations += it }.id }
        route("PUT", "userLocation/updateUserLocation") { r ->
            val id = r.json.o().long("id")
            location(r, s.userLocations.firstOrNull { it.id == id && it.userId == r.me().id } ?: throw Fail("مکان یافت نشد")); null
        }
        route("DELETE", "userLocation/removeUserLocation") { r ->
            if (!s.userLocations.removeIf { it.id == r.qLong("id") && it.userId == r.me().id }) throw Fail("مکان یافت نشد"); null
        }
        route("POST", "Firebase/RegisterDevice") { r ->
            val b = r.json.o()
            need(b.str("token"), "توکن")
            s.devices.removeIf { it["token"] == b.str("token") }
            s.devices += mapOf("token" to b.str("token"), "platform" to b.int("platform"), "data" to b.any("data")?.toString(), "userId" to r.user?.id)
            null
        }
        route("POST", "inbox/inboxAction") { r ->
            val b = r.json.o()
            val item = s.inbox.firstOrNull { it.id == b.long("inboxId") && it.userId == r.me().id } ?: throw Fail("پیام یافت نشد")
            val action = b.int("action") ?: throw Fail("عملیات مشخص نیست")
            if (item.actions.none { it.id == action }) throw Fail("عملیات نامعتبر است")
            if (item.actioned != null) throw Fail("این پیام قبلا پاسخ داده شده است")
            if (item.typeId == 2) {
                val emp = s.employee(item.referenceId.toLongOrNull()) ?: throw Fail("دعوت دیگر معتبر نیست")
                emp.statusId = if (action == 1) 12 else 7
            }
            item.actioned = action
            item.id.toInt()
        }
        route("POST", "following/followingHandle") { r -> follow(r.me(), r.json.o()); null }
        route("POST", "following/followingsHandle") { r -> val u = r.me(); r.json.arr().forEach { follow(u, it) }; null }
        route("POST", "bookmark/bookmarkHandle") { r ->
            val b = r.json.o()
            val p = s.post(b.long("targetId")) ?: throw Fail("پست یافت نشد")
            toggle(r.me().bookmarks, p.id); null
        }
        route("POST", "reaction/setReaction") { r ->
            val b = r.json.o(); val u = r.me()
            if (b.int("reactionId") != 1) throw Fail("واکنش نامعتبر است")
            val likes = when (b.int("typeId")) {
                2 -> s.post(b.long("id"))?.likes ?: throw Fail("پست یافت نشد")
                3 -> s.comment(b.long("id"))?.likes ?: throw Fail("نظر یافت نشد")
                else -> throw Fail("نوع واکنش نامعتبر است")
            }
            if (!likes.remove(u.id)) likes += u.id
            null
        }
        route("POST", "Comment/CreateComment") { r ->
            val b = r.json.o(); val u = r.me()
            val type = b.int("targetType") ?: 1
            val targetId = b.long("targetId") ?: throw Fail("هدف نظر مشخص نیست")
            when (type) {
                1 -> s.business(targetId) ?: throw Fail("کسب‌وکار یافت نشد")
                2 -> s.post(targetId) ?: throw Fail("پست یافت نشد")
                else -> throw Fail("نوع نظر نامعتبر است")
            }
            val parent = b.long("parentCommentId")?.let { id -> s.comment(id)?.takeIf { it.targetType == type && it.targetId == targetId } ?: throw Fail("نظر یافت نشد") }
            val stars = b.int("stars")
            if (type == 1 && parent == null && (stars == null || stars !in 1..5)) throw Fail("امتیاز را انتخاب کنید")
            Comment(s.nextId(), type, targetId, u.id, parent?.id, need(b.str("content"), "متن نظر"), if (parent == null) stars else null, createdAt = s.stamp())
                .also { s.comments += it }.id.toInt()
        }
        route("DELETE", "Comment/DeleteComment") { r ->
            val c = s.comment(r.qLong("commentId")) ?: throw Fail("نظر یافت نشد")
            val me = r.me()
            if (c.userId != me.id && s.commentBusiness(c)?.ownerId != me.id) throw Fail("اجازه حذف این نظر را ندارید")
            val gone = s.thread(c).map { it.id }.toSet() + c.id
            s.comments.removeIf { it.id in gone }; null
        }
        route("POST", "postEventRegister/eventRegister") { r ->
            val u = r.me()
            val p = s.post(r.field("postId")?.trim()?.toLongOrNull()) ?: throw Fail("رویداد یافت نشد")
            val e = p.event ?: throw Fail("این پست رویداد نیست")
            if (inst(e.expire)?.isBefore(Instant.now()) == true) throw Fail("زمان این رویداد گذشته است")
            if (p.registrations.any { it.userId == u.id }) throw Fail("قبلا در این رویداد ثبت‌نام کرده‌اید")
            if (e.capacity != null && p.registrations.size >= e.capacity!!) throw Fail("ظرفیت رویداد تکمیل است")
            p.registrations += Registration(s.nextId(), u.id, s.stamp()); null
        }
        route("POST", "PostDiscountRegister/DiscountRegister") { r ->
            val u = r.me()
            val p = s.post(r.field("postId")?.trim()?.toLongOrNull()) ?: throw Fail("تخفیف یافت نشد")
            val d = p.discount ?: throw Fail("این پست تخفیف ندارد")
            if (inst(d.expire)?.isBefore(Instant.now()) == true) throw Fail("مهلت این تخفیف تمام شده است")
            if (u.id !in p.discountUsers) p.discountUsers += u.id
            null
        }
        route("POST", "Report/CreateReport") { r ->
            val b = r.json.o()
            val reason = b.int("Reason") ?: throw Fail("دلیل گزارش را انتخاب کنید")
            val all = s.reportReasons.flatMap { listOf(it) + it.children }
            if (all.none { it.id == reason && it.isSelectable }) throw Fail("دلیل گزارش نامعتبر است")
            s.reports += mapOf("reason" to reason, "targetType" to b.int("TargetType"), "targetId" to b.str("TargetId"), "userId" to r.me().id); null
        }
        route("POST", "basicappointments/CreateBasicAppointmentByUser") { r ->
            val a = book(r.qLong("businessId"), r.json.o(), r.me().id, 5)
            s.appointments += a
            s.business(a.businessId)?.let { s.notify(it.ownerId, 7, "درخواست نوبت جدید", "${r.me().name} برای ${a.from} نوبت گرفت", a.id.toString()) }
            null
        }
        route("POST", "Event/Track") { r ->
            val list = r.json.takeIf { it.isJsonArray }?.asJsonArray ?: throw Fail("فهرست رویدادها لازم است")
            list.forEach { e -> s.events += TrackedEvent(e.o().entrySet().associate { it.key to it.value.takeIf { v -> !v.isJsonNull }?.let { v -> if (v.isJsonPrimitive) v.asString else v.toString() } }, r.user?.id, r.headers["x-session-id"]) }
            list.size()
        }

        // ---------------- business sign-up and panel ----------------
        route("POST", "business/createFromForm") { r ->
            val u = r.me()
            val cats = categoriesFrom(r) ?: throw Fail("دسته‌بندی را انتخاب کنید")
            val b = Business(
                s.nextId(), u.id, r.field("BusinessTypeId")?.toIntOrNull() ?: 1, 5, need(r.field("Name"), "نام کسب‌وکار"),
                r.field("Description").orEmpty(), categoryIds = cats, createdAt = s.stamp(),
            )
            r.indexed("BusinessAddresses").forEach { a ->
                b.addresses += Address(s.nextId(), a["address"].orEmpty(), a["latitude"]?.toDoubleOrNull() ?: 0.0, a["longitude"]?.toDoubleOrNull() ?: 0.0,
                    a["neighborhoodid"]?.toLongOrNull() ?: 0)
            }
            r.indexed("BusinessPhones").forEach { p -> b.phones += Phone(s.nextId(), p["number"].orEmpty(), p["isprimary"] == "true", p["phonetype"]?.toIntOrNull() ?: 1) }
            r.indexed("BusinessSocials").forEach { p -> b.socials += Social(s.nextId(), p["type"]?.toIntOrNull() ?: 1, p["value"].orEmpty(), p["isprimary"] == "true") }
            val docs = r.files.filter { !it.name.contains("logo", true) }
            r.files.firstOrNull { it.name.contains("logo", true) }?.let { b.logoId = s.addMediaForFile(s.storeFile(it)).id }
            r.indexed("BusinessDocuments").forEachIndexed { i, d ->
                val file = docs.getOrNull(i) ?: return@forEachIndexed
                b.documents += Document(s.nextId(), d["categoryrequirementid"]?.toLongOrNull() ?: 0, "/files/${s.storeFile(file).id}")
            }
            s.businesses += b
            mapOf("id" to b.id)
        }
        fun updateBusiness(r: Req): Any? {
            val b = own(r, r.qLong("businessId"))
            r.field("Name")?.let { b.name = need(it, "نام کسب‌وکار") }
            r.field("Description")?.let { b.description = it }
            categoriesFrom(r)?.let { b.categoryIds = it }
            r.files.firstOrNull()?.let { b.logoId = s.addMediaForFile(s.storeFile(it)).id }
            return null
        }
        route("PUT", "business/UpdateBusiness", ::updateBusiness)
        route("PUT", "businessAddress/updateAddresses") { r ->
            val b = own(r, r.qLong("businessId"))
            b.addresses = r.json.arr().map { a ->
                Address(a.long("id")?.takeIf { id -> id > 0 && b.addresses.any { it.id == id } } ?: s.nextId(), need(a.str("address"), "نشانی"),
                    a.dbl("latitude") ?: 0.0, a.dbl("longitude") ?: 0.0, a.long("neighborhoodId")?.takeIf { s.neighborhood(it) != null } ?: throw Fail("محله را انتخاب کنید"))
            }.toMutableList(); null
        }
        route("PUT", "businessPhone/updatePhones") { r ->
            val b = own(r, r.qLong("businessId"))
            b.phones = r.json.arr().map { p ->
                Phone(p.long("id")?.takeIf { id -> id > 0 && b.phones.any { it.id == id } } ?: s.nextId(), need(p.str("number"), "شماره تلفن"),
                    p.bool("isPrimary") ?: false, p.int("phoneType") ?: 1)
            }.toMutableList(); null
        }
        route("PUT", "businessSocial/updateBusinessSocials") { r ->
            val b = own(r, r.qLong("businessId"))
            b.socials = r.json.arr().map { p ->
                Social(p.long("id")?.takeIf { id -> id > 0 && b.socials.any { it.id == id } } ?: s.nextId(), p.int("type") ?: 1, need(p.str("value"), "آدرس شبکه اجتماعی"),
                    p.bool("isPrimary") ?: false)
            }.toMutableList(); null
        }
        route("POST", "BusinessDocument/CreateBusinessDocument") { r ->
            val b = own(r, r.qLong("businessId"))
            val req = r.field("CategoryRequirementId")?.toLongOrNull() ?: throw Fail("مدرک مشخص نیست")
            val file = r.files.firstOrNull() ?: throw Fail("فایل مدرک لازم است")
            b.documents.removeIf { it.requirementId == req }
            b.documents += Document(s.nextId(), req, "/files/${s.storeFile(file).id}"); null
        }
        route("DELETE", "BusinessDocument/deleteBusinessDocument") { r ->
            if (!own(r, r.qLong("businessId")).documents.removeIf { it.id == r.qLong("businessDocumentId") }) throw Fail("مدرک یافت نشد"); null
        }
        route("PUT", "businessfeature/HandleBusinessFeatures") { r ->
            val b = own(r, r.qLong("businessId"))
            r.json.arr().forEach { f ->
                val id = f.long("featureId")?.takeIf { s.feature(it) != null } ?: throw Fail("ویژگی یافت نشد")
                b.enabledFeatures.remove(id)
                if (f.bool("isEnabled") == true) b.enabledFeatures += id
            }; null
        }
        route("POST", "upload/createSession") { r -> r.me(); if (s.refuseSessions) throw Fail("نشست بارگذاری ساخته نشد"); Store.newToken().also { s.sessions[it] = mutableListOf() }.let { mapOf("id" to it) } }
        route("POST", "upload/uploadFile") { r ->
            r.me()
            val file = r.files.firstOrNull() ?: throw Fail("فایل لازم است")
            val session = s.sessions[r.field("sessionId")?.trim()] ?: throw Fail("نشست بارگذاری یافت نشد")
            val f = s.storeFile(file)
            session += f.id to (r.field("sortOrder")?.trim()?.toIntOrNull() ?: session.size)
            f.id.toInt()
        }
        route("DELETE", "upload/deleteSessionFile") { r ->
            r.me()
            val id = r.qLong("fileId")
            if (s.sessions.values.none { it.removeIf { p -> p.first == id } }) throw Fail("فایل یافت نشد"); null
        }
        route("PUT", "businessGallery/UpdateBusinessGalleriesBySessionId") { r ->
            val b = own(r, r.qLong("businessId"))
            b.gallery = r.json.arr().map { g ->
                val mediaId = g.long("mediaId")?.takeIf { id -> b.gallery.any { it.mediaId == id } }
                    ?: g.long("fileId")?.let { s.files[it] }?.let { s.addMediaForFile(it).id } ?: throw Fail("تصویر یافت نشد")
                GalleryItem(mediaId, g.int("sortOrder") ?: 0)
            }.toMutableList()
            s.sessions.remove(r.q("sessionId")); null
        }
        route("DELETE", "businessGallery/deleteBusinessGallery") { r ->
            if (!own(r, r.qLong("businessId")).gallery.removeIf { it.mediaId == r.qLong("mediaId") }) throw Fail("تصویر یافت نشد"); null
        }
        route("POST", "BusinessEmployee/CreateBusinessEmployeeByServices") { r ->
            val b = own(r, r.qLong("businessId"))
            val u = s.user(r.q("userId")) ?: throw Fail("کاربر یافت نشد")
            val partner = s.userBusinesses(u).firstOrNull() ?: throw Fail("این کاربر کسب‌وکاری ندارد")
            if (s.employees.any { it.businessId == b.id && it.userId == u.id && it.statusId != 7 }) throw Fail("این کاربر قبلا همکار شما شده یا دعوت شده است")
            s.employees.removeIf { it.businessId == b.id && it.userId == u.id }
            val e = Employee(s.nextId(), b.id, u.id, partner.id, 11, offers(r.json.arr()), createdAt = s.stamp())
            s.employees += e
            s.notify(u.id, 2, "دعوت به همکاری", "${b.name} شما را به همکاری دعوت کرده است", e.id.toString(),
                listOf(InboxAction(1, "پذیرفتن", "PRIMARY"), InboxAction(2, "رد کردن", "DANGER")))
            null
        }
        route("PUT", "EmployeeService/UpdateEmployeeServices") { r ->
            employeeOf(own(r, r.qLong("businessId")).id, r.qLong("businessEmployeeId")).services = offers(r.json.arr()); null
        }
        route("DELETE", "BusinessEmployee/DeleteBusinessEmployee") { r ->
            val e = employeeOf(own(r, r.qLong("businessId")).id, r.qLong("businessEmployeeId"))
            s.employees.remove(e); null
        }
        fun postFrom(b: JsonObject, p: Post): Post {
            p.title = need(b.str("title"), "عنوان")
            p.description = b.str("description").orEmpty()
            p.typeId = b.int("postType")?.takeIf { it in 0..2 } ?: throw Fail("نوع پست نامعتبر است")
            p.discount = b.any("postDiscountDetail")?.o()?.let { d ->
                val percent = d.int("discountPercent") ?: 0
                if (percent !in 1..100) throw Fail("درصد تخفیف باید بین ۱ تا ۱۰۰ باشد")
                Discount(d.str("title") ?: p.title, d.str("description").orEmpty(), d.str("discountCode").orEmpty(), percent,
                    inst(d.str("discountStartAt"))?.toString() ?: throw Fail("تاریخ شروع تخفیف لازم است"),
                    inst(d.str("discountExpireAt"))?.toString() ?: throw Fail("تاریخ پایان تخفیف لازم است"))
            }
            p.event = b.any("postEventDetail")?.o()?.let { e ->
                Event(e.str("title") ?: p.title, e.str("description").orEmpty(), e.int("capacity"), e.int("price"), e.bool("isPaid") ?: false,
                    inst(e.str("eventStartAt"))?.toString() ?: throw Fail("تاریخ شروع رویداد لازم است"),
                    inst(e.str("eventExpireAt"))?.toString() ?: throw Fail("تاریخ پایان رویداد لازم است"))
            }
            if (p.typeId == 1 && p.discount == null) throw Fail("جزئیات تخفیف لازم است")
            if (p.typeId == 2 && p.event == null) throw Fail("جزئیات رویداد لازم است")
            listOfNotNull(p.discount?.let { it.start to it.expire }, p.event?.let { it.start to it.expire }).forEach { (a, z) ->
                if (!inst(a)!!.isBefore(inst(z)!!)) throw Fail("تاریخ شروع باید پیش از تاریخ پایان باشد")
            }
            return p
        }
        route("POST", "post/createPost") { r ->
            val body = r.json.o()
            val b = own(r, body.long("businessId") ?: throw Fail("کسب‌وکار مشخص نیست"))
            val p = postFrom(body, Post(s.nextId(), b.id, createdAt = s.stamp()))
            s.sessions.remove(r.q("sessionId")?.trim())?.sortedBy { it.second }?.forEach { (fid, _) -> s.files[fid]?.let { p.mediaIds += s.addMediaForFile(it).id } }
            s.posts += p
            s.users.filter { u -> u.follows.any { it.targetId == b.id } }.forEach {
                s.notify(it.id, 3, "پست جدید از ${b.name}", p.title, p.id.toString(), listOf(InboxAction(3, "مشاهده", "SECONDARY")))
            }
            p.id.toInt()
        }
        route("PUT", "post/updatePost") { r ->
            val body = r.json.o()
            val p = s.post(body.long("id")) ?: throw Fail("پست یافت نشد")
            own(r, p.businessId)
            postFrom(body, p); null
        }
        route("DELETE", "post/deletePost") { r ->
            val b = own(r, r.qLong("businessId"))
            val p = s.post(r.qLong("postId"))?.takeIf { it.businessId == b.id } ?: throw Fail("پست یافت نشد")
            s.posts.remove(p)
            s.comments.removeIf { it.targetType == 2 && it.targetId == p.id }
            s.users.forEach { u -> u.bookmarks.removeIf { it.targetId == p.id } }; null
        }
        route("PUT", "basicappointments/confirmBasicAppointment") { r ->
            val a = appointmentOf(own(r, r.qLong("businessId")).id, r.qLong("basicAppointmentId"))
            if (a.statusId != 5) throw Fail("فقط نوبت در انتظار تایید می‌شود")
            a.statusId = 16; tellCustomer(a, 4, "تایید شد"); null
        }
        route("PUT", "basicappointments/rejectBasicAppointment") { r ->
            val a = appointmentOf(own(r, r.qLong("businessId")).id, r.qLong("basicAppointmentId"))
            if (a.statusId != 5) throw Fail("فقط نوبت در انتظار رد می‌شود")
            a.statusId = 18; tellCustomer(a, 5, "رد شد"); null
        }
        route("PUT", "basicappointments/cancelBasicAppointment") { r ->
            val a = appointmentOf(own(r, r.qLong("businessId")).id, r.qLong("basicAppointmentId"))
            if (a.statusId !in setOf(5, 16)) throw Fail("این نوبت قابل لغو نیست")
            a.statusId = 17; tellCustomer(a, 6, "لغو شد"); null
        }
        route("POST", "basicappointments/CreateBasicAppointmentByBusinessAdmin") { r ->
            val b = own(r, r.qLong("businessId"))
            val body = r.json.o()
            val customer = s.user(body.str("customerId")) ?: throw Fail("مشتری یافت نشد")
            val a = book(b.id, body, customer.id, 16)
            s.appointments += a
            tellCustomer(a, 4, "ثبت شد"); null
        }
        route("PUT", "basicappointments/ChangeBasicAppointment") { r ->
            val b = own(r, r.qLong("businessId"))
            val body = r.json.o()
            val old = appointmentOf(b.id, body.long("id") ?: throw Fail("نوبت مشخص نیست"))
            val a = book(b.id, body, old.customerId, old.statusId, except = old.id)
            old.employeeId = a.employeeId; old.serviceId = a.serviceId; old.from = a.from; old.to = a.to
            tellCustomer(old, 4, "تغییر کرد"); null
        }
        route("PUT", "businessService/updateBusinessServices") { r ->
            val b = own(r, r.qLong("businessId"))
            b.services = offers(r.json.arr()); null
        }
        route("PUT", "businessWorkingHour/updateBusinessWorkingHours") { r ->
            val b = own(r, r.qLong("businessId"))
            b.hours = hoursFrom(r.json.arr(), b.hours); null
        }
        route("PUT", "businessworkinghour/updateEmployeeworkinghours") { r ->
            val e = employeeOf(own(r, r.qLong("businessId")).id, r.qLong("employeeId"))
            e.hours = hoursFrom(r.json.arr(), s.employeeHours(e)); null
        }
        route("GET", "Event/BusinessStats") { r -> stats(own(r, r.qLong("businessId")), r) }
    }

    private fun follow(u: User, b: JsonObject) {
        val id = b.long("targetId") ?: throw Fail("هدف مشخص نیست")
        when (b.int("targetType")) {
            1 -> { s.business(id) ?: throw Fail("کسب‌وکار یافت نشد"); toggle(u.follows, id) }
            4 -> { s.category(id) ?: throw Fail("دسته‌بندی یافت نشد"); if (!u.favCategoryIds.remove(id)) u.favCategoryIds += id }
            else -> throw Fail("نوع دنبال کردن نامعتبر است")
        }
    }

    // ---------------- statistics from Event/Track ----------------

    private fun stats(b: Business, r: Req): Map<String, Any?> {
        fun day(n: String) = r.q(n)?.take(10)?.let { runCatching { LocalDate.parse(it) }.getOrNull() } ?: throw Fail("بازه تاریخ نامعتبر است")
        val postIds = s.posts.filter { it.businessId == b.id }.associateBy { it.id }
        fun of(e: TrackedEvent, k: String) = e.map[k]?.toDoubleOrNull()?.toLong()
        fun mine(e: TrackedEvent) = (of(e, "targetType") == 1L && of(e, "targetId") == b.id) || (of(e, "targetType") == 2L && of(e, "targetId") in postIds)
        fun within(from: LocalDate, to: LocalDate) = s.events.filter { e ->
            mine(e) && inst(e.map["createdAt"])?.atZone(ZoneOffset.UTC)?.toLocalDate()?.let { it >= from && it <= to } == true
        }
        fun isBus(e: TrackedEvent) = of(e, "targetType") == 1L
        fun isView(e: TrackedEvent) = of(e, "eventType") == 2L
        fun el(e: TrackedEvent) = of(e, "elementType")?.toInt()
        val contacts = setOf(3, 4, 5, 6, 7, 9, 10, 11, 12, 13, 14)
        fun counters(list: List<TrackedEvent>) = mapOf(
            "profileViews" to list.count { isBus(it) && isView(it) && of(it, "positionType") == 4L },
            "listImpressions" to list.count { isBus(it) && isView(it) && of(it, "positionType") != 4L },
            "contactClicks" to list.count { isBus(it) && !isView(it) && el(it) in contacts },
            "cardClicks" to list.count { isBus(it) && !isView(it) && (el(it) == null || el(it) == 1 || el(it) == 0) },
            "postViews" to list.count { !isBus(it) && isView(it) },
            "shares" to list.count { !isView(it) && el(it) == 8 },
        )
        fun days(from: LocalDate, to: LocalDate, list: List<TrackedEvent>) = generateSequence(from) { it.plusDays(1) }.takeWhile { it <= to }.take(400).map { d ->
            mapOf("day" to d.toString()) + counters(list.filter { inst(it.map["createdAt"])?.atZone(ZoneOffset.UTC)?.toLocalDate() == d })
        }.toList()
        fun positions(list: List<TrackedEvent>, key: String, names: List<String>) = list.groupBy { (of(it, "eventType")?.toInt() ?: 0) to (of(it, key)?.toInt() ?: 0) }.map { (tk, evs) ->
            val (type, k) = tk
            mapOf("eventType" to type, "title" to (names.getOrNull(k) ?: "نامشخص"), "events" to evs.size,
                "uniqueSessions" to evs.mapNotNull { it.session ?: it.userId }.distinct().size)
        }
        val from = day("from"); val to = day("to")
        val now = within(from, to)
        val before = within(day("compareFrom"), day("compareTo"))
        return counters(now) + mapOf(
            "from" to from.toString(), "to" to to.toString(),
            "businessShares" to now.count { isBus(it) && !isView(it) && el(it) == 8 },
            "postShares" to now.count { !isBus(it) && !isView(it) && el(it) == 8 },
            "postViewDurationMs" to now.filter { !isBus(it) && isView(it) }.sumOf { of(it, "durationMs") ?: 0L },
            "posts" to postIds.values.map { p ->
                val evs = now.filter { !isBus(it) && of(it, "targetId") == p.id }
                mapOf("postId" to p.id, "title" to p.title, "views" to evs.count { isView(it) }, "clicks" to evs.count { !isView(it) },
                    "businessClicks" to evs.count { !isView(it) && el(it) == 1 }, "shares" to evs.count { el(it) == 8 })
            },
            "postPositions" to positions(now.filter { !isBus(it) }, "positionType", POSITIONS),
            "positions" to positions(now.filter { isBus(it) }, "positionType", POSITIONS),
            "elements" to positions(now.filter { !isView(it) }, "elementType", ELEMENTS),
            "days" to days(from, to, now),
            "previous" to counters(before) + ("days" to days(day("compareFrom"), day("compareTo"), before)),
        )
    }

    companion object {
        val OPEN = setOf("auth/sendOtp", "auth/verifyOtp", "Firebase/RegisterDevice", "Event/Track")
        val POSITIONS = listOf("نامشخص", "خانه", "جستجو", "دسته‌بندی", "صفحه‌ی کسب‌وکار", "صفحه پست", "تخفیف‌ها", "رویدادها", "پروفایل", "نشان‌شده‌ها", "نقشه")
        val ELEMENTS = listOf("نامشخص", "کسب‌وکار", "پست", "موبایل", "تلفن ثابت", "واتساپ", "تلگرام", "پشتیبانی", "اشتراک‌گذاری", "اینستاگرام", "وب‌سایت", "توییتر", "لینکدین", "یوتیوب", "تیک‌تاک")
    }
}
