// Stand-in for Crashlytics' SettingsProvider.
package e1;

public interface k_2 {
}
