/*
 * Builds, once in the constructor, the fixed list of warnings shown for one scan problem, then
 * binds each WarningItem's icon, title and message into a row. An app problem yields one warning
 * per permission, one for ads when its ad list is non-empty, and one when it is not from a known
 * source. Any other problem is cast to SystemProblem and yields a single warning from its own
 * getters. The three getPermission helpers map a permission name to an icon, a title and a message
 * using the same ordered substring tests.
 */
package app.scanner;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolor.fox.R;

import crypto.resources.LocaleContextWrapper;

import java.util.ArrayList;

import x1.ProblemItem;

import y1.AppProblem;
import y1.PermissionInfo;
import y1.SystemProblem;
import problems.WarningItem;

public class WarningAdapter extends RecyclerView.Adapter<WarningAdapter.WarningViewHolder> {
    ArrayList<WarningItem> warnings;

    ProblemItem problem;
    Context context;

    public WarningAdapter(Context context, ProblemItem problem) {
        // Filled only here; nothing in this class later adds or removes warnings, so the item
        // count stays fixed for the adapter's life.
        this.warnings = new ArrayList<>();

        this.context = context;
        this.problem = problem;

        if (problem.getType() == ProblemItem.ProblemType.AppProblem) {
            AppProblem item = (AppProblem) problem;

            // Row order is the permissions in the order getPermissions returns them, then ads,
            // then unknown source.
            for (PermissionInfo info : item.getPermissions()) {
                WarningItem warningItem = new WarningItem();


                // getPermissionIcon returns 0 for a name matching none of its keys.
                warningItem.icon = ContextCompat.getDrawable(context, getPermissionIcon(info.getName()));

                // Unmatched names get an empty title and message, but still add a row.
                warningItem.title = getPermissionTitle(info.getName());
                warningItem.message = getPermissionMessage(info.getName());

                warnings.add(warningItem);
            }

            // Adds one ads row no matter how many ads are listed, and none for an empty list.
            if (item.getAds().size() > 0) {
                WarningItem warningItem = new WarningItem();

                warningItem.icon = ContextCompat.getDrawable(context, R.mipmap.ic_information);

                warningItem.title = context.getResources().getString(R.string.contains_ads_title);
                warningItem.message = context.getResources().getString(R.string.contains_ads_message);

                warnings.add(warningItem);
            }

            if (!item.isFromKnownSource()) {
                WarningItem warningItem = new WarningItem();

                warningItem.icon = ContextCompat.getDrawable(context, R.mipmap.ic_information);

                warningItem.title = context.getResources().getString(R.string.unknown_sources_title);
                // The message goes through LocaleContextWrapper over the resources, while the
                // title uses the context's resources directly.
                warningItem.message = new LocaleContextWrapper(context.getResources()).getString(R.string.unknown_sources_message);

                warnings.add(warningItem);
            }
        } else {
            SystemProblem item = (SystemProblem) problem;
            WarningItem warningItem = new WarningItem();

            // All three parts come from the problem with the context passed in, so no permission
            // mapping applies.
            warningItem.icon = item.getWarningIcon(context);

            warningItem.title = item.getWarningTitle(context);
            warningItem.message = item.getWarningMessage(context);

            warnings.add(warningItem);
        }
    }

    @Override
    public int getItemCount() {
        return warnings.size();
    }

    @Override
    public void onBindViewHolder(final WarningViewHolder holder, int position) {
        // Binding only copies prepared values; no resource lookups happen here.
        WarningItem item = warnings.get(position);

        holder.icon.setImageDrawable(item.icon);
        holder.title.setText(item.title);
        holder.message.setText(item.message);
    }

