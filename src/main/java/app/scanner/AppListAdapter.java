/*
 * Shows a list of AppInfo rows, each with an icon, a shortened label, a formatted size, the
 * version and a checkbox. The selected flag lives in each AppInfo, so it survives rebinding. The
 * checkbox listener installed on bind writes that flag and reports the package name to the
 * SearchQueryListener. Tapping the card toggles the flag and sets the checkbox, which in turn
 * fires that listener, so both paths end in the same callbacks.
 */
package app.scanner;

import android.app.Activity;
import android.graphics.Color;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolor.fox.R;

import java.util.ArrayList;

import core.SearchQueryListener;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {

    private SearchQueryListener listener;
    ArrayList<AppInfo> items; private Activity activity;

    public AppListAdapter(SearchQueryListener listener, Activity activity, ArrayList<AppInfo> itemsList) {
        this.listener = listener;
        this.items = itemsList;
        this.activity = activity;
    }

    public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView icon; private TextView title; private TextView size; private TextView version; private CheckBox checkBox; private CardView cardView;

        public AppViewHolder(View itemView) {
            super(itemView);icon = itemView.findViewById(R.id.imageView);title = itemView.findViewById(com.bytedance.R.id.title);size = itemView.findViewById(R.id.size);version = itemView.findViewById(R.id.version);checkBox = itemView.findViewById(com.bytedance.R.id.checkbox); cardView = itemView.findViewById(R.id.card_view);
            cardView.setOnClickListener(this);
            // Holders are never recycled, so each row keeps its own views and listeners.
            this.setIsRecyclable(false);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's current index into items at click time.
            AppInfo item = items.get(getAdapterPosition());
            if (R.id.card_view == view.getId()) {
                // The flag is flipped first; setChecked then fires the checked-change listener
                // from onBindViewHolder only if the box state actually changes.
                item.setSelected(!(item.getSelected()));
                if (item.getSelected()){checkBox.setChecked(true);}else {
                    checkBox.setChecked(false);
                }
            }
        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_app_view, viewGroup,false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int i) {
        AppInfo item = items.get(i);

        // Labels of 24 or more characters are cut to their first 24. The old listener is cleared
        // before setChecked so that restoring the saved state does not report a selection change.
        holder.icon.setImageDrawable(item.getIcon());holder.title.setText(item.getLabel().length() < 24 ? item.getLabel() : item.getLabel().substring(0, 24));holder.size.setText(Formatter.formatShortFileSize(activity, item.size)); holder.version.setText(item.getVersion());holder.checkBox.setOnCheckedChangeListener(null);
        if (item.getSelected()) {
            holder.checkBox.setChecked(true);
            holder.title.setTextColor(Color.parseColor("#0069CD"));
        }else {
            holder.checkBox.setChecked(false);
            holder.title.setTextColor(Color.parseColor("#000000"));

        }
        // Installed after the state is restored; from here on every check change updates the item,
        // recolors the title and notifies the listener.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    item.setSelected(true);listener.onAppSelected(item.getPackageName());
                    holder.title.setTextColor(Color.parseColor("#0069CD"));
                }else {
                    item.setSelected(false);listener.onAppUnselected(item.getPackageName());
                    holder.title.setTextColor(Color.parseColor("#000000"));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
