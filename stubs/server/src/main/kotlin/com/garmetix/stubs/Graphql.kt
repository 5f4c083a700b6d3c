// Stand-in of the app's backend: the GraphQL endpoint, run by graphql-java over schema.graphqls with data
// fetchers computed from the in-memory store. Every root field answers {status, message, obj}.
package com.garmetix.stubs

import graphql.ExecutionInput
import graphql.GraphQLContext
import graphql.execution.CoercedVariables
import graphql.language.Value
import graphql.GraphQL
import graphql.language.FloatValue
import graphql.language.IntValue
import graphql.language.StringValue
import graphql.schema.Coercing
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLScalarType
import graphql.schema.idl.FieldWiringEnvironment
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import graphql.schema.idl.WiringFactory
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.temporal.WeekFields
import java.util.Locale

typealias Obj = Map<String, Any?>

/** Root fields that answer only for a signed-in user. */
val AUTH_FIELDS = setOf(
    "userBookmarks", "userPendingTargeComments", "userDetails", "userFollows", "userInboxes", "userLocations",
    "businessDocuments", "categoryFeaturesByBusinessId", "allServicesWithBusinessSelections", "businessAppointments",
    "employeeSchedules", "employeeWorkingHours", "postEventRegisteredUsers", "businessCustomerByUserName", "businessByUserName",
)

class Gql(private val s: Store, private val base: () -> String) {
    private var me: User? = null
    private var origin: Pair<Double, Double>? = null

    private val graphQL: GraphQL = run {
        val sdl = Gql::class.java.getResource("/schema.graphqls")!!.readText()
        val lazyFetcher = DataFetcher { env ->
            val v = (env.getSource<Any?>() as? Map<*, *>)?.get(env.fieldDefinition.name)
            if (v is Function0<*>) v() else v
        }
        val wiring = RuntimeWiring.newRuntimeWiring()
            .scalar(scalar("Long") { (it as? Number)?.toLong() ?: it.toString().toLong() })
            .scalar(scalar("Short") { (it as? Number)?.toInt() ?: it.toString().toInt() })
            .scalar(scalar("DateTime") { it.toString() })
            .scalar(scalar("LocalTime") { it.toString() })
            .scalar(scalar("UUID") { it })
            .type("Query") { b -> roots().forEach { (name, f) -> b.dataFetcher(name, root(name, f)) }; b }
            .wiringFactory(object : WiringFactory {
                override fun providesDataFetcher(environment: FieldWiringEnvironment) = false
                override fun getDefaultDataFetcher(environment: FieldWiringEnvironment): DataFetcher<*> = lazyFetcher
            })
            .build()
        GraphQL.newGraphQL(SchemaGenerator().makeExecutableSchema(SchemaParser().parse(sdl), wiring)).build()
    }

    fun execute(query: String, variables: Map<String, Any?>, operationName: String?, user: User?): Map<String, Any?> {
        me = user
        val input = ExecutionInput.newExecutionInput().query(query).variables(variables).apply {
            if (!operationName.isNullOrBlank()) operationName(operationName)
        }.build()
        return graphQL.execute(input).toSpecification()
    }

    /** The root field names the named (or only) operation of a document selects; null when it can't be parsed. */
    fun rootFields(query: String, operationName: String?): Set<String>? = runCatching {
        val doc = graphql.parser.Parser().parseDocument(query)
        val ops = doc.getDefinitionsOfType(graphql.language.OperationDefinition::class.java)
        val op = ops.firstOrNull { it.name == operationName } ?: ops.single()
        op.selectionSet.selections.filterIsInstance<graphql.language.Field>().map { it.name }.toSet()
    }.getOrNull()

    private fun scalar(name: String, out: (Any) -> Any): GraphQLScalarType =
        GraphQLScalarType.newScalar().name(name).coercing(object : Coercing<Any, Any> {
            override fun serialize(dataFetcherResult: Any, context: GraphQLContext, locale: Locale): Any = out(dataFetcherResult)
            override fun parseValue(input: Any, context: GraphQLContext, locale: Locale): Any = out(input)
            override fun parseLiteral(input: Value<*>, variables: CoercedVariables, context: GraphQLContext, locale: Locale): Any = out(
                when (input) {
                    is IntValue -> input.value
                    is FloatValue -> input.value
                    is StringValue -> input.value
                    else -> throw graphql.schema.CoercingParseLiteralException("bad $name literal")
                }
            )
        }).build()

