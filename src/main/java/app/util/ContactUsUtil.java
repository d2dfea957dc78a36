package app.util;

import android.content.Context;
import android.content.Intent;

import com.talrolor.fox.R;

/**
 * The drawer's "contact us": a mail to the support address through the user's mail app.
 */
public class ContactUsUtil {
    private final Context context;
    private final String email;

    public ContactUsUtil(Context context, String email) {
        this.context = context;
        this.email = email;
    }

    public void sendEmail() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/email");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.contact_us)));
    }
}
