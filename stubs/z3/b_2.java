// Stand-in for Play services' BaseGmsClient.BaseConnectionCallbacks: W on suspension, Z on connection.
package z3;

public interface b_2 {
    void W(int cause);

    void Z();
}