    private fun root(name: String, f: (DataFetchingEnvironment) -> Any?) = DataFetcher { env ->
        origin = null
        if (name in AUTH_FIELDS && me == null) return@DataFetcher fail("لطفا ابتدا وارد حساب کاربری خود شوید")
        try { ok(f(env)) } catch (e: Fail) { fail(e.message ?: "") }
    }

    private fun ok(obj: Any?): Obj = mapOf("status" to true, "message" to "", "obj" to obj)
    private fun fail(msg: String): Obj = mapOf("status" to false, "message" to msg, "obj" to null)

    private fun DataFetchingEnvironment.long(n: String): Long = (getArgument<Any?>(n) as? Number)?.toLong() ?: throw Fail("$n لازم است")
    private fun DataFetchingEnvironment.int(n: String): Int? = (getArgument<Any?>(n) as? Number)?.toInt()
    private fun DataFetchingEnvironment.str(n: String): String? = getArgument<Any?>(n)?.toString()
    private fun DataFetchingEnvironment.input(n: String): Map<String, Any?> = getArgument<Map<String, Any?>>(n) ?: mapOf()
    private fun bus(id: Long) = s.business(id) ?: throw Fail("کسب‌وکار یافت نشد")

    /** Items after the cursor: past the item whose date equals it, else those dated before it. */
    private fun <T> page(items: List<T>, before: String?, take: Int?, date: (T) -> String): List<T> {
        var list = items
        if (!before.isNullOrBlank()) {
            val i = list.indexOfFirst { date(it) == before }
            list = if (i >= 0) list.drop(i + 1) else inst(before)?.let { b -> list.filter { inst(date(it))!! < b } } ?: list
        }
        return if (take != null && take > 0) list.take(take) else list
    }

