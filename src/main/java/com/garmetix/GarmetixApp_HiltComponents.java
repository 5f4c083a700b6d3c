/*
 * Declares the Dagger component tree for the app as nested types inside one holder class.
 * SingletonC is the root and installs the app-wide modules. Each child is attached by a small
 * builder module whose subcomponents attribute names it: SingletonC to ActivityRetainedC and
 * ServiceC, ActivityRetainedC to ActivityC and ViewModelC, ActivityC to FragmentC and ViewC, and
 * FragmentC to ViewWithFragmentC. Each builder module binds a child's Builder to the matching Hilt
 * builder interface, and the parent implements the Hilt entry point that hands that builder out,
 * so Hilt's component managers can create children at runtime.
 */
package com.garmetix;

import com.garmetix.di.DataStoreModule;
import com.garmetix.di.ImageModule;
import com.garmetix.di.NetworkModule;
import com.garmetix.di.RepositoryModuleBindings;
import com.garmetix.di.StoreBindings;
import com.garmetix.main.MainActivity_GeneratedInjector;
import com.garmetix.main.ThemeVM_HiltModules;
import com.garmetix.ui.busdetail.BusDetailVM_HiltModules;
import com.garmetix.ui.business.panel.comments.BusPanelCommentsVM_HiltModules;
import com.garmetix.ui.business.panel.detail.BusPanelDetailVM_HiltModules;
import com.garmetix.ui.business.panel.documents.BusPanelDocumentsVM_HiltModules;
import com.garmetix.ui.business.panel.features.BusPanelFeaturesVM_HiltModules;
import com.garmetix.ui.business.panel.gallery.BusPanelGalleryVM_HiltModules;
import com.garmetix.ui.business.panel.hours.BusPanelWorkingHoursVM_HiltModules;
import com.garmetix.ui.business.panel.main.BusPanelMainVM_HiltModules;
import com.garmetix.ui.business.panel.partners.BusPanelPartnersVM_HiltModules;
import com.garmetix.ui.business.panel.post.BusPanelPostVM_HiltModules;
import com.garmetix.ui.business.panel.push.BusPanelPushVM_HiltModules;
import com.garmetix.ui.business.panel.reserve.BusPanelAppointmentsVM_HiltModules;
import com.garmetix.ui.business.panel.reserve.BusPanelBookingVM_HiltModules;
import com.garmetix.ui.business.panel.reserve.BusPanelWeeklyViewVM_HiltModules;
import com.garmetix.ui.business.panel.services.BusPanelServicesVM_HiltModules;
import com.garmetix.ui.business.panel.stats.StatsVM_HiltModules;
import com.garmetix.ui.business.signup.BusSignupVM_HiltModules;
import com.garmetix.ui.buslist.BusListVM_HiltModules;
import com.garmetix.ui.comment.CommentsViewModel_HiltModules;
import com.garmetix.ui.components.PostsLazyVM_HiltModules;
import com.garmetix.ui.components.image.ImagesVM_HiltModules;
import com.garmetix.ui.home.HomeVM_HiltModules;
import com.garmetix.ui.intro.IntroVM_HiltModules;
import com.garmetix.ui.postlist.PostListVM_HiltModules;
import com.garmetix.ui.report.ReportVM_HiltModules;
import com.garmetix.ui.reserve.ReserveVM_HiltModules;
import com.garmetix.ui.search.SearchVM_HiltModules;
import com.garmetix.ui.splash.SplashVM_HiltModules;
import com.garmetix.ui.user.favcats.FavCatsVM_HiltModules;
import com.garmetix.ui.user.followings.UserFollowingsVM_HiltModules;
import com.garmetix.ui.user.inbox.InboxVM_HiltModules;
import com.garmetix.ui.user.login.LoginVM_HiltModules;
import com.garmetix.ui.user.profile.ProfileVM_HiltModules;
import com.garmetix.ui.user.reserves.ReservesVM_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

public final class GarmetixApp_HiltComponents {
  /**
   * Private and empty so the holder is never instantiated; only its nested types are used.
   */
  private GarmetixApp_HiltComponents() {
  }

