/*
 * Wires the app's object graph for Hilt. A root singleton component holds caching providers for
 * preferences storage, JSON, image loading, three HTTP clients with their Retrofit instances, a
 * GraphQL client, the API services and the repositories. Child components for retained activities,
 * activities, fragments, views, services and ViewModels reach back into it for those shared
 * objects. Every provider resolves its dependencies only when first asked, through a switch on an
 * integer id, so the graph is built on demand by whichever request comes first. The root builder
 * must receive the application context module, and each child builder its Android object, before
 * build.
 */
package com.garmetix;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import coil.ImageLoader;

import com.apollographql.apollo.ApolloClient;
import com.garmetix.analytics.AnalyticsBuffer;
import com.garmetix.analytics.AnalyticsInterceptor;
import com.garmetix.analytics.AnalyticsTracker;
import com.garmetix.data.datastore.AuthStoreImpl;
import com.garmetix.data.datastore.BusStoreImpl;
import com.garmetix.data.datastore.HomeStore;
import com.garmetix.data.datastore.HomeStoreImpl;
import com.garmetix.data.datastore.LoginStore;
import com.garmetix.data.datastore.LoginStoreImpl;
import com.garmetix.data.datastore.SearchStore;
import com.garmetix.data.datastore.SearchStoreImpl;
import com.garmetix.data.datastore.SessionIdStoreImpl;
import com.garmetix.data.datastore.ThemeStore;
import com.garmetix.data.datastore.ThemeStoreImpl;
import com.garmetix.data.datastore.UserSession;
import com.garmetix.data.datastore.UserSessionImpl;
import com.garmetix.data.remote.api.BusDetailApi;
import com.garmetix.data.remote.api.BusSignupApi;
import com.garmetix.data.remote.api.CommentsApi;
import com.garmetix.data.remote.api.EventApi;
import com.garmetix.data.remote.api.FavCatsApi;
import com.garmetix.data.remote.api.FollowingsApi;
import com.garmetix.data.remote.api.HomeApi;
import com.garmetix.data.remote.api.InboxApi;
import com.garmetix.data.remote.api.LoginApi;
import com.garmetix.data.remote.api.MainApi;
import com.garmetix.data.remote.api.PostsLazyApi;
import com.garmetix.data.remote.api.ProfileApi;
import com.garmetix.data.remote.api.ReportApi;
import com.garmetix.data.remote.api.ReserveApi;
import com.garmetix.data.remote.api.buspanel.BusPanelCommentsApi;
import com.garmetix.data.remote.api.buspanel.BusPanelDetailApi;
import com.garmetix.data.remote.api.buspanel.BusPanelDocsApi;
import com.garmetix.data.remote.api.buspanel.BusPanelFeaturesApi;
import com.garmetix.data.remote.api.buspanel.BusPanelGalleryApi;
import com.garmetix.data.remote.api.buspanel.BusPanelMainApi;
import com.garmetix.data.remote.api.buspanel.BusPanelPartnersApi;
import com.garmetix.data.remote.api.buspanel.BusPanelPostApi;
import com.garmetix.data.remote.api.buspanel.BusPanelReserveApi;
import com.garmetix.data.remote.api.buspanel.BusPanelServiceApi;
import com.garmetix.data.remote.api.buspanel.BusPanelWorkTimeApi;
import com.garmetix.data.repository.AnalyticsRepoImpl;
import com.garmetix.data.repository.BusDetailRepoImpl;
import com.garmetix.data.repository.BusListRepoImpl;
import com.garmetix.data.repository.BusSignupRepImp;
import com.garmetix.data.repository.CommentsRepoImpl;
import com.garmetix.data.repository.FavCatsRepoImpl;
import com.garmetix.data.repository.FollowingsRepoImpl;
import com.garmetix.data.repository.HomeRepoImpl;
import com.garmetix.data.repository.InboxRepoImpl;
import com.garmetix.data.repository.LoginRepoImpl;
import com.garmetix.data.repository.PostsLazyRepoImpl;
import com.garmetix.data.repository.ProfileRepoImpl;
import com.garmetix.data.repository.ReportRepoImpl;
import com.garmetix.data.repository.SearchRepoImpl;
import com.garmetix.data.repository.SplashRepoImpl;
import com.garmetix.data.repository.panel.BusPanelAppointmentsRepoImpl;
import com.garmetix.data.repository.panel.BusPanelCommentsRepoImpl;
import com.garmetix.data.repository.panel.BusPanelDetailRepoImpl;
import com.garmetix.data.repository.panel.BusPanelDocumentsRepoImpl;
import com.garmetix.data.repository.panel.BusPanelFeaturesRepoImpl;
import com.garmetix.data.repository.panel.BusPanelGalleryRepoImpl;
import com.garmetix.data.repository.panel.BusPanelMainRepoImpl;
import com.garmetix.data.repository.panel.BusPanelPartnersRepoImo;
import com.garmetix.data.repository.panel.BusPanelPostRepoImpl;
import com.garmetix.data.repository.panel.BusPanelPushRepoImpl;
import com.garmetix.data.repository.panel.BusPanelServicesRepoImpl;
import com.garmetix.data.repository.panel.BusPanelWorkingHoursRepoImpl;
import com.garmetix.di.DataStoreModule_ProvidePreferencesDataStoreFactory;
import com.garmetix.di.ImageModule_ProvideImageLoaderFactory;
import com.garmetix.di.NetworkModule_ProvideBusDetailApiServiceFactory;
import com.garmetix.di.NetworkModule_ProvideBusPanelDocsApiServiceFactory;
import com.garmetix.di.NetworkModule_ProvideBusPanelFeaturesApiServiceFactory;
import com.garmetix.di.NetworkModule_ProvideBusSignupApiServiceFactory;
import com.garmetix.di.NetworkModule_ProvideCommentsApiServiceFactory;
import com.garmetix.di.NetworkModule_ProvideEventApiServiceFactory;
import com.garmetix.di.NetworkModule_ProvideFavCatsApiServiceFactory;
import com.garmetix.di.NetworkModule_ProvideFollowingApiServiceFactory;
import com.garmetix.di.NetworkModule_ProvideGraphqlFactory;
import com.garmetix.di.NetworkModule_ProvideGsonFactory;
import com.garmetix.di.NetworkModule_ProvideHeaderInterceptorFactory;
import com.garmetix.di.NetworkModule_ProvideHomeApiServiceFactory;
import com.garmetix.di.NetworkModule_ProvideInboxApiServiceFactory;
import com.garmetix.di.NetworkModule_ProvideLazyPostsApiServiceFactory;
import com.garmetix.di.NetworkModule_ProvideLoginApiServiceFactory;
import com.garmetix.di.NetworkModule_ProvideLongOkHttpClientFactory;
import com.garmetix.di.NetworkModule_ProvideLongRetrofitFactory;
import com.garmetix.di.NetworkModule_ProvideMainApiServiceFactory;
import com.garmetix.di.NetworkModule_ProvideNormalOkHttpClientFactory;
import com.garmetix.di.NetworkModule_ProvideNormalRetrofitFactory;
import com.garmetix.di.NetworkModule_ProvidePanelCommentsApiServiceFactory;
import com.garmetix.di.NetworkModule_ProvidePanelDetailApiServiceFactory;
import com.garmetix.di.NetworkModule_ProvidePanelGalleryApiServiceFactory;
import com.garmetix.di.NetworkModule_ProvidePanelMainApiServiceFactory;
import com.garmetix.di.NetworkModule_ProvidePanelPartnersApiServiceFactory;
import com.garmetix.di.NetworkModule_ProvidePanelPostApiServiceFactory;
import com.garmetix.di.NetworkModule_ProvidePanelReserveApiServiceFactory;
import com.garmetix.di.NetworkModule_ProvidePanelServicesApiServiceFactory;
import com.garmetix.di.NetworkModule_ProvidePanelWorkTimeApiServiceFactory;
import com.garmetix.di.NetworkModule_ProvideProfileApiServiceFactory;
import com.garmetix.di.NetworkModule_ProvideReportApiServiceFactory;
import com.garmetix.di.NetworkModule_ProvideReserveApiServiceFactory;
import com.garmetix.di.NetworkModule_ProvideShortOkHttpClientFactory;
import com.garmetix.di.NetworkModule_ProvideShortRetrofitFactory;
import com.garmetix.di.NetworkModule_ProvideStatsApiServiceFactory;
import com.garmetix.domain.repository.AnalyticsRepo;
import com.garmetix.domain.repository.BusDetailRepo;
import com.garmetix.domain.repository.BusListRepo;
import com.garmetix.domain.repository.CommentsRepo;
import com.garmetix.domain.repository.FavCatsRepo;
import com.garmetix.domain.repository.FollowingsRepo;
import com.garmetix.domain.repository.HomeRepo;
import com.garmetix.domain.repository.InboxRepo;
import com.garmetix.domain.repository.LoginRepository;
import com.garmetix.domain.repository.PostsLazyRepo;
import com.garmetix.domain.repository.ProfileRepo;
import com.garmetix.domain.repository.ReportRepo;
import com.garmetix.domain.repository.SearchRepo;
import com.garmetix.domain.repository.SplashRepo;
import com.garmetix.domain.repository.business.BusPanelAppointmentsRepo;
import com.garmetix.domain.repository.business.BusPanelCommentsRepo;
import com.garmetix.domain.repository.business.BusPanelDetailRepo;
import com.garmetix.domain.repository.business.BusPanelDocumentsRepo;
import com.garmetix.domain.repository.business.BusPanelFeaturesRepo;
import com.garmetix.domain.repository.business.BusPanelGalleryRepo;
import com.garmetix.domain.repository.business.BusPanelMainRepo;
import com.garmetix.domain.repository.business.BusPanelPartnersRepo;
import com.garmetix.domain.repository.business.BusPanelPostRepo;
import com.garmetix.domain.repository.business.BusPanelPushRepo;
import com.garmetix.domain.repository.business.BusPanelServicesRepo;
import com.garmetix.domain.repository.business.BusPanelWorkingHoursRepo;
import com.garmetix.domain.repository.business.BusSignupRepository;
import com.garmetix.main.MainActivity;
import com.garmetix.main.ThemeVM;
import com.garmetix.main.ThemeVM_HiltModules;
import com.garmetix.main.ThemeVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garmetix.main.ThemeVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garmetix.ui.busdetail.BusDetailVM;
import com.garmetix.ui.busdetail.BusDetailVM_HiltModules;
import com.garmetix.ui.busdetail.BusDetailVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garmetix.ui.busdetail.BusDetailVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garmetix.ui.business.panel.comments.BusPanelCommentsVM;
import com.garmetix.ui.business.panel.comments.BusPanelCommentsVM_HiltModules;
import com.garmetix.ui.business.panel.comments.BusPanelCommentsVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garmetix.ui.business.panel.comments.BusPanelCommentsVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garmetix.ui.business.panel.detail.BusPanelDetailVM;
import com.garmetix.ui.business.panel.detail.BusPanelDetailVM_HiltModules;
import com.garmetix.ui.business.panel.detail.BusPanelDetailVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garmetix.ui.business.panel.detail.BusPanelDetailVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garmetix.ui.business.panel.documents.BusPanelDocumentsVM;
import com.garmetix.ui.business.panel.documents.BusPanelDocumentsVM_HiltModules;
import com.garmetix.ui.business.panel.documents.BusPanelDocumentsVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garmetix.ui.business.panel.documents.BusPanelDocumentsVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garmetix.ui.business.panel.features.BusPanelFeaturesVM;
import com.garmetix.ui.business.panel.features.BusPanelFeaturesVM_HiltModules;
import com.garmetix.ui.business.panel.features.BusPanelFeaturesVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garmetix.ui.business.panel.features.BusPanelFeaturesVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garmetix.ui.business.panel.gallery.BusPanelGalleryVM;
import com.garmetix.ui.business.panel.gallery.BusPanelGalleryVM_HiltModules;
import com.garmetix.ui.business.panel.gallery.BusPanelGalleryVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garmetix.ui.business.panel.gallery.BusPanelGalleryVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garmetix.ui.business.panel.hours.BusPanelWorkingHoursVM;
import com.garmetix.ui.business.panel.hours.BusPanelWorkingHoursVM_HiltModules;
import com.garmetix.ui.business.panel.hours.BusPanelWorkingHoursVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garmetix.ui.business.panel.hours.BusPanelWorkingHoursVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garmetix.ui.business.panel.main.BusPanelMainVM;
import com.garmetix.ui.business.panel.main.BusPanelMainVM_HiltModules;
import com.garmetix.ui.business.panel.main.BusPanelMainVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garmetix.ui.business.panel.main.BusPanelMainVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garmetix.ui.business.panel.partners.BusPanelPartnersVM;
import com.garmetix.ui.business.panel.partners.BusPanelPartnersVM_HiltModules;
import com.garmetix.ui.business.panel.partners.BusPanelPartnersVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garmetix.ui.business.panel.partners.BusPanelPartnersVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garmetix.ui.business.panel.post.BusPanelPostVM;
import com.garmetix.ui.business.panel.post.BusPanelPostVM_HiltModules;
import com.garmetix.ui.business.panel.post.BusPanelPostVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garmetix.ui.business.panel.post.BusPanelPostVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garmetix.ui.business.panel.push.BusPanelPushVM;
import com.garmetix.ui.business.panel.push.BusPanelPushVM_HiltModules;
import com.garmetix.ui.business.panel.push.BusPanelPushVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garmetix.ui.business.panel.push.BusPanelPushVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garmetix.ui.business.panel.reserve.BusPanelAppointmentsVM;
import com.garmetix.ui.business.panel.reserve.BusPanelAppointmentsVM_HiltModules;
import com.garmetix.ui.business.panel.reserve.BusPanelAppointmentsVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garmetix.ui.business.panel.reserve.BusPanelAppointmentsVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garmetix.ui.business.panel.reserve.BusPanelBookingRepo;
import com.garmetix.ui.business.panel.reserve.BusPanelBookingRepoImpl;
import com.garmetix.ui.business.panel.reserve.BusPanelBookingVM;
import com.garmetix.ui.business.panel.reserve.BusPanelBookingVM_HiltModules;
import com.garmetix.ui.business.panel.reserve.BusPanelBookingVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garmetix.ui.business.panel.reserve.BusPanelBookingVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garmetix.ui.business.panel.reserve.BusPanelWeeklyViewRepo;
import com.garmetix.ui.business.panel.reserve.BusPanelWeeklyViewRepoImpl;
import com.garmetix.ui.business.panel.reserve.BusPanelWeeklyViewVM;
import com.garmetix.ui.business.panel.reserve.BusPanelWeeklyViewVM_HiltModules;
import com.garmetix.ui.business.panel.reserve.BusPanelWeeklyViewVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garmetix.ui.business.panel.reserve.BusPanelWeeklyViewVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garmetix.ui.business.panel.services.BusPanelServicesVM;
import com.garmetix.ui.business.panel.services.BusPanelServicesVM_HiltModules;
import com.garmetix.ui.business.panel.services.BusPanelServicesVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garmetix.ui.business.panel.services.BusPanelServicesVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garmetix.ui.business.panel.stats.StatsApi;
import com.garmetix.ui.business.panel.stats.StatsRepo;
import com.garmetix.ui.business.panel.stats.StatsRepoImpl;
import com.garmetix.ui.business.panel.stats.StatsVM;
import com.garmetix.ui.business.panel.stats.StatsVM_HiltModules;
import com.garmetix.ui.business.panel.stats.StatsVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garmetix.ui.business.panel.stats.StatsVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garmetix.ui.business.signup.BusSignupVM;
import com.garmetix.ui.business.signup.BusSignupVM_HiltModules;
import com.garmetix.ui.business.signup.BusSignupVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garmetix.ui.business.signup.BusSignupVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garmetix.ui.buslist.BusListVM;
import com.garmetix.ui.buslist.BusListVM_HiltModules;
import com.garmetix.ui.buslist.BusListVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garmetix.ui.buslist.BusListVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garmetix.ui.comment.CommentsViewModel;
import com.garmetix.ui.comment.CommentsViewModel_HiltModules;
import com.garmetix.ui.comment.CommentsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garmetix.ui.comment.CommentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garmetix.ui.components.PostsLazyVM;
import com.garmetix.ui.components.PostsLazyVM_HiltModules;
import com.garmetix.ui.components.PostsLazyVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garmetix.ui.components.PostsLazyVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garmetix.ui.components.image.ImagesVM;
import com.garmetix.ui.components.image.ImagesVM_HiltModules;
import com.garmetix.ui.components.image.ImagesVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garmetix.ui.components.image.ImagesVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garmetix.ui.home.HomeVM;
import com.garmetix.ui.home.HomeVM_HiltModules;
import com.garmetix.ui.home.HomeVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garmetix.ui.home.HomeVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garmetix.ui.intro.IntroVM;
import com.garmetix.ui.intro.IntroVM_HiltModules;
import com.garmetix.ui.intro.IntroVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garmetix.ui.intro.IntroVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garmetix.ui.postlist.PostListVM;
import com.garmetix.ui.postlist.PostListVM_HiltModules;
import com.garmetix.ui.postlist.PostListVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garmetix.ui.postlist.PostListVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garmetix.ui.report.ReportVM;
import com.garmetix.ui.report.ReportVM_HiltModules;
import com.garmetix.ui.report.ReportVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garmetix.ui.report.ReportVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garmetix.ui.reserve.ReserveRepo;
import com.garmetix.ui.reserve.ReserveRepoImpl;
import com.garmetix.ui.reserve.ReserveVM;
import com.garmetix.ui.reserve.ReserveVM_HiltModules;
import com.garmetix.ui.reserve.ReserveVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garmetix.ui.reserve.ReserveVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garmetix.ui.search.SearchVM;
import com.garmetix.ui.search.SearchVM_HiltModules;
import com.garmetix.ui.search.SearchVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garmetix.ui.search.SearchVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garmetix.ui.splash.SplashVM;
import com.garmetix.ui.splash.SplashVM_HiltModules;
import com.garmetix.ui.splash.SplashVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garmetix.ui.splash.SplashVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garmetix.ui.user.favcats.FavCatsVM;
import com.garmetix.ui.user.favcats.FavCatsVM_HiltModules;
import com.garmetix.ui.user.favcats.FavCatsVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garmetix.ui.user.favcats.FavCatsVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garmetix.ui.user.followings.UserFollowingsVM;
import com.garmetix.ui.user.followings.UserFollowingsVM_HiltModules;
import com.garmetix.ui.user.followings.UserFollowingsVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garmetix.ui.user.followings.UserFollowingsVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garmetix.ui.user.inbox.InboxVM;
import com.garmetix.ui.user.inbox.InboxVM_HiltModules;
import com.garmetix.ui.user.inbox.InboxVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garmetix.ui.user.inbox.InboxVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garmetix.ui.user.login.LoginVM;
import com.garmetix.ui.user.login.LoginVM_HiltModules;
import com.garmetix.ui.user.login.LoginVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garmetix.ui.user.login.LoginVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garmetix.ui.user.profile.ProfileVM;
import com.garmetix.ui.user.profile.ProfileVM_HiltModules;
import com.garmetix.ui.user.profile.ProfileVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garmetix.ui.user.profile.ProfileVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garmetix.ui.user.reserves.ReservesRepo;
import com.garmetix.ui.user.reserves.ReservesRepoImpl;
import com.garmetix.ui.user.reserves.ReservesVM;
import com.garmetix.ui.user.reserves.ReservesVM_HiltModules;
import com.garmetix.ui.user.reserves.ReservesVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.garmetix.ui.user.reserves.ReservesVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.garmetix.utils.ApiExecutor;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds only the entry point. The class cannot be instantiated, so callers reach the component
 * solely through builder().
 */
