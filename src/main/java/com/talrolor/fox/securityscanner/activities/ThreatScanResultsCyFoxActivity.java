/*
 * The results screen binds the package monitor service only to read its menace cache. Once
 * connected, showResults fills the adapter, toggles the empty message and opens any problem
 * matching the "OpenPackage" extra. The problem field hands work to the details fragment:
 * showDetails sets it before swapping the fragment in, and getProblem returns it. returnProblem
 * removes a handled problem and updates the count. problemCount mirrors the number of listed
 * problems, so the empty message can be toggled without asking the adapter.
 */
package com.talrolor.fox.securityscanner.activities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolor.fox.R;
import com.talrolor.fox.securityscanner.fragments.ResloveProblemDetailsFragment;
import com.talrolor.fox.securityscanner.services.PackageMonitorCyFoxService;

import java.util.ArrayList;

import app.scanner.ScanResultAdapter;
import core.ResultClickListener;
import x1.ProblemItem;

/**
 * The scan results: the problems in the service's menace cache, apps then system settings. A tap
 * (or "OpenPackage") opens ResloveProblemDetailsFragment, which takes its problem from getProblem
 * and reports the handled one through returnProblem.
 */
public class ThreatScanResultsCyFoxActivity extends AppCompatActivity implements ResultClickListener {

    private RecyclerView rvScanResults;
    private TextView tvNoThreats;
    private ScanResultAdapter adapter;
    private ProblemItem problem;
    private int problemCount;
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            showResults(PackageMonitorCyFoxService.instance);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_threat_scan_results);
        setTitle(R.string.securityscanner);
        rvScanResults = findViewById(R.id.rv_scan_results);
        tvNoThreats = findViewById(R.id.tv_no_threats);
        rvScanResults.setLayoutManager(new LinearLayoutManager(this));
        bound = bindService(new Intent(this, PackageMonitorCyFoxService.class), connection, BIND_AUTO_CREATE);
    }

    private void showResults(PackageMonitorCyFoxService service) {
        // A new list is built from the cache, so the adapter never holds the cache's own
        // collection.
        ArrayList<ProblemItem> problems = new ArrayList<>(service.getMenaceCache().getAll());
        problemCount = problems.size();
        adapter = new ScanResultAdapter(this, problems);
        adapter.setListener(this);
        rvScanResults.setAdapter(adapter);
        tvNoThreats.setVisibility(problemCount == 0 ? View.VISIBLE : View.GONE);

        String openPackage = getIntent().getStringExtra("OpenPackage");
        // A null extra matches nothing. If several problems share the package, each one opens its
        // details with its own back-stack entry, and the last one stays showing.
        for (ProblemItem item : problems)
            if (item.getPackageName().equals(openPackage)) showDetails(item);
    }

    @Override
    public void onProblemClick(ProblemItem problem, ImageView icon, Context context) {
        showDetails(problem);
    }

    private void showDetails(ProblemItem problem) {
        // The field is set before the transaction, so the fragment reads this problem through
        // getProblem. A later tap overwrites it.
        this.problem = problem;
        // addToBackStack lets Back close the details and return to the list.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_problem_details, new ResloveProblemDetailsFragment())
                .addToBackStack(null)
                .commit();
    }

    public ProblemItem getProblem() {
        return problem;
    }

    /** The problem was resolved, trusted or ignored: it leaves the list. */
    public void returnProblem(ProblemItem problem) {
        // The count follows each removal. For example, with two problems, two calls bring it to 0
        // and show the no-threats text.
        adapter.removeProblem(problem);
        problemCount--;
        tvNoThreats.setVisibility(problemCount == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds only when bindService succeeded.
        if (bound) unbindService(connection);
    }
}
