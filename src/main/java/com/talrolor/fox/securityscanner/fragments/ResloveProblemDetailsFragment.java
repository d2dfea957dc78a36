/*
 * Shows the details of one flagged problem taken from the host results activity and lets the user
 * resolve it. onActivityCreated fetches the problem from ThreatScanResultsCyFoxActivity, fills the
 * warning list and calls setupDetails, which shows either the app panel (uninstall, trust) or the
 * system panel (open settings, ignore) and wires its buttons. onResume runs checkResolution, which
 * tests whether the problem has gone away since the user left, for example by uninstalling the app
 * or fixing the setting, and drops it from the monitor service's menace cache. Resolved cases end
 * in sendResult, which hands the problem back to the activity and pops this fragment. Every step
 * that touches the stores first fetches PackageMonitorCyFoxService from the application and does
 * nothing but log when it is null.
 */
package com.talrolor.fox.securityscanner.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b2.CollectionUtils;
import b2.DialogUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolor.fox.CyberFoxApplication;
import com.talrolor.fox.R;
import com.talrolor.fox.securityscanner.activities.ThreatScanResultsCyFoxActivity;
import com.talrolor.fox.securityscanner.services.PackageMonitorCyFoxService;

import org.json.JSONException;

import app.scanner.WarningAdapter;

import x1.ProblemItem;

import y1.AppProblem;
import y1.ProblemStore;
import y1.SystemProblem;

public class ResloveProblemDetailsFragment extends Fragment {

    @BindView(R.id.iv_icon_app)
    ImageView iv_icon_app;

    @BindView(R.id.tv_app_name)
    TextView tv_app_name;

    @BindView(R.id.rv_warning_problem)
    RecyclerView rv_warning_problem;

    @BindView(R.id.bt_trust_app)
    Button bt_trust_app;

    @BindView(R.id.bt_uninstall_app)
    Button bt_uninstall_app;

    @BindView(R.id.ll_layout_for_app)
    LinearLayout ll_layout_for_app;

    @BindView(R.id.ll_layout_for_system)
    LinearLayout ll_layout_for_system;

    @BindView(R.id.bt_open_setting)
    Button bt_open_setting;

    @BindView(R.id.bt_ignore_setting)
    Button bt_ignore_setting;

