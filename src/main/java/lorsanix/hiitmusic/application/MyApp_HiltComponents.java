/*
 * Wires the app's dependency graph as a tree of Dagger components, each tied to an Android scope.
 * SingletonC is the root, and its builder modules make ActivityRetainedC and ServiceC its
 * children. ActivityRetainedC is the parent of ActivityC and ViewModelC, ActivityC is the parent
 * of FragmentC and ViewC, and FragmentC is the parent of ViewWithFragmentC. A child sees every
 * binding of its ancestors, so it can only be built from an existing parent instance. Each
 * component also extends the injector interfaces of the classes it fills, which makes Dagger
 * implement those inject methods on it.
 */
package lorsanix.hiitmusic.application;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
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
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import lorsanix.hiitmusic.application.di.ActivityModule;
import lorsanix.hiitmusic.application.di.AppModule;
import lorsanix.hiitmusic.presentation.endsession.EndSessionFragment_GeneratedInjector;
import lorsanix.hiitmusic.presentation.endsession.EndSessionViewModel_HiltModules;
import lorsanix.hiitmusic.presentation.menu.historial.HistorialFragment_GeneratedInjector;
import lorsanix.hiitmusic.presentation.menu.historial.HistorialViewModel_HiltModules;
import lorsanix.hiitmusic.presentation.menu.notificaciones.NotificacionViewModel_HiltModules;
import lorsanix.hiitmusic.presentation.menu.options.OptionsFragment_GeneratedInjector;
import lorsanix.hiitmusic.presentation.menu.settings.SettingsViewModel_HiltModules;
import lorsanix.hiitmusic.presentation.music.MusicSettingsFragment_GeneratedInjector;
import lorsanix.hiitmusic.presentation.music.MusicViewModel_HiltModules;
import lorsanix.hiitmusic.presentation.music.PlaylistSelectedLocalFragment_GeneratedInjector;
import lorsanix.hiitmusic.presentation.music.playlists.PlaylistsViewModel_HiltModules;
import lorsanix.hiitmusic.presentation.newcrono.CronoViewModel_HiltModules;
import lorsanix.hiitmusic.presentation.newcrono.service.NewCronoService_GeneratedInjector;
import lorsanix.hiitmusic.presentation.perfiles.PerfilDetailsFragment_GeneratedInjector;
import lorsanix.hiitmusic.presentation.perfiles.PerfilListFragment_GeneratedInjector;
import lorsanix.hiitmusic.presentation.perfiles.PerfilViewModel_HiltModules;
import lorsanix.hiitmusic.presentation.rutinas.compartidas.CompartidasViewModel_HiltModules;
import lorsanix.hiitmusic.presentation.rutinas.compartidas.ComunidadFragment_GeneratedInjector;
import lorsanix.hiitmusic.presentation.rutinas.compartidas.FormularioCompartirFragment_GeneratedInjector;
import lorsanix.hiitmusic.presentation.rutinas.compartidas.details.CompartidaDetailsFragment_GeneratedInjector;
import lorsanix.hiitmusic.presentation.rutinas.compartidas.details.comentarios.ComentariosFragment_GeneratedInjector;
import lorsanix.hiitmusic.presentation.rutinas.compartidas.details.comentarios.ComentariosViewModel_HiltModules;
import lorsanix.hiitmusic.presentation.rutinas.ejercicios.EjerciciosViewModel_HiltModules;
import lorsanix.hiitmusic.presentation.rutinas.eventos.EventosViewModel_HiltModules;
import lorsanix.hiitmusic.presentation.rutinas.listarutinas.ListaRutinasFragment_GeneratedInjector;
import lorsanix.hiitmusic.presentation.rutinas.misrutinas.MisRutinasFragment_GeneratedInjector;
import lorsanix.hiitmusic.presentation.rutinas.misrutinas.MisRutinasViewModel_HiltModules;
import lorsanix.hiitmusic.presentation.rutinas.misrutinas.details.nameselector.NameSelector_GeneratedInjector;
import lorsanix.hiitmusic.presentation.rutinas.newcompartidas.ComunidadViewModel_HiltModules;

import javax.inject.Singleton;

/**
 * Only holds the nested component and module types and keeps no state of its own.
 */
public final class MyApp_HiltComponents {
  /**
   * Private so the holder is never instantiated.
   */
  private MyApp_HiltComponents() {
  }

