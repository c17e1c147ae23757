// Stand-in for Play services' ConnectionCallbacks, the client's own callbacks.
package y3;

public interface e_2 {
    void W(int cause);

    void Z();
}
