package app.ui.component;

import android.view.View;

import app.core2.AppController;
import app.geometry.IndexPair;
import app.core3.InterfaceView;
import app.settings2.SettingsStore;

public class ActionClickListener implements View.OnClickListener {
    public InterfaceView pageContext;
    public String targetUrl;
    public IndexPair navigationTarget;

    public ActionClickListener(InterfaceView pageContext, String targetUrl, IndexPair navigationTarget) {
        this.pageContext = pageContext;
        int firstSeed = b.r.a_2.a_3.a();
        b.r.a_2.a_3.b(firstSeed * 4 % firstSeed != 0 ? b.r.a_2.a_3.k("", 39, 55) : "", 3);
        int secondSeed = b.r.a_2.a_3.a();
        b.r.a_2.a_3.b(secondSeed * 5 % secondSeed != 0 ? b.r.a_2.a_3.s(37, "") : "", 3);
        this.targetUrl = targetUrl;
        this.navigationTarget = navigationTarget;
    }

    @Override
    public void onClick(View view) {
        int firstSeed = b.r.a_2.a_3.l();
        b.r.a_2.a_3.m(115, 5, firstSeed * 4 % firstSeed == 0 ? "" : b.r.a_2.a_3.u(100, ""));
        int secondSeed = b.r.a_2.a_3.l();
        b.r.a_2.a_3.m(31, 5, secondSeed * 5 % secondSeed != 0 ? b.r.a_2.a_3.u(25, "") : "");
        AppController.getInstance().forward(this.pageContext,this.targetUrl);
        if (this.navigationTarget == null)
            return;
        SettingsStore.getInstance().navigate(this.pageContext, this.navigationTarget.first, this.navigationTarget.second);
    }
}
