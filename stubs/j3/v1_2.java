// Stand-in for the ads SDK's ad request builder: b holds the network extras, d the test device ids.
package j3;

import android.os.Bundle;

import java.util.HashSet;

public final class v1_2 {
    public final Bundle b = new Bundle();
    public final HashSet<String> d = new HashSet<>();
}
