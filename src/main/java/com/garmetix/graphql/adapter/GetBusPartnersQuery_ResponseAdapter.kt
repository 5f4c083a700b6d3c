/*
 * Converts the JSON response of GetBusPartnersQuery into nested GetBusPartnersQuery model objects
 * and back, with one adapter object per level. Data holds BusinessEmployees, whose obj list holds
 * Obj entries; each Obj has an EmployeeStatus and an optional User. A User carries UserBusiness
 * entries that point at a Business with a Logo, plus an Avatar. Each fromJson matches field names
 * against its RESPONSE_NAMES with selectName, hands the value to the child adapter for that index,
 * then builds the model, throwing through missingField when a required field never appeared. Each
 * toJson writes the same keys in RESPONSE_NAMES order.
 */
package com.garmetix.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.garmetix.graphql.GetBusPartnersQuery

object GetBusPartnersQuery_ResponseAdapter {

    /**
     * Root adapter: the top-level data object has a single field, businessEmployees.
     */
    object Data : Adapter<GetBusPartnersQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusPartnersQuery.Data {
            // Null means the key has not been read yet; it stays null if the key never appears.
            var businessEmployees: GetBusPartnersQuery.BusinessEmployees? = null

            // Loops until selectName returns something other than a listed index, which happens
            // once the object runs out of fields.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() makes the adapter consume the nested object's braces; there is no
                    // nullable() wrapper here, unlike the fields below.
                    0 -> businessEmployees = BusinessEmployees.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // A response without businessEmployees fails here, because missingField throws instead
            // of returning a model.
            return GetBusPartnersQuery.Data(
              businessEmployees = businessEmployees ?: missingField(reader, "businessEmployees")
            )
        }