    private fun roots(): Map<String, (DataFetchingEnvironment) -> Any?> {
        val m = LinkedHashMap<String, (DataFetchingEnvironment) -> Any?>()
        fun on(name: String, f: (DataFetchingEnvironment) -> Any?) { m[name] = f }
        on("categoryByType") { e -> s.categories.filter { it.parentId == null && it.typeId == (e.int("typeId") ?: 1) }.map { category(it) } }
        on("subCategories") { e -> s.categories.filter { it.parentId == e.long("parentId") }.map { category(it) } }
        on("servicesByCategoryId") { e ->
            val id = e.long("categoryId")
            s.services.filter { it.categoryId == id || s.category(it.categoryId)?.parentId == id }.map { service(it, null, null) }
        }
        on("businessDetails") { e -> business(bus(e.long("id"))) }
        on("businessGalleries") { e -> bus(e.long("businessId")).gallery.sortedBy { it.sortOrder }.map { mapOf("sortOrder" to it.sortOrder, "media" to media(s.mediaOf(it.mediaId))) } }
        on("businessWorkingHours") { e -> bus(e.long("businessId")).hours.sortedWith(compareBy({ (it.dayOfWeek + 1) % 7 }, { it.open })).map { hours(it) } }
        on("businessEmployees") { e -> val b = bus(e.long("businessId")); s.employees.filter { it.businessId == b.id }.map { employee(it) } }
        on("businessEmployeesByServiceId") { e ->
            val b = bus(e.long("businessId")); val sid = e.long("serviceId")
            s.employees.filter { it.businessId == b.id && it.services.any { o -> o.serviceId == sid } }.map { employee(it) }
        }
        on("businessServices") { e -> bus(e.long("businessId")).services.map { businessService(it) } }
        on("allServicesWithBusinessSelections") { e ->
            val b = bus(e.long("businessId")); val cats = s.businessCategoryIds(b)
            s.services.filter { it.categoryId in cats || b.services.any { o -> o.serviceId == it.id } }
                .map { sv -> service(sv, b.services.firstOrNull { it.serviceId == sv.id }?.let { businessService(it) }, null) }
        }
        on("employeeServices") { e ->
            val b = bus(e.long("businessId")); val emp = s.employee(e.long("businessEmployeeId")) ?: throw Fail("همکار یافت نشد")
            b.services.mapNotNull { o -> s.service(o.serviceId) }.map { sv ->
                val mine = emp.services.firstOrNull { it.serviceId == sv.id }
                service(sv, null, mine?.let { mapOf("serviceId" to it.serviceId, "price" to it.price, "duration" to it.duration) })
            }
        }
        on("categoryFeaturesByBusinessId") { e ->
            val b = bus(e.long("businessId"))
            s.businessCategoryIds(b).flatMap { s.category(it)?.featureIds.orEmpty() }.distinct().mapNotNull { s.feature(it) }
                .map { feature(it) + ("isActive" to (it.id in b.enabledFeatures)) }
        }
        on("businessDocuments") { e ->
            val b = bus(e.long("businessId"))
            s.businessCategoryIds(b).flatMap { s.category(it)?.requirements.orEmpty() }.distinctBy { it.id }.map { r ->
                val d = b.documents.lastOrNull { it.requirementId == r.id }
                mapOf(
                    "id" to (d?.id ?: 0L), "fileName" to (d?.let { abs(it.fileUrl) } ?: ""), "rejectReason" to d?.rejectReason,
                    "status" to en(d?.statusId ?: 0, d?.let { DOC_STATUS[it.statusId] } ?: "بارگذاری نشده"), "categoryRequirement" to requirement(r),
                )
            }
        }
        on("businesses") { e -> businesses(e.input("data")) }
        on("postsByFilters") { e -> posts(e.input("input")) }
        on("targetComments") { e ->
            val list = s.comments.filter { it.targetType == e.int("targetTypeId") && it.targetId == e.long("targetId") && it.parentId == null && it.approved }
                .sortedByDescending { inst(it.createdAt) }
            page(list, e.str("beforeDate"), e.int("take")) { it.createdAt }.map { comment(it) }
        }
        on("userPendingTargeComments") { e ->
            s.comments.filter { it.targetType == e.int("targetTypeId") && it.targetId == e.long("targetId") && !it.approved && it.userId == me?.id }
                .sortedByDescending { inst(it.createdAt) }.take(e.int("take") ?: 20).map { comment(it) }
        }
        on("commentRepliesFlatWithReplyTo") { e ->
            val root = s.comment(e.long("rootCommentId")) ?: throw Fail("نظر یافت نشد")
            var list = s.thread(root).filter { it.approved }.sortedByDescending { inst(it.createdAt) }
            (e.getArgument<Any?>("beforeId") as? Number)?.toLong()?.let { id -> val i = list.indexOfFirst { it.id == id }; if (i >= 0) list = list.drop(i + 1) }
            page(list, e.str("beforeCreatedAt"), e.int("take")) { it.createdAt }.map { comment(it) }
        }
        on("userBookmarks") { e ->
            page(me!!.bookmarks.sortedByDescending { inst(it.createdAt) }, e.str("beforeCreatedAt"), e.int("take")) { it.createdAt }
                .mapNotNull { m -> s.post(m.targetId)?.let { mapOf("createdAt" to m.createdAt, "post" to post(it)) } }
        }
        on("userFollows") { e ->
            page(me!!.follows.sortedByDescending { inst(it.createdAt) }, e.str("beforeCreatedAt"), e.int("take")) { it.createdAt }
                .mapNotNull { m -> s.business(m.targetId)?.let { mapOf("createdAt" to m.createdAt, "business" to listItem(it)) } }
        }
        on("userDetails") { _ -> fullUser(me!!) }
        on("userLocations") { _ ->
            s.userLocations.filter { it.userId == me!!.id }.map { l ->
                mapOf(
                    "id" to l.id, "name" to l.name, "receiveNotification" to l.receiveNotification,
                    "location" to mapOf("latitude" to l.lat, "longitude" to l.lng), "neighborhood" to neighborhood(l.neighborhoodId),
                )
            }
        }
        on("userInboxes") { e ->
            val type = e.str("type")?.let { INBOX_TYPES.indexOf(it) + 1 }
            s.inbox.filter { it.userId == me!!.id && (type == null || it.typeId == type) }.sortedByDescending { inst(it.createdAt) }.map { i ->
                mapOf<String, Any?>(
                    "id" to i.id, "title" to i.title, "description" to i.description, "referenceId" to i.referenceId, "createdAt" to i.createdAt,
                    "type" to en(i.typeId, INBOX_TYPES[i.typeId - 1]),
                    "actions" to (if (i.actioned != null) listOf<Obj>() else i.actions.map { a -> mapOf("title" to a.title, "action" to en(a.id, a.title), "style" to a.style) }),
                )
            }
        }
        on("reportReasons") { e -> s.reportReasons.filter { it.targetType == e.int("targetType") }.map { reason(it) } }
        on("postEventRegisteredUsers") { e ->
            val p = s.post(e.long("postId"))?.takeIf { it.businessId == e.long("businessId") } ?: throw Fail("رویداد یافت نشد")
            page(p.registrations.sortedByDescending { inst(it.createdAt) }, e.str("beforeCreatedAt"), e.int("take")) { it.createdAt }.map { r ->
                mapOf("id" to r.id, "postId" to p.id, "createdAt" to r.createdAt, "user" to s.user(r.userId)?.let { fullUser(it) })
            }
        }
        on("employeeWorkingHours") { e ->
            val emp = s.employee(e.long("employeeId"))?.takeIf { it.businessId == e.long("businessId") } ?: throw Fail("همکار یافت نشد")
            val hours = s.employeeHours(emp)
            (0..6).map { d ->
                mapOf("dayOfWeek" to en(d, DAY_NAMES[d]), "slots" to (0 until 48).map { k ->
                    val t = LocalTime.of(k / 2, k % 2 * 30)
                    mapOf("time" to t.toString() + ":00", "isActive" to hours.any { h -> h.dayOfWeek == d && !h.isClosed && open(h, t) })
                })
            }
        }
        on("employeeSchedules") { e -> schedules(e.input("input"), true) }
        on("publicEmployeeSchedules") { e -> schedules(e.input("input"), false) }
        on("businessAppointments") { e ->
            val b = bus(e.long("businessId")); val status = e.int("status")
            val from = inst(e.str("from")); val to = inst(e.str("to"))
            s.appointments.filter { a ->
                a.businessId == b.id && (status == null || a.statusId == status || (status == 17 && a.statusId == 18)) &&
                    (from == null || inst(a.from)!! >= from) && (to == null || inst(a.from)!! < to)
            }.sortedBy { inst(it.from) }.take(e.int("take") ?: 100).groupBy { it.customerId }.map { (uid, list) ->
                val u = s.user(uid)
                mapOf("name" to u?.name, "userName" to u?.phone, "avatar" to media(s.mediaOf(u?.avatarId)), "basicAppointments" to list.map { appointment(it) })
            }
        }
        on("businessCustomerByUserName") { e ->
            bus(e.long("businessId"))
            val u = s.userByPhone(e.str("userName")) ?: throw Fail("کاربری با این شماره یافت نشد")
            user(u)
        }
        on("businessByUserName") { e ->
            bus(e.long("businessId"))
            val u = s.userByPhone(e.str("userName")) ?: throw Fail("کاربری با این شماره یافت نشد")
            val b = s.userBusinesses(u).firstOrNull() ?: throw Fail("این کاربر کسب‌وکاری ندارد")
            mapOf("id" to u.id, "business" to mapOf("id" to b.id, "name" to b.name, "logo" to media(s.mediaOf(b.logoId)), "businessStatus" to en(b.statusId, BUS_STATUS[b.statusId] ?: "")))
        }
        return m
    }

