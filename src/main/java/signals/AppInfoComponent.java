/*
 * Builds a Firebase component whose value pairs the stored key with one string about the app or
 * device. The extractor's s field picks the property: target SDK, minimum SDK, device form factor,
 * or installer package. Each value is read from the Context the container supplies, and the string
 * stays empty when the value can't be found.
 */
package signals;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class AppInfoComponent implements ComponentFactory<Object> {
    public final e_2 extractor;
    public final String key;

    /**
     * The extractor is typed g0.a_2 here but stored as e_2, so create casts it back to read its s
     * selector.
     */
    public AppInfoComponent(String name, g0.a_2 extractor) {
        this.key = name;
        this.extractor = extractor;
    }

    @Override
    public final Object create(ComponentContainer container) {
        Context context = container.get(Context.class);
        String str = "";
        // Cases 13, 14 and 15 pick target SDK, minimum SDK and form factor; any other value of s
        // falls to the installer lookup.
        switch (((g0.a_2) this.extractor).s) {
            case 13:
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                    str = String.valueOf(applicationInfo.targetSdkVersion);
                }
                break;
            case 14:
                ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                // ApplicationInfo.minSdkVersion exists only from API 24 (N), so older devices keep
                // the empty string.
                if (applicationInfo2 != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    str = String.valueOf(applicationInfo2.minSdkVersion);
                }
                break;
            case 15:
                // The checks run in order and the first match wins: a device reporting both the
                // television and watch features yields "tv". The embedded feature is checked only
                // from API 26 (O), and a device matching none keeps "".
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    str = "tv";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    str = "watch";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    str = "auto";
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    str = "embedded";
                }
                break;
            default:
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                // A null installer name, meaning none is recorded, leaves the empty string rather
                // than passing null to FirebaseCommonRegistrar.a.
                if (installerPackageName != null) {
                    str = FirebaseCommonRegistrar.a(installerPackageName);
                }
                break;
        }
        return new a_2(this.key, str);
    }
}
