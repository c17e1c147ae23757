// Stand-in for Firebase's LibraryVersionComponent.VersionExtractor, which picks a value from a Context.
package signals;

public interface e_2 {
}
