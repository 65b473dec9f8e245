package app.contract;

public interface StateContract {
}
