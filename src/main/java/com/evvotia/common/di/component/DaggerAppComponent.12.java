package com.evvotia.common.di.component;

import U5.e_2;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindAdviceDetailsActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindAdvicesActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindAuthorizationCommonActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindBookingConfirmationActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindOrdersActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindPassengersListActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindRemoveGdprActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindSplashActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindTicketsActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindUserProfileActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindUserProfileEditActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindUserProfileFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindContactsFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindRateDialog;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindSelectSeatsParametersFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindSelectSeatsSchemeFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindSelectSeatsSchemeNewFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindTrainListFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindWagonsListFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindWagonsListNewFragment;
import com.evvotia.common.di.module.min_prices.MinPricesModule;
import com.evvotia.common.di.module.order.OrderCachedInteractorModule;
import com.evvotia.common.di.module.passenger.PassengerInteractorModule;
import com.evvotia.common.di.module.preference.PreferenceInteractorModule;
import com.evvotia.common.di.module.user.UserInteractorModule;
import com.evvotia.common.view.dialogs.RateDialog;
import com.evvotia.common.view.pages.advice.activity.AdviceDetailsActivity;
import com.evvotia.common.view.pages.advice.activity.AdvicesActivity;
import com.evvotia.common.view.pages.authorization.activity.AuthorizationCommonActivity;
import com.evvotia.common.view.pages.contacts.fragments.ContactsFragment;
import com.evvotia.common.view.pages.orders.activity.OrdersActivity;
import com.evvotia.common.view.pages.personal_office.profile.activity.UserProfileActivity;
import com.evvotia.common.view.pages.personal_office.profile.activity.UserProfileEditActivity;
import com.evvotia.common.view.pages.personal_office.profile.fragments.UserProfileFragment;
import com.evvotia.common.view.pages.personal_office.remove_gdpr.activity.RemoveGdprActivity;
import com.evvotia.common.view.pages.tickets.activity.TicketsActivity;
import com.evvotia.common.view.stages.bookingconfirmation.activity.BookingConfirmationActivity;
import com.evvotia.common.view.stages.passengers.activity.PassengersListActivity;
import com.evvotia.common.view.stages.seats.fragments.SelectSeatsParametersFragment;
import com.evvotia.common.view.stages.seats.fragments.SelectSeatsSchemeNewFragment;
import com.evvotia.common.view.stages.splash.SplashActivity;
import com.evvotia.common.view.stages.trains.fragments.TrainsListFragment;
import com.evvotia.common.view.stages.wagons.fragments.WagonsListFragment;
import com.evvotia.common.view.stages.wagons.fragments.WagonsListNewFragment;

/**
 * Holds one factory per activity, fragment or dialog. Each factory keeps the AppComponentImpl it
 * was built with and hands that same object to every subcomponent it creates, so all screens built
 * through one factory see the same app-level graph.
 */
public final class DaggerAppComponent {

  /**
   * Static nested, so a factory carries no hidden reference to an enclosing DaggerAppComponent;
   * its only state is the AppComponentImpl passed in.
   */
  public final static class BookingConfirmationActivitySubcomponentFactory implements ActivityBindingModule_BindBookingConfirmationActivity.BookingConfirmationActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * Private constructor: only code inside DaggerAppComponent can create this factory, so the
     * AppComponentImpl it holds always comes from there.
     */
    private BookingConfirmationActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Every call builds a new subcomponent, so two instances of this activity never share
     * per-screen state held by the subcomponent.
     */
    @Override
    public ActivityBindingModule_BindBookingConfirmationActivity.BookingConfirmationActivitySubcomponent create(BookingConfirmationActivity instance) {
      // This runs on the instance before the subcomponent exists. If it throws, create returns
      // nothing and no subcomponent is built.
      e_2.b(instance);
      // This subcomponent gets no module objects of its own, so everything it provides comes from
      // appComponentImpl or the instance.
      return new BookingConfirmationActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  public final static class RemoveGdprActivitySubcomponentFactory implements ActivityBindingModule_BindRemoveGdprActivity.RemoveGdprActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RemoveGdprActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * A new UserInteractorModule is made on each call. Whatever a module object holds is therefore
     * never carried from one screen instance to the next.
     */
    @Override
    public ActivityBindingModule_BindRemoveGdprActivity.RemoveGdprActivitySubcomponent create(RemoveGdprActivity instance) {
      e_2.b(instance);
      return new RemoveGdprActivitySubcomponentImpl(appComponentImpl, new UserInteractorModule(), instance);
    }
  }

