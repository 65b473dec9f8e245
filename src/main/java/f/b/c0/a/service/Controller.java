package f.b.c0.a.service;

/** An operation on a push provider: started once its service is ready, told the error code otherwise. */
public interface Controller {
	void start();

	void setMode(int mode);
}
