/*
 * Binds the fragment_system_info layout to typed fields so callers can reach its views without
 * repeated lookups. Callers either use one of the inflate overloads, which both end in bind, or
 * call bind directly on a view tree they have already inflated. bind looks up each required view
 * by resource ID under the root, in a fixed order, and stops at the first one that is absent by
 * throwing with that ID's resource name. The resulting instance holds final references fixed at
 * construction, so it stays tied to that one inflated tree.
 */
package com.evvotia.mticketing.databinding;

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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.views.AutoCompleteWithoutFiltering;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private, and every public field is
 * final and set once there.
 */
public final class FragmentSystemInfoBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; bind stores this same object in mainScroll, so the two
   * fields point at one view.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Its declared type is the app's own view class, so the layout entry with this ID must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final AutoCompleteWithoutFiltering actvTerminal;

  @NonNull
  public final TextView addTestPass;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ToggleButton btnAnal;

  /**
   * A plain Button, unlike the ToggleButton fields declared around it.
   */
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
   * Not looked up by ID: bind casts the root itself into this field, so it is the same object
   * getRoot returns.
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

  /**
   * Held apart from testCaseId because bind finds the text input and its surrounding layout by two
   * different IDs.
   */
  @NonNull
  public final TextInputLayout testCaseIdLayout;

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
      @NonNull TextView disableSchemeCodeOnWagons, @NonNull ImageButton ibSpinner,
      @NonNull LinearLayout llCurrentTerminal, @NonNull LinearLayout llServerLayout,
      @NonNull LinearLayout llServerSwitcher0, @NonNull LinearLayout llServerSwitcher1,
      @NonNull LinearLayout llTApply, @NonNull LinearLayout llTBtns,
      @NonNull LinearLayout llTerminalSwitcher, @NonNull NestedScrollView mainScroll,
      @NonNull RecyclerView recyclerView, @NonNull TextView serverUrl,
      @NonNull TextView serverVersion, @NonNull TextInputEditText testCaseId,
      @NonNull TextInputLayout testCaseIdLayout, @NonNull TextView tvSettingsCaption,
      @NonNull TextView tvTerminal, @NonNull CheckBox useProxy, @NonNull TextView uuid) {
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
    this.tvSettingsCaption = tvSettingsCaption;
    this.tvTerminal = tvTerminal;
    this.useProxy = useProxy;
    this.uuid = uuid;
  }

  /**
   * The return type is narrowed to NestedScrollView, so callers get the scroll container without
   * casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout parameters from a
   * container; it matches inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentSystemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so the inflater returns the layout's own root rather than
    // parent. If attachToParent were passed through instead, the inflater would return parent, and
    // bind would search under parent and try to cast it to NestedScrollView.
    View root = inflater.inflate(R.layout.fragment_system_info, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true; with a null parent the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, but bind only reads the root's own subtree, so
    // attaching first does not change the lookups.
    return bind(root);
  }

  /**
   * Usable on any view tree whose root is a NestedScrollView containing every listed ID. It either
   * returns a fully populated binding or throws; it never returns a partial one.
   */
  @NonNull
  public static FragmentSystemInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // error path below.
    missingId: {
      // Each step sets id before its lookup, so a break always leaves id naming the view that was
      // missing, not the one before it.
      id = R.id.actv_terminal;
      // The generic lookup result is cast to the local's type on assignment. A view with the right
      // ID but an incompatible class therefore throws ClassCastException here rather than taking
      // the missing-ID path.
      AutoCompleteWithoutFiltering actvTerminal = ViewBindings.findChildViewById(rootView, id);
      if (actvTerminal == null) {
        break missingId;
      }

      id = R.id.add_test_pass;
      TextView addTestPass = ViewBindings.findChildViewById(rootView, id);
      if (addTestPass == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.btn_anal;
      ToggleButton btnAnal = ViewBindings.findChildViewById(rootView, id);
      if (btnAnal == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_devmas;
      ToggleButton btnDevmas = ViewBindings.findChildViewById(rootView, id);
      if (btnDevmas == null) {
        break missingId;
      }

      id = R.id.btn_devmas0_1;
      ToggleButton btnDevmas01 = ViewBindings.findChildViewById(rootView, id);
      if (btnDevmas01 == null) {
        break missingId;
      }

      id = R.id.btn_devmas0_2;
      ToggleButton btnDevmas02 = ViewBindings.findChildViewById(rootView, id);
      if (btnDevmas02 == null) {
        break missingId;
      }

      id = R.id.btn_emul;
      ToggleButton btnEmul = ViewBindings.findChildViewById(rootView, id);
      if (btnEmul == null) {
        break missingId;
      }

      id = R.id.btn_expr;
      ToggleButton btnExpr = ViewBindings.findChildViewById(rootView, id);
      if (btnExpr == null) {
        break missingId;
      }

      id = R.id.btn_hotFixMas;
      ToggleButton btnHotFixMas = ViewBindings.findChildViewById(rootView, id);
      if (btnHotFixMas == null) {
        break missingId;
      }

      id = R.id.btn_IM;
      ToggleButton btnIM = ViewBindings.findChildViewById(rootView, id);
      if (btnIM == null) {
        break missingId;
      }

      id = R.id.btn_local;
      ToggleButton btnLocal = ViewBindings.findChildViewById(rootView, id);
      if (btnLocal == null) {
        break missingId;
      }

      id = R.id.btn_mas;
      ToggleButton btnMas = ViewBindings.findChildViewById(rootView, id);
      if (btnMas == null) {
        break missingId;
      }

      id = R.id.btn_preprodMas;
      ToggleButton btnPreprodMas = ViewBindings.findChildViewById(rootView, id);
      if (btnPreprodMas == null) {
        break missingId;
      }

      id = R.id.btn_stablemas;
      ToggleButton btnStablemas = ViewBindings.findChildViewById(rootView, id);
      if (btnStablemas == null) {
        break missingId;
      }

      id = R.id.btn_stablemas0_1;
      ToggleButton btnStablemas01 = ViewBindings.findChildViewById(rootView, id);
      if (btnStablemas01 == null) {
        break missingId;
      }

      id = R.id.btn_stablemas0_2;
      ToggleButton btnStablemas02 = ViewBindings.findChildViewById(rootView, id);
      if (btnStablemas02 == null) {
        break missingId;
      }

      id = R.id.btn_t_emul;
      ToggleButton btnTEmul = ViewBindings.findChildViewById(rootView, id);
      if (btnTEmul == null) {
        break missingId;
      }

      id = R.id.btn_t_expr;
      ToggleButton btnTExpr = ViewBindings.findChildViewById(rootView, id);
      if (btnTExpr == null) {
        break missingId;
      }

      id = R.id.btn_test;
      ToggleButton btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.btn_vniigtMas;
      ToggleButton btnVniigtMas = ViewBindings.findChildViewById(rootView, id);
      if (btnVniigtMas == null) {
        break missingId;
      }

      id = R.id.clean_cache;
      TextView cleanCache = ViewBindings.findChildViewById(rootView, id);
      if (cleanCache == null) {
        break missingId;
      }

      id = R.id.disable_schemeCode_on_wagons;
      TextView disableSchemeCodeOnWagons = ViewBindings.findChildViewById(rootView, id);
      if (disableSchemeCodeOnWagons == null) {
        break missingId;
      }

      id = R.id.ib_spinner;
      ImageButton ibSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ibSpinner == null) {
        break missingId;
      }

      id = R.id.ll_currentTerminal;
      LinearLayout llCurrentTerminal = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentTerminal == null) {
        break missingId;
      }

      id = R.id.ll_server_layout;
      LinearLayout llServerLayout = ViewBindings.findChildViewById(rootView, id);
      if (llServerLayout == null) {
        break missingId;
      }

      id = R.id.ll_server_switcher_0;
      LinearLayout llServerSwitcher0 = ViewBindings.findChildViewById(rootView, id);
      if (llServerSwitcher0 == null) {
        break missingId;
      }

      id = R.id.ll_server_switcher_1;
      LinearLayout llServerSwitcher1 = ViewBindings.findChildViewById(rootView, id);
      if (llServerSwitcher1 == null) {
        break missingId;
      }

      id = R.id.ll_t_apply;
      LinearLayout llTApply = ViewBindings.findChildViewById(rootView, id);
      if (llTApply == null) {
        break missingId;
      }

      id = R.id.ll_t_btns;
      LinearLayout llTBtns = ViewBindings.findChildViewById(rootView, id);
      if (llTBtns == null) {
        break missingId;
      }

      id = R.id.ll_terminalSwitcher;
      LinearLayout llTerminalSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (llTerminalSwitcher == null) {
        break missingId;
      }

      // The only step without a lookup or null check; a root of another class fails this cast with
      // ClassCastException. id still holds R.id.ll_terminalSwitcher at this point, but nothing can
      // break out here.
      NestedScrollView mainScroll = (NestedScrollView) rootView;

      // Lookups resume after the root cast, in the same set-ID, look-up, check pattern.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.server_url;
      TextView serverUrl = ViewBindings.findChildViewById(rootView, id);
      if (serverUrl == null) {
        break missingId;
      }

      id = R.id.server_version;
      TextView serverVersion = ViewBindings.findChildViewById(rootView, id);
      if (serverVersion == null) {
        break missingId;
      }

      id = R.id.test_case_id;
      TextInputEditText testCaseId = ViewBindings.findChildViewById(rootView, id);
      if (testCaseId == null) {
        break missingId;
      }

      id = R.id.test_case_id_layout;
      TextInputLayout testCaseIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (testCaseIdLayout == null) {
        break missingId;
      }

      id = R.id.tv_settings_caption;
      TextView tvSettingsCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsCaption == null) {
        break missingId;
      }

      id = R.id.tvTerminal;
      TextView tvTerminal = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminal == null) {
        break missingId;
      }

      id = R.id.use_proxy;
      CheckBox useProxy = ViewBindings.findChildViewById(rootView, id);
      if (useProxy == null) {
        break missingId;
      }

      // The final lookup; reaching the return below means every required view was found.
      id = R.id.uuid;
      TextView uuid = ViewBindings.findChildViewById(rootView, id);
      if (uuid == null) {
        break missingId;
      }

      // Casts the root a second time for the private rootView field; it matches mainScroll, which
      // was cast the same way.
      return new FragmentSystemInfoBinding((NestedScrollView) rootView, actvTerminal, addTestPass,
          appVersion, btnAnal, btnApply, btnDevmas, btnDevmas01, btnDevmas02, btnEmul, btnExpr,
          btnHotFixMas, btnIM, btnLocal, btnMas, btnPreprodMas, btnStablemas, btnStablemas01,
          btnStablemas02, btnTEmul, btnTExpr, btnTest, btnVniigtMas, cleanCache,
          disableSchemeCodeOnWagons, ibSpinner, llCurrentTerminal, llServerLayout,
          llServerSwitcher0, llServerSwitcher1, llTApply, llTBtns, llTerminalSwitcher, mainScroll,
          recyclerView, serverUrl, serverVersion, testCaseId, testCaseIdLayout, tvSettingsCaption,
          tvTerminal, useProxy, uuid);
    }
    // Converts the numeric ID into its full resource name, such as "<package>:id/actv_terminal"
    // when the first lookup fails, so the error names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported: if actv_terminal and uuid were both absent, the
    // message would name actv_terminal, because the lookups stop at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