  /**
   * Component whose lifetime is one ViewModel. Each BindsModule here supplies one ViewModel's
   * binding, and the list names the same fourteen ViewModels as the KeyModule list in
   * ActivityRetainedC, so a new ViewModel needs an entry in both.
   */
  @Subcomponent(
      modules =       {
        ComentariosViewModel_HiltModules.BindsModule.class,
        CompartidasViewModel_HiltModules.BindsModule.class,
        ComunidadViewModel_HiltModules.BindsModule.class,
        CronoViewModel_HiltModules.BindsModule.class,
        EjerciciosViewModel_HiltModules.BindsModule.class,
        EndSessionViewModel_HiltModules.BindsModule.class,
        EventosViewModel_HiltModules.BindsModule.class,
        HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
        HistorialViewModel_HiltModules.BindsModule.class,
        MisRutinasViewModel_HiltModules.BindsModule.class,
        MusicViewModel_HiltModules.BindsModule.class,
        NotificacionViewModel_HiltModules.BindsModule.class,
        PerfilViewModel_HiltModules.BindsModule.class,
        PlaylistsViewModel_HiltModules.BindsModule.class,
        SettingsViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // ActivityRetainedC reaches this builder through the ViewModelComponentBuilder type bound in
    // ViewModelCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of FragmentC for views created inside a fragment; it installs no modules, so it sees
   * only bindings from FragmentC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Component for one fragment and a child of ActivityC. Extending each fragment's injector
   * interface makes this component the one that injects those fragments. Two fragments share the
   * simple name ComunidadFragment in different packages, so the second injector is written with
   * its full package to avoid clashing with the imported one. ViewWithFragmentCBuilderModule makes
   * ViewWithFragmentC its child, and the ViewWithFragmentComponentBuilderEntryPoint hands that
   * builder to views.
   */
  @Subcomponent(
      modules =       {
        ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent, EndSessionFragment_GeneratedInjector,
      HistorialFragment_GeneratedInjector, OptionsFragment_GeneratedInjector,
      MusicSettingsFragment_GeneratedInjector, PlaylistSelectedLocalFragment_GeneratedInjector,
      PerfilDetailsFragment_GeneratedInjector, PerfilListFragment_GeneratedInjector,
      ComunidadFragment_GeneratedInjector, FormularioCompartirFragment_GeneratedInjector,
      CompartidaDetailsFragment_GeneratedInjector, ComentariosFragment_GeneratedInjector,
      ListaRutinasFragment_GeneratedInjector, MisRutinasFragment_GeneratedInjector,
      lorsanix.hiitmusic.presentation.rutinas.newcompartidas.ComunidadFragment_GeneratedInjector {
    // Exposed to FragmentComponentManager through the entry point on ActivityC, bound to
    // FragmentComponentBuilder in FragmentCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views hosted directly by an activity and a child of ActivityC; with no modules,
   * it relies only on inherited bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component that outlives configuration changes of one activity and sits between SingletonC and
   * ActivityC. The KeyModules name which ViewModels exist, while their bindings live in
   * ViewModelC. Its two builder modules make ActivityC and ViewModelC children, so both share what
   * it holds. ActivityModule is installed here, so its bindings reach activities, fragments, views
   * and ViewModels, but not ServiceC.
   */
  @Subcomponent(
      modules =       {
        ActivityModule.class,
        ComentariosViewModel_HiltModules.KeyModule.class,
        CompartidasViewModel_HiltModules.KeyModule.class,
        ComunidadViewModel_HiltModules.KeyModule.class,
        CronoViewModel_HiltModules.KeyModule.class,
        EjerciciosViewModel_HiltModules.KeyModule.class,
        EndSessionViewModel_HiltModules.KeyModule.class,
        EventosViewModel_HiltModules.KeyModule.class,
        HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
        HistorialViewModel_HiltModules.KeyModule.class,
        MisRutinasViewModel_HiltModules.KeyModule.class,
        MusicViewModel_HiltModules.KeyModule.class,
        ActivityCBuilderModule.class,
        ViewModelCBuilderModule.class,
        NotificacionViewModel_HiltModules.KeyModule.class,
        PerfilViewModel_HiltModules.KeyModule.class,
        PlaylistsViewModel_HiltModules.KeyModule.class,
        SettingsViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Requested from SingletonC through the ActivityRetainedComponentBuilderEntryPoint it
    // implements.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Component for one activity; it injects MainActivity and NameSelector through the injector
   * interfaces it extends. Its builder modules make FragmentC and ViewC its children, and the
   * FragmentComponentManager and ViewComponentManager entry points expose their builders. The
   * DefaultViewModelFactories module and entry point supply the activity's ViewModel factory.
   */
  @Subcomponent(
      modules =       {
        HiltWrapper_ActivityModule.class,
        HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
        FragmentCBuilderModule.class,
        ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent, MainActivity_GeneratedInjector, NameSelector_GeneratedInjector {
    // Bound to ActivityComponentBuilder in ActivityCBuilderModule, which is installed on
    // ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component for one service and a child of SingletonC rather than of the activity branch, so it
   * sees only singleton bindings; it injects NewCronoService.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent,
      NewCronoService_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules =       {
        AppModule.class,
        ApplicationContextModule.class,
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
        ActivityRetainedCBuilderModule.class,
        ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent, MyApp_GeneratedInjector {
  }

  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Abstract binding: inside FragmentC, a request for ViewWithFragmentComponentBuilder receives
     * ViewWithFragmentC.Builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes FragmentC its child.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC beside FragmentCBuilderModule, so fragments and plain views are sibling
   * branches.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ViewModel component is a child of the retained
   * component rather than of ActivityC.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, which makes ActivityC its child.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ActivityRetainedC the first level below the root.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, so ServiceC hangs directly off the root.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Lets ServiceComponentManager request ServiceComponentBuilder without naming ServiceC.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