        /**
         * Writes only the name/value pair; opening and closing the enclosing object is left to the
         * caller.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetBusPartnersQuery.Data) {
          writer.name("businessEmployees")
          BusinessEmployees.obj().toJson(writer, customScalarAdapters, value.businessEmployees)
        }

        /**
         * The when branches depend on this order: index 0 is businessEmployees, so inserting or
         * reordering names without renumbering the branches sends values to the wrong fields.
         */
        val RESPONSE_NAMES: List<String> = listOf("businessEmployees")
    }

    object BusinessEmployees : Adapter<GetBusPartnersQuery.BusinessEmployees> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusPartnersQuery.BusinessEmployees {
            // Nullable list of nullable entries, matching the adapter chain below.
            var obj: List<GetBusPartnersQuery.Obj?>? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Read the chain inside-out: Obj.obj() parses one object, nullable() allows a
                    // null element, list() reads the array, and the outer nullable() allows the
                    // whole field to be null. For example, "obj": [null, {...}] gives a
                    // two-element list whose first entry is null, and "obj": null gives null.
                    0 -> obj = Obj.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // obj is optional, so a missing key leaves it null rather than failing.
            return GetBusPartnersQuery.BusinessEmployees(
              obj = obj
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetBusPartnersQuery.BusinessEmployees) {
          writer.name("obj")
          // Uses the same chain as fromJson, so a null list or null elements are written back as
          // JSON null.
          Obj.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.obj)
        }

        val RESPONSE_NAMES: List<String> = listOf("obj")
    }

    object Obj : Adapter<GetBusPartnersQuery.Obj> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusPartnersQuery.Obj {
            // id and employeeStatus are required below; user may stay null.
            var id: Long? = null
            var employeeStatus: GetBusPartnersQuery.EmployeeStatus? = null
            var user: GetBusPartnersQuery.User? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
                    // There is no nullable() wrapper here, so employeeStatus has to be a JSON
                    // object.
                    1 -> employeeStatus = EmployeeStatus.obj().fromJson(reader, customScalarAdapters)
                    2 -> user = User.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Throws on a missing id or employeeStatus; user is passed through even if its key was
            // absent.
            return GetBusPartnersQuery.Obj(
              id = id ?: missingField(reader, "id"),
              employeeStatus = employeeStatus ?: missingField(reader, "employeeStatus"),
              user = user
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetBusPartnersQuery.Obj) {
          writer.name("id")
          LongAdapter.toJson(writer, customScalarAdapters, value.id)

          writer.name("employeeStatus")
          EmployeeStatus.obj().toJson(writer, customScalarAdapters, value.employeeStatus)

          writer.name("user")
          // The key is always written; a null user becomes JSON null through the nullable()
          // wrapper instead of being omitted.
          User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
        }

        val RESPONSE_NAMES: List<String> = listOf("id", "employeeStatus", "user")
    }

    object EmployeeStatus : Adapter<GetBusPartnersQuery.EmployeeStatus> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusPartnersQuery.EmployeeStatus {
            // This id is read as Int, unlike the Long ids of Obj and Business.
            var id: Int? = null
            var name: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                    // NullableStringAdapter accepts JSON null, so name can be null even when the
                    // key is present.
                    1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Only id is required; name may be absent or null.
            return GetBusPartnersQuery.EmployeeStatus(
              id = id ?: missingField(reader, "id"),
              name = name
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetBusPartnersQuery.EmployeeStatus) {
          writer.name("id")
          IntAdapter.toJson(writer, customScalarAdapters, value.id)

          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }

        val RESPONSE_NAMES: List<String> = listOf("id", "name")
    }

    object User : Adapter<GetBusPartnersQuery.User> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusPartnersQuery.User {
            // Unlike BusinessEmployees.obj, the elements have no nullable() wrapper; only the list
            // itself may be null.
            var userBusinesses: List<GetBusPartnersQuery.UserBusiness>? = null
            var userName: String? = null
            var name: String? = null
            var avatar: GetBusPartnersQuery.Avatar? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Each array entry is parsed as a UserBusiness object, and "userBusinesses":
                    // null yields null.
                    0 -> userBusinesses = UserBusiness.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    1 -> userName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> avatar = Avatar.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Every field is optional, so an empty JSON object yields a User with all four values
            // null.
            return GetBusPartnersQuery.User(
              userBusinesses = userBusinesses,
              userName = userName,
              name = name,
              avatar = avatar
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetBusPartnersQuery.User) {
          writer.name("userBusinesses")
          UserBusiness.obj().list().nullable().toJson(writer, customScalarAdapters, value.userBusinesses)

          writer.name("userName")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.userName)

          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("avatar")
          Avatar.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
        }

        /**
         * The indices 0 to 3 in the branches above follow this order.
         */
        val RESPONSE_NAMES: List<String> = listOf("userBusinesses", "userName", "name", "avatar")
    }

    object UserBusiness : Adapter<GetBusPartnersQuery.UserBusiness> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusPartnersQuery.UserBusiness {
            var business: GetBusPartnersQuery.Business? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Each list entry wraps at most one business, which may be null.
                    0 -> business = Business.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return GetBusPartnersQuery.UserBusiness(
              business = business
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetBusPartnersQuery.UserBusiness) {
          writer.name("business")
          Business.obj().nullable().toJson(writer, customScalarAdapters, value.business)
        }

        val RESPONSE_NAMES: List<String> = listOf("business")
    }

    object Business : Adapter<GetBusPartnersQuery.Business> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusPartnersQuery.Business {
            var name: String? = null
            // id is the only required field of Business.
            var id: Long? = null
            var logo: GetBusPartnersQuery.Logo? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = LongAdapter.fromJson(reader, customScalarAdapters)
                    2 -> logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // A business without id fails parsing; name and logo default to null.
            return GetBusPartnersQuery.Business(
              name = name,
              id = id ?: missingField(reader, "id"),
              logo = logo
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetBusPartnersQuery.Business) {
          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("id")
          LongAdapter.toJson(writer, customScalarAdapters, value.id)

          writer.name("logo")
          Logo.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
        }

        val RESPONSE_NAMES: List<String> = listOf("name", "id", "logo")
    }

    /**
     * Logo and Avatar share the same shape: a single required url.
     */
    object Logo : Adapter<GetBusPartnersQuery.Logo> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusPartnersQuery.Logo {
            var url: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // StringAdapter, unlike NullableStringAdapter, has no null handling, so url is
                    // expected to be a string.
                    0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // A missing url throws, so any parsed Logo always carries a url; the logo itself may
            // still be null at the Business level.
            return GetBusPartnersQuery.Logo(
              url = url ?: missingField(reader, "url")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetBusPartnersQuery.Logo) {
          writer.name("url")
          StringAdapter.toJson(writer, customScalarAdapters, value.url)
        }

        val RESPONSE_NAMES: List<String> = listOf("url")
    }

    /**
     * Reads and writes exactly like Logo, here for the user's avatar.
     */
    object Avatar : Adapter<GetBusPartnersQuery.Avatar> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBusPartnersQuery.Avatar {
            var url: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // A missing url throws, as it does in Logo.
            return GetBusPartnersQuery.Avatar(
              url = url ?: missingField(reader, "url")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetBusPartnersQuery.Avatar) {
          writer.name("url")
          StringAdapter.toJson(writer, customScalarAdapters, value.url)
        }

        val RESPONSE_NAMES: List<String> = listOf("url")
    }
}