    // ---------------- lists with filters ----------------

    private fun visible(b: Business) = b.statusId !in setOf(1, 3, 4, 7)

    private fun businesses(d: Map<String, Any?>): List<Obj> {
        val lat = (d["userLat"] as? Number)?.toDouble(); val lng = (d["userLon"] as? Number)?.toDouble()
        val here = if (lat != null && lng != null) lat to lng else null
        fun dist(b: Business) = here?.let { o -> b.addresses.firstOrNull()?.let { distance(o.first, o.second, it.lat, it.lng) } }
        val search = (d["search"] as? String)?.trim().orEmpty()
        val cat = (d["categoryId"] as? Number)?.toLong()
        val hood = (d["neighborhoodId"] as? Number)?.toLong()
        val radius = (d["radiusMeters"] as? Number)?.toDouble()
        val minComments = (d["minApprovedCommentCount"] as? Number)?.toLong()
        var list = s.businesses.filter { b ->
            visible(b) && (search.isEmpty() || b.name.contains(search, true) || b.description.contains(search, true) ||
                b.categoryIds.any { s.category(it)?.title?.contains(search, true) == true }) &&
                (cat == null || cat in s.businessCategoryIds(b)) &&
                (d["isActive"] != true || b.statusId == 6) &&
                (d["strictArea"] != true || hood == null || b.addresses.any { it.neighborhoodId == hood }) &&
                (radius == null || dist(b)?.let { it <= radius } != false) &&
                (minComments == null || s.businessComments(b).size >= minComments)
        }
        list = when (d["sort"]) {
            "COMMENT_COUNT_DESC" -> list.sortedByDescending { s.businessComments(it).size }
            "NEWEST" -> list.sortedByDescending { inst(it.createdAt) }
            "NAME_ASC" -> list.sortedBy { it.name }
            "NEAREST" -> list.sortedBy { dist(it) ?: Double.MAX_VALUE }
            "FOR_YOU" -> list.sortedWith(compareByDescending<Business> { b -> me?.favCategoryIds?.any { it in s.businessCategoryIds(b) } == true }
                .thenByDescending { b -> hood != null && b.addresses.any { it.neighborhoodId == hood } }.thenByDescending { s.rating(it).first })
            else -> list.sortedWith(compareByDescending<Business> { s.rating(it).first }.thenByDescending { s.followers(it) })
        }
        val take = (d["take"] as? Number)?.toInt() ?: 10
        val pageNo = ((d["page"] as? Number)?.toInt() ?: 1).coerceAtLeast(1)
        return list.drop((pageNo - 1) * take).take(take).map { origin = here; listItem(it) }
    }

