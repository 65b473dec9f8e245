package app.core.plugin.ui;

public interface TextListener
{
    void onTextEntered(String text);

    void onStepChanged(int step);
}
