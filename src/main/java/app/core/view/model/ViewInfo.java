package app.core.view.model;

public interface ViewInfo {
}