    private fun posts(d: Map<String, Any?>): List<Obj> {
        val lat = (d["latitude"] as? Number)?.toDouble(); val lng = (d["longitude"] as? Number)?.toDouble()
        val here = if (lat != null && lng != null) lat to lng else null
        fun dist(p: Post) = here?.let { o -> s.business(p.businessId)?.addresses?.firstOrNull()?.let { distance(o.first, o.second, it.lat, it.lng) } }
        val type = (d["postType"] as? String)?.let { listOf("NORMAL", "DISCOUNT", "EVENT").indexOf(it) }
        val search = (d["search"] as? String)?.trim().orEmpty()
        val busId = (d["businessId"] as? Number)?.toLong()
        val postId = (d["postId"] as? Number)?.toLong()
        val radius = (d["radiusMeters"] as? Number)?.toDouble()
        var list = s.posts.filter { p ->
            val b = s.business(p.businessId)
            b != null && (busId == p.businessId || (busId == null && visible(b))) && (postId == null || p.id == postId) &&
                (type == null || p.typeId == type) && (radius == null || dist(p)?.let { it <= radius } != false) &&
                (search.isEmpty() || p.title.contains(search, true) || p.description.contains(search, true) || b.name.contains(search, true))
        }.sortedByDescending { inst(it.createdAt) }
        list = when (d["sort"]) {
            "COMMENT_COUNT_DESC" -> list.sortedByDescending { s.commentCount(2, it.id) }
            "POPULARITY_DESC" -> list.sortedByDescending { it.likes.size }
            "DISTANCE_ASC" -> list.sortedBy { dist(it) ?: Double.MAX_VALUE }
            else -> list
        }
        (d["beforeId"] as? Number)?.toLong()?.let { id -> val i = list.indexOfFirst { it.id == id }; if (i >= 0) list = list.drop(i + 1) }
        return page(list, d["beforeCreatedAt"] as? String, (d["take"] as? Number)?.toInt()) { it.createdAt }.map { origin = here; post(it) }
    }