    /**
     * Null until onActivityCreated copies it from the host activity; its type tag decides which
     * panel setupDetails shows and which branch checkResolution takes.
     */
    ProblemItem problem = null;
    /**
     * Host activity cast in onActivityCreated; sendResult uses it to return the resolved problem.
     */
    private ThreatScanResultsCyFoxActivity activity;
    /**
     * Set when the uninstall screen is launched and cleared only once the package is confirmed
     * gone, so every resume until then repeats the installed check.
     */
    private boolean returningFromUninstall = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_threat_details, container, false);
        // Binding must happen before any @BindView field is read; until then those views are null.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
    }

    /**
     * Expects problem to be set, which onActivityCreated does just before calling this; a type tag
     * other than AppProblem or SystemProblem leaves both panels untouched and no buttons wired.
     */
    private void setupDetails() {
        Log.d("CyFoxAv-Threat", "init");
        if (problem.getType() == ProblemItem.ProblemType.AppProblem) {
            try {
                Log.d("CyFoxAv-Threat", "Opening " + problem.toJson().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The hidden panel is made INVISIBLE rather than GONE, so it still takes up its layout
            // space.
            ll_layout_for_app.setVisibility(View.VISIBLE);
            ll_layout_for_system.setVisibility(View.INVISIBLE);

            // The cast relies on the AppProblem type tag meaning the object is an AppProblem.
            final AppProblem appProblem = (AppProblem) problem;

            bt_uninstall_app.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returningFromUninstall = true; // checked again in onResume once the uninstall screen is left
                    // ACTION_DELETE with a package: URI asks the system to show its uninstall
                    // screen; no result comes back here, so the outcome is detected in onResume
                    // through checkResolution.
                    Intent intent = new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", appProblem.getPackageName(), null));
                    startActivity(intent);
                }
            });

            bt_trust_app.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Trusting needs confirmation; only the positive button changes the stores,
                    // the negative one just logs.
                    new AlertDialog.Builder(getActivity(), R.style.MyAlertDialogStyle)
                            .setTitle(getString(R.string.warning))
                            .setMessage(getString(R.string.dialog_trust_app))
                            .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Log.d("CyFoxAv-Threat","trust confirmed");
                                    CyberFoxApplication application = (CyberFoxApplication) getActivity().getApplication();
                                    PackageMonitorCyFoxService service = application.getMonitorService();
                                    if ( service  == null ) {
                                        Log.d("CyFoxAv-Threat","ERROR: trust confirmed but service is null");
                                        return;
                                    }
                                    // The app goes onto the user whitelist and out of the menace
                                    // cache, both saved, so later full scans filter it out before
                                    // inspection.
                                    ProblemStore list = service.getUserWhitelist();
                                    list.add(appProblem);
                                    list.save();
                                    ProblemStore cache = service.getMenaceCache();
                                    cache.remove(appProblem);
                                    cache.save();
                                    // The button is disabled before sendResult pops the fragment,
                                    // so a second tap cannot repeat the trust while the pop is
                                    // pending.
                                    bt_trust_app.setEnabled(false);
                                    sendResult(problem);
                                }
                            })
                            .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Log.d("CyFoxAv-Threat","cancel trust");
                                }
                            })
                            .create()
                            .show();
                }
            });

            // The label is looked up twice, once for the window title and once for the name text.
            Drawable appIcon  = DialogUtils.getAppIcon(getActivity(),appProblem.getPackageName());
            getActivity().setTitle(DialogUtils.getAppLabel(getActivity(),appProblem.getPackageName()));
            iv_icon_app.setImageDrawable(appIcon);
            tv_app_name.setText(DialogUtils.getAppLabel(getActivity(),appProblem.getPackageName()));

        } else if (problem.getType() == ProblemItem.ProblemType.SystemProblem) {

            ll_layout_for_app.setVisibility(View.INVISIBLE);
            ll_layout_for_system.setVisibility(View.VISIBLE);

            final SystemProblem systemProblem = (SystemProblem) problem;

            // A system problem supplies its own icon and title instead of a package lookup.
            iv_icon_app.setImageDrawable(systemProblem.getIcon(getActivity()));
            tv_app_name.setText(systemProblem.getTitle(getActivity()));

            bt_open_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening settings leaves this screen; whether the setting was fixed is
                    // checked by isResolved when onResume runs on return.
                    systemProblem.openSettings(getActivity());
                }
            });

            bt_ignore_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike trusting an app, ignoring a system problem has no confirmation
                    // dialog, but it makes the same whitelist and cache changes.
                    CyberFoxApplication application = (CyberFoxApplication) getActivity().getApplication();
                    PackageMonitorCyFoxService service = application.getMonitorService();
                    if ( service  == null ) {
                        Log.d("CyFoxAv-Threat","ERROR: setting ignored but service is null");
                        return;
                    }
                    ProblemStore list = service.getUserWhitelist();
                    list.add(problem);
                    list.save();
                    ProblemStore cache = service.getMenaceCache();
                    cache.remove(problem);
                    cache.save();
                    sendResult(problem);
                }
            });
        }
    }

    /**
     * Runs on every resume, including the first one right after setup. Three cases: after an
     * uninstall, it returns the problem once the package is gone; for an app problem, it pops
     * without returning anything if the app has left both the cache and the device; for a system
     * problem, it returns it once isResolved reports true.
     */
    private void checkResolution() {
        CyberFoxApplication application = (CyberFoxApplication) getActivity().getApplication();
        PackageMonitorCyFoxService service = application.getMonitorService();

        if ( service  == null ) {
            Log.d("CyFoxAv-Threat","ERROR: init for resume but service is null");
            return;
        }

        // If the user cancelled the uninstall, the package is still installed, nothing is removed,
        // and the flag stays set for the next resume.
        if (returningFromUninstall) {
            if (problem!=null) {
                AppProblem appProblem = (AppProblem) problem; // only app problems can be uninstalled
                if (!DialogUtils.isPackageInstalled(getActivity(), appProblem.getPackageName())) {
                    ProblemStore cache = service.getMenaceCache();
                    cache.remove(appProblem);
                    cache.save();
                    sendResult(problem);
                    returningFromUninstall = false;
                }
            }
        } else if (problem.getType() == ProblemItem.ProblemType.AppProblem) {
            // check if it is installed, and also check the list (could have updaded in background)
            AppProblem appProblem = (AppProblem) problem;
            // Both conditions must hold: an app that left the cache but is still installed, or is
            // still cached, keeps the screen open. For example, an app uninstalled from elsewhere
            // is dropped from the cache by onPackageRemoved and then closes here.
            if (!CollectionUtils.containsPackage(appProblem.getPackageName(), service.getMenaceCache().getAll())) {
                if (!DialogUtils.isPackageInstalled(getActivity(), appProblem.getPackageName())) {
                    // no longer in the list nor installed
                    ProblemStore cache = service.getMenaceCache();
                    cache.remove(appProblem);
                    cache.save();
                    // This path pops without sendResult, so the activity does not receive the
                    // problem back.
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            }
        } else if (problem.getType() == ProblemItem.ProblemType.SystemProblem) {
            SystemProblem systemProblem = (SystemProblem) problem;
            // The cache entry is removed only when the problem reports itself resolved; otherwise
            // the screen stays as it was.
            if (systemProblem.isResolved(getActivity())) {
                ProblemStore cache = service.getMenaceCache();
                cache.remove(systemProblem);
                cache.save();
                sendResult(problem);
            }
        }
    }

    /**
     * The parameter shadows the field; every caller passes the field. The problem is returned to
     * the activity before the pop, so the activity has it by the time this fragment leaves.
     */
    private void sendResult(ProblemItem problem) {
        Log.d("CyFoxAv-Threat","send result "+problem.getPackageName());
        activity.returnProblem(problem);
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cast requires the host to be ThreatScanResultsCyFoxActivity.
        activity = (ThreatScanResultsCyFoxActivity) getActivity();
        // just make sure we have a running service
        CyberFoxApplication application = (CyberFoxApplication) activity.getApplication();
        // Without the service the fragment pops itself before problem is set and no buttons are
        // wired.
        if ( application.getMonitorService()  == null ) {
            Log.d("CyFoxAv-Threat","ERROR: onActivityCreated but service is null");
            getActivity().getSupportFragmentManager().popBackStack();
            return;
        }

        problem = activity.getProblem();
        // The warning list is built from the problem just fetched, so it must follow that
        // assignment.
        rv_warning_problem.setAdapter(new WarningAdapter(activity, problem));
        rv_warning_problem.setLayoutManager(new LinearLayoutManager(activity));

        // Must run after problem is assigned, because it dereferences it immediately.
        setupDetails();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running the check here also catches changes made while the user was in the uninstall
        // screen or the settings.
        checkResolution();
    }
}
