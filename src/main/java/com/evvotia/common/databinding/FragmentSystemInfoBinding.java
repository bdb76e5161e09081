/*
 * Collects the views of the fragment_system_info layout into one object whose public final fields
 * give typed, non-null access to each child view. Callers get an instance from inflate, which
 * builds the view tree from that layout and hands its root to bind, or from bind directly when a
 * tree already exists. bind finds every child by ID under the given root and casts the root itself
 * to NestedScrollView. Only when all of these lookups succeed does it pass the views to the
 * private constructor. A layout missing any of these IDs fails at bind time with an exception
 * naming the first absent ID, so no field is ever left null.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evvotia.common.R;
import com.evvotia.common.view.views.AutoCompleteWithoutFiltering;

/**
 * Every field is final and is set exactly once by the private constructor, so a holder of the
 * binding always sees the same view objects and needs a new binding to reach the views of a
 * freshly inflated tree.
 */
public final class FragmentSystemInfoBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot; bind stores the same object here and in
   * mainScroll.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AutoCompleteWithoutFiltering actvTerminal;

  @NonNull
  public final TextView addTestPass;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ToggleButton btnAnal;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final ToggleButton btnDevmas;

  @NonNull
  public final ToggleButton btnDevmas01;

  @NonNull
  public final ToggleButton btnDevmas02;

  @NonNull
  public final ToggleButton btnEmul;

  @NonNull
  public final ToggleButton btnExpr;

  @NonNull
  public final ToggleButton btnHotFixMas;

  @NonNull
  public final ToggleButton btnIM;

  @NonNull
  public final ToggleButton btnLocal;

  @NonNull
  public final ToggleButton btnMas;

  @NonNull
  public final ToggleButton btnPreprodMas;

  @NonNull
  public final ToggleButton btnStablemas;

  @NonNull
  public final ToggleButton btnStablemas01;

  @NonNull
  public final ToggleButton btnStablemas02;

  @NonNull
  public final ToggleButton btnTEmul;

  @NonNull
  public final ToggleButton btnTExpr;

  @NonNull
  public final ToggleButton btnTest;

  @NonNull
  public final ToggleButton btnVniigtMas;

  @NonNull
  public final TextView cleanCache;

  @NonNull
  public final TextView crashApp;

  @NonNull
  public final TextView disableSchemeCodeOnWagons;

  @NonNull
  public final ImageButton ibSpinner;

  @NonNull
  public final LinearLayout llCurrentTerminal;

  @NonNull
  public final LinearLayout llServerLayout;

  @NonNull
  public final LinearLayout llServerSwitcher0;

  @NonNull
  public final LinearLayout llServerSwitcher1;

  @NonNull
  public final LinearLayout llTApply;

  @NonNull
  public final LinearLayout llTBtns;

  @NonNull
  public final LinearLayout llTerminalSwitcher;

  /**
   * Not found by ID like the other fields: bind casts the root view itself, so this is always the
   * same object as rootView and the result of getRoot.
   */
  @NonNull
  public final NestedScrollView mainScroll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView serverUrl;

  @NonNull
  public final TextView serverVersion;

  @NonNull
  public final TextInputEditText testCaseId;

  @NonNull
  public final TextInputLayout testCaseIdLayout;

  @NonNull
  public final TextView tvEnableVipWagons;

  @NonNull
  public final TextView tvSettingsCaption;

  @NonNull
  public final TextView tvTerminal;

  @NonNull
  public final CheckBox useProxy;

  @NonNull
  public final TextView uuid;

  private FragmentSystemInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull AutoCompleteWithoutFiltering actvTerminal, @NonNull TextView addTestPass,
      @NonNull TextView appVersion, @NonNull ToggleButton btnAnal, @NonNull Button btnApply,
      @NonNull ToggleButton btnDevmas, @NonNull ToggleButton btnDevmas01,
      @NonNull ToggleButton btnDevmas02, @NonNull ToggleButton btnEmul, @NonNull ToggleButton btnExpr,
      @NonNull ToggleButton btnHotFixMas, @NonNull ToggleButton btnIM, @NonNull ToggleButton btnLocal,
      @NonNull ToggleButton btnMas, @NonNull ToggleButton btnPreprodMas,
      @NonNull ToggleButton btnStablemas, @NonNull ToggleButton btnStablemas01,
      @NonNull ToggleButton btnStablemas02, @NonNull ToggleButton btnTEmul,
      @NonNull ToggleButton btnTExpr, @NonNull ToggleButton btnTest,
      @NonNull ToggleButton btnVniigtMas, @NonNull TextView cleanCache,
      @NonNull TextView crashApp, @NonNull TextView disableSchemeCodeOnWagons,
      @NonNull ImageButton ibSpinner, @NonNull LinearLayout llCurrentTerminal,
      @NonNull LinearLayout llServerLayout, @NonNull LinearLayout llServerSwitcher0,
      @NonNull LinearLayout llServerSwitcher1, @NonNull LinearLayout llTApply,
      @NonNull LinearLayout llTBtns, @NonNull LinearLayout llTerminalSwitcher,
      @NonNull NestedScrollView mainScroll, @NonNull RecyclerView recyclerView,
      @NonNull TextView serverUrl, @NonNull TextView serverVersion,
      @NonNull TextInputEditText testCaseId, @NonNull TextInputLayout testCaseIdLayout,
      @NonNull TextView tvEnableVipWagons, @NonNull TextView tvSettingsCaption,
      @NonNull TextView tvTerminal, @NonNull CheckBox useProxy, @NonNull TextView uuid) {
    // Plain field copies with no checks; all null checks happen in bind before this constructor
    // runs.
    this.rootView = rootView;
    this.actvTerminal = actvTerminal;
    this.addTestPass = addTestPass;
    this.appVersion = appVersion;
    this.btnAnal = btnAnal;
    this.btnApply = btnApply;
    this.btnDevmas = btnDevmas;
    this.btnDevmas01 = btnDevmas01;
    this.btnDevmas02 = btnDevmas02;
    this.btnEmul = btnEmul;
    this.btnExpr = btnExpr;
    this.btnHotFixMas = btnHotFixMas;
    this.btnIM = btnIM;
    this.btnLocal = btnLocal;
    this.btnMas = btnMas;
    this.btnPreprodMas = btnPreprodMas;
    this.btnStablemas = btnStablemas;
    this.btnStablemas01 = btnStablemas01;
    this.btnStablemas02 = btnStablemas02;
    this.btnTEmul = btnTEmul;
    this.btnTExpr = btnTExpr;
    this.btnTest = btnTest;
    this.btnVniigtMas = btnVniigtMas;
    this.cleanCache = cleanCache;
    this.crashApp = crashApp;
    this.disableSchemeCodeOnWagons = disableSchemeCodeOnWagons;
    this.ibSpinner = ibSpinner;
    this.llCurrentTerminal = llCurrentTerminal;
    this.llServerLayout = llServerLayout;
    this.llServerSwitcher0 = llServerSwitcher0;
    this.llServerSwitcher1 = llServerSwitcher1;
    this.llTApply = llTApply;
    this.llTBtns = llTBtns;
    this.llTerminalSwitcher = llTerminalSwitcher;
    this.mainScroll = mainScroll;
    this.recyclerView = recyclerView;
    this.serverUrl = serverUrl;
    this.serverVersion = serverVersion;
    this.testCaseId = testCaseId;
    this.testCaseIdLayout = testCaseIdLayout;
    this.tvEnableVipWagons = tvEnableVipWagons;
    this.tvSettingsCaption = tvSettingsCaption;
    this.tvTerminal = tvTerminal;
    this.useProxy = useProxy;
    this.uuid = uuid;
  }

  /**
   * Satisfies ViewBinding with the return type narrowed to NestedScrollView, so callers need no
   * cast; the result is the same object as mainScroll.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container and the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static FragmentSystemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is used directly in
   * parent.addView; with false, parent may be null and only serves the inflater.
   */
  @NonNull
  public static FragmentSystemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach, so that the
    // inflater returns the layout's own root rather than parent; parent is still passed so the
    // root's layout params are built for that container type.
    View root = inflater.inflate(R.layout.fragment_system_info, parent, false);
    if (attachToParent) {
      // Attaching happens here by hand, after inflation, so the view later passed to bind is the
      // layout root and not the parent; addView appends it as the last child of parent.
      parent.addView(root);
    }
    // bind can still throw if the layout lacks an expected ID, and by then the root has already
    // been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate, provided the root is a NestedScrollView and
   * every ID below is found under it with the expected type; a view of another type fails with
   * ClassCastException at its assignment, because the generic result of findChildViewById is cast
   * to the declared variable type.
   */
  @NonNull
  public static FragmentSystemInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // The labeled block turns each missing view into a jump to the error path below; control can
    // leave the block only through break, because its last statement returns.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the ID that failed; for
      // example, if every view up to btnAnal is found but btnApply is not, id equals R.id.btnApply
      // when control reaches the exception.
      id = R.id.actvTerminal;
      // A null result means no view with this ID exists under rootView, and that is the only
      // failure the checks below test for.
      AutoCompleteWithoutFiltering actvTerminal = ViewBindings.findChildViewById(rootView, id);
      if (actvTerminal == null) {
        break missingId;
      }

      id = R.id.add_test_pass;
      TextView addTestPass = ViewBindings.findChildViewById(rootView, id);
      if (addTestPass == null) {
        break missingId;
      }

      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.btnAnal;
      ToggleButton btnAnal = ViewBindings.findChildViewById(rootView, id);
      if (btnAnal == null) {
        break missingId;
      }

      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnDevmas;
      ToggleButton btnDevmas = ViewBindings.findChildViewById(rootView, id);
      if (btnDevmas == null) {
        break missingId;
      }

      id = R.id.btnDevmas01;
      ToggleButton btnDevmas01 = ViewBindings.findChildViewById(rootView, id);
      if (btnDevmas01 == null) {
        break missingId;
      }

      id = R.id.btnDevmas02;
      ToggleButton btnDevmas02 = ViewBindings.findChildViewById(rootView, id);
      if (btnDevmas02 == null) {
        break missingId;
      }

      id = R.id.btnEmul;
      ToggleButton btnEmul = ViewBindings.findChildViewById(rootView, id);
      if (btnEmul == null) {
        break missingId;
      }

      id = R.id.btnExpr;
      ToggleButton btnExpr = ViewBindings.findChildViewById(rootView, id);
      if (btnExpr == null) {
        break missingId;
      }

      id = R.id.btnHotFixMas;
      ToggleButton btnHotFixMas = ViewBindings.findChildViewById(rootView, id);
      if (btnHotFixMas == null) {
        break missingId;
      }

      id = R.id.btnIM;
      ToggleButton btnIM = ViewBindings.findChildViewById(rootView, id);
      if (btnIM == null) {
        break missingId;
      }

      id = R.id.btnLocal;
      ToggleButton btnLocal = ViewBindings.findChildViewById(rootView, id);
      if (btnLocal == null) {
        break missingId;
      }

      id = R.id.btnMas;
      ToggleButton btnMas = ViewBindings.findChildViewById(rootView, id);
      if (btnMas == null) {
        break missingId;
      }

      id = R.id.btnPreprodMas;
      ToggleButton btnPreprodMas = ViewBindings.findChildViewById(rootView, id);
      if (btnPreprodMas == null) {
        break missingId;
      }

      id = R.id.btnStablemas;
      ToggleButton btnStablemas = ViewBindings.findChildViewById(rootView, id);
      if (btnStablemas == null) {
        break missingId;
      }

      id = R.id.btnStablemas01;
      ToggleButton btnStablemas01 = ViewBindings.findChildViewById(rootView, id);
      if (btnStablemas01 == null) {
        break missingId;
      }

      id = R.id.btnStablemas02;
      ToggleButton btnStablemas02 = ViewBindings.findChildViewById(rootView, id);
      if (btnStablemas02 == null) {
        break missingId;
      }

      id = R.id.btnTEmul;
      ToggleButton btnTEmul = ViewBindings.findChildViewById(rootView, id);
      if (btnTEmul == null) {
        break missingId;
      }

      id = R.id.btnTExpr;
      ToggleButton btnTExpr = ViewBindings.findChildViewById(rootView, id);
      if (btnTExpr == null) {
        break missingId;
      }

      id = R.id.btnTest;
      ToggleButton btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.btnVniigtMas;
      ToggleButton btnVniigtMas = ViewBindings.findChildViewById(rootView, id);
      if (btnVniigtMas == null) {
        break missingId;
      }

      id = R.id.clean_cache;
      TextView cleanCache = ViewBindings.findChildViewById(rootView, id);
      if (cleanCache == null) {
        break missingId;
      }

      id = R.id.crash_app;
      TextView crashApp = ViewBindings.findChildViewById(rootView, id);
      if (crashApp == null) {
        break missingId;
      }

      id = R.id.disable_scheme_code_on_wagons;
      TextView disableSchemeCodeOnWagons = ViewBindings.findChildViewById(rootView, id);
      if (disableSchemeCodeOnWagons == null) {
        break missingId;
      }

      id = R.id.ibSpinner;
      ImageButton ibSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ibSpinner == null) {
        break missingId;
      }

      id = R.id.llCurrentTerminal;
      LinearLayout llCurrentTerminal = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentTerminal == null) {
        break missingId;
      }

      id = R.id.ll_server_layout;
      LinearLayout llServerLayout = ViewBindings.findChildViewById(rootView, id);
      if (llServerLayout == null) {
        break missingId;
      }

      id = R.id.llServerSwitcher0;
      LinearLayout llServerSwitcher0 = ViewBindings.findChildViewById(rootView, id);
      if (llServerSwitcher0 == null) {
        break missingId;
      }

      id = R.id.llServerSwitcher1;
      LinearLayout llServerSwitcher1 = ViewBindings.findChildViewById(rootView, id);
      if (llServerSwitcher1 == null) {
        break missingId;
      }

      id = R.id.llTApply;
      LinearLayout llTApply = ViewBindings.findChildViewById(rootView, id);
      if (llTApply == null) {
        break missingId;
      }

      id = R.id.llTBtns;
      LinearLayout llTBtns = ViewBindings.findChildViewById(rootView, id);
      if (llTBtns == null) {
        break missingId;
      }

      id = R.id.llTerminalSwitcher;
      LinearLayout llTerminalSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (llTerminalSwitcher == null) {
        break missingId;
      }

      // Needs no lookup and no null check, because rootView is annotated non-null; if the root is
      // some other view type, the cast throws ClassCastException instead of breaking out to the
      // missing-ID path.
      NestedScrollView mainScroll = (NestedScrollView) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.serverUrl;
      TextView serverUrl = ViewBindings.findChildViewById(rootView, id);
      if (serverUrl == null) {
        break missingId;
      }

      id = R.id.serverVersion;
      TextView serverVersion = ViewBindings.findChildViewById(rootView, id);
      if (serverVersion == null) {
        break missingId;
      }

      id = R.id.testCaseId;
      TextInputEditText testCaseId = ViewBindings.findChildViewById(rootView, id);
      if (testCaseId == null) {
        break missingId;
      }

      id = R.id.testCaseIdLayout;
      TextInputLayout testCaseIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (testCaseIdLayout == null) {
        break missingId;
      }

      id = R.id.tvEnableVipWagons;
      TextView tvEnableVipWagons = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableVipWagons == null) {
        break missingId;
      }

      id = R.id.tvSettingsCaption;
      TextView tvSettingsCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsCaption == null) {
        break missingId;
      }

      id = R.id.tvTerminal;
      TextView tvTerminal = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminal == null) {
        break missingId;
      }

      id = R.id.useProxy;
      CheckBox useProxy = ViewBindings.findChildViewById(rootView, id);
      if (useProxy == null) {
        break missingId;
      }

      id = R.id.uuid;
      TextView uuid = ViewBindings.findChildViewById(rootView, id);
      if (uuid == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again here and also passed as
      // mainScroll, so the binding holds it twice under two names.
      return new FragmentSystemInfoBinding((NestedScrollView) rootView, actvTerminal, addTestPass,
          appVersion, btnAnal, btnApply, btnDevmas, btnDevmas01, btnDevmas02, btnEmul, btnExpr,
          btnHotFixMas, btnIM, btnLocal, btnMas, btnPreprodMas, btnStablemas, btnStablemas01,
          btnStablemas02, btnTEmul, btnTExpr, btnTest, btnVniigtMas, cleanCache, crashApp,
          disableSchemeCodeOnWagons, ibSpinner, llCurrentTerminal, llServerLayout,
          llServerSwitcher0, llServerSwitcher1, llTApply, llTBtns, llTerminalSwitcher, mainScroll,
          recyclerView, serverUrl, serverVersion, testCaseId, testCaseIdLayout, tvEnableVipWagons,
          tvSettingsCaption, tvTerminal, useProxy, uuid);
    }
    // Turns the numeric ID into its resource name, a string of the form package:id/btnApply, so
    // the message names the view instead of a raw number; only the first missing ID in lookup
    // order is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so no caller can receive one of the
    // @NonNull fields set to null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
