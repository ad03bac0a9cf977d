// Stand-in for XXPermissions: checks the permissions and opens the app's settings page.
package g.b.a;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class j_2 {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private j_2(Activity activity) {
        this.activity = activity;
    }

    public static j_2 j(Activity activity) {
        return new j_2(activity);
    }

    public j_2 e(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void f(d_2 callback) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) denied.add(p);
        }
        if (denied.isEmpty()) {
            callback.a(permissions, true);
        } else {
            callback.b(denied, false);
        }
    }

    public static void h(Activity activity, List<String> permissions) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())));
    }
}