    @Override
    public WarningViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_warning, viewGroup, false);
        return new WarningViewHolder(view);
    }

    /**
     * Holds the three views of one warning row found in item_warning.
     */
    public class WarningViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView message;

        public WarningViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.iv_warning_icon);
            title = itemView.findViewById(R.id.tv_warning_title);
            message = itemView.findViewById(R.id.tv_warning_detail);
        }
    }

    /**
     * Tests run in order and the first key found anywhere in the name wins, so a full name such as
     * android.permission.CAMERA matches CAMERA, and names with no key return 0. WRITE_SMS and
     * SEND_SMS share one icon, as do the two bookmark keys and the three phone keys.
     */
    public int getPermissionIcon(String type) {
        if (type.contains("READ_PHONE_STATE"))
            return R.mipmap.phone_icon;
        else if (type.contains("ACCESS_FINE_LOCATION"))
            return R.mipmap.fine_location_icon;
        else if (type.contains("READ_SMS"))
            return R.mipmap.read_sms;
        else if (type.contains("WRITE_SMS"))
            return R.mipmap.send_sms;
        else if (type.contains("SEND_SMS"))
            return R.mipmap.send_sms;
        else if (type.contains("READ_HISTORY_BOOKMARKS"))
            return R.mipmap.history_icon;
        else if (type.contains("WRITE_HISTORY_BOOKMARKS"))
            return R.mipmap.history_icon;
        else if (type.contains("CALL_PHONE"))
            return R.mipmap.phone_icon;
        else if (type.contains("PROCESS_OUTGOING_CALLS"))
            return R.mipmap.phone_icon;
        else if (type.contains("RECORD_AUDIO"))
            return R.mipmap.record_audio_icon;
        else if (type.contains("CAMERA"))
            return R.mipmap.camera_icon;

        return 0;
    }

    /**
     * Uses the same ordered substring tests as getPermissionIcon, giving a string resource, or an
     * empty string when no key matches.
     */
    public String getPermissionMessage(String type) {
        // Resources are fetched once per call from the adapter's context.
        final Resources resources = context.getResources();

        if (type.contains("READ_PHONE_STATE"))
            return resources.getString(R.string.read_phone_message);
        else if (type.contains("ACCESS_FINE_LOCATION"))
            return resources.getString(R.string.access_fine_message);
        else if (type.contains("READ_SMS"))
            return resources.getString(R.string.read_sms_message);
        else if (type.contains("WRITE_SMS"))
            return resources.getString(R.string.write_sms_message);
        else if (type.contains("SEND_SMS"))
            return resources.getString(R.string.send_sms_message);
        else if (type.contains("READ_HISTORY_BOOKMARKS"))
            return resources.getString(R.string.read_history_message);
        else if (type.contains("WRITE_HISTORY_BOOKMARKS"))
            return resources.getString(R.string.write_history_message);
        else if (type.contains("CALL_PHONE"))
            return resources.getString(R.string.call_phone_message);
        else if (type.contains("PROCESS_OUTGOING_CALLS"))
            return resources.getString(R.string.outgoing_phone_message);
        else if (type.contains("RECORD_AUDIO"))
            return resources.getString(R.string.record_audio_message);
        else if (type.contains("CAMERA"))
            return resources.getString(R.string.access_camera_message);

        return "";
    }

    /**
     * Mirrors getPermissionMessage with the title strings; the order of tests must stay aligned
     * with the other two helpers so that icon, title and message describe the same permission.
     */
    public String getPermissionTitle(String type) {
        final Resources resources = context.getResources();

        if (type.contains("READ_PHONE_STATE"))
            return resources.getString(R.string.read_phone_title);
        else if (type.contains("ACCESS_FINE_LOCATION"))
            return resources.getString(R.string.location_shared);
        else if (type.contains("READ_SMS"))
            return resources.getString(R.string.read_sms_title);
        else if (type.contains("WRITE_SMS"))
            return resources.getString(R.string.write_sms_title);
        else if (type.contains("SEND_SMS"))
            return resources.getString(R.string.send_sms_title);
        else if (type.contains("READ_HISTORY_BOOKMARKS"))
            return resources.getString(R.string.read_history_title);
        else if (type.contains("WRITE_HISTORY_BOOKMARKS"))
            return resources.getString(R.string.write_history_title);
        else if (type.contains("CALL_PHONE"))
            return resources.getString(R.string.call_phone_title);
        else if (type.contains("PROCESS_OUTGOING_CALLS"))
            return resources.getString(R.string.outgoing_calls_title);
        else if (type.contains("RECORD_AUDIO"))
            return resources.getString(R.string.record_audio_title);
        else if (type.contains("CAMERA"))
            return resources.getString(R.string.access_camera_title);

        return "";
    }
}
