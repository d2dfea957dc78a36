/*
 * Feeds a sticky-header list of scan findings in three headed sections: app problems, system
 * problems, and a third section with a header but no items. The constructor splits the incoming
 * list into two per-section lists, and binding, counting and removal all read only those lists,
 * not allProblems. Each row shows the app's label and icon or the system problem's own title and
 * icon, plus a high or medium risk badge. Tapping a row forwards the problem to the
 * ResultClickListener.
 */
package app.scanner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.talrolor.fox.R;

import java.util.ArrayList;

import org.zakariya.stickyheaders.SectioningAdapter;

import x1.ProblemItem;
import core.ResultClickListener;
import y1.AppProblem;
import y1.SystemProblem;
import b2.CollectionUtils;
import b2.DialogUtils;

public class ScanResultAdapter extends SectioningAdapter {

    /**
     * Kept as given; removeProblem does not change it.
     */
    ArrayList<ProblemItem> allProblems;
    ArrayList<ProblemItem> appProblems;
    ArrayList<ProblemItem> systemProblems;
    Context context;
    /**
     * Replaced on every app-row bind; it only carries the item into getAppProblem.
     */
    ProblemWrapper wrapper;
    private ResultClickListener listener = null;

    public ScanResultAdapter(Context context, ArrayList<ProblemItem> problems) {
        this.context = context;
        this.allProblems = problems;
        appProblems = new ArrayList<>();
        systemProblems = new ArrayList<>();
        // CollectionUtils fills the two empty lists from problems; their order sets the row
        // positions in sections 0 and 1.
        CollectionUtils.collectAppProblems(problems, appProblems);
        CollectionUtils.collectSystemProblems(problems, systemProblems);
    }

    @Override
    public int getNumberOfSections() {
        return 3;
    }

    @Override
    public int getNumberOfItemsInSection(int section) {
        switch (section) {
            case 0:
                return appProblems.size();
            case 1:
                return systemProblems.size();
            case 2:
                // Section 2 has a header, since doesSectionHaveHeader is true for every section,
                // but never any rows.
                return 0;
        }
        return 0;
    }

    @Override
    public boolean doesSectionHaveHeader(int section) {
        return true;
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int section, int headerType) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
        // Section 2 has no case here, so its header keeps whatever text the inflated layout holds.
        switch (section) {
            case 0:
                headerViewHolder.title.setText(context.getString(R.string.application));
                break;
            case 1:
                headerViewHolder.title.setText(context.getString(R.string.system));
                break;
        }
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int headerIndex, int sectionIndex, int itemType) {
        ResultViewHolder resultViewHolder = (ResultViewHolder) viewHolder;
        // headerIndex is the section and sectionIndex the row within it, so section 0 indexes
        // appProblems and section 1 indexes systemProblems.
        switch (headerIndex) {
            case 0:
                wrapper = new ProblemWrapper(appProblems.get(sectionIndex));
                final AppProblem problem = wrapper.getAppProblem();

                // App rows look up their label and icon from the package name through DialogUtils
                // rather than reading them from the problem.
                resultViewHolder.title.setText(DialogUtils.getAppLabel(context, problem.getPackageName()));
                resultViewHolder.icon.setImageDrawable(DialogUtils.getAppIcon(context, problem.getPackageName()));


                // isHighRisk picks the high badge; any other problem gets the medium badge, each
                // with a matching text color and background.
                if (problem.isHighRisk()) {
                    resultViewHolder.detail.setTextColor(ContextCompat.getColor(context, R.color.HighRiskColor));
                    resultViewHolder.detail.setText(R.string.high);
                    resultViewHolder.detail.setBackgroundResource(R.drawable.securityscanner_high_risk_background);
                } else {
                    resultViewHolder.detail.setTextColor(ContextCompat.getColor(context, R.color.MediumRiskColor));
                    resultViewHolder.detail.setText(R.string.medium);
                    resultViewHolder.detail.setBackgroundResource(R.drawable.securityscanner_medium_risk_background);
                }

                resultViewHolder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // listener is read at click time, so setListener may be called after rows
                        // are bound.
                        if (listener != null) {
                            listener.onProblemClick(problem, resultViewHolder.icon, context);
                        }
                    }
                });

                break;
            case 1:
                // System rows take their title and icon from the problem itself, given the
                // context.
                final SystemProblem problem1 = new ProblemWrapper(systemProblems.get(sectionIndex)).getSystemProblem();
                resultViewHolder.title.setText(problem1.getTitle(context));
                resultViewHolder.icon.setImageDrawable(problem1.getIcon(context));

                if (problem1.isHighRisk()) {
                    resultViewHolder.detail.setTextColor(ContextCompat.getColor(context, R.color.HighRiskColor));
                    resultViewHolder.detail.setText(R.string.high);
                    resultViewHolder.detail.setBackgroundResource(R.drawable.securityscanner_high_risk_background);
                } else {
                    resultViewHolder.detail.setTextColor(ContextCompat.getColor(context, R.color.MediumRiskColor));
                    resultViewHolder.detail.setText(R.string.medium);
                    resultViewHolder.detail.setBackgroundResource(R.drawable.securityscanner_medium_risk_background);
                }


                resultViewHolder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onProblemClick(problem1, resultViewHolder.icon, context);
                        }
                    }
                });

                break;
        }

    }

    @Override
    public ResultViewHolder onCreateItemViewHolder(ViewGroup parent, int headerIndex) {
        // The header index is ignored; every row uses the same layout.
        return new ResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scan_result, parent, false));
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerIndex) {
        return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_threats_header, parent, false));
    }

    /**
     * Uses getType, not the runtime class, to pick the section.
     */
    public void removeProblem(ProblemItem problemItem) {
        if (problemItem.getType() == ProblemItem.ProblemType.AppProblem) {
            // The index is read before removal because notifySectionItemRemoved needs the row's
            // old position; for example, removing the second app problem reports section 0, item
            // 1.
            int index = appProblems.indexOf(problemItem);
            appProblems.remove(problemItem);

            notifySectionItemRemoved(0, index);
        }

        // getType returns a single value, so a problem matches at most one of these two checks.
        if (problemItem.getType() == ProblemItem.ProblemType.SystemProblem) {
            int index = systemProblems.indexOf(problemItem);
            systemProblems.remove(problemItem);

            notifySectionItemRemoved(1, index);
        }
    }

    public void setListener(ResultClickListener listener) {
        this.listener = listener;
    }

    /**
     * Views of one scan row; container receives the tap listener.
     */
    public class ResultViewHolder extends SectioningAdapter.ItemViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView detail;
        public ConstraintLayout container;

        public ResultViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.iv_item_icon_app);
            title = itemView.findViewById(R.id.tv_item_result_title);
            detail = itemView.findViewById(R.id.tv_item_result_detail);
            container = itemView.findViewById(R.id.rl_item_view);
        }
    }

    /**
     * Header row whose title is set per section in onBindHeaderViewHolder.
     */
    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        TextView title;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_header);
        }
    }
}
