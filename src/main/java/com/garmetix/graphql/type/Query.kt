/*
 * Describes the root Query type for Apollo. A companion object holds one ObjectType named "Query"
 * and a set of CompiledArgumentDefinition values. Each definition is built from a single argument
 * name and stored in a property whose name joins a Query field with that argument. Nothing here
 * runs requests or holds mutable state: every property is created once when the companion is
 * initialized and afterwards only read. The strings passed to the builders, not the property
 * names, carry the argument names. Renaming a property therefore leaves the argument name
 * untouched, while editing a string changes it.
 */
package com.garmetix.graphql.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * Queries
 */
public class Query {
  public companion object {
    /**
     * Property names follow the pattern __field_argument, here the subCategories field and its
     * parentId argument. Only the name is passed to the builder, and nothing else about the
     * argument is configured in this file.
     */
    public val __subCategories_parentId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("parentId").build()

    public val __categoryByType_typeId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("typeId").build()

    /**
     * Many fields take an argument called "businessId", yet each field gets its own definition.
     * For example, __businessServices_businessId and __businessGalleries_businessId are separate
     * objects, so changing one leaves the other untouched.
     */
    public val __categoryFeaturesByBusinessId_businessId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("businessId").build()

    public val __servicesByCategoryId_categoryId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("categoryId").build()

    public val __businessServices_businessId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("businessId").build()

    public val __allServicesWithBusinessSelections_businessId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("businessId").build()

    public val __businessGalleries_businessId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("businessId").build()

    public val __businessDetails_id: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("id").build()

    public val __businesses_data: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("data").build()

    /**
     * A field with several arguments gets one definition per argument under the same prefix.
     * businessByUserName has two of them, userName and businessId.
     */
    public val __businessByUserName_userName: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("userName").build()

    public val __businessByUserName_businessId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("businessId").build()

    public val __businessWorkingHours_businessId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("businessId").build()

    public val __employeeWorkingHours_businessId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("businessId").build()

    public val __employeeWorkingHours_employeeId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("employeeId").build()

    /**
     * employeeSchedules and publicEmployeeSchedules each take a single argument named "input".
     * They are kept as two distinct definitions despite the identical name.
     */
    public val __employeeSchedules_input: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()

    public val __publicEmployeeSchedules_input: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()

    public val __employeeServices_businessId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("businessId").build()

    public val __employeeServices_businessEmployeeId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("businessEmployeeId").build()

    public val __businessEmployees_businessId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("businessId").build()

    public val __businessEmployeesByServiceId_businessId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("businessId").build()

    public val __businessEmployeesByServiceId_serviceId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("serviceId").build()

    public val __userInboxes_type: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("type").build()

    /**
     * businessAppointments has the most arguments in this object: businessId, from, to, take and
     * status, with one definition for each of the five.
     */
    public val __businessAppointments_businessId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("businessId").build()

    public val __businessAppointments_from: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("from").build()

    public val __businessAppointments_to: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("to").build()

    public val __businessAppointments_take: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("take").build()

    public val __businessAppointments_status: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("status").build()

    public val __businessCustomerByUserName_businessId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("businessId").build()

    public val __businessCustomerByUserName_userName: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("userName").build()

    /**
     * targetComments takes targetId, targetTypeId, beforeDate and take. Like the other fields here
     * that accept "take", it has its own definition rather than a shared one.
     */
    public val __targetComments_targetId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("targetId").build()

    public val __targetComments_targetTypeId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("targetTypeId").build()

    public val __targetComments_beforeDate: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("beforeDate").build()

    public val __targetComments_take: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("take").build()

    public val __userPendingTargeComments_targetId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("targetId").build()

    public val __userPendingTargeComments_targetTypeId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("targetTypeId").build()

    public val __userPendingTargeComments_take: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("take").build()

    /**
     * commentRepliesFlatWithReplyTo combines rootCommentId with beforeCreatedAt, beforeId and
     * take, giving four definitions under one prefix.
     */
    public val __commentRepliesFlatWithReplyTo_rootCommentId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("rootCommentId").build()

    public val __commentRepliesFlatWithReplyTo_beforeCreatedAt: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("beforeCreatedAt").build()

    public val __commentRepliesFlatWithReplyTo_beforeId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("beforeId").build()

    public val __commentRepliesFlatWithReplyTo_take: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("take").build()

    /**
     * postsByFilters takes a single "input" argument, separate from the two schedule fields'
     * "input" definitions above.
     */
    public val __postsByFilters_input: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("input").build()

    public val __userFollows_beforeCreatedAt: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("beforeCreatedAt").build()

    public val __userFollows_targetType: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("targetType").build()

    public val __userFollows_take: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("take").build()

    public val __userBookmarks_beforeCreatedAt: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("beforeCreatedAt").build()

    public val __userBookmarks_targetType: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("targetType").build()

    public val __userBookmarks_take: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("take").build()

    public val __postEventRegisteredUsers_postId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("postId").build()

    public val __postEventRegisteredUsers_businessId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("businessId").build()

    public val __postEventRegisteredUsers_beforeCreatedAt: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("beforeCreatedAt").build()

    public val __postEventRegisteredUsers_take: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("take").build()

    /**
     * businessDocuments and reportReasons each take one argument, businessId and targetType
     * respectively.
     */
    public val __businessDocuments_businessId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("businessId").build()

    public val __reportReasons_targetType: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("targetType").build()

    /**
     * The ObjectType is built with only the name "Query". That name has to match the schema's root
     * query type for this descriptor to identify it.
     */
    public val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
