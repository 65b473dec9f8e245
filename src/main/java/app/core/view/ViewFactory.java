package app.core.view;

import android.view.View;

import app.commands.AppContext;
import app.core.view.model.ViewInfo;

public interface ViewFactory {
    View createView(AppContext context, ViewInfo model);
}
