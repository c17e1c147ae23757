// Stand-in for Play services' OnCanceledListener.
package p4;

public interface c_2 {
    void d();
}
