package app.core.plugin.ui;

public interface FeatureTag
{
}
