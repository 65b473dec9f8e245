package f.b.s0.d.callbacks;

public interface ProgressListener {
}
