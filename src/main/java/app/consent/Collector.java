package app.consent;

import app.tasks.ScanTask;

import java.util.ArrayList;
import java.util.List;

/** Collects the results of checks in the order they arrive. */
public class Collector implements ScanTask.ScanCallback {
    public final List<Boolean> results = new ArrayList<>();
}
