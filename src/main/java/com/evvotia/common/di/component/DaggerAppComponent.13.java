package com.evvotia.common.di.component;

import dagger.internal.Preconditions;
import preload.PreloadFragment;
import com.evvotia.common.di.module.advice.AdviceInteractorModule;
import com.evvotia.common.di.module.allowedapp.AllowedAppInteractorModule;
import com.evvotia.common.di.module.cities.CitiesRepositoryInteractorModule;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindBookingConfirmationFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindBusFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindNewAboutTrainFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindNewOrdersTabFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindNewPassengerFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindNewSubscriptionsTabFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindNewTicketsFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindNewTransferStationsFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindNewTransferTrainsFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindPassengersFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindPassengersListFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindPaymentSuccessFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindPreloadFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindPromoActionsListFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindSearchFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindSelectSeatsSchemeFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindSysInfoFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindUserProfileCityFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindUserProfileEditFragment;
import com.evvotia.common.di.module.min_prices.MinPricesModule;
import com.evvotia.common.di.module.order.OrderCachedInteractorModule;
import com.evvotia.common.di.module.passenger.PassengerInteractorModule;
import com.evvotia.common.di.module.payment.PaymentInteractorModule;
import com.evvotia.common.di.module.preference.PreferenceInteractorModule;
import com.evvotia.common.di.module.promo_actions.PromoActionsInteractorModule;
import com.evvotia.common.di.module.tariff.TariffInteractorModule;
import com.evvotia.common.di.module.user.UserInteractorModule;
import com.evvotia.common.di.module.weather.WeatherInteractorModule;
import com.evvotia.common.view.pages.orders.fragments.OrdersTabFragment;
import com.evvotia.common.view.pages.personal_office.profile.fragments.UserProfileCityFragment;
import com.evvotia.common.view.pages.personal_office.profile.fragments.UserProfileEditFragment;
import com.evvotia.common.view.pages.promo_actions.fragment.PromoActionsListFragment;
import com.evvotia.common.view.pages.subscriptions.fragments.SubscriptionsTabFragment;
import com.evvotia.common.view.pages.sysinfo.fragment.SysInfoFragment;
import com.evvotia.common.view.pages.tickets.fragments.NewTicketsFragment;
import com.evvotia.common.view.stages.bookingconfirmation.fragments.BookingConfirmationFragment;
import com.evvotia.common.view.stages.passengers.fragments.NewPassengerFragment;
import com.evvotia.common.view.stages.passengers.fragments.PassengersFragment;
import com.evvotia.common.view.stages.passengers.fragments.PassengersListFragment;
import com.evvotia.common.view.stages.payment.fragments.PaymentSuccessFragment;
import com.evvotia.common.view.stages.search.mainform.fragments.SearchFragment;
import com.evvotia.common.view.stages.search.mainform.fragments.bus.BusFragment;
import com.evvotia.common.view.stages.seats.fragments.SelectSeatsSchemeFragment;
import com.evvotia.common.view.stages.trains.fragments.AboutTrainFragment;
import com.evvotia.common.view.stages.transfer.fragments.TransferStationsFragment;
import com.evvotia.common.view.stages.transfer.fragments.TransferTrainsFragment;

/**
 * One factory per fragment binding. A factory holds only the shared AppComponentImpl and builds a
 * new subcomponent on every create call, so two fragments share only what AppComponentImpl holds.
 */
public final class DaggerAppComponent {

