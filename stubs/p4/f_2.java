// Stand-in for Play services' OnSuccessListener.
package p4;

public interface f_2 {
    void h(Object result);
}
