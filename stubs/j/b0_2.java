// Stand-in for AppCompat's MenuPresenter.Callback: a is told of a closed menu, b of an opened submenu.
package j;

public interface b0_2 {
    void a(p_2 menu, boolean closeAll);

    boolean b(p_2 menu);
}
