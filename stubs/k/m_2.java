// Stand-in for AppCompat's ActionMenuPresenter: u is its menu, w the callback it reports to.
package k;

import j.b0_2;
import j.p_2;

public class m_2 {
    public p_2 u;
    public b0_2 w;

    public m_2(p_2 menu, b0_2 callback) {
        this.u = menu;
        this.w = callback;
    }
}
