package f.b.s0.download;

import java.util.List;

import net.dorlevan.vtuserapplication.comm.OptimalPackageDownloadDecisionAction;

public class DownloadPlan {
    public DownloadParams plan;
    public List<OptimalPackageDownloadDecisionAction.PackageDownloadDecisionDeltaMessage> deltas;

    public DownloadPlan(DownloadParams plan, List<OptimalPackageDownloadDecisionAction.PackageDownloadDecisionDeltaMessage> deltas) {
        this.plan = plan;
        this.deltas = deltas;
    }
}