    private fun schedules(input: Map<String, Any?>, withAppointments: Boolean): List<Obj> {
        val emp = s.employee((input["employeeId"] as? Number)?.toLong())?.takeIf { it.businessId == (input["businessId"] as? Number)?.toLong() }
            ?: throw Fail("همکار یافت نشد")
        val monday = LocalDate.of((input["year"] as Number).toInt(), 6, 1)
            .with(WeekFields.ISO.weekOfWeekBasedYear(), (input["weekOfYear"] as Number).toLong()).with(java.time.DayOfWeek.MONDAY)
        val hours = s.employeeHours(emp)
        return (0..6).map { d ->
            val date = monday.plusDays(((d + 6) % 7).toLong())
            val dayAppts = s.appointments.filter { it.employeeId == emp.id && it.statusId in setOf(5, 16) && inst(it.from)!!.atZone(ZoneOffset.UTC).toLocalDate() == date }
                .sortedBy { inst(it.from) }
            val segments = mutableListOf<Obj>()
            hours.filter { it.dayOfWeek == d && !it.isClosed }.sortedBy { it.open }.forEach { h ->
                var cursor = hm(h.open)!!; val end = hm(h.close)!!
                fun seg(a: LocalTime, b: LocalTime, booked: List<Appointment>) {
                    if (a < b) segments += mapOf(
                        "from" to "$a:00".take(8), "to" to "$b:00".take(8), "isBooked" to booked.isNotEmpty(), "count" to booked.size,
                        "appointments" to booked.map { ap ->
                            val u = s.user(ap.customerId)
                            mapOf("id" to ap.id, "status" to en(ap.statusId, APPT_STATUS[ap.statusId] ?: ""),
                                "customer" to mapOf("name" to u?.name, "userName" to u?.phone, "avatar" to media(s.mediaOf(u?.avatarId))))
                        },
                    )
                }
                fun time(v: String) = inst(v)!!.atZone(ZoneOffset.UTC).toLocalTime()
                dayAppts.groupBy { time(it.from) }.forEach { (a, group) ->
                    val b = group.maxOf { time(it.to) }
                    if (b > cursor && a < end) {
                        seg(cursor, a, listOf())
                        seg(maxOf(a, cursor), minOf(b, end), group)
                        cursor = minOf(b, end)
                    }
                }
                seg(cursor, end, listOf())
            }
            mapOf("dayOfWeek" to en(d, DAY_NAMES[d]), "minDuration" to 15,
                "segments" to if (withAppointments) segments else segments.map { it - "count" - "appointments" })
        }
    }

    // ---------------- views ----------------

    fun abs(url: String?): String? = url?.let { if (it.startsWith("/")) base() + it else it }
    private fun en(id: Int, name: String?): Obj = mapOf("id" to id, "name" to name)
    private fun open(h: Hours, t: LocalTime) = t >= hm(h.open)!! && t < hm(h.close)!!

    fun media(m: Media?): Obj? = m?.let {
        mapOf(
            "id" to it.id, "url" to abs(it.url), "mediaType" to en(it.typeId, if (it.typeId == 2) "video" else "image"),
            "width" to it.width, "height" to it.height, "duration" to it.duration, "mediaPreview" to mapOf("poster" to abs(it.poster)),
        )
    }

    private fun neighborhood(id: Long) = s.neighborhood(id)?.let { mapOf("id" to it.id, "name" to it.name) }
    private fun requirement(r: Requirement): Obj =
        mapOf("id" to r.id, "title" to r.title, "description" to r.description, "isRequired" to r.isRequired, "type" to en(r.typeId, if (r.typeId == 2) "pdf" else "image"))
    private fun feature(f: Feature): Obj = mapOf("id" to f.id, "title" to f.title, "icon" to abs(f.icon), "isActive" to true, "type" to en(f.typeId, f.title))

    private fun category(c: Category, only: Collection<Long>? = null): Obj = mapOf(
        "id" to c.id, "title" to c.title, "image" to abs(c.image),
        "isFollowed" to (me?.favCategoryIds?.contains(c.id) == true),
        "categoryRequirements" to c.requirements.map { requirement(it) },
        "features" to { c.featureIds.mapNotNull { s.feature(it) }.map { feature(it) } },
        "children" to { s.categories.filter { it.parentId == c.id && (only == null || it.id in only) }.map { category(it) } },
    )

    private fun service(sv: Service, businessService: Obj?, employeeService: Obj?): Obj = mapOf(
        "id" to sv.id, "title" to sv.title, "image" to abs(sv.image), "children" to listOf<Obj>(),
        "isSelected" to ((businessService ?: employeeService) != null), "businessService" to businessService, "employeeService" to employeeService,
    )

    private fun businessService(o: Offer): Obj = mapOf(
        "id" to o.serviceId, "serviceId" to o.serviceId, "price" to o.price, "duration" to o.duration,
        "service" to s.service(o.serviceId)?.let { service(it, null, null) },
    )

    private fun hours(h: Hours): Obj = mapOf(
        "id" to h.id, "openTime" to "${h.open}:00".take(8), "closeTime" to "${h.close}:00".take(8), "isClosed" to h.isClosed,
        "dayOfWeek" to en(h.dayOfWeek, DAY_NAMES[h.dayOfWeek]),
    )

