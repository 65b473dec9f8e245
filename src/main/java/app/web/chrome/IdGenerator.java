package app.web.chrome;

public interface IdGenerator {
    int generate();
}