  public final static class AuthorizationCommonActivitySubcomponentFactory implements ActivityBindingModule_BindAuthorizationCommonActivity.AuthorizationCommonActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AuthorizationCommonActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Three new module objects are made per call. Their order must match the
     * AuthorizationCommonActivitySubcomponentImpl constructor: user, passenger, then order-cached.
     */
    @Override
    public ActivityBindingModule_BindAuthorizationCommonActivity.AuthorizationCommonActivitySubcomponent create(AuthorizationCommonActivity instance) {
      e_2.b(instance);
      // Passing a module held in a field here would make every authorization screen share it. That
      // is why each call builds new ones.
      return new AuthorizationCommonActivitySubcomponentImpl(appComponentImpl, new UserInteractorModule(), new PassengerInteractorModule(), new OrderCachedInteractorModule(), instance);
    }
  }

  public final static class AdviceDetailsActivitySubcomponentFactory implements ActivityBindingModule_BindAdviceDetailsActivity.AdviceDetailsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AdviceDetailsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindAdviceDetailsActivity.AdviceDetailsActivitySubcomponent create(AdviceDetailsActivity instance) {
      e_2.b(instance);
      return new AdviceDetailsActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  public final static class AdvicesActivitySubcomponentFactory implements ActivityBindingModule_BindAdvicesActivity.AdvicesActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AdvicesActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindAdvicesActivity.AdvicesActivitySubcomponent create(AdvicesActivity instance) {
      e_2.b(instance);
      return new AdvicesActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  public final static class UserProfileEditActivitySubcomponentFactory implements ActivityBindingModule_BindUserProfileEditActivity.UserProfileEditActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private UserProfileEditActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindUserProfileEditActivity.UserProfileEditActivitySubcomponent create(UserProfileEditActivity instance) {
      e_2.b(instance);
      return new UserProfileEditActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  public final static class TicketsActivitySubcomponentFactory implements ActivityBindingModule_BindTicketsActivity.TicketsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TicketsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The modules go in this order: order-cached, then preference. This must match the
     * TicketsActivitySubcomponentImpl constructor.
     */
    @Override
    public ActivityBindingModule_BindTicketsActivity.TicketsActivitySubcomponent create(TicketsActivity instance) {
      e_2.b(instance);
      return new TicketsActivitySubcomponentImpl(appComponentImpl, new OrderCachedInteractorModule(), new PreferenceInteractorModule(), instance);
    }
  }

  public final static class SplashActivitySubcomponentFactory implements ActivityBindingModule_BindSplashActivity.SplashActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SplashActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Only a PreferenceInteractorModule is supplied here. Other bindings the splash subcomponent
     * uses must come from appComponentImpl.
     */
    @Override
    public ActivityBindingModule_BindSplashActivity.SplashActivitySubcomponent create(SplashActivity instance) {
      e_2.b(instance);
      return new SplashActivitySubcomponentImpl(appComponentImpl, new PreferenceInteractorModule(), instance);
    }
  }

  public final static class PassengersListActivitySubcomponentFactory implements ActivityBindingModule_BindPassengersListActivity.PassengersListActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PassengersListActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindPassengersListActivity.PassengersListActivitySubcomponent create(PassengersListActivity instance) {
      e_2.b(instance);
      return new PassengersListActivitySubcomponentImpl(appComponentImpl, new UserInteractorModule(), instance);
    }
  }

  public final static class OrdersActivitySubcomponentFactory implements ActivityBindingModule_BindOrdersActivity.OrdersActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OrdersActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The modules go in this order: order-cached, then user. This must match the
     * OrdersActivitySubcomponentImpl constructor.
     */
    @Override
    public ActivityBindingModule_BindOrdersActivity.OrdersActivitySubcomponent create(OrdersActivity instance) {
      e_2.b(instance);
      return new OrdersActivitySubcomponentImpl(appComponentImpl, new OrderCachedInteractorModule(), new UserInteractorModule(), instance);
    }
  }

  /**
   * Although this type binds a fragment, it implements the factory declared in
   * ActivityBindingModule_BindUserProfileFragment. A change to that module's subcomponent
   * interface has to be mirrored here.
   */
  public final static class UserProfileFragmentSubcomponentFactory implements ActivityBindingModule_BindUserProfileFragment.UserProfileFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private UserProfileFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindUserProfileFragment.UserProfileFragmentSubcomponent create(UserProfileFragment instance) {
      e_2.b(instance);
      return new UserProfileFragmentSubcomponentImpl(appComponentImpl, new UserInteractorModule(), instance);
    }
  }

  public final static class UserProfileActivitySubcomponentFactory implements ActivityBindingModule_BindUserProfileActivity.UserProfileActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private UserProfileActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindUserProfileActivity.UserProfileActivitySubcomponent create(UserProfileActivity instance) {
      e_2.b(instance);
      return new UserProfileActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  public final static class ContactsFragmentSubcomponentFactory implements FragmentBindingModule_BindContactsFragment.ContactsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ContactsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The modules go in this order: order-cached, then user, the same as
     * OrdersActivitySubcomponentFactory. Each call still gets its own module objects.
     */
    @Override
    public FragmentBindingModule_BindContactsFragment.ContactsFragmentSubcomponent create(ContactsFragment instance) {
      e_2.b(instance);
      return new ContactsFragmentSubcomponentImpl(appComponentImpl, new OrderCachedInteractorModule(), new UserInteractorModule(), instance);
    }
  }

  public final static class WagonsListNewFragmentSubcomponentFactory implements FragmentBindingModule_BindWagonsListNewFragment.WagonsListNewFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WagonsListNewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * WagonsListNewFragment and WagonsListFragment each get their own new
     * PreferenceInteractorModule. No module object is shared between the two fragments.
     */
    @Override
    public FragmentBindingModule_BindWagonsListNewFragment.WagonsListNewFragmentSubcomponent create(WagonsListNewFragment instance) {
      e_2.b(instance);
      return new WagonsListNewFragmentSubcomponentImpl(appComponentImpl, new PreferenceInteractorModule(), instance);
    }
  }

  public final static class WagonsListFragmentSubcomponentFactory implements FragmentBindingModule_BindWagonsListFragment.WagonsListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WagonsListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentBindingModule_BindWagonsListFragment.WagonsListFragmentSubcomponent create(WagonsListFragment instance) {
      e_2.b(instance);
      return new WagonsListFragmentSubcomponentImpl(appComponentImpl, new PreferenceInteractorModule(), instance);
    }
  }

  public final static class TrainsListFragmentSubcomponentFactory implements FragmentBindingModule_BindTrainListFragment.TrainsListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TrainsListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * This factory wires the most modules: preference, min-prices and user, in that order, to
     * match the TrainsListFragmentSubcomponentImpl constructor.
     */
    @Override
    public FragmentBindingModule_BindTrainListFragment.TrainsListFragmentSubcomponent create(TrainsListFragment instance) {
      e_2.b(instance);
      return new TrainsListFragmentSubcomponentImpl(appComponentImpl, new PreferenceInteractorModule(), new MinPricesModule(), new UserInteractorModule(), instance);
    }
  }

  public final static class RateDialogSubcomponentFactory implements FragmentBindingModule_BindRateDialog.RateDialogSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RateDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The dialog is built from appComponentImpl and the instance alone, like the advice and
     * profile screens.
     */
    @Override
    public FragmentBindingModule_BindRateDialog.RateDialogSubcomponent create(RateDialog instance) {
      e_2.b(instance);
      return new RateDialogSubcomponentImpl(appComponentImpl, instance);
    }
  }

  public final static class SelectSeatsSchemeNewFragmentSubcomponentFactory implements FragmentBindingModule_BindSelectSeatsSchemeNewFragment.SelectSeatsSchemeNewFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SelectSeatsSchemeNewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Only the "New" scheme fragment has a create method on this page.
     * SelectSeatsSchemeFragmentSubcomponentFactory below stores appComponentImpl the same way.
     */
    @Override
    public FragmentBindingModule_BindSelectSeatsSchemeNewFragment.SelectSeatsSchemeNewFragmentSubcomponent create(SelectSeatsSchemeNewFragment instance) {
      e_2.b(instance);
      return new SelectSeatsSchemeNewFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  public final static class SelectSeatsParametersFragmentSubcomponentFactory implements FragmentBindingModule_BindSelectSeatsParametersFragment.SelectSeatsParametersFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SelectSeatsParametersFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Built from appComponentImpl and the instance alone, with no module objects created per call.
     */
    @Override
    public FragmentBindingModule_BindSelectSeatsParametersFragment.SelectSeatsParametersFragmentSubcomponent create(SelectSeatsParametersFragment instance) {
      e_2.b(instance);
      return new SelectSeatsParametersFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Its constructor follows the same pattern as the other factories here: it takes the shared
   * AppComponentImpl and keeps it.
   */
  public final static class SelectSeatsSchemeFragmentSubcomponentFactory implements FragmentBindingModule_BindSelectSeatsSchemeFragment.SelectSeatsSchemeFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SelectSeatsSchemeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }
}