public final class DaggerGarmetixApp_HiltComponents_SingletonC {
  /**
   * Private so that no instance of the outer class ever exists; every nested type is static and
   * carries its own references to the components above it.
   */
  private DaggerGarmetixApp_HiltComponents_SingletonC() {
  }

  /**
   * Returns a fresh, empty Builder on every call. Nothing is shared between builders, so building
   * twice yields two independent singleton graphs, each with its own DataStore, HTTP clients and
   * repositories.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one required input of the root component. The setter may be called more than
   * once, and the last non-null module wins.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule is called; build checks it before any component
     * exists.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null at once: checkNotNull throws NullPointerException. A missing context therefore
     * surfaces here rather than at the first get on a provider that needs it.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Throws IllegalStateException if the module was never set. Otherwise it constructs the
     * singleton component, which assigns every provider field but builds no object yet.
     */
    public GarmetixApp_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Root component for the process. Fields wrapped in DoubleCheck hold one instance each for the
   * component's lifetime, while bare SwitchingProvider fields build a new object on every get.
   * Each bare repository or store provider is read only through its DoubleCheck wrapper, so every
   * bound interface resolves to a single shared instance.
   */
  private static final class SingletonCImpl extends GarmetixApp_HiltComponents.SingletonC {
    /**
     * Kept so that switch cases and child components can ask for the application context whenever
     * they need it; the context itself is not cached in a field.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self reference handed to every SwitchingProvider. It lets a provider's switch reach sibling
     * provider fields that were not yet assigned when the provider object was created.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * One preferences DataStore, shared by AuthStoreImpl, SessionIdStoreImpl, AnalyticsBuffer,
     * BusStoreImpl, HomeStoreImpl, LoginStoreImpl, ThemeStoreImpl, SearchStoreImpl and the
     * messaging service. The DoubleCheck wrapper keeps it to one instance, which DataStore
     * requires: two active instances on the same file in one process are rejected.
     */
    private Provider<DataStore<Preferences>> providePreferencesDataStoreProvider;

    /**
     * One Gson, shared by the stores that serialize data and by all three Retrofit instances. Any
     * configuration of this object therefore applies to storage and network parsing alike.
     */
    private Provider<Gson> provideGsonProvider;

    /**
     * AuthStoreImpl is provided as its concrete class, with no interface binding. The header
     * interceptor, ApiExecutor, UserSessionImpl, five repositories and the application all receive
     * this one instance.
     */
    private Provider<AuthStoreImpl> authStoreImplProvider;

    private Provider<ImageLoader> provideImageLoaderProvider;

    /**
     * One SessionIdStoreImpl, shared by the application and by every AnalyticsInterceptor that
     * analyticsInterceptor() creates.
     */
    private Provider<SessionIdStoreImpl> sessionIdStoreImplProvider;

    private Provider<AnalyticsBuffer> analyticsBufferProvider;

    /**
     * Header interceptor built from AuthStoreImpl. It goes into the normal and long HTTP clients,
     * but the short client never receives it.
     */
    private Provider<Interceptor> provideHeaderInterceptorProvider;

    /**
     * Client behind the normal Retrofit and the ApolloClient, so REST calls through that Retrofit
     * and all GraphQL calls share this one OkHttpClient and its connection pool.
     */
    private Provider<OkHttpClient> provideNormalOkHttpClientProvider;

    /**
     * Retrofit over the normal client. Services with ids 8, 14, 19, 22, 24, 30, 34, 36, 38, 43,
     * 46, 51, 53, 56, 58, 61, 63, 65, 68, 70 and 79 are created from it, 21 of the 26 services.
     */
    private Provider<Retrofit> provideNormalRetrofitProvider;

    private Provider<EventApi> provideEventApiServiceProvider;

    private Provider<ApiExecutor> apiExecutorProvider;

    /**
     * Bare provider: each get here builds a new AnalyticsRepoImpl. Only bindAnalyticsRepoProvider
     * reads it, and that wrapper caches the first result, so the app sees one repository.
     */
    private Provider<AnalyticsRepoImpl> analyticsRepoImplProvider;

    /**
     * The AnalyticsRepo binding that case 6 hands to AnalyticsTracker.
     */
    private Provider<AnalyticsRepo> bindAnalyticsRepoProvider;

    private Provider<AnalyticsTracker> analyticsTrackerProvider;

    private Provider<BusDetailApi> provideBusDetailApiServiceProvider;

    /**
     * One ApolloClient for all GraphQL work. Most repositories receive it alongside a REST service
     * and ApiExecutor.
     */
    private Provider<ApolloClient> provideGraphqlProvider;

    private Provider<BusDetailRepoImpl> busDetailRepoImplProvider;

    private Provider<BusDetailRepo> bindBusDetailRepoProvider;

    /**
     * Same bare-then-wrapped pattern as the repositories: UserSessionImpl is built at most once,
     * through bindUserSessionStoreProvider.
     */
    private Provider<UserSessionImpl> userSessionImplProvider;

    private Provider<UserSession> bindUserSessionStoreProvider;

    private Provider<BusListRepoImpl> busListRepoImplProvider;

    private Provider<BusListRepo> bindBusListRepoProvider;

    private Provider<BusPanelReserveApi> providePanelReserveApiServiceProvider;

    private Provider<BusPanelAppointmentsRepoImpl> busPanelAppointmentsRepoImplProvider;

    private Provider<BusPanelAppointmentsRepo> bindBusPanelAppointmentsRepoProvider;

    private Provider<BusPanelBookingRepoImpl> busPanelBookingRepoImplProvider;

    private Provider<BusPanelBookingRepo> bindBusPanelBookingRepoProvider;

    private Provider<BusPanelCommentsApi> providePanelCommentsApiServiceProvider;

    private Provider<BusPanelCommentsRepoImpl> busPanelCommentsRepoImplProvider;

    private Provider<BusPanelCommentsRepo> bindBusPanelCommentsRepoProvider;

