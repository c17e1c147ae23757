// Stand-in for AppCompat's SubMenuBuilder: a submenu of a parent menu, opened from item A.
package j;

public class i0_2 extends p_2 {
    public final Object A;
    private final p_2 parent;

    public i0_2(p_2 parent, Object item) {
        this.parent = parent;
        this.A = item;
    }

    @Override
    public p_2 k() {
        return parent.k();
    }
}