  public static final class SelectSeatsSchemeFragmentSubcomponentFactory implements FragmentBindingModule_BindSelectSeatsSchemeFragment.SelectSeatsSchemeFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * The private constructor means only DaggerAppComponent can build this factory, so every
     * subcomponent it makes is tied to the same AppComponentImpl.
     */
    private SelectSeatsSchemeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindSelectSeatsSchemeFragment.SelectSeatsSchemeFragmentSubcomponent create(
        SelectSeatsSchemeFragment fragment) {
      // checkNotNull throws NullPointerException here, before any subcomponent exists. A null
      // fragment therefore fails at create time rather than later during injection.
      Preconditions.checkNotNull(fragment);
      // No module objects are passed, so this subcomponent draws everything beyond the fragment
      // from appComponentImpl.
      return new SelectSeatsSchemeFragmentSubcomponentImpl(
          appComponentImpl, fragment);
    }
  }

  public static final class PaymentSuccessFragmentSubcomponentFactory implements FragmentBindingModule_BindPaymentSuccessFragment.PaymentSuccessFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PaymentSuccessFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindPaymentSuccessFragment.PaymentSuccessFragmentSubcomponent create(
        PaymentSuccessFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PaymentSuccessFragmentSubcomponentImpl(
          appComponentImpl, fragment);
    }
  }

  public static final class BookingConfirmationFragmentSubcomponentFactory implements FragmentBindingModule_BindBookingConfirmationFragment.BookingConfirmationFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BookingConfirmationFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindBookingConfirmationFragment.BookingConfirmationFragmentSubcomponent create(
        BookingConfirmationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Each call makes fresh OrderCachedInteractorModule, PreferenceInteractorModule and
      // PaymentInteractorModule objects. Module state is never shared with another screen or with
      // an earlier confirmation screen.
      return new BookingConfirmationFragmentSubcomponentImpl(
          appComponentImpl, new OrderCachedInteractorModule(), new PreferenceInteractorModule(), new PaymentInteractorModule(), fragment);
    }
  }

  public static final class BusFragmentSubcomponentFactory implements FragmentBindingModule_BindBusFragment.BusFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BusFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindBusFragment.BusFragmentSubcomponent create(BusFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // BusFragment and PromoActionsListFragment each get their own new UserInteractorModule. A
      // module object here never leaks into another fragment's subcomponent.
      return new BusFragmentSubcomponentImpl(appComponentImpl, new UserInteractorModule(), new PassengerInteractorModule(), fragment);
    }
  }

  public static final class SearchFragmentSubcomponentFactory implements FragmentBindingModule_BindSearchFragment.SearchFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SearchFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindSearchFragment.SearchFragmentSubcomponent create(
        SearchFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Six module objects are made on every call. Opening the search screen twice builds twelve
      // modules and two subcomponents, none shared between the two. The arguments follow the order
      // of the SearchFragmentSubcomponentImpl constructor, with the fragment last.
      return new SearchFragmentSubcomponentImpl(appComponentImpl, new AllowedAppInteractorModule(), new CitiesRepositoryInteractorModule(), new PromoActionsInteractorModule(), new OrderCachedInteractorModule(), new WeatherInteractorModule(), new MinPricesModule(), fragment);
    }
  }

  public static final class PreloadFragmentSubcomponentFactory implements FragmentBindingModule_BindPreloadFragment.PreloadFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PreloadFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindPreloadFragment.PreloadFragmentSubcomponent create(
        PreloadFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Only one module is added here, an AdviceInteractorModule; the rest comes from
      // appComponentImpl.
      return new PreloadFragmentSubcomponentImpl(appComponentImpl, new AdviceInteractorModule(), fragment);
    }
  }

  public static final class SysInfoFragmentSubcomponentFactory implements FragmentBindingModule_BindSysInfoFragment.SysInfoFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SysInfoFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindSysInfoFragment.SysInfoFragmentSubcomponent create(
        SysInfoFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // SysInfoFragment, NewPassengerFragment, PassengersListFragment and PassengersFragment each
      // build a separate PassengerInteractorModule per create call.
      return new SysInfoFragmentSubcomponentImpl(appComponentImpl, new PassengerInteractorModule(), fragment);
    }
  }

  public static final class NewTicketsFragmentSubcomponentFactory implements FragmentBindingModule_BindNewTicketsFragment.NewTicketsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NewTicketsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindNewTicketsFragment.NewTicketsFragmentSubcomponent create(
        NewTicketsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // The order and preference modules are new per call, the same as for the booking
      // confirmation screen, but the two screens never share the objects.
      return new NewTicketsFragmentSubcomponentImpl(appComponentImpl, new OrderCachedInteractorModule(), new PreferenceInteractorModule(), fragment);
    }
  }

  public static final class NewPassengerFragmentSubcomponentFactory implements FragmentBindingModule_BindNewPassengerFragment.NewPassengerFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NewPassengerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindNewPassengerFragment.NewPassengerFragmentSubcomponent create(
        NewPassengerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NewPassengerFragmentSubcomponentImpl(appComponentImpl, new PassengerInteractorModule(), fragment);
    }
  }

  public static final class AboutTrainFragmentSubcomponentFactory implements FragmentBindingModule_BindNewAboutTrainFragment.AboutTrainFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AboutTrainFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindNewAboutTrainFragment.AboutTrainFragmentSubcomponent create(
        AboutTrainFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // No module objects are passed, so this subcomponent relies only on appComponentImpl and the
      // fragment.
      return new AboutTrainFragmentSubcomponentImpl(
          appComponentImpl, fragment);
    }
  }

  public static final class TransferTrainsFragmentSubcomponentFactory implements FragmentBindingModule_BindNewTransferTrainsFragment.TransferTrainsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TransferTrainsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindNewTransferTrainsFragment.TransferTrainsFragmentSubcomponent create(
        TransferTrainsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // No module objects are passed, so this subcomponent relies only on appComponentImpl and the
      // fragment.
      return new TransferTrainsFragmentSubcomponentImpl(
          appComponentImpl, fragment);
    }
  }

  public static final class TransferStationsFragmentSubcomponentFactory implements FragmentBindingModule_BindNewTransferStationsFragment.TransferStationsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TransferStationsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindNewTransferStationsFragment.TransferStationsFragmentSubcomponent create(
        TransferStationsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // No module objects are passed, so this subcomponent relies only on appComponentImpl and the
      // fragment.
      return new TransferStationsFragmentSubcomponentImpl(
          appComponentImpl, fragment);
    }
  }

  public static final class SubscriptionsTabFragmentSubcomponentFactory implements FragmentBindingModule_BindNewSubscriptionsTabFragment.SubscriptionsTabFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SubscriptionsTabFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindNewSubscriptionsTabFragment.SubscriptionsTabFragmentSubcomponent create(
        SubscriptionsTabFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // No module objects are passed, so this subcomponent relies only on appComponentImpl and the
      // fragment.
      return new SubscriptionsTabFragmentSubcomponentImpl(
          appComponentImpl, fragment);
    }
  }

  public static final class OrdersTabFragmentSubcomponentFactory implements FragmentBindingModule_BindNewOrdersTabFragment.OrdersTabFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OrdersTabFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindNewOrdersTabFragment.OrdersTabFragmentSubcomponent create(
        OrdersTabFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Orders and search both take OrderCachedInteractorModule and WeatherInteractorModule, each
      // as a separate new instance per call.
      return new OrdersTabFragmentSubcomponentImpl(appComponentImpl, new OrderCachedInteractorModule(), new WeatherInteractorModule(), fragment);
    }
  }

  public static final class PromoActionsListFragmentSubcomponentFactory implements FragmentBindingModule_BindPromoActionsListFragment.PromoActionsListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PromoActionsListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindPromoActionsListFragment.PromoActionsListFragmentSubcomponent create(
        PromoActionsListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // PromoActionsInteractorModule is also made by the search factory. Each factory creates its
      // own, so the two screens do not hold the same module object.
      return new PromoActionsListFragmentSubcomponentImpl(appComponentImpl, new PromoActionsInteractorModule(), new UserInteractorModule(), fragment);
    }
  }

  public static final class PassengersListFragmentSubcomponentFactory implements FragmentBindingModule_BindPassengersListFragment.PassengersListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PassengersListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindPassengersListFragment.PassengersListFragmentSubcomponent create(
        PassengersListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // A new PassengerInteractorModule is made on each call, so reopening the list builds a
      // separate module and subcomponent.
      return new PassengersListFragmentSubcomponentImpl(appComponentImpl, new PassengerInteractorModule(), fragment);
    }
  }

  public static final class UserProfileCityFragmentSubcomponentFactory implements FragmentBindingModule_BindUserProfileCityFragment.UserProfileCityFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private UserProfileCityFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindUserProfileCityFragment.UserProfileCityFragmentSubcomponent create(
        UserProfileCityFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // UserProfileCityFragment and UserProfileEditFragment each receive their own new
      // UserInteractorModule on every call.
      return new UserProfileCityFragmentSubcomponentImpl(appComponentImpl, new UserInteractorModule(), fragment);
    }
  }

  public static final class UserProfileEditFragmentSubcomponentFactory implements FragmentBindingModule_BindUserProfileEditFragment.UserProfileEditFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private UserProfileEditFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindUserProfileEditFragment.UserProfileEditFragmentSubcomponent create(
        UserProfileEditFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // This has the same shape as the city factory above: a new UserInteractorModule per call
      // plus the fragment.
      return new UserProfileEditFragmentSubcomponentImpl(appComponentImpl, new UserInteractorModule(), fragment);
    }
  }

  public static final class PassengersFragmentSubcomponentFactory implements FragmentBindingModule_BindPassengersFragment.PassengersFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PassengersFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindPassengersFragment.PassengersFragmentSubcomponent create(
        PassengersFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // This is one of the two largest module sets: four new modules per call, in the order of the
      // PassengersFragmentSubcomponentImpl constructor, with the fragment last.
      return new PassengersFragmentSubcomponentImpl(appComponentImpl, new OrderCachedInteractorModule(), new UserInteractorModule(), new PassengerInteractorModule(), new TariffInteractorModule(), fragment);
    }
  }
}