    private Provider<BusPanelDetailApi> providePanelDetailApiServiceProvider;

    private Provider<BusPanelDetailRepoImpl> busPanelDetailRepoImplProvider;

    private Provider<BusPanelDetailRepo> bindBusPanelDetailRepoProvider;

    /**
     * Second client. It takes the same two interceptor inputs as the normal client, header and a
     * fresh AnalyticsInterceptor; any other settings come from its factory method.
     */
    private Provider<OkHttpClient> provideLongOkHttpClientProvider;

    /**
     * Retrofit over the long client. Only the documents, gallery, post and business signup
     * services use it (ids 26, 32, 40, 49).
     */
    private Provider<Retrofit> provideLongRetrofitProvider;

    private Provider<BusPanelDocsApi> provideBusPanelDocsApiServiceProvider;

    private Provider<BusPanelDocumentsRepoImpl> busPanelDocumentsRepoImplProvider;

    private Provider<BusPanelDocumentsRepo> bindBusPanelDocsRepoProvider;

    private Provider<BusPanelFeaturesApi> provideBusPanelFeaturesApiServiceProvider;

    private Provider<BusPanelFeaturesRepoImpl> busPanelFeaturesRepoImplProvider;

    private Provider<BusPanelFeaturesRepo> bindBusPanelFeaturesRepoProvider;

    private Provider<BusPanelGalleryApi> providePanelGalleryApiServiceProvider;

    private Provider<BusPanelGalleryRepoImpl> busPanelGalleryRepoImplProvider;

    private Provider<BusPanelGalleryRepo> bindBusPanelGalleryRepoProvider;

    private Provider<BusPanelMainApi> providePanelMainApiServiceProvider;

    private Provider<BusPanelMainRepoImpl> busPanelMainRepoImplProvider;

    private Provider<BusPanelMainRepo> bindBusPanelMainRepoProvider;

    private Provider<StatsApi> provideStatsApiServiceProvider;

    private Provider<StatsRepoImpl> statsRepoImplProvider;

    private Provider<StatsRepo> bindStatsRepoProvider;

    private Provider<BusPanelPartnersApi> providePanelPartnersApiServiceProvider;

    private Provider<BusPanelPartnersRepoImo> busPanelPartnersRepoImoProvider;

    private Provider<BusPanelPartnersRepo> bindPartnersRepoProvider;

    private Provider<BusPanelPostApi> providePanelPostApiServiceProvider;

    private Provider<BusPanelPostRepoImpl> busPanelPostRepoImplProvider;

    private Provider<BusPanelPostRepo> bindBusPanelPostRepoProvider;

    private Provider<BusPanelPushRepoImpl> busPanelPushRepoImplProvider;

    private Provider<BusPanelPushRepo> bindBusPanelPushRepoProvider;

    private Provider<BusPanelServiceApi> providePanelServicesApiServiceProvider;

    private Provider<BusPanelServicesRepoImpl> busPanelServicesRepoImplProvider;

    private Provider<BusPanelServicesRepo> bindBusPanelServicesRepoProvider;

    private Provider<BusPanelWeeklyViewRepoImpl> busPanelWeeklyViewRepoImplProvider;

    private Provider<BusPanelWeeklyViewRepo> bindBusPanelWeeklyViewRepoProvider;

    private Provider<BusPanelWorkTimeApi> providePanelWorkTimeApiServiceProvider;

    private Provider<BusPanelWorkingHoursRepoImpl> busPanelWorkingHoursRepoImplProvider;

    private Provider<BusPanelWorkingHoursRepo> bindBusPanelWorkingHoursRepoProvider;

    private Provider<BusStoreImpl> busStoreImplProvider;

    private Provider<BusSignupApi> provideBusSignupApiServiceProvider;

    private Provider<BusSignupRepImp> busSignupRepImpProvider;

    private Provider<BusSignupRepository> bindBusSignupRepositoryProvider;

    private Provider<CommentsApi> provideCommentsApiServiceProvider;

    private Provider<CommentsRepoImpl> commentsRepoImplProvider;

    private Provider<CommentsRepo> bindCommentsRepoProvider;

    private Provider<FavCatsApi> provideFavCatsApiServiceProvider;

    private Provider<FavCatsRepoImpl> favCatsRepoImplProvider;

    private Provider<FavCatsRepo> bindFavCatsRepoProvider;

    private Provider<HomeStoreImpl> homeStoreImplProvider;

    private Provider<HomeStore> bindHomeStoreProvider;

    private Provider<HomeApi> provideHomeApiServiceProvider;

    private Provider<HomeRepoImpl> homeRepoImplProvider;

    private Provider<HomeRepo> bindHomeRepoProvider;

    private Provider<InboxApi> provideInboxApiServiceProvider;

    private Provider<InboxRepoImpl> inboxRepoImplProvider;

    private Provider<InboxRepo> bindInboxRepoProvider;

    private Provider<LoginStoreImpl> loginStoreImplProvider;

    private Provider<LoginStore> bindLoginStoreProvider;

    private Provider<LoginApi> provideLoginApiServiceProvider;

    private Provider<LoginRepoImpl> loginRepoImplProvider;

    private Provider<LoginRepository> bindLoginRepositoryProvider;

    private Provider<PostsLazyApi> provideLazyPostsApiServiceProvider;

    private Provider<PostsLazyRepoImpl> postsLazyRepoImplProvider;

    private Provider<PostsLazyRepo> bindLazyPostsRepoProvider;

    private Provider<ProfileApi> provideProfileApiServiceProvider;

    private Provider<ProfileRepoImpl> profileRepoImplProvider;

    private Provider<ProfileRepo> bindProfileRepoProvider;

    private Provider<ThemeStoreImpl> themeStoreImplProvider;

    private Provider<ThemeStore> bindThemeStoreProvider;

    private Provider<ReportApi> provideReportApiServiceProvider;

    private Provider<ReportRepoImpl> reportRepoImplProvider;

    private Provider<ReportRepo> bindReportRepoProvider;

    private Provider<ReserveApi> provideReserveApiServiceProvider;

    private Provider<ReserveRepoImpl> reserveRepoImplProvider;

    private Provider<ReserveRepo> bindReserveRepoProvider;

    private Provider<ReservesRepoImpl> reservesRepoImplProvider;

    private Provider<ReservesRepo> bindReservesRepoProvider;

    private Provider<SearchStoreImpl> searchStoreImplProvider;

    private Provider<SearchStore> bindSearchStoreProvider;

    private Provider<SearchRepoImpl> searchRepoImplProvider;

    private Provider<SearchRepo> bindSearchRepoProvider;

    /**
     * Third client. It receives only an AnalyticsInterceptor, so requests through it never pass
     * the header interceptor.
     */
    private Provider<OkHttpClient> provideShortOkHttpClientProvider;

    /**
     * Retrofit over the short client. Only MainApi (id 75) is created from it, and only
     * SplashRepoImpl uses that service.
     */
    private Provider<Retrofit> provideShortRetrofitProvider;

    private Provider<MainApi> provideMainApiServiceProvider;

    private Provider<SplashRepoImpl> splashRepoImplProvider;

    private Provider<SplashRepo> bindMainRepoProvider;

    private Provider<FollowingsApi> provideFollowingApiServiceProvider;

    private Provider<FollowingsRepoImpl> followingsRepoImplProvider;

    private Provider<FollowingsRepo> bindFollowingRepoProvider;

    /**
     * Only assigns provider fields, in five batches; no object is built and no I/O runs while the
     * component is constructed. Every field must be set before the first get on any provider,
     * because switch cases read sibling fields directly and a still-null field would throw
     * NullPointerException.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);
      initialize2(applicationContextModuleParam);
      initialize3(applicationContextModuleParam);
      initialize4(applicationContextModuleParam);
      initialize5(applicationContextModuleParam);

    }

    /**
     * Unscoped: every call builds a new AnalyticsInterceptor. Cases 10, 28 and 77 each call it
     * once under their DoubleCheck, so the three clients get three interceptor objects, all backed
     * by the same SessionIdStoreImpl.
     */
    private AnalyticsInterceptor analyticsInterceptor() {
      return new AnalyticsInterceptor(sessionIdStoreImplProvider.get());
    }

