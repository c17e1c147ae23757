// Stand-in for Firebase's ComponentFactory: makes a component from its container.
package x4;

public interface d_2 {
    Object c(s_2 container);
}
