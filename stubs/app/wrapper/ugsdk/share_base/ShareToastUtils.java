/* Stand-in for the share library: its toasts (an icon and a text). */
package app.wrapper.ugsdk.share_base;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

public class ShareToastUtils {
    /** id names the toast's cause; it is not shown. */
    public static void showToast(Context context, int id, int iconRes, int textRes) {
        Toast toast = Toast.makeText(context, textRes, Toast.LENGTH_SHORT);
        TextView view = new TextView(context);
        view.setText(textRes);
        view.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        toast.setView(view);
        toast.show();
    }
}
