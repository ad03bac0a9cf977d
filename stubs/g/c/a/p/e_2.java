// Stand-in for a dp-to-px helper.
package g.c.a.p;

import android.content.Context;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class e_2 {
    public static int a(Context context, int dp) {
        return QMUIDisplayHelper.dp2px(context, dp);
    }
}