  /**
   * Root component and the only one here with a scope annotation. It carries both the jakarta and
   * the javax Singleton annotation, so a binding scoped with either can be held once for the whole
   * app. It implements GarmetixApp_GeneratedInjector, so the application object is injected from
   * these modules. Its two builder entry points match ActivityRetainedCBuilderModule and
   * ServiceCBuilderModule, which are installed here; keep each builder entry point on the
   * component that installs the matching builder module.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          DataStoreModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ImageModule.class,
          NetworkModule.class,
          RepositoryModuleBindings.class,
          StoreBindings.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements GarmetixApp_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Hilt's activity-retained level, which outlives a single activity instance across configuration
   * changes. It installs the builder modules for ActivityC and ViewModelC, so both are its
   * children. It also installs a KeyModule for each of 35 view models, plus the lifecycle and
   * SavedStateHandle wrapper modules. The same 35 view models appear, in the same alphabetical
   * order, as BindsModule entries in ViewModelC; keep the two lists matched when adding or
   * removing one.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          BusDetailVM_HiltModules.KeyModule.class,
          BusListVM_HiltModules.KeyModule.class,
          BusPanelAppointmentsVM_HiltModules.KeyModule.class,
          BusPanelBookingVM_HiltModules.KeyModule.class,
          BusPanelCommentsVM_HiltModules.KeyModule.class,
          BusPanelDetailVM_HiltModules.KeyModule.class,
          BusPanelDocumentsVM_HiltModules.KeyModule.class,
          BusPanelFeaturesVM_HiltModules.KeyModule.class,
          BusPanelGalleryVM_HiltModules.KeyModule.class,
          BusPanelMainVM_HiltModules.KeyModule.class,
          BusPanelPartnersVM_HiltModules.KeyModule.class,
          BusPanelPostVM_HiltModules.KeyModule.class,
          BusPanelPushVM_HiltModules.KeyModule.class,
          BusPanelServicesVM_HiltModules.KeyModule.class,
          BusPanelWeeklyViewVM_HiltModules.KeyModule.class,
          BusPanelWorkingHoursVM_HiltModules.KeyModule.class,
          BusSignupVM_HiltModules.KeyModule.class,
          CommentsViewModel_HiltModules.KeyModule.class,
          FavCatsVM_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          HomeVM_HiltModules.KeyModule.class,
          ImagesVM_HiltModules.KeyModule.class,
          InboxVM_HiltModules.KeyModule.class,
          IntroVM_HiltModules.KeyModule.class,
          LoginVM_HiltModules.KeyModule.class,
          PostListVM_HiltModules.KeyModule.class,
          PostsLazyVM_HiltModules.KeyModule.class,
          ProfileVM_HiltModules.KeyModule.class,
          ReportVM_HiltModules.KeyModule.class,
          ReserveVM_HiltModules.KeyModule.class,
          ReservesVM_HiltModules.KeyModule.class,
          SearchVM_HiltModules.KeyModule.class,
          SplashVM_HiltModules.KeyModule.class,
          StatsVM_HiltModules.KeyModule.class,
          ThemeVM_HiltModules.KeyModule.class,
          UserFollowingsVM_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // ActivityRetainedCBuilderModule exposes this builder as the Hilt
    // ActivityRetainedComponentBuilder, which is how the entry point on SingletonC reaches it.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Has no modules or scope of its own, so MyFirebaseMessagingService is injected only from
   * bindings visible in SingletonC, its direct parent.
   */
  @Subcomponent
  public abstract static class ServiceC implements MyFirebaseMessagingService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    /**
     * Exposed as ServiceComponentBuilder by ServiceCBuilderModule and fetched through the root's
     * ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Child of FragmentC; with no modules it only sees bindings from its ancestors, from the
   * fragment component up to the root.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Bound as ViewWithFragmentComponentBuilder; FragmentC implements the entry point that hands
     * it out.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC rather than FragmentC, so it sees activity-level bindings but none from a
   * fragment.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound as ViewComponentBuilder; ActivityC implements ViewComponentBuilderEntryPoint to supply
     * it.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC, so a view model sees retained-level and singleton bindings but
   * nothing from ActivityC or below. It installs Hilt's view-model factory wrapper module and one
   * BindsModule for each of the 35 view models keyed in ActivityRetainedC. Hilt's view-model
   * factory reaches those bindings through ViewModelFactoriesEntryPoint.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          BusDetailVM_HiltModules.BindsModule.class,
          BusListVM_HiltModules.BindsModule.class,
          BusPanelAppointmentsVM_HiltModules.BindsModule.class,
          BusPanelBookingVM_HiltModules.BindsModule.class,
          BusPanelCommentsVM_HiltModules.BindsModule.class,
          BusPanelDetailVM_HiltModules.BindsModule.class,
          BusPanelDocumentsVM_HiltModules.BindsModule.class,
          BusPanelFeaturesVM_HiltModules.BindsModule.class,
          BusPanelGalleryVM_HiltModules.BindsModule.class,
          BusPanelMainVM_HiltModules.BindsModule.class,
          BusPanelPartnersVM_HiltModules.BindsModule.class,
          BusPanelPostVM_HiltModules.BindsModule.class,
          BusPanelPushVM_HiltModules.BindsModule.class,
          BusPanelServicesVM_HiltModules.BindsModule.class,
          BusPanelWeeklyViewVM_HiltModules.BindsModule.class,
          BusPanelWorkingHoursVM_HiltModules.BindsModule.class,
          BusSignupVM_HiltModules.BindsModule.class,
          CommentsViewModel_HiltModules.BindsModule.class,
          FavCatsVM_HiltModules.BindsModule.class,
          HomeVM_HiltModules.BindsModule.class,
          ImagesVM_HiltModules.BindsModule.class,
          InboxVM_HiltModules.BindsModule.class,
          IntroVM_HiltModules.BindsModule.class,
          LoginVM_HiltModules.BindsModule.class,
          PostListVM_HiltModules.BindsModule.class,
          PostsLazyVM_HiltModules.BindsModule.class,
          ProfileVM_HiltModules.BindsModule.class,
          ReportVM_HiltModules.BindsModule.class,
          ReserveVM_HiltModules.BindsModule.class,
          ReservesVM_HiltModules.BindsModule.class,
          SearchVM_HiltModules.BindsModule.class,
          SplashVM_HiltModules.BindsModule.class,
          StatsVM_HiltModules.BindsModule.class,
          ThemeVM_HiltModules.BindsModule.class,
          UserFollowingsVM_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound upward as ViewModelComponentBuilder by ViewModelCBuilderModule in ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-activity component and the injector for MainActivity. It installs the builder modules for
   * FragmentC and ViewC, matching its two builder entry points, and the default view-model factory
   * module that its activity entry points read from.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Bound as ActivityComponentBuilder in ActivityRetainedC, whose
    // ActivityComponentBuilderEntryPoint supplies it.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Per-fragment component under ActivityC, so fragments see activity, retained and singleton
   * bindings. It is the only parent of ViewWithFragmentC and implements that builder's entry
   * point.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // Bound as FragmentComponentBuilder by FragmentCBuilderModule in ActivityC.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Listing ActivityRetainedC in subcomponents makes it a child of whichever component installs
   * this module, here SingletonC.
   */
  @dagger.Module(
      subcomponents = {
          ActivityRetainedC.class
      }
  )
  interface ActivityRetainedCBuilderModule {
    // Binds creates no object; it makes the Hilt interface an alias for ActivityRetainedC.Builder,
    // so code asking for the library type receives this subcomponent's builder.
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, so service components hang directly off the root rather than the
   * activity tree.
   */
  @dagger.Module(
      subcomponents = {
          ServiceC.class
      }
  )
  interface ServiceCBuilderModule {
    // Aliases ServiceC.Builder as the Hilt ServiceComponentBuilder.
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC is built under a retained component and can
   * use its bindings.
   */
  @dagger.Module(
      subcomponents = {
          ActivityC.class
      }
  )
  interface ActivityCBuilderModule {
    // Aliases ActivityC.Builder as ActivityComponentBuilder.
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC next to ActivityCBuilderModule, making view-model components
   * siblings of activity components.
   */
  @dagger.Module(
      subcomponents = {
          ViewModelC.class
      }
  )
  interface ViewModelCBuilderModule {
    // Aliases ViewModelC.Builder as ViewModelComponentBuilder.
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so FragmentC can reach everything the activity component can.
   */
  @dagger.Module(
      subcomponents = {
          FragmentC.class
      }
  )
  interface FragmentCBuilderModule {
    // Aliases FragmentC.Builder as FragmentComponentBuilder.
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC rather than FragmentC, which is why ViewC has no fragment-level
   * bindings.
   */
  @dagger.Module(
      subcomponents = {
          ViewC.class
      }
  )
  interface ViewCBuilderModule {
    // Aliases ViewC.Builder as ViewComponentBuilder.
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed only in FragmentC, so a ViewWithFragmentC can only be built beneath a fragment
   * component.
   */
  @dagger.Module(
      subcomponents = {
          ViewWithFragmentC.class
      }
  )
  interface ViewWithFragmentCBuilderModule {
    // Aliases ViewWithFragmentC.Builder as ViewWithFragmentComponentBuilder.
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