    private fun address(a: Address): Obj = mapOf(
        "id" to a.id, "address" to a.address, "location" to mapOf("latitude" to a.lat, "longitude" to a.lng),
        "neighborhood" to neighborhood(a.neighborhoodId), "distanceMeters" to origin?.let { distance(it.first, it.second, a.lat, a.lng) },
    )

    private fun rating(avg: Double, n: Int): Obj = mapOf("average" to avg, "stars" to avg, "ratingCount" to n)
    private fun isFollowed(b: Business) = me?.follows?.any { it.targetId == b.id } == true

    private fun openStatus(b: Business): Obj {
        val now = Instant.now().atZone(ZoneOffset.UTC)
        val isOpen = b.hours.any { it.dayOfWeek == dayId(now.dayOfWeek) && !it.isClosed && open(it, now.toLocalTime()) }
        return if (isOpen) en(2, "باز") else en(1, "بسته")
    }

    private fun leafCategories(b: Business) = b.categoryIds.mapNotNull { s.category(it) }.map { mapOf("id" to it.id, "title" to it.title, "image" to abs(it.image)) }

    fun business(b: Business): Obj {
        val (avg, n) = s.rating(b)
        return mapOf(
            "id" to b.id, "name" to b.name, "description" to b.description, "logo" to media(s.mediaOf(b.logoId)),
            "reaction" to mapOf("likeCount" to s.posts.filter { it.businessId == b.id }.sumOf { it.likes.size }, "dislikeCount" to 0, "userRection" to null),
            "commentSummary" to mapOf("totalCount" to s.businessComments(b).size.toLong()),
            "rating" to rating(avg, n),
            "followingSummary" to mapOf("isFollowed" to isFollowed(b), "totalCount" to s.followers(b).toLong()),
            "businessAddresses" to b.addresses.map { address(it) },
            "businessPhones" to b.phones.map { mapOf("id" to it.id, "number" to it.number, "isPrimary" to it.isPrimary) },
            "businessSocials" to b.socials.map { mapOf("id" to it.id, "value" to it.value, "type" to en(it.typeId, SOCIALS[it.typeId])) },
            "businessFeatures" to s.businessCategoryIds(b).flatMap { s.category(it)?.featureIds.orEmpty() }.distinct().mapNotNull { s.feature(it) }.map {
                mapOf("featureId" to it.id, "isEnabled" to (it.id in b.enabledFeatures), "feature" to feature(it))
            },
            "businessStatus" to en(b.statusId, BUS_STATUS[b.statusId]),
            "categories" to listOfNotNull(s.mainCategoryOf(b)).map { category(it, b.categoryIds) },
        )
    }

    private fun listItem(b: Business): Obj = mapOf(
        "id" to b.id, "name" to b.name, "description" to b.description, "logo" to media(s.mediaOf(b.logoId)),
        "cover" to media(s.mediaOf(b.coverId ?: b.gallery.minByOrNull { it.sortOrder }?.mediaId ?: b.logoId)),
        "openStatus" to openStatus(b), "categories" to leafCategories(b), "businessAddresses" to b.addresses.map { address(it) },
        "followingSummary" to mapOf("isFollowed" to isFollowed(b), "totalCount" to s.followers(b).toLong()),
        "rating" to s.rating(b).let { rating(it.first, it.second) },
    )

    fun post(p: Post): Obj {
        val b = s.business(p.businessId)
        return mapOf(
            "id" to p.id, "title" to p.title, "description" to p.description, "createdAt" to p.createdAt,
            "isBookmarked" to (me?.bookmarks?.any { it.targetId == p.id } == true),
            "medias" to p.mediaIds.mapNotNull { media(s.mediaOf(it)) },
            "reactionSummary" to mapOf("likeCount" to p.likes.size, "userReaction" to if (p.likes.contains(me?.id ?: "")) en(1, "like") else null),
            "commentSummary" to mapOf("totalCount" to s.commentCount(2, p.id).toLong()),
            "postType" to en(p.typeId, listOf("NORMAL", "DISCOUNT", "EVENT")[p.typeId]),
            "postStatus" to en(p.statusId, "منتشر شده"),
            "business" to b?.let {
                mapOf("id" to it.id, "name" to it.name, "logo" to media(s.mediaOf(it.logoId)), "businessAddresses" to it.addresses.map { a -> address(a) },
                    "isFollowed" to isFollowed(it), "categories" to leafCategories(it))
            },
            "postDiscountDetail" to p.discount?.let {
                mapOf("title" to it.title, "description" to it.description, "discountCode" to it.code, "discountPercent" to it.percent,
                    "discountStartAt" to it.start, "discountExpireAt" to it.expire)
            },
            "postEventDetail" to p.event?.let {
                mapOf("title" to it.title, "description" to it.description, "capacity" to it.capacity, "isPaid" to it.isPaid,
                    "price" to (it.price ?: 0), "eventStartAt" to it.start, "eventExpireAt" to it.expire, "registeredCount" to p.registrations.size)
            },
        )
    }

