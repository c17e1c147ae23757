// Stand-in for Play services' OnFailureListener.
package p4;

public interface e_2 {
    void g(Exception exception);
}
