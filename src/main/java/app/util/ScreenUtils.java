package app.util;

import android.content.Context;

import com.britetro.thetvplayer.R;

public class ScreenUtils {
    // A utility method to determine the number of columns based on screen width
    public static int getGridColumnCount(Context context) {
        int columnWidth = context.getResources().getDimensionPixelSize(R.dimen.gv_column_width);
        int catWidth = context.getResources().getDimensionPixelSize(R.dimen.listView_cat_width);
        // Calculate the number of columns
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels - catWidth;
        // Example: 1920 px wide minus a 400 px category list is 1520; with 300 px columns, 1520 /
        // 300 gives 5. If the screen is narrower than the category width plus one column, the
        // result is 0.
        return (int) Math.floor(screenWidth / columnWidth);
    }
    // Checks whether the package name contains "het"
    public static boolean isHetApp(Context context) {
        // Substring match: any package name containing "het" anywhere returns true.
        return context.getPackageName().contains("het");
    }
}