    private fun userBusinesses(u: User) = s.userBusinesses(u).map { b -> mapOf("businessId" to b.id, "business" to { business(b) }) }

    private fun user(u: User): Obj = mapOf(
        "id" to u.id, "name" to u.name, "userName" to u.phone, "avatar" to media(s.mediaOf(u.avatarId)), "userBusinesses" to { userBusinesses(u) },
    )

    private fun fullUser(u: User): Obj = user(u) + ("gender" to u.genderId?.let { en(it, if (it == 1) "مرد" else "زن") })

    private fun comment(c: Comment): Obj = mapOf(
        "id" to c.id, "content" to c.content, "createdAt" to c.createdAt, "isAuthor" to (c.userId == me?.id),
        "commenter" to (s.user(c.userId)?.let { user(it) } ?: mapOf("name" to "کاربر")),
        "rating" to rating((c.stars ?: 0).toDouble(), if (c.stars == null) 0 else 1),
        "reaction" to mapOf("likeCount" to c.likes.size, "dislikeCount" to 0, "userRection" to if (c.likes.contains(me?.id ?: "")) en(1, "like") else null),
        "totalReplyCount" to { s.thread(c).count { it.approved } },
        "replyTo" to { s.comment(c.parentId)?.let { comment(it) } },
    )

    private fun employee(e: Employee): Obj = mapOf(
        "id" to e.id, "employeeStatus" to en(e.statusId, EMP_STATUS[e.statusId]),
        "business" to (s.business(e.partnerBusinessId) ?: s.business(e.businessId))?.let { business(it) },
        "user" to s.user(e.userId)?.let { user(it) },
        "employeeServices" to e.services.map { mapOf("serviceId" to it.serviceId, "price" to it.price, "duration" to it.duration) },
    )

    private fun appointment(a: Appointment): Obj = mapOf(
        "id" to a.id, "createdAt" to a.createdAt, "fromUtc" to a.from, "toUtc" to a.to, "status" to en(a.statusId, APPT_STATUS[a.statusId]),
        "businessEmployee" to s.employee(a.employeeId)?.let { mapOf("id" to it.id, "user" to s.user(it.userId)?.let { u -> user(u) }) },
        "businessService" to s.business(a.businessId)?.services?.firstOrNull { it.serviceId == a.serviceId }?.let { businessService(it) },
    )

    private fun reason(r: ReportReason): Obj =
        mapOf("id" to r.id, "name" to r.name, "title" to r.title, "isSelectable" to r.isSelectable, "children" to r.children.map { reason(it) })

    companion object {
        val INBOX_TYPES = listOf("GENERAL", "PARTNER_INVITATION", "NEW_POST", "APPOINTMENT_CONFIRMED", "APPOINTMENT_REJECTED", "APPOINTMENT_CANCELED", "APPOINTMENT_REQUESTED")
        val SOCIALS = mapOf(1 to "instagram", 2 to "telegram", 3 to "whatsapp", 4 to "website")
        val BUS_STATUS = mapOf(1 to "غیرفعال", 3 to "تعلیق", 4 to "حذف شده", 5 to "در حال بررسی", 6 to "تایید شده", 7 to "رد شده", 23 to "در حال بازبینی")
        val EMP_STATUS = mapOf(7 to "رد شده", 11 to "در انتظار تایید", 12 to "فعال")
        val APPT_STATUS = mapOf(5 to "در انتظار", 16 to "تایید شده", 17 to "لغو شده", 18 to "رد شده")
        val DOC_STATUS = mapOf(5 to "بارگذاری شده", 6 to "تایید شده", 7 to "رد شده")
    }
}