    /**
     * First batch. Ids do not follow field order (1, 2, 0, 3, ...) because an id only selects a
     * switch case. The order of these assignments does not matter, as long as every batch runs
     * before any get.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // DataStore is registered first here. Case 0 would still work if AuthStoreImpl were
      // requested first, because the DoubleCheck around case 1 builds the DataStore on demand.
      this.providePreferencesDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(singletonCImpl, 1));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 2));
      // AuthStoreImpl is id 0 though registered third; case 0 reads the DataStore and Gson
      // wrappers assigned on the two lines above.
      this.authStoreImplProvider = DoubleCheck.provider(new SwitchingProvider<AuthStoreImpl>(singletonCImpl, 0));
      this.provideImageLoaderProvider = DoubleCheck.provider(new SwitchingProvider<ImageLoader>(singletonCImpl, 3));
      this.sessionIdStoreImplProvider = DoubleCheck.provider(new SwitchingProvider<SessionIdStoreImpl>(singletonCImpl, 4));
      this.analyticsBufferProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsBuffer>(singletonCImpl, 5));
      // The four network providers get descending ids 11, 10, 9 and 8, the reverse of their
      // dependency chain: EventApi needs the normal Retrofit, which needs the normal client, which
      // needs this interceptor.
      this.provideHeaderInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<Interceptor>(singletonCImpl, 11));
      this.provideNormalOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 10));
      this.provideNormalRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 9));
      this.provideEventApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<EventApi>(singletonCImpl, 8));
      this.apiExecutorProvider = DoubleCheck.provider(new SwitchingProvider<ApiExecutor>(singletonCImpl, 12));
      // Bare provider for the concrete class, wrapped on the next line. The raw Provider cast lets
      // the implementation's provider stand in for the AnalyticsRepo binding; the object it
      // returns is what callers of the interface receive.
      this.analyticsRepoImplProvider = new SwitchingProvider<>(singletonCImpl, 7);
      // Only this wrapper caches. Reading analyticsRepoImplProvider directly would skip the cache
      // and build a second repository.
      this.bindAnalyticsRepoProvider = DoubleCheck.provider((Provider) analyticsRepoImplProvider);
      this.analyticsTrackerProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsTracker>(singletonCImpl, 6));
      this.provideBusDetailApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<BusDetailApi>(singletonCImpl, 14));
      this.provideGraphqlProvider = DoubleCheck.provider(new SwitchingProvider<ApolloClient>(singletonCImpl, 15));
      this.busDetailRepoImplProvider = new SwitchingProvider<>(singletonCImpl, 13);
      this.bindBusDetailRepoProvider = DoubleCheck.provider((Provider) busDetailRepoImplProvider);
      this.userSessionImplProvider = new SwitchingProvider<>(singletonCImpl, 16);
      this.bindUserSessionStoreProvider = DoubleCheck.provider((Provider) userSessionImplProvider);
      this.busListRepoImplProvider = new SwitchingProvider<>(singletonCImpl, 17);
      this.bindBusListRepoProvider = DoubleCheck.provider((Provider) busListRepoImplProvider);
      this.providePanelReserveApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<BusPanelReserveApi>(singletonCImpl, 19));
      this.busPanelAppointmentsRepoImplProvider = new SwitchingProvider<>(singletonCImpl, 18);
      this.bindBusPanelAppointmentsRepoProvider = DoubleCheck.provider((Provider) busPanelAppointmentsRepoImplProvider);
    }

    /**
     * Second batch: business panel repositories with their services, plus the long HTTP stack.
     * Each repository follows the same pattern: a cached service, a bare implementation provider,
     * and a DoubleCheck wrapper for the interface.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationContextModule applicationContextModuleParam) {
      // The booking repository reuses providePanelReserveApiServiceProvider from the first batch,
      // so bookings and appointments share one BusPanelReserveApi.
      this.busPanelBookingRepoImplProvider = new SwitchingProvider<>(singletonCImpl, 20);
      this.bindBusPanelBookingRepoProvider = DoubleCheck.provider((Provider) busPanelBookingRepoImplProvider);
      this.providePanelCommentsApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<BusPanelCommentsApi>(singletonCImpl, 22));
      this.busPanelCommentsRepoImplProvider = new SwitchingProvider<>(singletonCImpl, 21);
      this.bindBusPanelCommentsRepoProvider = DoubleCheck.provider((Provider) busPanelCommentsRepoImplProvider);
      this.providePanelDetailApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<BusPanelDetailApi>(singletonCImpl, 24));
      this.busPanelDetailRepoImplProvider = new SwitchingProvider<>(singletonCImpl, 23);
      this.bindBusPanelDetailRepoProvider = DoubleCheck.provider((Provider) busPanelDetailRepoImplProvider);
      // The long client and Retrofit are registered just before the first service that needs them,
      // id 26. Like every other pair, they are built only when such a service is first requested.
      this.provideLongOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 28));
      this.provideLongRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 27));
      this.provideBusPanelDocsApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<BusPanelDocsApi>(singletonCImpl, 26));
      this.busPanelDocumentsRepoImplProvider = new SwitchingProvider<>(singletonCImpl, 25);
      this.bindBusPanelDocsRepoProvider = DoubleCheck.provider((Provider) busPanelDocumentsRepoImplProvider);
      this.provideBusPanelFeaturesApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<BusPanelFeaturesApi>(singletonCImpl, 30));
      this.busPanelFeaturesRepoImplProvider = new SwitchingProvider<>(singletonCImpl, 29);
      this.bindBusPanelFeaturesRepoProvider = DoubleCheck.provider((Provider) busPanelFeaturesRepoImplProvider);
      this.providePanelGalleryApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<BusPanelGalleryApi>(singletonCImpl, 32));
      this.busPanelGalleryRepoImplProvider = new SwitchingProvider<>(singletonCImpl, 31);
      this.bindBusPanelGalleryRepoProvider = DoubleCheck.provider((Provider) busPanelGalleryRepoImplProvider);
      this.providePanelMainApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<BusPanelMainApi>(singletonCImpl, 34));
      this.busPanelMainRepoImplProvider = new SwitchingProvider<>(singletonCImpl, 33);
      this.bindBusPanelMainRepoProvider = DoubleCheck.provider((Provider) busPanelMainRepoImplProvider);
      // StatsRepo is a singleton read by both StatsVM and BusPanelMainVM, so both screens work on
      // the same repository instance.
      this.provideStatsApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<StatsApi>(singletonCImpl, 36));
      this.statsRepoImplProvider = new SwitchingProvider<>(singletonCImpl, 35);
      this.bindStatsRepoProvider = DoubleCheck.provider((Provider) statsRepoImplProvider);
    }

    /**
     * Third batch: partners, posts, push, services, weekly view, working hours, business signup,
     * comments and favourite categories.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final ApplicationContextModule applicationContextModuleParam) {
      this.providePanelPartnersApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<BusPanelPartnersApi>(singletonCImpl, 38));
      this.busPanelPartnersRepoImoProvider = new SwitchingProvider<>(singletonCImpl, 37);
      this.bindPartnersRepoProvider = DoubleCheck.provider((Provider) busPanelPartnersRepoImoProvider);
      this.providePanelPostApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<BusPanelPostApi>(singletonCImpl, 40));
      this.busPanelPostRepoImplProvider = new SwitchingProvider<>(singletonCImpl, 39);
      this.bindBusPanelPostRepoProvider = DoubleCheck.provider((Provider) busPanelPostRepoImplProvider);
      // BusPanelPushRepoImpl takes no dependencies, yet it is still wrapped so the interface
      // binding returns one instance.
      this.busPanelPushRepoImplProvider = new SwitchingProvider<>(singletonCImpl, 41);
      this.bindBusPanelPushRepoProvider = DoubleCheck.provider((Provider) busPanelPushRepoImplProvider);
      this.providePanelServicesApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<BusPanelServiceApi>(singletonCImpl, 43));
      this.busPanelServicesRepoImplProvider = new SwitchingProvider<>(singletonCImpl, 42);
      this.bindBusPanelServicesRepoProvider = DoubleCheck.provider((Provider) busPanelServicesRepoImplProvider);
      // The weekly-view repository has no REST service; case 44 gives it only the ApolloClient and
      // ApiExecutor.
      this.busPanelWeeklyViewRepoImplProvider = new SwitchingProvider<>(singletonCImpl, 44);
      this.bindBusPanelWeeklyViewRepoProvider = DoubleCheck.provider((Provider) busPanelWeeklyViewRepoImplProvider);
      this.providePanelWorkTimeApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<BusPanelWorkTimeApi>(singletonCImpl, 46));
      this.busPanelWorkingHoursRepoImplProvider = new SwitchingProvider<>(singletonCImpl, 45);
      this.bindBusPanelWorkingHoursRepoProvider = DoubleCheck.provider((Provider) busPanelWorkingHoursRepoImplProvider);
      // BusStoreImpl is cached directly as its concrete class. Case 47, BusSignupRepImp, is its
      // only reader.
      this.busStoreImplProvider = DoubleCheck.provider(new SwitchingProvider<BusStoreImpl>(singletonCImpl, 48));
      this.provideBusSignupApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<BusSignupApi>(singletonCImpl, 49));
      this.busSignupRepImpProvider = new SwitchingProvider<>(singletonCImpl, 47);
      this.bindBusSignupRepositoryProvider = DoubleCheck.provider((Provider) busSignupRepImpProvider);
      this.provideCommentsApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<CommentsApi>(singletonCImpl, 51));
      this.commentsRepoImplProvider = new SwitchingProvider<>(singletonCImpl, 50);
      this.bindCommentsRepoProvider = DoubleCheck.provider((Provider) commentsRepoImplProvider);
      this.provideFavCatsApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<FavCatsApi>(singletonCImpl, 53));
      // This bare provider is assigned at the end of this batch and wrapped at the start of the
      // next. That works because both batches run in the constructor before any get.
      this.favCatsRepoImplProvider = new SwitchingProvider<>(singletonCImpl, 52);
    }

    /**
     * Fourth batch: home, inbox, login, posts, profile, theme and report. HomeStore, LoginStore
     * and ThemeStore are each shared by more than one repository or ViewModel.
     */
    @SuppressWarnings("unchecked")
    private void initialize4(final ApplicationContextModule applicationContextModuleParam) {
      this.bindFavCatsRepoProvider = DoubleCheck.provider((Provider) favCatsRepoImplProvider);
      // HomeStoreImpl is bound to HomeStore and cached, so HomeRepoImpl and ProfileRepoImpl read
      // the same instance.
      this.homeStoreImplProvider = new SwitchingProvider<>(singletonCImpl, 55);
      this.bindHomeStoreProvider = DoubleCheck.provider((Provider) homeStoreImplProvider);
      // HomeApi is cached here and passed to both HomeRepoImpl and ProfileRepoImpl.
      this.provideHomeApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<HomeApi>(singletonCImpl, 56));
      this.homeRepoImplProvider = new SwitchingProvider<>(singletonCImpl, 54);
      this.bindHomeRepoProvider = DoubleCheck.provider((Provider) homeRepoImplProvider);
      this.provideInboxApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<InboxApi>(singletonCImpl, 58));
      this.inboxRepoImplProvider = new SwitchingProvider<>(singletonCImpl, 57);
      this.bindInboxRepoProvider = DoubleCheck.provider((Provider) inboxRepoImplProvider);
      // LoginStore reaches LoginRepoImpl, IntroVM and SplashVM, all through this one cached
      // binding.
      this.loginStoreImplProvider = new SwitchingProvider<>(singletonCImpl, 59);
      this.bindLoginStoreProvider = DoubleCheck.provider((Provider) loginStoreImplProvider);
      this.provideLoginApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<LoginApi>(singletonCImpl, 61));
      this.loginRepoImplProvider = new SwitchingProvider<>(singletonCImpl, 60);
      this.bindLoginRepositoryProvider = DoubleCheck.provider((Provider) loginRepoImplProvider);
      this.provideLazyPostsApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<PostsLazyApi>(singletonCImpl, 63));
      this.postsLazyRepoImplProvider = new SwitchingProvider<>(singletonCImpl, 62);
      this.bindLazyPostsRepoProvider = DoubleCheck.provider((Provider) postsLazyRepoImplProvider);
      this.provideProfileApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ProfileApi>(singletonCImpl, 65));
      this.profileRepoImplProvider = new SwitchingProvider<>(singletonCImpl, 64);
      this.bindProfileRepoProvider = DoubleCheck.provider((Provider) profileRepoImplProvider);
      // ThemeStore is read by ProfileVM and ThemeVM, which both hold this same instance.
      this.themeStoreImplProvider = new SwitchingProvider<>(singletonCImpl, 66);
      this.bindThemeStoreProvider = DoubleCheck.provider((Provider) themeStoreImplProvider);
      this.provideReportApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ReportApi>(singletonCImpl, 68));
      this.reportRepoImplProvider = new SwitchingProvider<>(singletonCImpl, 67);
      this.bindReportRepoProvider = DoubleCheck.provider((Provider) reportRepoImplProvider);
    }

    /**
     * Last batch: reservations, search, the short HTTP stack for MainApi, splash and followings.
     * Once it returns, every provider field of this component is non-null.
     */
    @SuppressWarnings("unchecked")
    private void initialize5(final ApplicationContextModule applicationContextModuleParam) {
      this.provideReserveApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ReserveApi>(singletonCImpl, 70));
      this.reserveRepoImplProvider = new SwitchingProvider<>(singletonCImpl, 69);
      this.bindReserveRepoProvider = DoubleCheck.provider((Provider) reserveRepoImplProvider);
      // ReservesRepoImpl has no REST service; case 71 gives it only the ApolloClient and
      // ApiExecutor.
      this.reservesRepoImplProvider = new SwitchingProvider<>(singletonCImpl, 71);
      this.bindReservesRepoProvider = DoubleCheck.provider((Provider) reservesRepoImplProvider);
      // The search store, id 73, is registered before its consumer, the search repository with id
      // 72. Neither the order nor the ids matter, because case 72 asks the store's wrapper on
      // demand.
      this.searchStoreImplProvider = new SwitchingProvider<>(singletonCImpl, 73);
      this.bindSearchStoreProvider = DoubleCheck.provider((Provider) searchStoreImplProvider);
      this.searchRepoImplProvider = new SwitchingProvider<>(singletonCImpl, 72);
      this.bindSearchRepoProvider = DoubleCheck.provider((Provider) searchRepoImplProvider);
      // Each piece of the short stack has an id one above its consumer: SplashRepoImpl 74 uses
      // MainApi 75, MainApi uses Retrofit 76, and Retrofit uses client 77.
      this.provideShortOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 77));
      this.provideShortRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 76));
      this.provideMainApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<MainApi>(singletonCImpl, 75));
      this.splashRepoImplProvider = new SwitchingProvider<>(singletonCImpl, 74);
      this.bindMainRepoProvider = DoubleCheck.provider((Provider) splashRepoImplProvider);
      // FollowingsApi comes from the normal Retrofit, so the followings screen shares the normal
      // client with most other REST services.
      this.provideFollowingApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<FollowingsApi>(singletonCImpl, 79));
      this.followingsRepoImplProvider = new SwitchingProvider<>(singletonCImpl, 78);
      this.bindFollowingRepoProvider = DoubleCheck.provider((Provider) followingsRepoImplProvider);
    }

    /**
     * Entry point for the application object. It only delegates, and every field it sets is a
     * singleton, so injecting twice hands over the same instances again.
     */
    @Override
    public void injectGarmetixApp(GarmetixApp garmetixApp) {
      injectGarmetixApp2(garmetixApp);
    }

    /**
     * Contributes no elements. Hilt reads this set for its fragment context option and, with the
     * set empty, keeps its default behavior.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    /**
     * New builder per call. Each build yields a separate retained component with its own lifecycle
     * object, while all of them share this singleton component.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * New builder per call. The service component built from it injects from this same singleton
     * graph.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Fills the application's five injected fields in turn. With nothing built yet, the first line
     * finishes DataStore (id 1) and Gson (id 2) before AuthStoreImpl (id 0). The next three lines
     * add ids 3, 4 and 5, and the last line finishes 11, 10, 9, 8, 12, 7 and then 6.
     */
    private GarmetixApp injectGarmetixApp2(GarmetixApp instance) {
      GarmetixApp_MembersInjector.injectAuthStore(instance, authStoreImplProvider.get());
      GarmetixApp_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      GarmetixApp_MembersInjector.injectSessionIdStore(instance, sessionIdStoreImplProvider.get());
      GarmetixApp_MembersInjector.injectAnalyticsBuffer(instance, analyticsBufferProvider.get());
      // Getting analyticsTracker builds AnalyticsRepoImpl, then EventApi, then the normal
      // Retrofit, then the normal OkHttpClient with its header and analytics interceptors.
      // Injecting the application therefore builds the whole normal network stack on the thread
      // that calls injectGarmetixApp. The order of these five lines does not affect correctness,
      // because each DoubleCheck builds its own dependencies on demand.
      GarmetixApp_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
      return instance;
    }

    /**
     * Builds one binding per id through a switch and never caches. Callers get single instances
     * only by going through the DoubleCheck wrappers. Sibling providers are read from
     * singletonCImpl at get time, which is why this object can be created before those fields are
     * assigned.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Selects the switch case. Values 0 to 79 are in use, each registered exactly once in the
       * initialize batches.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Arguments are evaluated left to right, so a case builds its first missing dependency
        // before its second. The cast to T is not checked here: an id paired with a field of the
        // wrong type would fail with ClassCastException where the value is first used, not in this
        // method.
        switch (id) {
          case 0: // com.garmetix.data.datastore.AuthStoreImpl 
          // Needs the shared DataStore and Gson. The wrapper on authStoreImplProvider makes this
          // case run at most once.
          return (T) new AuthStoreImpl(singletonCImpl.providePreferencesDataStoreProvider.get(), singletonCImpl.provideGsonProvider.get());

          case 1: // androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> 
          // The DataStore is created from the application context, the same context every other
          // case here uses.
          return (T) DataStoreModule_ProvidePreferencesDataStoreFactory.providePreferencesDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // com.google.gson.Gson 
          // Gson needs no inputs; it is built once through its wrapper and then shared.
          return (T) NetworkModule_ProvideGsonFactory.provideGson();

          case 3: // coil.ImageLoader 
          // One ImageLoader for the app, built on the application context. GarmetixApp, ImagesVM and
          // MyFirebaseMessagingService share it.
          return (T) ImageModule_ProvideImageLoaderFactory.provideImageLoader(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // com.garmetix.data.datastore.SessionIdStoreImpl 
          // Backed by the shared DataStore. This store then feeds every AnalyticsInterceptor built
          // by analyticsInterceptor().
          return (T) new SessionIdStoreImpl(singletonCImpl.providePreferencesDataStoreProvider.get());

          case 5: // com.garmetix.analytics.AnalyticsBuffer 
          // The buffer is backed by the shared DataStore and uses the shared Gson.
          return (T) new AnalyticsBuffer(singletonCImpl.providePreferencesDataStoreProvider.get(), singletonCImpl.provideGsonProvider.get());

          case 6: // com.garmetix.analytics.AnalyticsTracker 
          // Besides the application, the tracker is the only consumer of AnalyticsBuffer, and both
          // hold the same buffer instance.
          return (T) new AnalyticsTracker(singletonCImpl.analyticsBufferProvider.get(), singletonCImpl.bindAnalyticsRepoProvider.get());

          case 7: // com.garmetix.data.repository.AnalyticsRepoImpl 
          // Receives EventApi and the shared ApiExecutor, the same pairing of one service plus
          // executor that most repositories use.
          return (T) new AnalyticsRepoImpl(singletonCImpl.provideEventApiServiceProvider.get(), singletonCImpl.apiExecutorProvider.get());

          case 8: // com.garmetix.data.remote.api.EventApi 
          // EventApi comes from the normal Retrofit, so calls through it pass the header
          // interceptor and an AnalyticsInterceptor.
          return (T) NetworkModule_ProvideEventApiServiceFactory.provideEventApiService(singletonCImpl.provideNormalRetrofitProvider.get());

          case 9: // retrofit2.Retrofit 
          // The normal Retrofit combines the normal client with the shared Gson.
          return (T) NetworkModule_ProvideNormalRetrofitFactory.provideNormalRetrofit(singletonCImpl.provideNormalOkHttpClientProvider.get(), singletonCImpl.provideGsonProvider.get());

          case 10: // okhttp3.OkHttpClient 
          // Calls analyticsInterceptor once, so this client owns its own interceptor object; the
          // header interceptor is the shared cached one.
          return (T) NetworkModule_ProvideNormalOkHttpClientFactory.provideNormalOkHttpClient(singletonCImpl.provideHeaderInterceptorProvider.get(), singletonCImpl.analyticsInterceptor());

          case 11: // okhttp3.Interceptor 
          // Reads from the shared AuthStoreImpl. The same store backs ApiExecutor and
          // UserSessionImpl, so all three read one store object.
          return (T) NetworkModule_ProvideHeaderInterceptorFactory.provideHeaderInterceptor(singletonCImpl.authStoreImplProvider.get());

          case 12: // com.garmetix.utils.ApiExecutor 
          // Depends only on AuthStoreImpl. Every repository except BusPanelPushRepoImpl and
          // SplashRepoImpl receives this one executor.
          return (T) new ApiExecutor(singletonCImpl.authStoreImplProvider.get());

          case 13: // com.garmetix.data.repository.BusDetailRepoImpl 
          // Mixes a REST service, BusDetailApi, with the ApolloClient and ApiExecutor, the most
          // common repository shape in this switch.
          return (T) new BusDetailRepoImpl(singletonCImpl.provideBusDetailApiServiceProvider.get(), singletonCImpl.provideGraphqlProvider.get(), singletonCImpl.apiExecutorProvider.get());

          case 14: // com.garmetix.data.remote.api.BusDetailApi 
          // BusDetailApi comes from the normal Retrofit; case 13 is its only reader.
          return (T) NetworkModule_ProvideBusDetailApiServiceFactory.provideBusDetailApiService(singletonCImpl.provideNormalRetrofitProvider.get());

          case 15: // com.apollographql.apollo.ApolloClient 
          // The ApolloClient is built from the normal OkHttpClient rather than from any Retrofit,
          // so it shares that client's interceptors.
          return (T) NetworkModule_ProvideGraphqlFactory.provideGraphql(singletonCImpl.provideNormalOkHttpClientProvider.get());

          case 16: // com.garmetix.data.datastore.UserSessionImpl 
          // Wraps the shared AuthStoreImpl. Through the UserSession binding it reaches
          // BusDetailVM, BusListVM, CommentsViewModel, HomeVM, PostsLazyVM, ProfileVM, ReserveVM
          // and SearchVM.
          return (T) new UserSessionImpl(singletonCImpl.authStoreImplProvider.get());

          case 17: // com.garmetix.data.repository.BusListRepoImpl 
          // No REST service: this repository reaches the server only through the ApolloClient,
          // with ApiExecutor.
          return (T) new BusListRepoImpl(singletonCImpl.provideGraphqlProvider.get(), singletonCImpl.apiExecutorProvider.get());

          case 18: // com.garmetix.data.repository.panel.BusPanelAppointmentsRepoImpl 
          // Shares BusPanelReserveApi with case 20. The API is cached, so both repositories hold
          // the same service object.
          return (T) new BusPanelAppointmentsRepoImpl(singletonCImpl.provideGraphqlProvider.get(), singletonCImpl.providePanelReserveApiServiceProvider.get(), singletonCImpl.apiExecutorProvider.get());

          case 19: // com.garmetix.data.remote.api.buspanel.BusPanelReserveApi 
          // Cached by its wrapper; cases 18 and 20 are its only readers.
          return (T) NetworkModule_ProvidePanelReserveApiServiceFactory.providePanelReserveApiService(singletonCImpl.provideNormalRetrofitProvider.get());

          case 20: // com.garmetix.ui.business.panel.reserve.BusPanelBookingRepoImpl 
          // Same three inputs as case 18, in the same order, yet a separate repository object
          // behind its own binding.
          return (T) new BusPanelBookingRepoImpl(singletonCImpl.provideGraphqlProvider.get(), singletonCImpl.providePanelReserveApiServiceProvider.get(), singletonCImpl.apiExecutorProvider.get());

          case 21: // com.garmetix.data.repository.panel.BusPanelCommentsRepoImpl 
          // Among the panel repositories, only this one also takes AuthStoreImpl directly.
          return (T) new BusPanelCommentsRepoImpl(singletonCImpl.authStoreImplProvider.get(), singletonCImpl.providePanelCommentsApiServiceProvider.get(), singletonCImpl.provideGraphqlProvider.get(), singletonCImpl.apiExecutorProvider.get());

          case 22: // com.garmetix.data.remote.api.buspanel.BusPanelCommentsApi 
          // Panel comments service on the normal Retrofit; case 21 is its only reader.
          return (T) NetworkModule_ProvidePanelCommentsApiServiceFactory.providePanelCommentsApiService(singletonCImpl.provideNormalRetrofitProvider.get());

          case 23: // com.garmetix.data.repository.panel.BusPanelDetailRepoImpl 
          // Detail repository: its own service, the ApolloClient and ApiExecutor.
          return (T) new BusPanelDetailRepoImpl(singletonCImpl.providePanelDetailApiServiceProvider.get(), singletonCImpl.provideGraphqlProvider.get(), singletonCImpl.apiExecutorProvider.get());

          case 24: // com.garmetix.data.remote.api.buspanel.BusPanelDetailApi 
          // Panel detail service on the normal Retrofit; case 23 is its only reader.
          return (T) NetworkModule_ProvidePanelDetailApiServiceFactory.providePanelDetailApiService(singletonCImpl.provideNormalRetrofitProvider.get());

          case 25: // com.garmetix.data.repository.panel.BusPanelDocumentsRepoImpl 
          // Unlike the detail and features repositories, documents use a service built on the long
          // Retrofit.
          return (T) new BusPanelDocumentsRepoImpl(singletonCImpl.provideBusPanelDocsApiServiceProvider.get(), singletonCImpl.provideGraphqlProvider.get(), singletonCImpl.apiExecutorProvider.get());

          case 26: // com.garmetix.data.remote.api.buspanel.BusPanelDocsApi 
          // Built on the long Retrofit. The first request for any of ids 26, 32, 40 or 49 is what
          // builds the long client and Retrofit.
          return (T) NetworkModule_ProvideBusPanelDocsApiServiceFactory.provideBusPanelDocsApiService(singletonCImpl.provideLongRetrofitProvider.get());

          case 27: // retrofit2.Retrofit 
          // The long Retrofit pairs the long client with the same shared Gson the normal one uses.
          return (T) NetworkModule_ProvideLongRetrofitFactory.provideLongRetrofit(singletonCImpl.provideLongOkHttpClientProvider.get(), singletonCImpl.provideGsonProvider.get());

          case 28: // okhttp3.OkHttpClient 
          // Same interceptor inputs as case 10; a separate AnalyticsInterceptor is created for
          // this client.
          return (T) NetworkModule_ProvideLongOkHttpClientFactory.provideLongOkHttpClient(singletonCImpl.provideHeaderInterceptorProvider.get(), singletonCImpl.analyticsInterceptor());

          case 29: // com.garmetix.data.repository.panel.BusPanelFeaturesRepoImpl 
          // Features repository. Its binding is also read by BusPanelWorkingHoursVM, so both
          // ViewModels share this instance.
          return (T) new BusPanelFeaturesRepoImpl(singletonCImpl.provideBusPanelFeaturesApiServiceProvider.get(), singletonCImpl.provideGraphqlProvider.get(), singletonCImpl.apiExecutorProvider.get());

          case 30: // com.garmetix.data.remote.api.buspanel.BusPanelFeaturesApi 
          // Features service on the normal Retrofit, not the long one; case 29 is its only reader.
          return (T) NetworkModule_ProvideBusPanelFeaturesApiServiceFactory.provideBusPanelFeaturesApiService(singletonCImpl.provideNormalRetrofitProvider.get());

          case 31: // com.garmetix.data.repository.panel.BusPanelGalleryRepoImpl 
          // Gallery repository: its own service, the ApolloClient and ApiExecutor.
          return (T) new BusPanelGalleryRepoImpl(singletonCImpl.providePanelGalleryApiServiceProvider.get(), singletonCImpl.provideGraphqlProvider.get(), singletonCImpl.apiExecutorProvider.get());

          case 32: // com.garmetix.data.remote.api.buspanel.BusPanelGalleryApi 
          // The gallery service comes from the long Retrofit.
          return (T) NetworkModule_ProvidePanelGalleryApiServiceFactory.providePanelGalleryApiService(singletonCImpl.provideLongRetrofitProvider.get());

          case 33: // com.garmetix.data.repository.panel.BusPanelMainRepoImpl 
          // Main panel repository, read only by BusPanelMainVM.
          return (T) new BusPanelMainRepoImpl(singletonCImpl.providePanelMainApiServiceProvider.get(), singletonCImpl.provideGraphqlProvider.get(), singletonCImpl.apiExecutorProvider.get());

          case 34: // com.garmetix.data.remote.api.buspanel.BusPanelMainApi 
          // Main panel service on the normal Retrofit; case 33 is its only reader.
          return (T) NetworkModule_ProvidePanelMainApiServiceFactory.providePanelMainApiService(singletonCImpl.provideNormalRetrofitProvider.get());

          case 35: // com.garmetix.ui.business.panel.stats.StatsRepoImpl 
          // Stats uses REST only: its own service plus ApiExecutor, with no ApolloClient.
          return (T) new StatsRepoImpl(singletonCImpl.provideStatsApiServiceProvider.get(), singletonCImpl.apiExecutorProvider.get());

          case 36: // com.garmetix.ui.business.panel.stats.StatsApi 
          // Stats service on the normal Retrofit; case 35 is its only reader.
          return (T) NetworkModule_ProvideStatsApiServiceFactory.provideStatsApiService(singletonCImpl.provideNormalRetrofitProvider.get());

          case 37: // com.garmetix.data.repository.panel.BusPanelPartnersRepoImo 
          // Partners repository. Its binding reaches both BusPanelPartnersVM and
          // BusPanelWorkingHoursVM.
          return (T) new BusPanelPartnersRepoImo(singletonCImpl.providePanelPartnersApiServiceProvider.get(), singletonCImpl.provideGraphqlProvider.get(), singletonCImpl.apiExecutorProvider.get());

          case 38: // com.garmetix.data.remote.api.buspanel.BusPanelPartnersApi 
          // Partners service on the normal Retrofit; case 37 is its only reader.
          return (T) NetworkModule_ProvidePanelPartnersApiServiceFactory.providePanelPartnersApiService(singletonCImpl.provideNormalRetrofitProvider.get());

          case 39: // com.garmetix.data.repository.panel.BusPanelPostRepoImpl 
          // Post repository: its own service, the ApolloClient and ApiExecutor.
          return (T) new BusPanelPostRepoImpl(singletonCImpl.providePanelPostApiServiceProvider.get(), singletonCImpl.provideGraphqlProvider.get(), singletonCImpl.apiExecutorProvider.get());

          case 40: // com.garmetix.data.remote.api.buspanel.BusPanelPostApi 
          // The post service also comes from the long Retrofit.
          return (T) NetworkModule_ProvidePanelPostApiServiceFactory.providePanelPostApiService(singletonCImpl.provideLongRetrofitProvider.get());

          case 41: // com.garmetix.data.repository.panel.BusPanelPushRepoImpl 
          // No constructor arguments, so this instance holds nothing from this graph.
          return (T) new BusPanelPushRepoImpl();

          case 42: // com.garmetix.data.repository.panel.BusPanelServicesRepoImpl 
          // Services repository, read only by BusPanelServicesVM.
          return (T) new BusPanelServicesRepoImpl(singletonCImpl.providePanelServicesApiServiceProvider.get(), singletonCImpl.provideGraphqlProvider.get(), singletonCImpl.apiExecutorProvider.get());

          case 43: // com.garmetix.data.remote.api.buspanel.BusPanelServiceApi 
          // Panel services API on the normal Retrofit; case 42 is its only reader.
          return (T) NetworkModule_ProvidePanelServicesApiServiceFactory.providePanelServicesApiService(singletonCImpl.provideNormalRetrofitProvider.get());

          case 44: // com.garmetix.ui.business.panel.reserve.BusPanelWeeklyViewRepoImpl 
          // Weekly view reaches the server only through GraphQL.
          return (T) new BusPanelWeeklyViewRepoImpl(singletonCImpl.provideGraphqlProvider.get(), singletonCImpl.apiExecutorProvider.get());

          case 45: // com.garmetix.data.repository.panel.BusPanelWorkingHoursRepoImpl 
          // The working-hours repository uses its own BusPanelWorkTimeApi from the normal
          // Retrofit.
          return (T) new BusPanelWorkingHoursRepoImpl(singletonCImpl.providePanelWorkTimeApiServiceProvider.get(), singletonCImpl.provideGraphqlProvider.get(), singletonCImpl.apiExecutorProvider.get());

          case 46: // com.garmetix.data.remote.api.buspanel.BusPanelWorkTimeApi 
          // Work-time service on the normal Retrofit; case 45 is its only reader.
          return (T) NetworkModule_ProvidePanelWorkTimeApiServiceFactory.providePanelWorkTimeApiService(singletonCImpl.provideNormalRetrofitProvider.get());

          case 47: // com.garmetix.data.repository.BusSignupRepImp 
          // One of three cases with five inputs (47, 54 and 60); only case 64 takes more. Here
          // they are its own BusStoreImpl, AuthStoreImpl, the signup service on the long Retrofit,
          // the ApolloClient and ApiExecutor.
          return (T) new BusSignupRepImp(singletonCImpl.busStoreImplProvider.get(), singletonCImpl.authStoreImplProvider.get(), singletonCImpl.provideBusSignupApiServiceProvider.get(), singletonCImpl.provideGraphqlProvider.get(), singletonCImpl.apiExecutorProvider.get());

          case 48: // com.garmetix.data.datastore.BusStoreImpl 
          // Backed by the shared DataStore; only the signup repository reads it.
          return (T) new BusStoreImpl(singletonCImpl.providePreferencesDataStoreProvider.get());

          case 49: // com.garmetix.data.remote.api.BusSignupApi 
          // The signup service is on the long Retrofit, shared with documents, gallery and posts.
          return (T) NetworkModule_ProvideBusSignupApiServiceFactory.provideBusSignupApiService(singletonCImpl.provideLongRetrofitProvider.get());

          case 50: // com.garmetix.data.repository.CommentsRepoImpl 
          // Argument order differs from most repositories here: the ApolloClient and ApiExecutor
          // come before the comments service.
          return (T) new CommentsRepoImpl(singletonCImpl.provideGraphqlProvider.get(), singletonCImpl.apiExecutorProvider.get(), singletonCImpl.provideCommentsApiServiceProvider.get());

          case 51: // com.garmetix.data.remote.api.CommentsApi 
          // Comments service on the normal Retrofit; case 50 is its only reader.
          return (T) NetworkModule_ProvideCommentsApiServiceFactory.provideCommentsApiService(singletonCImpl.provideNormalRetrofitProvider.get());

          case 52: // com.garmetix.data.repository.FavCatsRepoImpl 
          // Favourite-categories repository: its own service, the ApolloClient and ApiExecutor.
          return (T) new FavCatsRepoImpl(singletonCImpl.provideFavCatsApiServiceProvider.get(), singletonCImpl.provideGraphqlProvider.get(), singletonCImpl.apiExecutorProvider.get());

          case 53: // com.garmetix.data.remote.api.FavCatsApi 
          // Favourite-categories service on the normal Retrofit; case 52 is its only reader.
          return (T) NetworkModule_ProvideFavCatsApiServiceFactory.provideFavCatsApiService(singletonCImpl.provideNormalRetrofitProvider.get());

          case 54: // com.garmetix.data.repository.HomeRepoImpl 
          // Example with nothing built yet: builds finish in the order 1, 55, 2, 0, 11, 4, 10, 9,
          // 56, 15, 12 and finally 54. The first home request thus builds the whole normal network
          // stack unless the application injection already did.
          return (T) new HomeRepoImpl(singletonCImpl.bindHomeStoreProvider.get(), singletonCImpl.authStoreImplProvider.get(), singletonCImpl.provideHomeApiServiceProvider.get(), singletonCImpl.provideGraphqlProvider.get(), singletonCImpl.apiExecutorProvider.get());

          case 55: // com.garmetix.data.datastore.HomeStoreImpl 
          // Backed by the shared DataStore. HomeRepoImpl and ProfileRepoImpl receive it through
          // bindHomeStoreProvider.
          return (T) new HomeStoreImpl(singletonCImpl.providePreferencesDataStoreProvider.get());

          case 56: // com.garmetix.data.remote.api.HomeApi 
          // HomeApi sits on the normal Retrofit and has two readers, cases 54 and 64.
          return (T) NetworkModule_ProvideHomeApiServiceFactory.provideHomeApiService(singletonCImpl.provideNormalRetrofitProvider.get());

          case 57: // com.garmetix.data.repository.InboxRepoImpl 
          // Inbox repository: its own service, the ApolloClient and ApiExecutor.
          return (T) new InboxRepoImpl(singletonCImpl.provideInboxApiServiceProvider.get(), singletonCImpl.provideGraphqlProvider.get(), singletonCImpl.apiExecutorProvider.get());

          case 58: // com.garmetix.data.remote.api.InboxApi 
          // Inbox service on the normal Retrofit; case 57 is its only reader.
          return (T) NetworkModule_ProvideInboxApiServiceFactory.provideInboxApiService(singletonCImpl.provideNormalRetrofitProvider.get());

          case 59: // com.garmetix.data.datastore.LoginStoreImpl 
          // Backed by the shared DataStore.
          return (T) new LoginStoreImpl(singletonCImpl.providePreferencesDataStoreProvider.get());

          case 60: // com.garmetix.data.repository.LoginRepoImpl 
          // Takes AuthStoreImpl and LoginStore together, plus its own service, the ApolloClient
          // and ApiExecutor. The LoginStore here is the instance IntroVM and SplashVM hold.
          return (T) new LoginRepoImpl(singletonCImpl.authStoreImplProvider.get(), singletonCImpl.bindLoginStoreProvider.get(), singletonCImpl.provideLoginApiServiceProvider.get(), singletonCImpl.provideGraphqlProvider.get(), singletonCImpl.apiExecutorProvider.get());

          case 61: // com.garmetix.data.remote.api.LoginApi 
          // Login service on the normal Retrofit; case 60 is its only reader.
          return (T) NetworkModule_ProvideLoginApiServiceFactory.provideLoginApiService(singletonCImpl.provideNormalRetrofitProvider.get());

          case 62: // com.garmetix.data.repository.PostsLazyRepoImpl 
          // Lazy posts repository, read only by PostsLazyVM.
          return (T) new PostsLazyRepoImpl(singletonCImpl.provideLazyPostsApiServiceProvider.get(), singletonCImpl.provideGraphqlProvider.get(), singletonCImpl.apiExecutorProvider.get());

          case 63: // com.garmetix.data.remote.api.PostsLazyApi 
          // Lazy posts service on the normal Retrofit; case 62 is its only reader.
          return (T) NetworkModule_ProvideLazyPostsApiServiceFactory.provideLazyPostsApiService(singletonCImpl.provideNormalRetrofitProvider.get());

          case 64: // com.garmetix.data.repository.ProfileRepoImpl 
          // Largest case, with six inputs. It holds HomeApi and HomeStore too, the same cached
          // instances HomeRepoImpl uses, so changing either binding affects both the home and
          // profile screens.
          return (T) new ProfileRepoImpl(singletonCImpl.authStoreImplProvider.get(), singletonCImpl.provideProfileApiServiceProvider.get(), singletonCImpl.provideHomeApiServiceProvider.get(), singletonCImpl.provideGraphqlProvider.get(), singletonCImpl.apiExecutorProvider.get(), singletonCImpl.bindHomeStoreProvider.get());

          case 65: // com.garmetix.data.remote.api.ProfileApi 
          // Profile service on the normal Retrofit; case 64 is its only reader.
          return (T) NetworkModule_ProvideProfileApiServiceFactory.provideProfileApiService(singletonCImpl.provideNormalRetrofitProvider.get());

          case 66: // com.garmetix.data.datastore.ThemeStoreImpl 
          // Backed by the shared DataStore and bound to ThemeStore.
          return (T) new ThemeStoreImpl(singletonCImpl.providePreferencesDataStoreProvider.get());

          case 67: // com.garmetix.data.repository.ReportRepoImpl 
          // Report repository: its own service, the ApolloClient and ApiExecutor.
          return (T) new ReportRepoImpl(singletonCImpl.provideReportApiServiceProvider.get(), singletonCImpl.provideGraphqlProvider.get(), singletonCImpl.apiExecutorProvider.get());

          case 68: // com.garmetix.data.remote.api.ReportApi 
          // Report service on the normal Retrofit; case 67 is its only reader.
          return (T) NetworkModule_ProvideReportApiServiceFactory.provideReportApiService(singletonCImpl.provideNormalRetrofitProvider.get());

          case 69: // com.garmetix.ui.reserve.ReserveRepoImpl 
          // Reserve repository, read only by ReserveVM.
          return (T) new ReserveRepoImpl(singletonCImpl.provideReserveApiServiceProvider.get(), singletonCImpl.provideGraphqlProvider.get(), singletonCImpl.apiExecutorProvider.get());

          case 70: // com.garmetix.data.remote.api.ReserveApi 
          // Reserve service on the normal Retrofit; case 69 is its only reader.
          return (T) NetworkModule_ProvideReserveApiServiceFactory.provideReserveApiService(singletonCImpl.provideNormalRetrofitProvider.get());

          case 71: // com.garmetix.ui.user.reserves.ReservesRepoImpl 
          // Like the weekly view, this repository reaches the server only through GraphQL.
          return (T) new ReservesRepoImpl(singletonCImpl.provideGraphqlProvider.get(), singletonCImpl.apiExecutorProvider.get());

          case 72: // com.garmetix.data.repository.SearchRepoImpl 
          // Receives the SearchStore binding as its third argument, after the ApolloClient and
          // ApiExecutor.
          return (T) new SearchRepoImpl(singletonCImpl.provideGraphqlProvider.get(), singletonCImpl.apiExecutorProvider.get(), singletonCImpl.bindSearchStoreProvider.get());

          case 73: // com.garmetix.data.datastore.SearchStoreImpl 
          // Backed by the shared DataStore like the other stores.
          return (T) new SearchStoreImpl(singletonCImpl.providePreferencesDataStoreProvider.get());

          case 74: // com.garmetix.data.repository.SplashRepoImpl 
          // The only repository built from a single service with no ApiExecutor, and the only one
          // on the short network stack.
          return (T) new SplashRepoImpl(singletonCImpl.provideMainApiServiceProvider.get());

          case 75: // com.garmetix.data.remote.api.MainApi 
          // MainApi is the only service built on the short Retrofit.
          return (T) NetworkModule_ProvideMainApiServiceFactory.provideMainApiService(singletonCImpl.provideShortRetrofitProvider.get());

          case 76: // retrofit2.Retrofit 
          // The short Retrofit pairs the short client with the shared Gson.
          return (T) NetworkModule_ProvideShortRetrofitFactory.provideShortRetrofit(singletonCImpl.provideShortOkHttpClientProvider.get(), singletonCImpl.provideGsonProvider.get());

          case 77: // okhttp3.OkHttpClient 
          // The only client built without the header interceptor; a fresh AnalyticsInterceptor is
          // its sole interceptor input.
          return (T) NetworkModule_ProvideShortOkHttpClientFactory.provideShortOkHttpClient(singletonCImpl.analyticsInterceptor());

          case 78: // com.garmetix.data.repository.FollowingsRepoImpl 
          // Followings repository: its own service, the ApolloClient and ApiExecutor.
          return (T) new FollowingsRepoImpl(singletonCImpl.provideFollowingApiServiceProvider.get(), singletonCImpl.provideGraphqlProvider.get(), singletonCImpl.apiExecutorProvider.get());

          case 79: // com.garmetix.data.remote.api.FollowingsApi 
          // Followings service on the normal Retrofit; case 78 is its only reader.
          return (T) NetworkModule_ProvideFollowingApiServiceFactory.provideFollowingApiService(singletonCImpl.provideNormalRetrofitProvider.get());

          // Reached only by an id with no case; the initialize batches pass only ids 0 to 79, each
          // of which has one.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the SavedStateHandleHolder for one retained component and links it to the singleton
   * component.
   */
  private static final class ActivityRetainedCBuilder implements GarmetixApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Null until the setter runs; build refuses to proceed without it.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Rejects null at once with NullPointerException.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public GarmetixApp_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException when no holder was set.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Collects the Service being injected. Each built service component is small and draws
   * everything from the shared singleton graph.
   */
  private static final class ServiceCBuilder implements GarmetixApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service serviceParam) {
      this.service = Preconditions.checkNotNull(serviceParam);
      return this;
    }

    @Override
    public GarmetixApp_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service was never set.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Builder for views created inside a fragment. It carries all four enclosing components so the
   * built component can reach any of them.
   */
  private static final class ViewWithFragmentCBuilder implements GarmetixApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public GarmetixApp_HiltComponents.ViewWithFragmentC build() {
      // Requires a non-null view before building.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builder for views tied only to an activity; unlike the fragment variant, it carries no
   * fragment component.
   */
  private static final class ViewCBuilder implements GarmetixApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public GarmetixApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds one ViewModel component. Both savedStateHandle and viewModelLifecycle must be set;
   * build checks them in that order and throws IllegalStateException for the first one missing.
   */
  private static final class ViewModelCBuilder implements GarmetixApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public GarmetixApp_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // The new component creates only providers; the ViewModel itself is built later, when its
      // provider is read from the map.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builder for an activity component, always linked to the retained component that created it.
   */
  private static final class ActivityCBuilder implements GarmetixApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activityParam) {
      this.activity = Preconditions.checkNotNull(activityParam);
      return this;
    }

    @Override
    public GarmetixApp_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builder for a fragment component, carrying the activity component it was opened from.
   */
  private static final class FragmentCBuilder implements GarmetixApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragmentParam) {
      this.fragment = Preconditions.checkNotNull(fragmentParam);
      return this;
    }

    @Override
    public GarmetixApp_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Holds references up the component chain but defines no bindings of its own.
   */
  private static final class ViewWithFragmentCImpl extends GarmetixApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Same as the fragment view component minus the fragment link; it defines no bindings.
   */
  private static final class ViewCImpl extends GarmetixApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Built once per ViewModel request. It registers a bare provider for each of the 35 ViewModel
   * classes, so reading a provider always builds a new ViewModel. The repositories and stores it
   * passes in are singletons, shared with every other ViewModel and kept after a ViewModel is
   * cleared.
   */
  private static final class ViewModelCImpl extends GarmetixApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Provider fields are ordered by class simple name, the same order both key maps use.
     */
    private Provider<BusDetailVM> busDetailVMProvider;

    private Provider<BusListVM> busListVMProvider;

    private Provider<BusPanelAppointmentsVM> busPanelAppointmentsVMProvider;

    private Provider<BusPanelBookingVM> busPanelBookingVMProvider;

    private Provider<BusPanelCommentsVM> busPanelCommentsVMProvider;

    private Provider<BusPanelDetailVM> busPanelDetailVMProvider;

    private Provider<BusPanelDocumentsVM> busPanelDocumentsVMProvider;

    private Provider<BusPanelFeaturesVM> busPanelFeaturesVMProvider;

    private Provider<BusPanelGalleryVM> busPanelGalleryVMProvider;

    private Provider<BusPanelMainVM> busPanelMainVMProvider;

    private Provider<BusPanelPartnersVM> busPanelPartnersVMProvider;

    private Provider<BusPanelPostVM> busPanelPostVMProvider;

    private Provider<BusPanelPushVM> busPanelPushVMProvider;

    private Provider<BusPanelServicesVM> busPanelServicesVMProvider;

    private Provider<BusPanelWeeklyViewVM> busPanelWeeklyViewVMProvider;

    private Provider<BusPanelWorkingHoursVM> busPanelWorkingHoursVMProvider;

    private Provider<BusSignupVM> busSignupVMProvider;

    private Provider<CommentsViewModel> commentsViewModelProvider;

    private Provider<FavCatsVM> favCatsVMProvider;

    private Provider<HomeVM> homeVMProvider;

    private Provider<ImagesVM> imagesVMProvider;

    private Provider<InboxVM> inboxVMProvider;

    private Provider<IntroVM> introVMProvider;

    private Provider<LoginVM> loginVMProvider;

    private Provider<PostListVM> postListVMProvider;

    private Provider<PostsLazyVM> postsLazyVMProvider;

    private Provider<ProfileVM> profileVMProvider;

    private Provider<ReportVM> reportVMProvider;

    private Provider<ReserveVM> reserveVMProvider;

    private Provider<ReservesVM> reservesVMProvider;

    private Provider<SearchVM> searchVMProvider;

    private Provider<SplashVM> splashVMProvider;

    private Provider<StatsVM> statsVMProvider;

    private Provider<ThemeVM> themeVMProvider;

    private Provider<UserFollowingsVM> userFollowingsVMProvider;

    /**
     * Creates providers for all 35 ViewModels without constructing any of them.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * A new PermissionManager per call, built on the application context. Only HomeVM receives
     * one, so each HomeVM gets its own.
     */
    private PermissionManager permissionManager() {
      return new PermissionManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * First 25 providers, ids 0 to 24.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.busDetailVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.busListVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.busPanelAppointmentsVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.busPanelBookingVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.busPanelCommentsVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.busPanelDetailVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.busPanelDocumentsVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.busPanelFeaturesVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.busPanelGalleryVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.busPanelMainVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.busPanelPartnersVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.busPanelPostVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.busPanelPushVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.busPanelServicesVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.busPanelWeeklyViewVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.busPanelWorkingHoursVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.busSignupVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.commentsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.favCatsVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.homeVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.imagesVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.inboxVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.introVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.loginVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.postListVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    /**
     * Remaining 10 providers, ids 25 to 34; with the first batch this covers all 35 cases of the
     * switch.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.postsLazyVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.profileVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.reportVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.reserveVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.reservesVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.searchVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.splashVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.statsVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.themeVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.userFollowingsVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
    }

    /**
     * Maps ViewModel classes to providers, keyed by class-name strings that LazyClassKeyMap
     * matches against a requested Class. The expected size, 35, equals the entry count. A new
     * ViewModel needs an entry here, a provider field, a switch case and a key in the activity's
     * key map.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(35).put(BusDetailVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) busDetailVMProvider)).put(BusListVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) busListVMProvider)).put(BusPanelAppointmentsVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) busPanelAppointmentsVMProvider)).put(BusPanelBookingVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) busPanelBookingVMProvider)).put(BusPanelCommentsVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) busPanelCommentsVMProvider)).put(BusPanelDetailVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) busPanelDetailVMProvider)).put(BusPanelDocumentsVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) busPanelDocumentsVMProvider)).put(BusPanelFeaturesVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) busPanelFeaturesVMProvider)).put(BusPanelGalleryVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) busPanelGalleryVMProvider)).put(BusPanelMainVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) busPanelMainVMProvider)).put(BusPanelPartnersVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) busPanelPartnersVMProvider)).put(BusPanelPostVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) busPanelPostVMProvider)).put(BusPanelPushVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) busPanelPushVMProvider)).put(BusPanelServicesVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) busPanelServicesVMProvider)).put(BusPanelWeeklyViewVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) busPanelWeeklyViewVMProvider)).put(BusPanelWorkingHoursVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) busPanelWorkingHoursVMProvider)).put(BusSignupVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) busSignupVMProvider)).put(CommentsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) commentsViewModelProvider)).put(FavCatsVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) favCatsVMProvider)).put(HomeVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) homeVMProvider)).put(ImagesVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) imagesVMProvider)).put(InboxVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) inboxVMProvider)).put(IntroVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) introVMProvider)).put(LoginVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) loginVMProvider)).put(PostListVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) postListVMProvider)).put(PostsLazyVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) postsLazyVMProvider)).put(ProfileVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) profileVMProvider)).put(ReportVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) reportVMProvider)).put(ReserveVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) reserveVMProvider)).put(ReservesVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) reservesVMProvider)).put(SearchVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) searchVMProvider)).put(SplashVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) splashVMProvider)).put(StatsVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) statsVMProvider)).put(ThemeVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) themeVMProvider)).put(UserFollowingsVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) userFollowingsVMProvider)).build());
    }

    /**
     * Empty: no ViewModel here takes assisted arguments, so every one comes from the provider map.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * Switch-based factory for the 35 ViewModels. Unlike the singleton one it is never wrapped in
     * DoubleCheck, so each get returns a new object.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case reads singleton bindings from singletonCImpl, plus the application context or
        // a permission manager where needed. No case reads activity or fragment state.
        switch (id) {
          case 0: // com.garmetix.ui.busdetail.BusDetailVM 
          // Gets the shared BusDetailRepo, UserSession and AnalyticsTracker, plus the application
          // context; ReserveVM holds the same BusDetailRepo instance.
          return (T) new BusDetailVM(singletonCImpl.bindBusDetailRepoProvider.get(), singletonCImpl.bindUserSessionStoreProvider.get(), singletonCImpl.analyticsTrackerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // com.garmetix.ui.buslist.BusListVM 
          // Same kinds of dependency as BusDetailVM but in a different order: the context comes
          // before the tracker.
          return (T) new BusListVM(singletonCImpl.bindBusListRepoProvider.get(), singletonCImpl.bindUserSessionStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.analyticsTrackerProvider.get());

          case 2: // com.garmetix.ui.business.panel.reserve.BusPanelAppointmentsVM 
          // Holds the same BusPanelAppointmentsRepo instance that BusPanelWeeklyViewVM receives.
          return (T) new BusPanelAppointmentsVM(singletonCImpl.bindBusPanelAppointmentsRepoProvider.get());

          case 3: // com.garmetix.ui.business.panel.reserve.BusPanelBookingVM 
          // Sole consumer of the booking repository binding.
          return (T) new BusPanelBookingVM(singletonCImpl.bindBusPanelBookingRepoProvider.get());

          case 4: // com.garmetix.ui.business.panel.comments.BusPanelCommentsVM 
          // Sole consumer of the panel comments repository binding.
          return (T) new BusPanelCommentsVM(singletonCImpl.bindBusPanelCommentsRepoProvider.get());

          case 5: // com.garmetix.ui.business.panel.detail.BusPanelDetailVM 
          // Sole consumer of the panel detail repository binding.
          return (T) new BusPanelDetailVM(singletonCImpl.bindBusPanelDetailRepoProvider.get());

          case 6: // com.garmetix.ui.business.panel.documents.BusPanelDocumentsVM 
          // Sole consumer of the documents repository binding, whose service uses the long
          // Retrofit.
          return (T) new BusPanelDocumentsVM(singletonCImpl.bindBusPanelDocsRepoProvider.get());

          case 7: // com.garmetix.ui.business.panel.features.BusPanelFeaturesVM 
          // Shares its features repository with BusPanelWorkingHoursVM.
          return (T) new BusPanelFeaturesVM(singletonCImpl.bindBusPanelFeaturesRepoProvider.get());

          case 8: // com.garmetix.ui.business.panel.gallery.BusPanelGalleryVM 
          // Sole consumer of the gallery repository binding.
          return (T) new BusPanelGalleryVM(singletonCImpl.bindBusPanelGalleryRepoProvider.get());

          case 9: // com.garmetix.ui.business.panel.main.BusPanelMainVM 
          // Takes two repositories; its StatsRepo is the same instance StatsVM uses.
          return (T) new BusPanelMainVM(singletonCImpl.bindBusPanelMainRepoProvider.get(), singletonCImpl.bindStatsRepoProvider.get());

          case 10: // com.garmetix.ui.business.panel.partners.BusPanelPartnersVM 
          // Shares its partners repository with BusPanelWorkingHoursVM.
          return (T) new BusPanelPartnersVM(singletonCImpl.bindPartnersRepoProvider.get());

          case 11: // com.garmetix.ui.business.panel.post.BusPanelPostVM 
          // Sole consumer of the panel post repository binding.
          return (T) new BusPanelPostVM(singletonCImpl.bindBusPanelPostRepoProvider.get());

          case 12: // com.garmetix.ui.business.panel.push.BusPanelPushVM 
          // Receives the dependency-free push repository, one shared instance.
          return (T) new BusPanelPushVM(singletonCImpl.bindBusPanelPushRepoProvider.get());

          case 13: // com.garmetix.ui.business.panel.services.BusPanelServicesVM 
          // Sole consumer of the panel services repository binding.
          return (T) new BusPanelServicesVM(singletonCImpl.bindBusPanelServicesRepoProvider.get());

          case 14: // com.garmetix.ui.business.panel.reserve.BusPanelWeeklyViewVM 
          // Combines the weekly-view repository with the appointments repository it shares with
          // BusPanelAppointmentsVM.
          return (T) new BusPanelWeeklyViewVM(singletonCImpl.bindBusPanelWeeklyViewRepoProvider.get(), singletonCImpl.bindBusPanelAppointmentsRepoProvider.get());

          case 15: // com.garmetix.ui.business.panel.hours.BusPanelWorkingHoursVM 
          // Reads three singleton repositories; two of them, features and partners, are also the
          // sole inputs of BusPanelFeaturesVM and BusPanelPartnersVM.
          return (T) new BusPanelWorkingHoursVM(singletonCImpl.bindBusPanelWorkingHoursRepoProvider.get(), singletonCImpl.bindBusPanelFeaturesRepoProvider.get(), singletonCImpl.bindPartnersRepoProvider.get());

          case 16: // com.garmetix.ui.business.signup.BusSignupVM 
          // Sole consumer of the business signup repository, which holds BusStoreImpl.
          return (T) new BusSignupVM(singletonCImpl.bindBusSignupRepositoryProvider.get());

          case 17: // com.garmetix.ui.comment.CommentsViewModel 
          // Pairs its repository with the shared UserSession.
          return (T) new CommentsViewModel(singletonCImpl.bindCommentsRepoProvider.get(), singletonCImpl.bindUserSessionStoreProvider.get());

          case 18: // com.garmetix.ui.user.favcats.FavCatsVM 
          // Sole consumer of the favourite-categories repository binding.
          return (T) new FavCatsVM(singletonCImpl.bindFavCatsRepoProvider.get());

          case 19: // com.garmetix.ui.home.HomeVM 
          // The only case that calls permissionManager(), so each HomeVM gets a fresh
          // PermissionManager while its repository and session are shared.
          return (T) new HomeVM(singletonCImpl.bindHomeRepoProvider.get(), singletonCImpl.bindUserSessionStoreProvider.get(), viewModelCImpl.permissionManager());

          case 20: // com.garmetix.ui.components.image.ImagesVM 
          // Receives the cached ImageLoader rather than building its own.
          return (T) new ImagesVM(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideImageLoaderProvider.get());

          case 21: // com.garmetix.ui.user.inbox.InboxVM 
          // Sole consumer of the inbox repository binding.
          return (T) new InboxVM(singletonCImpl.bindInboxRepoProvider.get());

          case 22: // com.garmetix.ui.intro.IntroVM 
          // Reads only LoginStore, the same instance SplashVM and LoginRepoImpl use.
          return (T) new IntroVM(singletonCImpl.bindLoginStoreProvider.get());

          case 23: // com.garmetix.ui.user.login.LoginVM 
          // Sole consumer of the login repository binding.
          return (T) new LoginVM(singletonCImpl.bindLoginRepositoryProvider.get());

          case 24: // com.garmetix.ui.postlist.PostListVM 
          // The only ViewModel built without any dependency from this graph.
          return (T) new PostListVM();

          case 25: // com.garmetix.ui.components.PostsLazyVM 
          // Gets the lazy posts repository, UserSession, AnalyticsTracker and the application
          // context, the same four kinds BusDetailVM takes.
          return (T) new PostsLazyVM(singletonCImpl.bindLazyPostsRepoProvider.get(), singletonCImpl.bindUserSessionStoreProvider.get(), singletonCImpl.analyticsTrackerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 26: // com.garmetix.ui.user.profile.ProfileVM 
          // Receives ThemeStore besides its repository and session; ThemeVM holds the same
          // ThemeStore.
          return (T) new ProfileVM(singletonCImpl.bindProfileRepoProvider.get(), singletonCImpl.bindThemeStoreProvider.get(), singletonCImpl.bindUserSessionStoreProvider.get());

          case 27: // com.garmetix.ui.report.ReportVM 
          // Sole consumer of the report repository binding.
          return (T) new ReportVM(singletonCImpl.bindReportRepoProvider.get());

          case 28: // com.garmetix.ui.reserve.ReserveVM 
          // Pairs its own repository with BusDetailRepo, the instance BusDetailVM also uses.
          return (T) new ReserveVM(singletonCImpl.bindReserveRepoProvider.get(), singletonCImpl.bindBusDetailRepoProvider.get(), singletonCImpl.bindUserSessionStoreProvider.get());

          case 29: // com.garmetix.ui.user.reserves.ReservesVM 
          // Sole consumer of the reservations-list repository, which reaches the server only
          // through GraphQL.
          return (T) new ReservesVM(singletonCImpl.bindReservesRepoProvider.get());

          case 30: // com.garmetix.ui.search.SearchVM 
          // The search screen also receives the shared AnalyticsTracker.
          return (T) new SearchVM(singletonCImpl.bindSearchRepoProvider.get(), singletonCImpl.bindUserSessionStoreProvider.get(), singletonCImpl.analyticsTrackerProvider.get());

          case 31: // com.garmetix.ui.splash.SplashVM 
          // Reads LoginStore and SplashRepo; SplashRepo is the only repository on the short
          // network stack.
          return (T) new SplashVM(singletonCImpl.bindLoginStoreProvider.get(), singletonCImpl.bindMainRepoProvider.get());

          case 32: // com.garmetix.ui.business.panel.stats.StatsVM 
          // Shares StatsRepo with BusPanelMainVM.
          return (T) new StatsVM(singletonCImpl.bindStatsRepoProvider.get());

          case 33: // com.garmetix.main.ThemeVM 
          // Reads only ThemeStore, shared with ProfileVM.
          return (T) new ThemeVM(singletonCImpl.bindThemeStoreProvider.get());

          case 34: // com.garmetix.ui.user.followings.UserFollowingsVM 
          // Sole consumer of the followings repository binding.
          return (T) new UserFollowingsVM(singletonCImpl.bindFollowingRepoProvider.get());

          // Reached only by an id with no case; initialize and initialize2 use ids 0 to 34, each
          // of which has one.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity-level component with no activity-scoped bindings. It hands Hilt the ViewModel key set
   * and a fresh ViewModel builder, and opens fragment and view components.
   */
  private static final class ActivityCImpl extends GarmetixApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Empty body: MainActivity receives no fields from this component.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    /**
     * Each call builds a new factory from a freshly built key map and a new ViewModelCBuilder tied
     * to this activity's retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Maps ViewModel class names to the flag each KeyModule provides; Hilt's factory uses these
     * keys to decide whether a requested ViewModel comes from this graph. Its 35 entries line up
     * one for one with the provider map in ViewModelCImpl.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(35).put(BusDetailVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BusDetailVM_HiltModules.KeyModule.provide()).put(BusListVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BusListVM_HiltModules.KeyModule.provide()).put(BusPanelAppointmentsVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BusPanelAppointmentsVM_HiltModules.KeyModule.provide()).put(BusPanelBookingVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BusPanelBookingVM_HiltModules.KeyModule.provide()).put(BusPanelCommentsVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BusPanelCommentsVM_HiltModules.KeyModule.provide()).put(BusPanelDetailVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BusPanelDetailVM_HiltModules.KeyModule.provide()).put(BusPanelDocumentsVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BusPanelDocumentsVM_HiltModules.KeyModule.provide()).put(BusPanelFeaturesVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BusPanelFeaturesVM_HiltModules.KeyModule.provide()).put(BusPanelGalleryVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BusPanelGalleryVM_HiltModules.KeyModule.provide()).put(BusPanelMainVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BusPanelMainVM_HiltModules.KeyModule.provide()).put(BusPanelPartnersVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BusPanelPartnersVM_HiltModules.KeyModule.provide()).put(BusPanelPostVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BusPanelPostVM_HiltModules.KeyModule.provide()).put(BusPanelPushVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BusPanelPushVM_HiltModules.KeyModule.provide()).put(BusPanelServicesVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BusPanelServicesVM_HiltModules.KeyModule.provide()).put(BusPanelWeeklyViewVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BusPanelWeeklyViewVM_HiltModules.KeyModule.provide()).put(BusPanelWorkingHoursVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BusPanelWorkingHoursVM_HiltModules.KeyModule.provide()).put(BusSignupVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BusSignupVM_HiltModules.KeyModule.provide()).put(CommentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CommentsViewModel_HiltModules.KeyModule.provide()).put(FavCatsVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FavCatsVM_HiltModules.KeyModule.provide()).put(HomeVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeVM_HiltModules.KeyModule.provide()).put(ImagesVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ImagesVM_HiltModules.KeyModule.provide()).put(InboxVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, InboxVM_HiltModules.KeyModule.provide()).put(IntroVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, IntroVM_HiltModules.KeyModule.provide()).put(LoginVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoginVM_HiltModules.KeyModule.provide()).put(PostListVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PostListVM_HiltModules.KeyModule.provide()).put(PostsLazyVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PostsLazyVM_HiltModules.KeyModule.provide()).put(ProfileVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProfileVM_HiltModules.KeyModule.provide()).put(ReportVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ReportVM_HiltModules.KeyModule.provide()).put(ReserveVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ReserveVM_HiltModules.KeyModule.provide()).put(ReservesVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ReservesVM_HiltModules.KeyModule.provide()).put(SearchVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SearchVM_HiltModules.KeyModule.provide()).put(SplashVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SplashVM_HiltModules.KeyModule.provide()).put(StatsVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, StatsVM_HiltModules.KeyModule.provide()).put(ThemeVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ThemeVM_HiltModules.KeyModule.provide()).put(UserFollowingsVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UserFollowingsVM_HiltModules.KeyModule.provide()).build());
    }

    /**
     * New ViewModel component builder per call, sharing this activity's retained component.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Each call returns a new builder linked to this activity component.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Builder for activity-level views; each call is independent.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * Fragment component with no fragment-scoped bindings; it reuses the activity's ViewModel
   * factory.
   */
  private static final class FragmentCImpl extends GarmetixApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component, so fragment ViewModels use the same key set and the
      // same retained component as the activity's.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // New builder per call, carrying all four enclosing components.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Retained component that owns one ActivityRetainedLifecycle. The activity and ViewModel
   * components built from it all share it.
   */
  private static final class ActivityRetainedCImpl extends GarmetixApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so each retained component has exactly one lifecycle object for its
     * whole life.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity component built here links to this same retained component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the cached lifecycle; the first call builds it.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-case switch provider for the retained component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle comes from Hilt's own lifecycle module and needs no input from this
          // graph.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Reached only by an id other than 0, the one id this component registers.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component; its injector fills a MyFirebaseMessagingService with two singletons.
   */
  private static final class ServiceCImpl extends GarmetixApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService) {
      // Only delegates. The fields it sets are singletons, so repeated injection hands over the
      // same objects.
      injectMyFirebaseMessagingService2(myFirebaseMessagingService);
    }

    private MyFirebaseMessagingService injectMyFirebaseMessagingService2(
        MyFirebaseMessagingService instance) {
      // The field named setting receives the one shared DataStore, the same instance every store
      // here is backed by.
      MyFirebaseMessagingService_MembersInjector.injectSetting(instance, singletonCImpl.providePreferencesDataStoreProvider.get());
      // Same ImageLoader instance that GarmetixApp and ImagesVM receive.
      MyFirebaseMessagingService_MembersInjector.injectImageLoader(instance, singletonCImpl.provideImageLoaderProvider.get());
      return instance;
    }
  }
}
