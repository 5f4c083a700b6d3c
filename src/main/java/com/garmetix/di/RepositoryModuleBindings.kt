/*
 * Maps each repository interface used by the domain and UI layers to one concrete implementation,
 * so Dagger can fill constructor parameters typed by the interface. The module holds no state and
 * runs no code. Dagger reads the abstract @Binds signatures at compile time and generates the
 * wiring. Every binding is @Singleton, so within one scoped component each interface resolves to a
 * single shared implementation, created on first request. Callers depend only on the interface,
 * and swapping an implementation means changing the parameter type of one method here.
 */
package com.garmetix.di

import com.garmetix.data.repository.AnalyticsRepoImpl
import com.garmetix.data.repository.BusDetailRepoImpl
import com.garmetix.data.repository.BusListRepoImpl
import com.garmetix.data.repository.BusSignupRepImp
import com.garmetix.data.repository.CommentsRepoImpl
import com.garmetix.data.repository.FavCatsRepoImpl
import com.garmetix.data.repository.FollowingsRepoImpl
import com.garmetix.data.repository.HomeRepoImpl
import com.garmetix.data.repository.InboxRepoImpl
import com.garmetix.data.repository.LoginRepoImpl
import com.garmetix.data.repository.PostsLazyRepoImpl
import com.garmetix.data.repository.ProfileRepoImpl
import com.garmetix.data.repository.ReportRepoImpl
import com.garmetix.data.repository.SearchRepoImpl
import com.garmetix.data.repository.SplashRepoImpl
import com.garmetix.data.repository.panel.BusPanelAppointmentsRepoImpl
import com.garmetix.data.repository.panel.BusPanelCommentsRepoImpl
import com.garmetix.data.repository.panel.BusPanelDetailRepoImpl
import com.garmetix.data.repository.panel.BusPanelDocumentsRepoImpl
import com.garmetix.data.repository.panel.BusPanelFeaturesRepoImpl
import com.garmetix.data.repository.panel.BusPanelGalleryRepoImpl
import com.garmetix.data.repository.panel.BusPanelMainRepoImpl
import com.garmetix.data.repository.panel.BusPanelPartnersRepoImo
import com.garmetix.data.repository.panel.BusPanelPostRepoImpl
import com.garmetix.data.repository.panel.BusPanelPushRepoImpl
import com.garmetix.data.repository.panel.BusPanelServicesRepoImpl
import com.garmetix.data.repository.panel.BusPanelWorkingHoursRepoImpl
import com.garmetix.domain.repository.AnalyticsRepo
import com.garmetix.domain.repository.BusDetailRepo
import com.garmetix.domain.repository.BusListRepo
import com.garmetix.domain.repository.CommentsRepo
import com.garmetix.domain.repository.FavCatsRepo
import com.garmetix.domain.repository.FollowingsRepo
import com.garmetix.domain.repository.HomeRepo
import com.garmetix.domain.repository.InboxRepo
import com.garmetix.domain.repository.LoginRepository
import com.garmetix.domain.repository.PostsLazyRepo
import com.garmetix.domain.repository.ProfileRepo
import com.garmetix.domain.repository.ReportRepo
import com.garmetix.domain.repository.SearchRepo
import com.garmetix.domain.repository.SplashRepo
import com.garmetix.domain.repository.business.BusPanelAppointmentsRepo
import com.garmetix.domain.repository.business.BusPanelCommentsRepo
import com.garmetix.domain.repository.business.BusPanelDetailRepo
import com.garmetix.domain.repository.business.BusPanelDocumentsRepo
import com.garmetix.domain.repository.business.BusPanelFeaturesRepo
import com.garmetix.domain.repository.business.BusPanelGalleryRepo
import com.garmetix.domain.repository.business.BusPanelMainRepo
import com.garmetix.domain.repository.business.BusPanelPartnersRepo
import com.garmetix.domain.repository.business.BusPanelPostRepo
import com.garmetix.domain.repository.business.BusPanelPushRepo
import com.garmetix.domain.repository.business.BusPanelServicesRepo
import com.garmetix.domain.repository.business.BusPanelWorkingHoursRepo
import com.garmetix.domain.repository.business.BusSignupRepository
import com.garmetix.ui.business.panel.reserve.BusPanelBookingRepo
import com.garmetix.ui.business.panel.reserve.BusPanelBookingRepoImpl
import com.garmetix.ui.business.panel.reserve.BusPanelWeeklyViewRepo
import com.garmetix.ui.business.panel.reserve.BusPanelWeeklyViewRepoImpl
import com.garmetix.ui.business.panel.stats.StatsRepo
import com.garmetix.ui.business.panel.stats.StatsRepoImpl
import com.garmetix.ui.reserve.ReserveRepo
import com.garmetix.ui.reserve.ReserveRepoImpl
import com.garmetix.ui.user.reserves.ReservesRepo
import com.garmetix.ui.user.reserves.ReservesRepoImpl

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class RepositoryModuleBindings {

    @Binds
    @Singleton
    abstract fun bindBusListRepo(impl: BusListRepoImpl): BusListRepo

    /**
     * The scope sits on the interface binding, not on SearchRepoImpl itself. Two classes asking
     * for SearchRepo share one instance, but a class asking for SearchRepoImpl directly would get
     * a fresh one unless that class is scoped too.
     */
    @Binds
    @Singleton
    abstract fun bindSearchRepo(impl: SearchRepoImpl): SearchRepo

    @Binds
    @Singleton
    abstract fun bindHomeRepo(impl: HomeRepoImpl): HomeRepo

    @Binds
    @Singleton
    abstract fun bindFavCatsRepo(impl: FavCatsRepoImpl): FavCatsRepo

    @Binds
    @Singleton
    abstract fun bindCommentsRepo(impl: CommentsRepoImpl): CommentsRepo

    @Binds
    @Singleton
    abstract fun bindFollowingRepo(impl: FollowingsRepoImpl): FollowingsRepo

    @Binds
    @Singleton
    abstract fun bindInboxRepo(impl: InboxRepoImpl): InboxRepo

    @Binds
    @Singleton
    abstract fun bindProfileRepo(impl: ProfileRepoImpl): ProfileRepo

    @Binds
    @Singleton
    abstract fun bindBusDetailRepo(impl: BusDetailRepoImpl): BusDetailRepo

    @Binds
    @Singleton
    abstract fun bindReportRepo(impl: ReportRepoImpl): ReportRepo

    /**
     * Each interface may be bound only once per component. A second method returning
     * LoginRepository, even under another name, is a duplicate-binding error at compile time.
     */
    @Binds
    @Singleton
    abstract fun bindLoginRepository(impl: LoginRepoImpl): LoginRepository

    @Binds
    @Singleton
    abstract fun bindBusSignupRepository(impl: BusSignupRepImp): BusSignupRepository

    /**
     * Dagger ignores method names and matches on types only, so this binds SplashRepo to
     * SplashRepoImpl. Renaming the method changes nothing at runtime.
     */
    @Binds
    @Singleton
    abstract fun bindMainRepo(impl: SplashRepoImpl): SplashRepo

    @Binds
    @Singleton
    abstract fun bindLazyPostsRepo(impl: PostsLazyRepoImpl): PostsLazyRepo

    @Binds
    @Singleton
    abstract fun bindAnalyticsRepo(impl: AnalyticsRepoImpl): AnalyticsRepo

    @Binds
    @Singleton
    abstract fun bindBusPanelMainRepo(impl: BusPanelMainRepoImpl): BusPanelMainRepo

    /**
     * The interface and implementation may live in any package, here a UI package, as long as both
     * are visible to the generated component code.
     */
    @Binds
    @Singleton
    abstract fun bindReservesRepo(impl: ReservesRepoImpl): ReservesRepo

    @Binds
    @Singleton
    abstract fun bindBusPanelPostRepo(impl: BusPanelPostRepoImpl): BusPanelPostRepo

    @Binds
    @Singleton
    abstract fun bindBusPanelDetailRepo(impl: BusPanelDetailRepoImpl): BusPanelDetailRepo

    @Binds
    @Singleton
    abstract fun bindBusPanelAppointmentsRepo(impl: BusPanelAppointmentsRepoImpl): BusPanelAppointmentsRepo

    @Binds
    @Singleton
    abstract fun bindBusPanelPushRepo(impl: BusPanelPushRepoImpl): BusPanelPushRepo

    /**
     * Implementation class names are used exactly as declared. The parameter type must match the
     * class, so renaming BusPanelPartnersRepoImo means updating this line too.
     */
    @Binds
    @Singleton
    abstract fun bindPartnersRepo(impl: BusPanelPartnersRepoImo): BusPanelPartnersRepo

    @Binds
    @Singleton
    abstract fun bindBusPanelDocsRepo(impl: BusPanelDocumentsRepoImpl): BusPanelDocumentsRepo

    @Binds
    @Singleton
    abstract fun bindBusPanelServicesRepo(impl: BusPanelServicesRepoImpl): BusPanelServicesRepo

    @Binds
    @Singleton
    abstract fun bindBusPanelGalleryRepo(impl: BusPanelGalleryRepoImpl): BusPanelGalleryRepo

    @Binds
    @Singleton
    abstract fun bindBusPanelWorkingHoursRepo(impl: BusPanelWorkingHoursRepoImpl): BusPanelWorkingHoursRepo

    @Binds
    @Singleton
    abstract fun bindBusPanelFeaturesRepo(impl: BusPanelFeaturesRepoImpl): BusPanelFeaturesRepo

    @Binds
    @Singleton
    abstract fun bindStatsRepo(impl: StatsRepoImpl): StatsRepo

    @Binds
    @Singleton
    abstract fun bindBusPanelCommentsRepo(impl: BusPanelCommentsRepoImpl): BusPanelCommentsRepo

    @Binds
    @Singleton
    abstract fun bindBusPanelWeeklyViewRepo(impl: BusPanelWeeklyViewRepoImpl): BusPanelWeeklyViewRepo

    @Binds
    @Singleton
    abstract fun bindBusPanelBookingRepo(impl: BusPanelBookingRepoImpl): BusPanelBookingRepo

    /**
     * Scoped instances are created lazily on first injection. A failure in the ReserveRepoImpl
     * constructor therefore surfaces only when something first asks for ReserveRepo, not when the
     * component is built.
     */
    @Binds
    @Singleton
    abstract fun bindReserveRepo(impl: ReserveRepoImpl): ReserveRepo


}
