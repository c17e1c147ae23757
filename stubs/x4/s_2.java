// Stand-in for Firebase's ComponentContainer: hands out the dependency of a class.
package x4;

public interface s_2 {
    Object a(Class type);
}
